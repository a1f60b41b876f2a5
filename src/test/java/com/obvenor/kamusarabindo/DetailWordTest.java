/*
 * Opens DetailWord straight from an Intent carrying the isArab, arab and indo extras. It checks
 * which of the two layouts is shown, where the texts land and what the copy button puts on the
 * clipboard.
 */
package com.obvenor.kamusarabindo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obvenor.kamusarabindo.App.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DetailWordTest {

    /** Opens DetailWord with the extras that a tab puts in for a tapped row. */
    private static DetailWord open(boolean isArab, String arab, String indo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWord.class)
                .putExtra("isArab", isArab).putExtra("arab", arab).putExtra("indo", indo);
        return Robolectric.buildActivity(DetailWord.class, intent).setup().get();
    }

    @Test
    public void arabicEntryShowsInTheArabicLayoutAndCopies() {
        // With isArab true the fields are crossed: the arab extra, here a meaning with a pipe,
        // fills tv_arab_indo with the pipe turned into a line break, and the indo extra fills
        // tv_arab_arab.
        DetailWord activity = open(true, "buku|kitab", "كِتَابٌ");

        assertEquals(View.GONE, activity.findViewById(R.id.ll_indo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.prevButton).getVisibility());
        assertEquals("كِتَابٌ", text(activity, R.id.tv_arab_arab));
        assertEquals("buku\nkitab", text(activity, R.id.tv_arab_indo));

        activity.findViewById(R.id.copy_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the Arabic, a spaced colon, then the meaning, and a toast confirms
        // the copy.
        assertEquals("كِتَابٌ : buku\nkitab", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("Teks Tersalin", message.getText().toString());
    }

    @Test
    public void indonesianEntryShowsInTheIndonesianLayout() {
        // HTML in the extra is rendered, so the bold tags reach neither the shown text nor
        // copytext.
        DetailWord activity = open(false, "كِتَابٌ", "<b>buku</b>");

        assertEquals(View.GONE, activity.findViewById(R.id.ll_arab).getVisibility());
        assertEquals("كِتَابٌ", text(activity, R.id.tv_indo_arab));
        assertEquals("buku", text(activity, R.id.tv_indo_indo));
        assertEquals("كِتَابٌ : buku", activity.copytext);
    }

    @Test
    public void missingTextHidesTheCopyButton() {
        // A null arab extra leaves nothing to copy, so the copy button is gone.
        DetailWord activity = open(true, null, "maaf kata 'x' tidak ditemukan");
        assertEquals(View.GONE, activity.findViewById(R.id.copy_text).getVisibility());
    }
}
