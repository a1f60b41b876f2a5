/*
 * Runs the settings screen for two preferences, font size and dark mode, each stored as an int
 * index in shared preferences, and opens the About page. onCreate turns each stored index into a
 * label. Tapping a row opens a dialog whose radio group is checked and read by child position, so
 * the child order in each dialog layout must match the indexes 0 to 3 used by the labels here, by
 * About's font sizes and by getIdDarkModebypref. Saving writes the chosen index, updates the label
 * and shows a custom toast. A dark-mode save also applies the new night mode at once.
 */
package com.obvenor.kamusarabindo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obvenor.kamusarabindo.config.GlobalConfig;

public class SettingActivity extends AppCompatActivity {
    LinearLayout ll_font,ll_darkm,ll_about;
    TextView ll_darkmode,ll_fontsize;
    /**
     * Opened once in onCreate and reused by both dialogs; every read and write uses the file name
     * and keys from GlobalConfig.
     */
    SharedPreferences mypref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Settings");

        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);

        mypref  = getSharedPreferences(GlobalConfig.NAMA_PREF, MODE_PRIVATE);

        ll_font = (LinearLayout) findViewById(R.id.ll_font_settings);
        ll_darkm = (LinearLayout) findViewById(R.id.ll_dark_mode);
        ll_about = (LinearLayout) findViewById(R.id.ll_about);
        ll_fontsize = (TextView) findViewById(R.id.ll_fontsize);
        ll_darkmode = (TextView) findViewById(R.id.ll_darkmode);

        // Missing keys default to 0, which shows "Normal" and "At Night"; an index outside 0 to 3
        // leaves its label empty.
        Integer fontsize_index = mypref.getInt(GlobalConfig.PREF_FONT_SIZE, 0);
        Integer dark_mode_index = mypref.getInt(GlobalConfig.PREF_DARK_MODE, 0);

        String txtfontsize = "";
        String txtdarkmode = "";

        if (fontsize_index == 0)
        {
            txtfontsize = "Normal";
        } else if (fontsize_index == 1)
        {
            txtfontsize = "Sedang";
        } else if (fontsize_index == 2)
        {
            txtfontsize = "Besar";
        } else if (fontsize_index == 3)
        {
            txtfontsize = "Sangat Besar";
        }

        // The label order matches getIdDarkModebypref: 0 automatic, 1 off, 2 on, 3 follow the
        // system.
        if (dark_mode_index == 0){
            txtdarkmode = "At Night";
        } else if (dark_mode_index == 1){
            txtdarkmode = "Disable";
        } else if (dark_mode_index == 2){
            txtdarkmode = "Always On";
        } else if (dark_mode_index == 3){
            txtdarkmode = "Follow System";
        }

        ll_fontsize.setText(txtfontsize);
        ll_darkmode.setText(txtdarkmode);

        // Each row opens its own dialog, and the dialog is rebuilt on every tap.
        ll_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_setting();
            }
        });

        ll_darkm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_dark_mode();
            }
        });
        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_about();
            }
        });
    }

    /**
     * Starts About as a new activity on top of this screen.
     */
    private void show_about() {
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
    }

    private void show_setting(){

        LayoutInflater myLayout = getLayoutInflater();

        // The layout is inflated again for each dialog, so no radio state carries over from an
        // earlier dialog; the checked button comes only from the stored preference.
        View dialogView = myLayout.inflate(R.layout.dialog_font_setting, null);

        AlertDialog.Builder myDialog = new AlertDialog.Builder(SettingActivity.this, R.style.AlertDialogDayNight);
        myDialog.setView(dialogView);

        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.rg_font_setting);

        // The stored index is used as a child position, so it must lie within the group's
        // children; on a first run index 0 checks the first button.
        View radioGroupChild = radioGroup.getChildAt(mypref.getInt(GlobalConfig.PREF_FONT_SIZE, 0));
        RadioButton radioBtn = (RadioButton) radioGroupChild;
        radioBtn.setChecked(true);

        // With setCancelable(false), the back key and taps outside the dialog do not close it;
        // only Kembali or Simpan do. Kembali only cancels, so the preference stays as it was.
        myDialog.setCancelable(false).setTitle("PILIH UKURAN FONT")
                .setNegativeButton("Kembali",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton("Simpan",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // A button was checked before the dialog opened, and tapping a
                                // radio button never unchecks it, so a checked id is present here.
                                // Its position becomes the stored index: the third child, for
                                // example, saves 2, shown as "Besar".
                                int selected = radioGroup.getCheckedRadioButtonId(); // get selected radio button from radioGroup
                                View radioButton = radioGroup.findViewById(selected);// find the radiobutton by returned id
                                int idx = radioGroup.indexOfChild(radioButton);
                                // commit writes synchronously, so About reads the new size the
                                // next time it is created.
                                mypref.edit().putInt(GlobalConfig.PREF_FONT_SIZE, idx).commit();

                                Toast toast = new Toast(getApplicationContext());
                                toast.setDuration(Toast.LENGTH_SHORT);

                                String size = "";
                                if (idx == 0){
                                    size = "Normal";
                                } else if (idx == 1){
                                    size = "Sedang";
                                } else if (idx == 2){
                                    size = "Besar";
                                } else if (idx == 3){
                                    size = "Sangat Besar";
                                }

                                // Only the label on this screen changes; other screens pick up the
                                // new size when they next read the preference.
                                ll_fontsize.setText(size);

                                // Inflate the Layout
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.toast_icon_text, null);

                                TextView message = (TextView) layout.findViewById(R.id.message);
                                message.setText("Ukuran Font : ".concat(size));

                                ImageView image = (ImageView) layout.findViewById(R.id.icon);
                                image.setImageResource(R.drawable.ic_done);
                                toast.setView(layout);
                                toast.show();
                            }
                        });

        AlertDialog alertD = myDialog.create();
        // The animation is set on the window's attributes before show, so the dialog opens with
        // the platform's standard dialog animation.
        alertD.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        alertD.show();
    }

    /**
     * Follows the same flow as the font dialog, with the dark-mode layout and key, and also
     * applies the chosen night mode.
     */
    private void show_dark_mode(){

        LayoutInflater myLayout = getLayoutInflater();

        View dialogView = myLayout.inflate(R.layout.dialog_dark_mode, null);

        AlertDialog.Builder myDialog = new AlertDialog.Builder(SettingActivity.this, R.style.AlertDialogDayNight);
        myDialog.setView(dialogView);

        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.rg_dark_mode);

        View radioGroupChild = radioGroup.getChildAt(mypref.getInt(GlobalConfig.PREF_DARK_MODE, 0));
        RadioButton radioBtn = (RadioButton) radioGroupChild;
        radioBtn.setChecked(true);

        myDialog.setCancelable(false).setTitle("Dark Mode")
                .setNegativeButton("Kembali",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton("Simpan",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                int selected = radioGroup.getCheckedRadioButtonId(); // get selected radio button from radioGroup
                                View radioButton = radioGroup.findViewById(selected);// find the radiobutton by returned id
                                int idx = radioGroup.indexOfChild(radioButton);
                                // The index is committed before the mode is applied, so if
                                // applying the mode recreates this activity, onCreate reads the
                                // new value and shows the matching label.
                                mypref.edit().putInt(GlobalConfig.PREF_DARK_MODE, idx).commit();
                                // setDefaultNightMode changes the default used by the app's
                                // AppCompat activities, and applyDayNight applies it to this
                                // activity straight away.
                                AppCompatDelegate.setDefaultNightMode(getIdDarkModebypref(idx));
                                getDelegate().applyDayNight();
                                String darkmode = "";
                                if (idx == 0){
                                    darkmode = "At Night";
                                } else if (idx == 1){
                                    darkmode = "Disable";
                                } else if (idx == 2){
                                    darkmode = "Always On";
                                } else if (idx == 3){
                                    darkmode = "Follow System";
                                }

                                ll_darkmode.setText(darkmode);

                                Toast toast = new Toast(getApplicationContext());
                                toast.setDuration(Toast.LENGTH_SHORT);

                                // Inflate the Layout
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.toast_icon_text, null);

                                TextView message = (TextView) layout.findViewById(R.id.message);
                                message.setText("Dark Mode : ".concat(darkmode));

                                ImageView image = (ImageView) layout.findViewById(R.id.icon);
                                image.setImageResource(R.drawable.ic_done);
                                toast.setView(layout);
                                toast.show();
                            }
                        });

        AlertDialog alertD = myDialog.create();
        alertD.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        alertD.show();
    }

    /**
     * Maps a stored dark-mode index to an AppCompatDelegate mode: 0 gives MODE_NIGHT_AUTO, 1 gives
     * MODE_NIGHT_NO and 2 gives MODE_NIGHT_YES, while 3 or any other value falls through to
     * MODE_NIGHT_FOLLOW_SYSTEM. It is public and static, so it can be called without an activity
     * instance.
     */
    public static int getIdDarkModebypref (int pref){
        if (pref == 0){
            return AppCompatDelegate.MODE_NIGHT_AUTO;
        }else if(pref == 1){
            return AppCompatDelegate.MODE_NIGHT_NO;
        }else if(pref == 2){
            return AppCompatDelegate.MODE_NIGHT_YES;
        }
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }
}
