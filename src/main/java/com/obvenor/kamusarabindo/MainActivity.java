/*
 * Builds the dictionary screen: it applies the stored night mode, sets up the toolbar, a ViewPager
 * of eight dictionary tabs and a search box, and sends each lookup to the tab that is shown. A
 * lookup starts from either an editor action in the box or a page change. Both go through search,
 * which reads the box and hands the word to the current fragment's callDatas. The tab order lives
 * in TAB_TITLES and in the getItem switch, and the two must agree position by position.
 */
package com.obvenor.kamusarabindo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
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

/**
 * The launcher: a search box over one tab per dictionary. A searched word goes to the current
 * tab's callDatas, and a tab that is switched to gets the word that is in the box.
 */
public class MainActivity extends AppCompatActivity {
    // The order that About gives: Kamus Arab Indonesia leftmost, the Qur'an rightmost.
    private static final String[] TAB_TITLES = {"Kamus Arab Indonesia", "Munawwir", "Mu'jamul Ghoni",
            "Mu'jamul Muashiroh", "Arabic Modern", "Lisanul Arab", "Almufid", "Qur'an"};

    /**
     * Package-private so the test helper App can read viewPager and adapter to switch tabs and
     * find the shown fragment.
     */
    ViewPager viewPager;
    EditText et_search;
    FragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences mypref = getSharedPreferences(GlobalConfig.NAMA_PREF, MODE_PRIVATE);
        // The stored index defaults to 0 and SettingActivity.getIdDarkModebypref turns it into an
        // AppCompatDelegate mode; a stored 2, for example, gives MODE_NIGHT_YES. It is set before
        // super.onCreate so the activity is created in that mode.
        AppCompatDelegate.setDefaultNightMode(
                SettingActivity.getIdDarkModebypref(mypref.getInt(GlobalConfig.PREF_DARK_MODE, 0)));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getItem builds a fresh fragment, and FragmentPagerAdapter calls it only for a position
        // that has no fragment in the fragment manager yet, which is why search asks
        // instantiateItem instead.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions must follow TAB_TITLES; position 7, and any past it, falls to default
                // and gets the Qur'an tab.
                switch (position) {
                    case 0: return new DBLama();
                    case 1: return new Munawwir();
                    case 2: return new MujamulGhoni();
                    case 3: return new MujamulMuashiroh();
                    case 4: return new ArabicModern();
                    case 5: return new LisanulArab();
                    case 6: return new Almufid();
                    default: return new Quran();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        };
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tabs reruns the box's current word in the new tab, so a word typed on
                // one tab follows the user to the next.
                search();
            }
        });

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // actionId and keyEvent are not checked, so any editor action from the box starts
                // a search, and returning true marks the action handled.
                search();
                return true;
            }
        });
    }

    /**
     * Runs the word in the box through the current tab. instantiateItem gives the tab's fragment,
     * also one that the fragment manager restored.
     */
    private void search() {
        // The word is taken as typed, with no trimming; an empty box gives an empty word.
        String word = et_search.getText().toString();
        Object tab = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        // The tab classes are each matched by their own class before their callDatas is called; a
        // fragment of any other class gets no lookup.
        if (tab instanceof DBLama) {
            ((DBLama) tab).callDatas(word);
        } else if (tab instanceof Munawwir) {
            ((Munawwir) tab).callDatas(word);
        } else if (tab instanceof MujamulGhoni) {
            ((MujamulGhoni) tab).callDatas(word);
        } else if (tab instanceof MujamulMuashiroh) {
            ((MujamulMuashiroh) tab).callDatas(word);
        } else if (tab instanceof ArabicModern) {
            ((ArabicModern) tab).callDatas(word);
        } else if (tab instanceof LisanulArab) {
            ((LisanulArab) tab).callDatas(word);
        } else if (tab instanceof Almufid) {
            ((Almufid) tab).callDatas(word);
        } else if (tab instanceof Quran) {
            ((Quran) tab).callDatas(word);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so every selected item, including the single Settings entry
        // added above, opens SettingActivity.
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        return true;
    }
}
