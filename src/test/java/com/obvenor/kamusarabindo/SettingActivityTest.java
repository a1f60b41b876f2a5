/*
 * Exercises SettingActivity through its rows and dialogs. Picking a radio button and confirming
 * stores the chosen index in the shared preferences, relabels the row and shows a toast, and for
 * dark mode also sets the AppCompatDelegate night mode. The tests also check the labels drawn from
 * stored indices and the index-to-mode mapping.
 */
package com.obvenor.kamusarabindo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvenor.kamusarabindo.config.GlobalConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void resetNightMode() {
        // Night mode is a static setting, so it is reset to keep later tests unaffected.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Opens the row's dialog, checks the radio button at index and saves it. */
    private void choose(SettingActivity activity, int row, int group, int index) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup radioGroup = dialog.findViewById(group);
        radioGroup.check(radioGroup.getChildAt(index).getId());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that anything posted by the positive button has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastMessage() {
        // Reads the text from the message TextView in the latest toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void fontSizeDialogStoresTheIndexAndRelabelsItsRow() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView label = activity.findViewById(R.id.ll_fontsize);
        // With no stored font index the row reads Normal.
        assertEquals("Normal", label.getText().toString());

        // Index 3 is stored as is and labelled Sangat Besar in both the row and the toast.
        choose(activity, R.id.ll_font_settings, R.id.rg_font_setting, 3);

        SharedPreferences pref = activity.getSharedPreferences(GlobalConfig.NAMA_PREF, Context.MODE_PRIVATE);
        assertEquals(3, pref.getInt(GlobalConfig.PREF_FONT_SIZE, -1));
        assertEquals("Sangat Besar", label.getText().toString());
        assertEquals("Ukuran Font : Sangat Besar", toastMessage());
    }

    @Test
    public void darkModeDialogStoresTheIndexAndSetsTheNightMode() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView label = activity.findViewById(R.id.ll_darkmode);
        // With no stored dark mode index the row reads At Night.
        assertEquals("At Night", label.getText().toString());

        // Index 2 is stored, sets MODE_NIGHT_YES at once and is labelled Always On.
        choose(activity, R.id.ll_dark_mode, R.id.rg_dark_mode, 2);

        SharedPreferences pref = activity.getSharedPreferences(GlobalConfig.NAMA_PREF, Context.MODE_PRIVATE);
        assertEquals(2, pref.getInt(GlobalConfig.PREF_DARK_MODE, -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Always On", label.getText().toString());
        assertEquals("Dark Mode : Always On", toastMessage());
    }

    @Test
    public void storedIndicesLabelTheRowsAndMapToNightModes() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(GlobalConfig.NAMA_PREF, Context.MODE_PRIVATE).edit()
                .putInt(GlobalConfig.PREF_FONT_SIZE, 1).putInt(GlobalConfig.PREF_DARK_MODE, 3).commit();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

        assertEquals("Sedang", ((TextView) activity.findViewById(R.id.ll_fontsize)).getText().toString());
        assertEquals("Follow System", ((TextView) activity.findViewById(R.id.ll_darkmode)).getText().toString());
        // getIdDarkModebypref maps 0 to MODE_NIGHT_AUTO, 1 to MODE_NIGHT_NO and 3 to
        // MODE_NIGHT_FOLLOW_SYSTEM; 2 is checked in the dark mode test.
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO, SettingActivity.getIdDarkModebypref(0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, SettingActivity.getIdDarkModebypref(1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, SettingActivity.getIdDarkModebypref(3));
    }

    @Test
    public void aboutRowOpensAbout() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.ll_about).performClick();
        assertEquals(About.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
