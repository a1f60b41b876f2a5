/*
 * Shows one dictionary entry or one Quran verse, filled from intent extras: an Arabic string, an
 * Indonesian string, an isArab flag that chooses which of two layouts is shown, and an optional
 * verse id. When a verse id is given, the id field drives previous and next navigation. Each step
 * loads the verse's Arabic text, translation and title from a database helper and switches the
 * screen to the Arabic layout. Every display path also rebuilds copytext, the one string that the
 * copy button puts on the clipboard.
 */
package com.obvenor.kamusarabindo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvenor.kamusarabindo.db.DatabaseAccess2;

import java.util.ArrayList;

public class DetailWord extends AppCompatActivity {
    Button nextButton, prevButton, copyButton;
    /**
     * Rebuilt each time content is shown, so the copy button copies what is currently on screen:
     * entries join their two parts with " : ", verses with a newline.
     */
    public String copytext = "";
    /**
     * The current verse id; it stays 0 when no id extra was given, and previous or next changes it
     * by one per tap.
     */
    public int id = 0;
    LinearLayout parent_view,ll_indo,ll_arab;
    TextView tv_arab_arab,tv_arab_indo,tv_indo_arab,tv_indo_indo;
    ActionBar actionBar;
    RelativeLayout myRelativeLayout;
    /**
     * The list returned by the helper; the code reads index 0 as the Arabic text, 1 as the
     * translation and 2 as the title.
     */
    private ArrayList<String> ayat = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        String arab = extras.getString("arab");
        String indo = extras.getString("indo");
        Boolean isArab = extras.getBoolean("isArab");
        // A null id means a dictionary entry; any other value is parsed as an integer verse id
        // below.
        String quranid = extras.getString("id");
        // Check is Quran ID
        setContentView(R.layout.detail_kata);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));

        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        copyButton = findViewById(R.id.copy_text);
        myRelativeLayout = findViewById(R.id.navigation_quran);
        prevButton = findViewById(R.id.prevButton);
        nextButton = findViewById(R.id.nextButton);
        // Both navigation buttons are hidden for dictionary entries. For verses, id 1 hides
        // previous and id 6236 hides next, and these are the bounds that navigation respects.
        if(quranid == null){
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }else{
            // parseInt throws NumberFormatException if the id extra is not numeric.
            id = Integer.parseInt(quranid);
            if(id == 1){
                prevButton.setVisibility(View.GONE);
            }else if(id == 6236){
                nextButton.setVisibility(View.GONE);
            }
            DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(this);

            // open is called before every query, here and again in doPrev and doNext.
            databaseAccess2.open();
            ayat = databaseAccess2.getAyatQuran(id);
            // Only the title is taken from the database at launch; the verse text shown first
            // comes from the arab and indo extras.
            String surahtitle = ayat.get(2);
            actionBar.setTitle(surahtitle);
        }

        // A missing string becomes a single space so that Html.fromHtml gets non-null input; the
        // copy button is hidden because there is no complete pair to copy.
        if (arab == null){
            arab = " ";
            copyButton.setVisibility(View.GONE);
        }

        if (indo == null){
            indo = " ";
            copyButton.setVisibility(View.GONE);
        }

        Log.i("quranid","ID: "+id);

        // True shows the Arabic block and hides the Indonesian one, and false does the opposite,
        // so exactly one block is visible at launch.
        if (isArab){
            ll_indo = (LinearLayout) findViewById(R.id.ll_indo);
            ll_indo.setVisibility(View.GONE);

            tv_arab_arab = (TextView) findViewById(R.id.tv_arab_arab);
            tv_arab_indo = (TextView) findViewById(R.id.tv_arab_indo);

            // In this layout the indo extra goes into tv_arab_arab and the arab extra into
            // tv_arab_indo.
            tv_arab_arab.setText(Html.fromHtml(indo));

            // Each '|' becomes a br tag, so "a|b" is displayed as two lines.
            arab = arab.replace("|","<br/>");
            tv_arab_indo.setText(Html.fromHtml(arab));

            // Converting to a String strips the markup, so the clipboard gets plain text in the
            // form "first : second".
            copytext = Html.fromHtml(indo).toString()+" : "+Html.fromHtml(arab).toString();

        }else{
            ll_arab = (LinearLayout) findViewById(R.id.ll_arab);
            ll_arab.setVisibility(View.GONE);

            tv_indo_arab = (TextView) findViewById(R.id.tv_indo_arab);
            tv_indo_indo = (TextView) findViewById(R.id.tv_indo_indo);

            tv_indo_arab.setText(Html.fromHtml(arab));
            tv_indo_indo.setText(Html.fromHtml(indo));

            copytext = Html.fromHtml(arab).toString()+" : "+Html.fromHtml(indo).toString();
        }

    }

    /**
     * Steps back one id and reloads the verse. Because previous is hidden at id 1, id never drops
     * below 1. Arriving at 6235, which can only happen from 6236, shows next again. The Arabic
     * block is forced visible because verse data fills tv_arab_arab and tv_arab_indo, whatever
     * isArab was at launch.
     */
    public void doPrev(View v){
        id = id - 1;
        if(id == 1){
            prevButton.setVisibility(View.GONE);
        }else if(id == 6235){
            nextButton.setVisibility(View.VISIBLE);
        }
        DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(this);
        databaseAccess2.open();
        ayat = databaseAccess2.getAyatQuran(id);
        String arabic = ayat.get(0);
        String indonesia = ayat.get(1);
        String surahtitle = ayat.get(2);
        actionBar.setTitle(surahtitle);

        ll_indo = (LinearLayout) findViewById(R.id.ll_indo);
        ll_indo.setVisibility(View.GONE);

        ll_arab = (LinearLayout) findViewById(R.id.ll_arab);
        ll_arab.setVisibility(View.VISIBLE);

        tv_arab_arab = (TextView) findViewById(R.id.tv_arab_arab);
        tv_arab_indo = (TextView) findViewById(R.id.tv_arab_indo);

        tv_arab_arab.setText(Html.fromHtml(arabic));
        tv_arab_indo.setText(Html.fromHtml(indonesia));

        // Verses copy the Arabic text and the translation on separate lines rather than joining
        // them with " : ".
        copytext = Html.fromHtml(arabic).toString()+"\n"+Html.fromHtml(indonesia).toString();
    }

    /**
     * Mirrors doPrev: reaching 6236 hides next, so id stays at most 6236, and arriving at 2 from 1
     * shows previous again.
     */
    public void doNext(View v){
        id = id + 1;
        if(id == 6236){
            nextButton.setVisibility(View.GONE);
        }else if(id == 2){
            prevButton.setVisibility(View.VISIBLE);
        }
        DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(this);
        databaseAccess2.open();
        ayat = databaseAccess2.getAyatQuran(id);
        String arabic = ayat.get(0);
        String indonesia = ayat.get(1);
        String surahtitle = ayat.get(2);
        actionBar.setTitle(surahtitle);

        ll_indo = (LinearLayout) findViewById(R.id.ll_indo);
        ll_indo.setVisibility(View.GONE);

        ll_arab = (LinearLayout) findViewById(R.id.ll_arab);
        ll_arab.setVisibility(View.VISIBLE);

        tv_arab_arab = (TextView) findViewById(R.id.tv_arab_arab);
        tv_arab_indo = (TextView) findViewById(R.id.tv_arab_indo);

        tv_arab_arab.setText(Html.fromHtml(arabic));
        tv_arab_indo.setText(Html.fromHtml(indonesia));

        copytext = Html.fromHtml(arabic).toString()+"\n"+Html.fromHtml(indonesia).toString();
    }

    /**
     * Copies the current copytext as plain text under the label "kamus", then shows a toast built
     * from the toast_icon_text layout with a done icon.
     */
    public void copyAction(View v){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("kamus", copytext);
        clipboard.setPrimaryClip(clip);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);

        // Inflate the Layout
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_icon_text, null);

        TextView message = (TextView) layout.findViewById(R.id.message);
        message.setText("Teks Tersalin");

        ImageView image = (ImageView) layout.findViewById(R.id.icon);
        image.setImageResource(R.drawable.ic_done);

        toast.setView(layout);
        toast.show();
    }

    /**
     * Every item, including home, goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The menu is allowed to show, but no items are inflated into it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
