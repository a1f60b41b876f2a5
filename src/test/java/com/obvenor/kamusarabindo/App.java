package com.obvenor.kamusarabindo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvenor.kamusarabindo.db.DatabaseAccess2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does and drives its search box and tabs, for the tests and Launcher. */
public class App {
    // The tabs' AsyncTasks run here, off the main thread, where a test can wait for them.
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static MainActivity start() throws Exception {
        // The access layer keeps the first context it gets; each test has its own application.
        ReflectionHelpers.setStaticField(DatabaseAccess2.class, "instance", null);
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Switches to the tab with this title; the tab searches the word in the box. */
    public static void tab(MainActivity main, String title) throws Exception {
        for (int i = 0; i < main.adapter.getCount(); i++) {
            if (main.adapter.getPageTitle(i).equals(title)) {
                main.viewPager.setCurrentItem(i);
                waitForLookups();
                return;
            }
        }
        throw new IllegalArgumentException("no tab " + title);
    }

    /** Types the word into the search box and presses search. */
    public static void type(MainActivity main, String word) throws Exception {
        EditText box = main.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForLookups();
    }

    private static void waitForLookups() throws Exception {
        BACKGROUND.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result list of the tab that is shown, as MainActivity finds its fragment. */
    public static ListView list(MainActivity main) {
        Fragment tab = (Fragment) main.adapter.instantiateItem(main.viewPager, main.viewPager.getCurrentItem());
        return tab.getView().findViewById(R.id.lv_result);
    }

    /** Taps a row of the shown tab and opens the DetailWord that it starts. */
    public static DetailWord tap(MainActivity main, int position) {
        ListView list = list(main);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(DetailWord.class.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        return Robolectric.buildActivity(DetailWord.class, intent).setup().get();
    }

    /** The text that the view shows, without the spaces around it. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Each row as the list shows it: its tv_arab and tv_indo texts. */
    public static List<String[]> rows(ListView list) {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(new String[]{text(row, R.id.tv_arab), text(row, R.id.tv_indo)});
        }
        return rows;
    }
}
