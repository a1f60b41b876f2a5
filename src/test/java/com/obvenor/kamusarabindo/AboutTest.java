/*
 * Checks that the About screen shows its help text with clickable links and sizes it from the
 * stored font index, writing that preference before the activity starts.
 */
package com.obvenor.kamusarabindo;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.obvenor.kamusarabindo.config.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static TextView openAbout(int fontSizeIndex) {
        // commit writes the index at once, before setupActivity creates About.
        RuntimeEnvironment.getApplication().getSharedPreferences(GlobalConfig.NAMA_PREF, Context.MODE_PRIVATE)
                .edit().putInt(GlobalConfig.PREF_FONT_SIZE, fontSizeIndex).commit();
        return Robolectric.setupActivity(About.class).findViewById(R.id.tv_about);
    }

    private static float sp(TextView view, float size) {
        // Converts sp to pixels the way TextView.getTextSize reports them, using scaledDensity.
        return size * view.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void showsTheHelpTextWithLinksAtTheStoredFontSize() {
        TextView about = openAbout(1);

        assertTrue(about.getText().toString().contains("Tab paling kiri untuk Kamus Arab Indonesia"));
        URLSpan[] links = ((Spanned) about.getText()).getSpans(0, about.length(), URLSpan.class);
        assertTrue(links.length > 5);
        assertTrue(about.getMovementMethod() instanceof LinkMovementMethod);
        // Font index 1 is expected to give 16sp.
        assertEquals(sp(about, 16), about.getTextSize(), 0.01);
    }

    @Test
    public void extraLargeIndexKeepsTheLayoutSize() {
        TextView about = openAbout(3);
        // Font index 3 is expected to give GlobalConfig.indo_size_extra in sp.
        assertEquals(sp(about, GlobalConfig.indo_size_extra), about.getTextSize(), 0.01);
    }
}
