/*
 * Drives the real launcher activity through App. Each test starts the app, picks a tab by title,
 * types into the search box and reads the result rows, or the DetailWord opened by tapping one.
 * Results come from the bundled dictionary tables, so the expected texts and row counts are those
 * of that data. Night mode is a static AppCompatDelegate setting, so it is put back after each
 * test.
 */
package com.obvenor.kamusarabindo;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvenor.kamusarabindo.config.GlobalConfig;
import com.obvenor.kamusarabindo.fragment.Almufid;
import com.obvenor.kamusarabindo.fragment.ArabicModern;
import com.obvenor.kamusarabindo.fragment.DBLama;
import com.obvenor.kamusarabindo.fragment.LisanulArab;
import com.obvenor.kamusarabindo.fragment.MujamulGhoni;
import com.obvenor.kamusarabindo.fragment.MujamulMuashiroh;
import com.obvenor.kamusarabindo.fragment.Munawwir;
import com.obvenor.kamusarabindo.fragment.Quran;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obvenor.kamusarabindo.App.rows;
import static com.obvenor.kamusarabindo.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each job from the launcher activity, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The hint text that Arabic-only tabs put in their single row when the input is not Arabic.
     */
    private static final String HINT = "saran: gunakan font arab untuk mencari";

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Starts a fresh app, switches tab first and then types, so the lookup that is checked is the
     * typed one.
     */
    private static MainActivity search(String tab, String word) throws Exception {
        MainActivity main = App.start();
        App.tab(main, tab);
        App.type(main, word);
        return main;
    }

    /** The one row that an Arabic-only tab gives for Indonesian input. */
    private static void assertHint(MainActivity main) throws Exception {
        // buku is Indonesian, so an Arabic-only tab answers with exactly one row whose second text
        // carries the hint.
        App.type(main, "buku");
        assertEquals(1, rows(App.list(main)).size());
        assertTrue(rows(App.list(main)).get(0)[1].contains(HINT));
    }

    @Test
    public void startShowsTheTabsAppliesTheStoredNightModeAndOpensSettings() throws Exception {
        // A stored index of 2 must come back as MODE_NIGHT_YES once the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(GlobalConfig.NAMA_PREF, Context.MODE_PRIVATE)
                .edit().putInt(GlobalConfig.PREF_DARK_MODE, 2).commit();
        MainActivity main = App.start();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Kamus Arab Indonesia", toolbar.getTitle());
        List<Object> tabs = new ArrayList<>();
        for (int i = 0; i < main.adapter.getCount(); i++) {
            tabs.add(main.adapter.getPageTitle(i));
            // getItem makes a new fragment on each call, so only its class is compared, paired
            // with the title at the same position.
            tabs.add(main.adapter.getItem(i).getClass());
        }
        assertEquals(Arrays.asList("Kamus Arab Indonesia", DBLama.class, "Munawwir", Munawwir.class,
                "Mu'jamul Ghoni", MujamulGhoni.class, "Mu'jamul Muashiroh", MujamulMuashiroh.class,
                "Arabic Modern", ArabicModern.class, "Lisanul Arab", LisanulArab.class,
                "Almufid", Almufid.class, "Qur'an", Quran.class), tabs);

        // The Settings item is read from the toolbar, which setSupportActionBar makes the host of
        // the options menu.
        MenuItem settings = toolbar.getMenu().getItem(0);
        assertEquals("Settings", settings.getTitle());
        main.onOptionsItemSelected(settings);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultListsUseTheStoredFontSize() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(GlobalConfig.NAMA_PREF, Context.MODE_PRIVATE)
                .edit().putInt(GlobalConfig.PREF_FONT_SIZE, 2).commit();
        // Font index 2 should size a Munawwir result row with the large Arabic and Indonesian
        // sizes, in sp scaled by scaledDensity.
        MainActivity main = search("Munawwir", "كتاب");
        ListView list = App.list(main);
        View row = list.getAdapter().getView(0, null, list);
        float scale = main.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(GlobalConfig.arab_size_large * scale, ((TextView) row.findViewById(R.id.tv_arab)).getTextSize(), 0.01);
        assertEquals(GlobalConfig.indo_size_large * scale, ((TextView) row.findViewById(R.id.tv_indo)).getTextSize(), 0.01);
    }

    @Test
    public void kamusArabIndonesiaTabSearchesItsOwnTableBothWays() throws Exception {
        MainActivity main = search("Kamus Arab Indonesia", "قلم");
        assertArrayEquals(new String[]{"قَلَمٌ - أَقْلَامٌ", "pena, pulpen"}, rows(App.list(main)).get(0));

        // The same table answers Indonesian input with the same row, and tapping it opens the
        // Indonesian layout with ll_arab hidden.
        App.type(main, "pena");
        assertArrayEquals(new String[]{"قَلَمٌ - أَقْلَامٌ", "pena, pulpen"}, rows(App.list(main)).get(0));
        DetailWord detail = App.tap(main, 0);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_arab).getVisibility());
        assertEquals("قَلَمٌ - أَقْلَامٌ", text(detail, R.id.tv_indo_arab));
        assertEquals("pena, pulpen", text(detail, R.id.tv_indo_indo));
    }

    @Test
    public void munawwirTabGetsTheWordInTheBoxAndSearchesBothWays() throws Exception {
        MainActivity main = App.start();
        // The word is typed while the first tab is shown; switching to Munawwir then looks it up
        // there, giving two rows.
        App.type(main, "buku");
        App.tab(main, "Munawwir");
        assertEquals(2, rows(App.list(main)).size());
        assertArrayEquals(new String[]{"دَفْتَرٌ", "buku tulis"}, rows(App.list(main)).get(1));

        // Two Arabic words at once: only the first has a Munawwir entry, so its row leads.
        App.type(main, "كتاب قلم");
        assertArrayEquals(new String[]{"كِتَابٌ", "buku"}, rows(App.list(main)).get(0));
        App.type(main, "سيارة");
        // A word with no entry gives a row that starts with the not-found message naming the word.
        assertTrue(rows(App.list(main)).get(0)[1].startsWith("maaf kata 'سيارة' tidak ditemukan"));
        App.type(main, "كتاب");
        assertEquals(3, rows(App.list(main)).size());
        // Row 1 of the three results opens in the Arabic layout with ll_indo hidden.
        DetailWord detail = App.tap(main, 1);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_indo).getVisibility());
        assertEquals("كَاتِبٌ - كُتَّابٌ", text(detail, R.id.tv_arab_arab));
        assertEquals("penulis, pengarang", text(detail, R.id.tv_arab_indo));
    }

    @Test
    public void almufidTabListsACategoryAndSearchesArabic() throws Exception {
        // jts is a category keyword, so Almufid lists that category's two entries.
        MainActivity main = search("Almufid", "jts");
        assertEquals(2, rows(App.list(main)).size());
        assertArrayEquals(new String[]{"قَلَمٌ - أَقْلَامٌ", "pena - pena-pena"}, rows(App.list(main)).get(1));

        // An Arabic phrase of two words is matched as a phrase.
        App.type(main, "الرغم من");
        assertArrayEquals(new String[]{"عَلَى الرَّغْمِ مِنْ", "meskipun"}, rows(App.list(main)).get(0));
        DetailWord detail = App.tap(main, 0);
        assertEquals("عَلَى الرَّغْمِ مِنْ", text(detail, R.id.tv_arab_arab));
        assertEquals("meskipun", text(detail, R.id.tv_arab_indo));
    }

    @Test
    public void mujamulGhoniTabSearchesByWordAndRoot() throws Exception {
        MainActivity main = search("Mu'jamul Ghoni", "كتب");
        List<String> words = new ArrayList<>();
        for (String[] row : rows(App.list(main))) words.add(row[0]);
        // Word and root matches come back shortest first.
        assertEquals(Arrays.asList("كَتَبَ", "كِتَابٌ", "مَكْتَبَةٌ"), words);
        DetailWord detail = App.tap(main, 1);
        assertEquals("كِتَابٌ", text(detail, R.id.tv_arab_arab));
        assertEquals("الكِتَابُ: الصُّحُفُ الْمَجْمُوعَةُ", text(detail, R.id.tv_arab_indo));
        assertHint(main);
    }

    @Test
    public void mujamulMuashirohTabSearchesArabicOnly() throws Exception {
        MainActivity main = search("Mu'jamul Muashiroh", "امير");
        assertArrayEquals(new String[]{"أَمِيرٌ", "أَمِيرٌ: صَاحِبُ الْإِمَارَةِ"}, rows(App.list(main)).get(0));
        assertEquals("أَمِيرٌ: صَاحِبُ الْإِمَارَةِ", text(App.tap(main, 0), R.id.tv_arab_indo));
        assertHint(main);
    }

    @Test
    public void arabicModernTabHeadsEachSource() throws Exception {
        MainActivity main = search("Arabic Modern", "كتاب");
        List<String[]> rows = rows(App.list(main));
        // Four rows, two of which are source headings, at rows 0 and 2, whose second text is the
        // source name.
        assertEquals(4, rows.size());
        assertEquals("المعجم الوسيط", rows.get(0)[1]);
        assertEquals("المحيط", rows.get(2)[1]);
        // Row 3 is the entry under the second heading; tapping it shows its own word and meaning.
        DetailWord detail = App.tap(main, 3);
        assertEquals("كِتَابَاتٌ", text(detail, R.id.tv_arab_arab));
        assertEquals("الكِتَابَاتُ: جَمْعُ كِتَابَةٍ", text(detail, R.id.tv_arab_indo));
        assertHint(main);
    }

    @Test
    public void lisanulArabTabSearchesArabicOnly() throws Exception {
        MainActivity main = search("Lisanul Arab", "قلم");
        assertArrayEquals(new String[]{"قَلَمٌ", "قَلَمٌ: الَّذِي يُكْتَبُ بِهِ"}, rows(App.list(main)).get(0));
        assertEquals("قَلَمٌ", text(App.tap(main, 0), R.id.tv_arab_arab));
        assertHint(main);
    }

    @Test
    public void quranVerseStepsToTheNextAndPreviousVerse() throws Exception {
        MainActivity main = search("Qur'an", "manusia");
        // Indonesian input searches the verse translations, and five verses match.
        assertEquals(5, rows(App.list(main)).size());

        App.type(main, "الرحيم");
        assertEquals(2, rows(App.list(main)).size());
        DetailWord detail = App.tap(main, 0);
        // The title is the surah name with chapter:verse; verse 1:1 has no previous verse, so
        // prevButton is hidden.
        assertEquals("الفاتحة 1:1", detail.getSupportActionBar().getTitle());
        assertEquals(View.GONE, detail.findViewById(R.id.prevButton).getVisibility());
        assertTrue(text(detail, R.id.tv_arab_indo).contains("افْتِتَاحٌ بِاسْمِ اللَّهِ تَبَرُّكًا"));

        // next and prev each step one verse and update the title and the prev button's visibility.
        detail.findViewById(R.id.nextButton).performClick();
        assertEquals("الفاتحة 1:2", detail.getSupportActionBar().getTitle());
        assertTrue(text(detail, R.id.tv_arab_arab).startsWith("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.prevButton).getVisibility());
        detail.findViewById(R.id.prevButton).performClick();
        assertEquals("الفاتحة 1:1", detail.getSupportActionBar().getTitle());
        assertEquals(View.GONE, detail.findViewById(R.id.prevButton).getVisibility());
    }

    @Test
    public void everyTabTakesAFirstLookupThatEndsAfterTheScreenTurned() throws Exception {
        // An app is started once only to read the tab count; each loop pass starts a fresh app for
        // one tab.
        int tabs = App.start().adapter.getCount();
        for (int i = 0; i < tabs; i++) {
            MainActivity main = App.start();
            App.tab(main, main.adapter.getPageTitle(i).toString());
            // The lookup runs at once; its result waits behind the turn and reaches a detached tab.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            main.recreate();
            // There is no assertion: the pass succeeds if typing on the recreated activity, with
            // lookups now run inline, throws nothing.
            App.type(main, "buku");
        }
    }
}
