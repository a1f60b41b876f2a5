/*
 * Shows a static help and information page. A fixed HTML text is built with the app's result text
 * color spliced into every link, then rendered into one TextView whose anchors can be tapped. The
 * text size comes from the font-size index that the settings screen stores in shared preferences.
 * The toolbar only carries a title and a home affordance, and no menu items are added.
 */
package com.obvenor.kamusarabindo;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.obvenor.kamusarabindo.config.GlobalConfig;

/**
 * Holds no state of its own, so every launch rebuilds the text and re-reads the font preference;
 * the settings screen starts it through show_about.
 */
public class About extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);
        // The color comes back as a packed ARGB int, for example 0xFF3F51B5.
        int textColor = ContextCompat.getColor(this,R.color.textColorResult);

        // Masking with 0xffffff drops the alpha byte, so the font tags get only the RGB part:
        // 0xFF3F51B5 & 0xffffff = 0x3F51B5, which toHexString turns into "3f51b5".
        String hexColor = Integer.toHexString(textColor & 0xffffff);
        // The '#' prefix makes the value usable as the color attribute of the font tags below,
        // giving "#3f51b5" for the example above.
        hexColor = '#'+hexColor;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before getSupportActionBar is called, so
        // that the bar returned on the next line is this toolbar.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("About");

        // The up arrow stays hidden while the home button remains enabled, so its taps reach
        // onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        // The string is markup for Html.fromHtml: br tags make the line breaks, while the embedded
        // newline characters count only as whitespace. Each link is wrapped in a font tag using
        // hexColor, so the link text takes the result text color. The links only respond to taps
        // because of the movement method set after the text.
        String textAbout = "<b>Silahkan baca informasi di bawah ini</b>, bila kesulitan menggunakan aplikasi atau mengoreksi kesalahan kamus silahkan hubungi kami via whatsapp : <font color='"+hexColor+"'><a href=\"https://api.whatsapp.com/send?phone=6280000000000&text=Assalamu'alaikum, NusaLingua\">080000000000</a></font><br><br>\n"
                +"Untuk Kamus Arab Indonesia versi IOS (iphone & ipad)silahkan klik link appstore: <font color='"+hexColor+"'><a href=\"https://apps.apple.com/id/app/kamus-arab-indonesia/id0000000000\"> <b>Aplikasi IOS " +
                "Kamus Arab Indonesia Lite</b></a></font><br><br>\n"
                +"Untuk Kamus Arab Indonesia versi Lite (tidak ada kamus Arab-Arab) silahkan klik install di link playstore: <font color='"+hexColor+"'><a href=\"https://play.google.com/store/apps/details?id=com.example.kamusarabindolite\"> <b>Aplikasi " +
                "Kamus Arab Indonesia Lite</b></a></font><br><br>\n"
                +"Untuk Kamus معجم العرب (hanya kamus Arab-Arab) silahkan klik install di link playstore: <font color='"+hexColor+"'><a href=\"https://play.google.com/store/apps/details?id=com.example.mujamarob\"><b>Aplikasi معجم العرب " +
                "</b></a></font><br><br>\n"
                +"Kamus Arab Indonesia adalah aplikasi kamus bahasa arab pertama di android yang dapat menerjemahkan kata dari bahasa Indonesia ke bahasa Arab dan juga sebaliknya. Aplikasi ini mulai " +
                "dikembangkan pada 2012 dan masih terus dalam tahap pengembangan.<br> \n"
                +"<br>\n"
                +"<i>Aplikasi ini sangat cocok dan kami rekomendasikan untuk para pelajar dan pengajar bahasa arab</i>. <b>Semoga dengan adanya aplikasi ini, lebih menambah semangat kita dalam mencintai " +
                "dan mempelajari bahasa Arab.</b> Saat ini ada beberapa fitur aplikasi yang sudah bisa anda manfaatkan :<br><br>\n"
                +"1. Menerjemahkan kata Indonesia - Arab<br>\n"
                +"2. Menerjemahkan kata Arab - Indonesia<br>\n"
                +"3. Database: 154.644 kosa kata <br>\n"
                +"4. Mu'jamul Ghoni (Arab - Arab): 29803 mufrodat <br>\n"
                +"5. Mu'jamul Muashiroh (Arab - Arab): 32297 mufrodat <br>\n"
                +"6. Al-Mu’jam Al-Wasith (Arab - Arab): 6763 mufrodat <br>\n"
                +"7. Al-Muhith (Arab - Arab): 38944 mufrodat <br>\n"
                +"8. Mukhtar Al-Shihah (Arab - Arab): 3481 mufrodat <br>\n"
                +"9. Almufid (Jama Taksir, Uslub, Contoh Kalimat): 2449 mufrodat <br>\n"
                +"10. Kamus Al-Qur'an dilengkapi mukhtashor fi tafsir dan ghoribul qur'an, mudah dan cepat mencari ayat dalam alquran<br>\n"
                +"11. Profil Aplikasi<br>\n"
                +"12. Share Aplikasi<br>\n"
                +"<br>\n"
                +"<br>\n"
                +"<b>Catatan :</b> <br>\n"
                +"1. Untuk penulisan arab (keyboard arab), kami rekomendasikan menggunakan Gboard (Google Keyboard), " +
                "silahkan masuk pada Setting > Input Bahasa > Keyboard pilih 'Gboard' > Bahasa, Lalu klik pilihan bahasa defaultnya masih English/Indonesia, " +
                "pada list 'Bahasa Arab/ Arabic itu di aktifkan.<br>\n"
                +"<br>\n"
                +"2. Tab paling kiri untuk Kamus Arab Indonesia, munawwir, mu'jam arab, lisanul arab, dan tab paling kanan Kamus Al-Qur'an .<br>\n"
                +"<br>\n"
                +"3. Aplikasi kamus ini hanya menerjemahkan per kata. Jika menulis kalimat akan diterjemahkan perkata <br>\n"
                +"<br>\n"
                +"4. Untuk android versi 3 kebawah atau android yang belum support bahasa Arab, silahkan menginstall aplikasi arabic keyboard (kami rekomendasikan menginstall " +
                "\"anysoftkeyboard\" + update pack arabic language-nya) terlebih dahulu untuk transliterasi kata Arab - Indonesia.<br>\n"
                +"<br>\n"
                +"Anda dapat memberikan ide,saran, atau koreksi aplikasi Kamus Arab Indonesia dengan menghubungi kami di :<br>"
                +"email : android@nusalingua.example<br>\n"
                + "whatsapp : <font color='"+hexColor+"'><a href=\"https://api.whatsapp.com/send?phone=6280000000000&text=Assalamu'alaikum, Nusa Lingua\">080000000000</a></font><br>"
                + "website : <font color='"+hexColor+"'><a href=\"http://nusalingua.example\">http://nusalingua.example</a></font><br>\n"
                + "facebook : <font color='"+hexColor+"'><a href=\"https://www.facebook.com/NusaLingua\">Nusa Lingua</a></font>\n<br>\n"
                +"twitter : <font color='"+hexColor+"'><a href=\"https://twitter.com/@nusalingua\">Nusa Lingua</a></font><br>\n"
                +"<br>\n"
                +"Mudah-mudahan upaya kami mengembangkan aplikasi ini mendapat pahala kebaikan dari Allah subahanu wata'ala, dan aplikasi ini bermanfaat untuk kaum muslimin.<br>\n"
                +"<br>\n"
                +"Bantu rate dan share aplikasi Kamus Arab Indonesia, agar semakin banyak yang mendapat manfaat dari aplikasi ini.<br>\n"
                +"<br><br>\n"
                +"<b>Tim Nusa Lingua</b>";

        TextView tvAbout = (TextView) findViewById(R.id.tv_about);
        // Reads the same preference file and key that the settings screen writes; when the key is
        // missing the default is index 0, the small size.
        SharedPreferences mypref = getSharedPreferences(GlobalConfig.NAMA_PREF, MODE_PRIVATE);
        int fontsize_index = mypref.getInt(GlobalConfig.PREF_FONT_SIZE, 0);

        // Indices 0 to 3 follow the settings' order; any other value leaves the size set in the
        // layout.
        if (fontsize_index == 0){
            tvAbout.setTextSize(GlobalConfig.indo_size_small);
        } else if (fontsize_index == 1){
            tvAbout.setTextSize(GlobalConfig.indo_size_medium);
        } else if (fontsize_index == 2){
            tvAbout.setTextSize(GlobalConfig.indo_size_large);
        } else if (fontsize_index == 3){
            tvAbout.setTextSize(GlobalConfig.indo_size_extra);
        }

        // Html.fromHtml turns the markup into styled spans, including URL spans for the anchors.
        tvAbout.setText(Html.fromHtml(textAbout));
        // Without LinkMovementMethod the URL spans still render, but tapping them does nothing;
        // with it, a tap opens the link through the system.
        tvAbout.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Passes every item, including the home button, to the default handling; no item is matched
     * here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true lets the options menu be shown, but nothing is inflated into it, so the menu
     * has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
