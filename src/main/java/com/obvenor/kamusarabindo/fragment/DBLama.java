/*
 * Shows one dictionary tab's results in a list. callDatas starts a background task that queries
 * DatabaseAccess2 with its Indonesian or Arabic lookup, and the callbacks put the result into a
 * list on the UI thread. isArabic picks the direction: it accepts a first character from U+0600 to
 * U+06FF inclusive. The callbacks check swipeContainer and the activity for null and skip the
 * steps they cannot do. An empty query leaves the list unchanged.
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
import com.obvenor.kamusarabindo.adapter.CustomListAdapterArab;
import com.obvenor.kamusarabindo.adapter.CustomListAdapterIndo;
import com.obvenor.kamusarabindo.db.DatabaseAccess2;
import com.obvenor.kamusarabindo.db.QueryData;
import com.obvenor.kamusarabindo.utils.MyLog;

import java.util.ArrayList;

public class DBLama extends Fragment {
    private ListView list_query;
    private CustomListAdapterArab adapter_arab;
    private CustomListAdapterIndo adapter_indo;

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

        myLog = new MyLog("DBLama");

        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // A 999999-pixel trigger distance keeps pull gestures from starting a refresh, so the task
        // shows and hides the spinner.
        swipeContainer.setDistanceToTriggerSync(999999);
        return rootView;
    }

    /**
     * Runs one lookup: the database query runs off the UI thread, and the spinner and list are
     * updated on the UI thread.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
        // Each task keeps its own query, so a later search cannot change how this one's result
        // is shown.
        String word = "";

        @Override
        protected ArrayList doInBackground(String... params) {
            word = params[0];

            // Only a non-empty query opens the database. An empty one returns an empty list, which
            // onPostExecute does not display.
            if (!word.equals("") && word.length() > 0) {
                // The handle from getInstance is opened for this query alone and closed before
                // returning.
                DatabaseAccess2 databaseAccess= DatabaseAccess2.getInstance(getContext());
                databaseAccess.open();
                // For example, "rumah" starts with 'r' (U+0072), outside the range, so it is
                // searched as Indonesian. A word starting with U+0627 is searched as Arabic with
                // every ' removed.
                if(!isArabic(word))
                    ar_words = databaseAccess.getWordsIndo_DBLama(word);
                else
                    ar_words = databaseAccess.getWordsArab_DBLama(word.replace("'",""));
                databaseAccess.close();
            } else
                ar_words = new ArrayList();

            // The result is also stored in ar_words, which is written here on the background
            // thread.
            return ar_words;
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPreExecute() {
            // If callDatas runs before onCreateView has set swipeContainer, this check skips the
            // spinner instead of failing.
            if (swipeContainer !=null) {
                swipeContainer.setRefreshing(true);
            }
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            // An empty query updates nothing: the list keeps the previous results and only the
            // spinner is stopped.
            if(word.length() > 0) {
                myLog.print("word :"+word);
                // isArab is taken from the task's own word, so it matches the lookup
                // doInBackground chose, and the click listener captures it.
                final boolean isArab = isArabic(word);

                if (!isArab) {
                    list_query = rootView.findViewById(R.id.lv_result);
                    // A new adapter is built only while attached to an activity. Otherwise the
                    // list keeps its previous adapter, and notifyDataSetChanged below acts on
                    // whatever the field last held, if anything.
                    if (getActivity()!=null) {
                        adapter_indo = new CustomListAdapterIndo(getActivity(), result);
                        list_query.setAdapter(adapter_indo);
                    }

                    // The context menu and click listener are set even when no new adapter was
                    // attached, so they then apply to the rows already shown.
                    registerForContextMenu(list_query);
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            QueryData queryData = (QueryData) list_query.getItemAtPosition(position);
                            Intent myIntent = new Intent(getContext(), DetailWord.class);
                            Bundle b = new Bundle();
                            b.putBoolean("isArab", isArab);
                            b.putString("arab", queryData.getArab() + "");
                            b.putString("indo", queryData.getIndo());
                            myIntent.putExtras(b);
                            // Request code 104 marks a detail view opened from an Indonesian
                            // query, and 103 marks one from an Arabic query.
                            startActivityForResult(myIntent, 104);
                        }
                    });
                    if (adapter_indo != null)
                        adapter_indo.notifyDataSetChanged();
                }else {
                    list_query = rootView.findViewById(R.id.lv_result);
                    if (getActivity()!=null) {
                        // The Arabic adapter is built from the activity rather than from
                        // getContext.
                        adapter_arab = new CustomListAdapterArab(getActivity(), result);
                        list_query.setAdapter(adapter_arab);
                    }


                    registerForContextMenu(list_query);
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            QueryData queryData = (QueryData) list_query.getItemAtPosition(position);
                            Intent myIntent = new Intent(getContext(), DetailWord.class);
                            Bundle b = new Bundle();
                            b.putBoolean("isArab", isArab);
                            b.putString("arab", queryData.getArab() + "");
                            b.putString("indo", queryData.getIndo());
                            myIntent.putExtras(b);
                            startActivityForResult(myIntent, 103);
                        }
                    });
                    if (adapter_arab != null)
                        adapter_arab.notifyDataSetChanged();
                }
            }
            // The spinner is stopped on every path, including the empty query, as long as
            // swipeContainer has been set.
            if (swipeContainer!=null)
                swipeContainer.setRefreshing(false);
        }
    }
    /**
     * Starts a new lookup task. By default AsyncTask.execute runs tasks one at a time, and it must
     * be called on the UI thread.
     */
    public void callDatas(String query ){
        new AsyncTaskRunner().execute(query);
    }

    private char char_arab_terkecil = '\u0600';
    private char char_arab_terbesar = '\u06ff';

    /**
     * Reads the first char after lower-casing, and an empty word falls back to 'a' and returns
     * false. Both bounds are inclusive: U+0600 and U+06FF return true, while U+0700 and 'k'
     * (U+006B) return false.
     */
    private boolean isArabic(String word){
        char char_arab = 'a';
        if (word.length() > 0){
            String lwords = word.toLowerCase();
            char_arab = lwords.charAt(0);
        }
        if (char_arab >= char_arab_terkecil && char_arab <= char_arab_terbesar){
            return true;
        }
        return false;
    }
}
