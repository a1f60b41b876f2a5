/*
 * Shows Arabic-only dictionary results in a list. callDatas starts a background task that searches
 * DatabaseAccess2 for queries beginning with a character above U+0600, with apostrophes removed,
 * and the callbacks put the result into one adapter type on the UI thread. A query starting with
 * any other character gets no search; it gets a single row saying the word was not found and
 * advising the user to type in Arabic script. onCreateView must run before callDatas, because the
 * task uses rootView and swipeContainer.
 */
package com.obvenor.kamusarabindo.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvenor.kamusarabindo.DetailWord;
import com.obvenor.kamusarabindo.R;
import com.obvenor.kamusarabindo.adapter.CustomListAdapterLisanulArab;
import com.obvenor.kamusarabindo.db.DatabaseAccess2;
import com.obvenor.kamusarabindo.db.QueryData;
import com.obvenor.kamusarabindo.utils.MyLog;

import java.util.ArrayList;

public class ArabicModern extends Fragment {
    private ListView list_query;
    private CustomListAdapterLisanulArab adapter_arab;

    private ArrayList ar_words = new ArrayList();
    MyLog myLog;
    View rootView;
    String word = "";
    private SwipeRefreshLayout swipeContainer;
    Boolean disableSwipeDown = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Devices below API 21 get a separate list layout. Both must contain swipeContainer and
        // lv_result.
        if (Build.VERSION.SDK_INT < 21){
            rootView = inflater.inflate(R.layout.layout_listview_old, container, false);
        } else {
            rootView = inflater.inflate(R.layout.layout_listview, container, false);
        }
        myLog = new MyLog("Arabic Modern");

        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // A 999999-pixel trigger distance keeps pull gestures from starting a refresh, so only the
        // task drives the spinner.
        swipeContainer.setDistanceToTriggerSync(999999);
        return rootView;
    }

    /**
     * Runs one lookup: the query runs off the UI thread, and the spinner and list adapter are
     * handled on the UI thread before and after it.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
        // Each task keeps its own query, so a later search cannot change how this one's result
        // is shown.
        String word = "";

        @Override
        protected ArrayList doInBackground(String... params) {
            word = params[0];

            // An empty query skips the database and returns an empty list, which clears the shown
            // results.
            if (!word.equals("") && word.length() > 0) {
                DatabaseAccess2 databaseAccess= DatabaseAccess2.getInstance(getContext());
                // The database is opened before the script test, so it is opened and closed even
                // when no query is made.
                databaseAccess.open();
                // Latin input such as "kitab" starts below U+0600, so instead of a query the list
                // gets one QueryData whose Indonesian text quotes the word.
                if(!isArab(word.toLowerCase().charAt(0))) {
                    ar_words = new ArrayList();
                    QueryData data = new QueryData();
                    data.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\n" +
                            "saran: gunakan font arab untuk mencari. Panduan keyboard Arab baca di menu About");
                    ar_words.add(data);
                } else
                    ar_words = databaseAccess.getWordsArab_ArabicModern(word.replace("'",""));

                databaseAccess.close();
            } else
                ar_words = new ArrayList();

            return ar_words;
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPreExecute() {
            swipeContainer.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            // A tab that was closed or turned while the lookup ran has no context to build a list.
            if (getContext() == null) return;
            if (word.length() > 0) {
                // isArab comes from the task's own word and is captured by the click listener.
                final boolean isArab = isArab(word.toLowerCase().charAt(0));
                list_query = rootView.findViewById(R.id.lv_result);
                // The same adapter type is used for every result, including the single not-found
                // row.
                adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
                list_query.setAdapter(adapter_arab);
                registerForContextMenu(list_query);
                list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QueryData queryData = (QueryData) list_query.getItemAtPosition(position);
                        Intent myIntent = new Intent(getContext(), DetailWord.class);
                        Bundle b = new Bundle();
                        // For the not-found row isArab is false, and clicking that row still opens
                        // DetailWord.
                        b.putBoolean("isArab", isArab);
                        b.putString("arab", queryData.getIndo() + "");
                        b.putString("indo", queryData.getArab());
                        myIntent.putExtras(b);
                        // Every item uses request code 103.
                        startActivityForResult(myIntent, 103);
                    }
                });
                adapter_arab.notifyDataSetChanged();
            } else {
                // An empty query sets an empty adapter, which clears the previous results. No
                // click listener is set here.
                list_query = rootView.findViewById(R.id.lv_result);
                adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
                list_query.setAdapter(adapter_arab);
                registerForContextMenu(list_query);
                adapter_arab.notifyDataSetChanged();
            }
            swipeContainer.setRefreshing(false);
        }
    }
    /**
     * Starts a new lookup task. By default AsyncTask.execute runs tasks one after another, and it
     * must be called on the UI thread.
     */
    public void callDatas(String query ){
        new AsyncTaskRunner().execute(query);
    }

    private char char_arab_terkecil = '\u0600';
    private char char_arab_terbesar = '\u06ff';
    /**
     * True when the char's code is above U+0600. For example, 'k' (U+006B) gives false and U+0627
     * gives true.
     */
    private boolean isArab(char char_arab){
        return char_arab > char_arab_terkecil;
    }
}
