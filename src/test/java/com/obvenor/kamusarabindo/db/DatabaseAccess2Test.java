/*
 * Queries the bundled dictionary database directly through DatabaseAccess2, one method per
 * dictionary and direction. It checks the rows, their order, the highlighting HTML and the single
 * not-found row. For Arabic input to Munawwir, DBLama and Almufid the fields are crossed: getArab
 * holds the Indonesian meaning and getIndo the Arabic. The last test checks static text helpers of
 * DatabaseAccess2 and DatabaseAccess.
 */
package com.obvenor.kamusarabindo.db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccess2Test {
    private DatabaseAccess2 db;

    @Before
    public void open() {
        // The singleton keeps the first test's context; each test has its own application.
        ReflectionHelpers.setStaticField(DatabaseAccess2.class, "instance", null);
        db = DatabaseAccess2.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Collects one field of each row in order, so a whole result list is compared with one
     * assertEquals.
     */
    static List<String> arab(ArrayList<QueryData> rows) {
        List<String> texts = new ArrayList<>();
        for (QueryData row : rows) texts.add(row.getArab());
        return texts;
    }

    static List<String> indo(ArrayList<QueryData> rows) {
        List<String> texts = new ArrayList<>();
        for (QueryData row : rows) texts.add(row.getIndo());
        return texts;
    }

    /** The one not-found row: its message in one field, nothing in the other. */
    static void assertNotFound(String message, String empty, ArrayList<QueryData> rows) {
        assertEquals(1, rows.size());
        assertTrue(message, message.startsWith("maaf kata '"));
        assertNull(empty);
    }

    @Test
    public void munawwirArabicGivesExactMatchesBeforeWiderOnesWithoutRepeats() {
        // Input with harakat still matches. The exact entry comes first, then two wider ones, and
        // no entry repeats.
        ArrayList<QueryData> rows = db.getWordsArab_Munawwir("كِتَاب");
        assertEquals(Arrays.asList("buku", "penulis, pengarang", "kitab suci"), arab(rows));
        // getIndo holds the Arabic, with a leading space and the matched plural wrapped in
        // highlight tags.
        assertEquals(" كَاتِبٌ - <font color='#1e88e5'><b>كُتَّابٌ</b></font>", rows.get(1).getIndo());
    }

    @Test
    public void munawwirArabicMatchesAlifSpellingsAndShortWordsWhole() {
        assertEquals(Arrays.asList("perintah, urusan"), arab(db.getWordsArab_Munawwir("امر")));
        assertEquals(Arrays.asList("ayah, bapak"), arab(db.getWordsArab_Munawwir("اب")));
        // زمن holds من inside a word: a word of two letters matches only whole words.
        assertEquals(Arrays.asList("dari", "demi, untuk"), arab(db.getWordsArab_Munawwir("من")));
    }

    @Test
    public void munawwirAndDbLamaLookUpSeveralWordsEachInTheirOwnTable() {
        // Each word of the input is looked up; Munawwir has only the first, DBLama has both.
        assertEquals(Arrays.asList("buku"), arab(db.getWordsArab_Munawwir("كتاب قلم")));
        assertEquals(Arrays.asList("buku", "pena, pulpen"), arab(db.getWordsArab_DBLama("كتاب قلم")));
    }

    @Test
    public void arabicNotFoundRowCarriesTheMessageInArab() {
        // قلم has a DBLama entry but none in Munawwir, so Munawwir returns the not-found row.
        ArrayList<QueryData> rows = db.getWordsArab_Munawwir("قلم");
        assertNotFound(rows.get(0).getArab(), rows.get(0).getIndo(), rows);
        rows = db.getWordsArab_DBLama("سيارة");
        assertNotFound(rows.get(0).getArab(), rows.get(0).getIndo(), rows);
    }

    @Test
    public void munawwirIndonesianGivesExactMatchesThenWholeWordsThenSubstrings() {
        ArrayList<QueryData> rows = db.getWordsIndo_Munawwir("buku");
        // The exact meaning comes first, then the entry where buku is a whole word inside a longer
        // meaning.
        assertEquals(Arrays.asList("كِتَابٌ", "دَفْتَرٌ"), arab(rows));
        // The match is highlighted in place, and the meaning keeps its trailing newline.
        assertEquals("<font color='#1e88e5'><b>buku</b></font> tulis\n", rows.get(1).getIndo());
        assertEquals(Arrays.asList("مَكْتَبَةٌ"), arab(db.getWordsIndo_Munawwir("pustaka")));
        // Of three words only buku and ayah have entries, giving one row each in input order.
        assertEquals(Arrays.asList("كِتَابٌ", "أَبٌ - آبَاءٌ"), arab(db.getWordsIndo_Munawwir("buku pena ayah")));
        // A bracket in the input is highlighted as typed, not read as a regex.
        assertEquals(Arrays.asList("كِتَابٌ", "دَفْتَرٌ"), arab(db.getWordsIndo_Munawwir("buku tulis (")));
        rows = db.getWordsIndo_Munawwir("pena");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }

    @Test
    public void pagedIndonesianSearchSkipsOffsetRows() {
        assertEquals(Arrays.asList("كِتَابٌ", "دَفْتَرٌ"), arab(db.getWordsIndo_DBLamaPaging("buku", 0)));
        // Offset 1 skips the first of the two buku rows.
        assertEquals(Arrays.asList("دَفْتَرٌ"), arab(db.getWordsIndo_DBLamaPaging("buku", 1)));
    }

    @Test
    public void mujamulGhoniMatchesWordAndRootShortestFirst() {
        // كتب matches the word itself and entries built on that root, shortest first.
        assertEquals(Arrays.asList("كَتَبَ", "كِتَابٌ", "مَكْتَبَةٌ"), arab(db.getWordsArab_MujamulGhoni("كتب")));
        assertEquals(Arrays.asList("أَمَرَ"), arab(db.getWordsArab_MujamulGhoni("امر")));
        // Input of marks alone is empty once they are stripped, and matches every entry.
        assertEquals(Arrays.asList("كَتَبَ", "أَمَرَ", "قَرَأَ", "كِتَابٌ", "مَكْتَبَةٌ"), arab(db.getWordsArab_MujamulGhoni("َ")));
        ArrayList<QueryData> rows = db.getWordsArab_MujamulGhoni("سيارة");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }

    @Test
    public void muashirohAndLisanulArabBoldTheFirstWordOfTheMeaning() {
        ArrayList<QueryData> rows = db.getWordsArab_MujamulMuashiroh("كتاب");
        assertEquals(Arrays.asList("كِتَابٌ"), arab(rows));
        // Only the first word of the meaning, with its colon, is bolded, after a leading space.
        assertEquals(" <font color='#1e88e5'><b>كِتَابٌ:</b></font> صُحُفٌ مَكْتُوبَةٌ مَجْمُوعَةٌ", rows.get(0).getIndo());
        assertEquals(Arrays.asList("أَمِيرٌ"), arab(db.getWordsArab_MujamulMuashiroh("امير")));
        assertEquals(Arrays.asList("أَمَرَ"), arab(db.getWordsArab_LisanulArab("امر")));
        rows = db.getWordsArab_LisanulArab("سيارة");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }

    @Test
    public void arabicModernHeadsEachSourceWhereItFirstAppears() {
        ArrayList<QueryData> rows = db.getWordsArab_ArabicModern("كت");
        // A source heading is a row whose getArab is a single space and whose getIndo names the
        // source. It comes before that source's first row, so three sources give three headings
        // among seven rows.
        assertEquals(Arrays.asList(" ", "كُتُبٌ", " ", "كِتَابٌ", "مَكْتُوبٌ", " ", "كِتَابَاتٌ"), arab(rows));
        assertTrue(rows.get(0).getIndo().contains("مختار الصحاح"));
        assertTrue(rows.get(2).getIndo().contains("المعجم الوسيط"));
        assertTrue(rows.get(5).getIndo().contains("المحيط"));
        // Further lines of an entry follow a <br/> and a dash.
        assertTrue(rows.get(3).getIndo().endsWith("<br/>- وَالْجَمْعُ كُتُبٌ"));
    }

    @Test
    public void almufidArabicMatchesWordsAndPhrases() {
        assertEquals(Arrays.asList("buku - buku-buku"), arab(db.getWordsArab_Almufid("كتاب")));
        assertEquals(Arrays.asList("meskipun"), arab(db.getWordsArab_Almufid("الرغم من")));
        ArrayList<QueryData> rows = db.getWordsArab_Almufid("سيارة");
        assertNotFound(rows.get(0).getArab(), rows.get(0).getIndo(), rows);
        assertTrue(rows.get(0).getArab().contains("JTS"));
    }

    @Test
    public void almufidKeywordsListTheirCategory() {
        // A category keyword lists that category's entries in order; other Indonesian input is
        // matched against the meanings.
        assertEquals(Arrays.asList("كِتَابٌ - كُتُبٌ", "قَلَمٌ - أَقْلَامٌ"), arab(db.getWordsIndo_Almufid("JTS")));
        assertEquals(Arrays.asList("عَلَى الرَّغْمِ مِنْ", "مِنْ أَجْلِ"), arab(db.getWordsIndo_Almufid("uslub")));
        assertEquals(Arrays.asList("ذَهَبْتُ إِلَى الْمَدْرَسَةِ"), arab(db.getWordsIndo_Almufid("pergi ke")));
        ArrayList<QueryData> rows = db.getWordsIndo_Almufid("mobil");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }

    @Test
    public void quranArabicGivesEachVerseWithTafsirAndRareWords() {
        ArrayList<QueryData> rows = db.getWordsArab_Quran("الناس");
        List<String> ids = new ArrayList<>();
        for (QueryData row : rows) ids.add(row.getID());
        // getID is the verse's row id; 6234, verse 114:4 of the same surah, does not match.
        assertEquals(Arrays.asList("6231", "6232", "6233", "6235", "6236"), ids);
        // getIndo holds the verse with the match highlighted and its reference in brackets;
        // getArab holds the tafsir and a rare-words section.
        assertTrue(rows.get(0).getIndo().contains("<b>النَّاسِ</b></font><br/> (الناس 114:1)"));
        assertTrue(rows.get(0).getArab().contains("أَمْرٌ بِالِاسْتِعَاذَةِ بِاللَّهِ"));
        assertTrue(rows.get(0).getArab().contains("غريب القرآن :</u> <br/>--"));

        rows = db.getWordsArab_Quran("الخناس");
        // Rare words of a verse are listed as word:meaning pairs, each followed by a <br/>.
        assertTrue(rows.get(0).getArab().contains("- الْوَسْوَاسِ:الشَّيْطَانُ يُوَسْوِسُ<br/>- الْخَنَّاسِ:الَّذِي يَخْتَفِي<br/>"));
        rows = db.getWordsArab_Quran("رب العالمين");
        assertTrue(rows.get(0).getIndo().contains("<b>رَبِّ الْعَالَمِينَ</b></font>"));
        rows = db.getWordsArab_Quran("سيارة");
        assertNotFound(rows.get(0).getArab(), rows.get(0).getIndo(), rows);
    }

    @Test
    public void quranIndonesianGivesWholeWordsOrElseSubstrings() {
        // sembah matches as a whole word, here in row id 5.
        assertEquals("5", db.getWordsIndo_Quran("sembah").get(0).getID());
        ArrayList<QueryData> rows = db.getWordsIndo_Quran("sembunyi");
        assertEquals("6234", rows.get(0).getID());
        // sembunyi occurs only inside bersembunyi, so the substring fallback finds it and
        // highlights just the matched part.
        assertTrue(rows.get(0).getIndo().contains("ber<font color='#1e88e5'>sembunyi</font>"));
        // For Indonesian input getArab carries the verse with its reference and getIndo the
        // highlighted translation.
        assertTrue(rows.get(0).getArab().contains("مِنْ شَرِّ الْوَسْوَاسِ الْخَنَّاسِ<br/> (الناس 114:4)"));
        rows = db.getWordsIndo_Quran("mobil");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }

    @Test
    public void ayatQuranHasTheVerseTheTafsirAndTheTitle() {
        // getAyatQuran returns the verse with its reference and a trailing space, then the tafsir
        // HTML, then the title that DetailWord shows in its action bar.
        ArrayList<String> ayat = db.getAyatQuran(2);
        assertEquals("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ<br/> (الفاتحة 1:2) ", ayat.get(0));
        assertTrue(ayat.get(1).startsWith("<p><i>Segala puji milik Allah Tuhan semesta alam</i></p>"));
        assertEquals("الفاتحة 1:2", ayat.get(2));
        assertTrue(db.getAyatQuran(8).isEmpty());
    }

    @Test
    public void textHelpersStripHarakatFindShaddaAndCollapseRepeats() {
        // hapus_harokah strips the marks and leaves the bare letters, in both access classes.
        assertEquals("كتاب", DatabaseAccess2.hapus_harokah("كِتَابٌ"));
        assertEquals("كتاب", DatabaseAccess.hapus_harokah("كِتَابٌ"));
        assertTrue(DatabaseAccess2.tasdid(new StringBuffer("كُتَّابٌ")));
        assertTrue(!DatabaseAccess.tasdid(new StringBuffer("كتاب")));
        // is_tasdid gives the index of the first letter that is doubled right after itself: in
        // abbc that is 1, and with none it is -1.
        assertEquals(1, DatabaseAccess2.is_tasdid(new StringBuffer("abbc")));
        assertEquals(-1, DatabaseAccess.is_tasdid(new StringBuffer("abc")));
        // delete_duplikat collapses each run of one letter into a single letter, so aaabcc gives
        // abc.
        assertEquals("abc", DatabaseAccess2.delete_duplikat("aaabcc"));
        // saring_word does the same on a word: kiitaab and kitaaab both give kitab.
        assertEquals("kitab", db.saring_word("kiitaab"));
        assertEquals("kitab", DatabaseAccess.getInstance(RuntimeEnvironment.getApplication()).saring_word("kitaaab"));
    }
}
