/*
 * Shows one dictionary tab's search results in a list. callDatas starts a background task that
 * looks the query up through DatabaseAccess2, and the task's callbacks fill the list on the UI
 * thread. The first character picks the direction: text starting with a character above U+0600 is
 * searched as Arabic with apostrophes removed, and anything else is searched as Indonesian. The
 * same test later picks the adapter and the request code used when an item opens DetailWord.
 * onCreateView must run before callDatas, since the task's callbacks use rootView and
 * swipeContainer.
 */
package com.obvenor.kamusarabindo.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.obvenor.kamusarabindo.DetailWord;
import com.obvenor.kamusarabindo.R;
import com.obvenor.kamusarabindo.adapter.CustomListAdapterArab;
import com.obvenor.kamusarabindo.adapter.CustomListAdapterIndo;
import com.obvenor.kamusarabindo.db.DatabaseAccess2;
import com.obvenor.kamusarabindo.db.QueryData;
import com.obvenor.kamusarabindo.utils.MyLog;

import java.util.ArrayList;

public class Almufid extends Fragment {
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
        // Devices below API 21 get a separate list layout. Both layouts must contain
        // swipeContainer and lv_result, which are looked up by id.
        if (Build.VERSION.SDK_INT < 21){
            rootView = inflater.inflate(R.layout.layout_listview_old, container, false);
        } else {
            rootView = inflater.inflate(R.layout.layout_listview, container, false);
        }
        myLog = new MyLog("Munawwir");

        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // With a trigger distance of 999999 pixels, a pull gesture will in practice never start a
        // refresh, so the spinner is switched on and off by the task instead.
        swipeContainer.setDistanceToTriggerSync(999999);
        return rootView;
    }

    /**
     * Shows a short fixed toast naming this dictionary and writes a debug log line.
     */
    public void TesToast(){
        Toast.makeText(getContext(), "Kamus Munawir ", Toast.LENGTH_SHORT).show();
        Log.d("sdfsdfsdf", "Sfsdfsdfsdfsdfsd");
    }

    /**
     * Runs one lookup: doInBackground queries the database off the UI thread, while onPreExecute
     * and onPostExecute show the spinner and replace the list's adapter on the UI thread.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
        // Each task keeps its own query, so a later search cannot change how this one's result
        // is shown.
        String word = "";

        @Override
        protected ArrayList doInBackground(String... params) {
            // The query is stored in the task's field so onPostExecute picks its branch from
            // this same word. params[0] must not be null.
            word = params[0];

            // Only a non-empty query reaches the database. An empty one yields an empty list,
            // which onPostExecute shows as a cleared list.
            if (!word.equals("") && word.length() > 0) {
                // The handle from getInstance is opened for just this query and closed before the
                // method returns.
                DatabaseAccess2 databaseAccess= DatabaseAccess2.getInstance(getContext());
                databaseAccess.open();
                // For example, "makan" starts with 'm' (U+006D), below U+0600, so it goes to the
                // Indonesian lookup. A word starting with U+0628 goes to the Arabic lookup with
                // every ' stripped.
                if(!isArab(word.toLowerCase().charAt(0)))
                    ar_words = databaseAccess.getWordsIndo_Almufid(word);
                else
                    ar_words = databaseAccess.getWordsArab_Almufid(word.replace("'",""));
                databaseAccess.close();
            } else
                ar_words = new ArrayList();

            // The result is also kept in ar_words, which is written here on the background thread.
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
            if(word.length() > 0) {
                myLog.print("word :"+word);
                // isArab is recomputed from the task's own word, so it matches the branch
                // doInBackground took, and the click listener below captures it.
                final boolean isArab = isArab(word.toLowerCase().charAt(0));

                if (!isArab) {
                    list_query = rootView.findViewById(R.id.lv_result);
                    // A new adapter is built for every result instead of updating the old one.
                    adapter_indo = new CustomListAdapterIndo(getContext(), result);
                    list_query.setAdapter(adapter_indo);
                    registerForContextMenu(list_query);
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Each row is cast to QueryData, so the lists returned by
                            // DatabaseAccess2 must hold QueryData items.
                            QueryData queryData = (QueryData) list_query.getItemAtPosition(position);
                            Intent myIntent = new Intent(getContext(), DetailWord.class);
                            Bundle b = new Bundle();
                            b.putBoolean("isArab", isArab);
                            // Appending an empty string turns whatever getArab returns into a
                            // String for the bundle.
                            b.putString("arab", queryData.getArab() + "");
                            b.putString("indo", queryData.getIndo());
                            myIntent.putExtras(b);
                            // Request code 104 marks a detail view opened from an Indonesian query
                            // and 103 one from an Arabic query, so onActivityResult can tell them
                            // apart.
                            startActivityForResult(myIntent, 104);
                        }
                    });
                    adapter_indo.notifyDataSetChanged();
                } else {
                    list_query = rootView.findViewById(R.id.lv_result);
                    adapter_arab = new CustomListAdapterArab(getContext(), result);
                    list_query.setAdapter(adapter_arab);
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
                    adapter_arab.notifyDataSetChanged();
                }
            } else{
                // An empty query sets an empty Indonesian adapter, which clears the previous
                // results. No click listener is set on this path.
                list_query = rootView.findViewById(R.id.lv_result);
                adapter_indo = new CustomListAdapterIndo(getContext(), result);
                list_query.setAdapter(adapter_indo);
                registerForContextMenu(list_query);
                adapter_indo.notifyDataSetChanged();
            }
            // Both the search path and the empty-query path end here, so the spinner is stopped
            // either way.
            swipeContainer.setRefreshing(false);
        }
    }
    /**
     * Each call starts a new task, and by default AsyncTask.execute runs tasks one at a time, so
     * results appear in the order the queries were made. It must be called on the UI thread.
     */
    public void callDatas(String query ){
        new AsyncTaskRunner().execute(query);
    }

    private char char_arab_terkecil = '\u0600';
    private char char_arab_terbesar = '\u06ff';
    /**
     * Returns true when the char's code is greater than U+0600. For example, 'a' (U+0061) gives
     * false and U+0627 gives true.
     */
    private boolean isArab(char char_arab) {
        return char_arab > char_arab_terkecil;
    }
}
