/*
 * Searches one dictionary for a keyword and lists the matches, opening a detail screen when a row
 * is tapped. A caller passes the keyword to callDatas, which starts a background task. The task
 * queries DatabaseAccess2 off the main thread, then rebuilds the list adapter on the main thread
 * and stops the refresh spinner. Only keywords whose first character passes isArab reach the
 * database, and any other non-empty keyword yields a single message row. The view built in
 * onCreateView must exist before callDatas runs, because the task's callbacks use rootView and
 * swipeContainer.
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

public class MujamulMuashiroh extends Fragment {

    View rootView;
    /**
     * The background task writes this and returns it as its result, so it holds whatever the
     * latest finished lookup produced. It starts as an empty list.
     */
    private ArrayList ar_words = new ArrayList<>();
    private ListView list_query ;
    String word = "";
    private CustomListAdapterLisanulArab adapter_arab ;
    MyLog myLog ;
    Boolean disableSwipeDown = false ;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Lower bound used by isArab: a first character must be strictly greater than this value to
     * count as Arabic.
     */
    private char char_arab_terkecil = 0x0600;
    private char char_arab_terbesar = 0x06ff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Devices below API level 21 get a separate list layout, and both layouts must contain the
        // swipeContainer and lv_result views looked up below.
        if(Build.VERSION.SDK_INT < 21){
            rootView = inflater.inflate(R.layout.layout_listview_old,container,false);
        }else {
            rootView = inflater.inflate(R.layout.layout_listview, container, false);
        }

        myLog = new MyLog("Mujamul Muashiroh");
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // The trigger distance is far beyond any screen, so a pull gesture practically cannot
        // start a refresh. The spinner is shown and hidden only by the task's setRefreshing calls.
        swipeContainer.setDistanceToTriggerSync(999999) ;
        return  rootView;
    }

    /**
     * A new task is made for each call because an AsyncTask instance can be executed only once.
     */
    public void callDatas (String keywords){
        AsyncTaskRunner runner = new AsyncTaskRunner();
        runner.execute(keywords);
    }

    // Any character above the start of the Arabic Unicode block counts as Arabic
    private boolean isArab(char ch){
        // For "kitab" the first char 'k' is 0x6B, below 0x0600, so the result is false. For a word
        // starting with U+0643 the check passes, and 0x0600 itself gives false.
        if(ch > char_arab_terkecil)
            return true ;
        return false ;
    }

    /**
     * Runs one lookup: onPreExecute starts the spinner, doInBackground queries the database, and
     * onPostExecute fills the list and stops the spinner.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
        // Each task keeps its own query, so a later search cannot change how this one's result
        // is shown.
        String word = "";


        @Override
        protected ArrayList doInBackground(String... params) {
            word = params[0] ;

            // Both tests reject only the empty string. An empty keyword skips the database and
            // returns an empty list.
            if( word.equals("") == false && word.length()>0) {
                DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(getContext());
                databaseAccess2.open();
                // Only the first character decides the search path, and lowercasing changes Latin
                // letters but not Arabic ones.
                boolean isArab = isArab(word.toLowerCase().charAt(0)) ;
                if( isArab == false ){
                    // A non-Arabic keyword is never searched. The result is one row whose
                    // Indonesian text says the word was not found and suggests typing in Arabic
                    // script.
                    ar_words = new ArrayList<QueryData>() ;
                    QueryData qd = new QueryData() ;
                    qd.setIndo("maaf kata \'"+word+"\' tidak ditemukan dalam kamus.\n" +
                            "saran: gunakan font arab untuk mencari. Panduan keyboard Arab baca di menu About");
                    ar_words.add(qd) ;
                }else{
                    ar_words = databaseAccess2.getWordsArab_MujamulMuashiroh(word);

                }
                // The database is closed after each lookup, so every search opens it again.
                databaseAccess2.close();
            }else{
                ar_words = new ArrayList<QueryData>();
            }

            return ar_words;
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            // A tab that was closed or turned while the lookup ran has no context to build a list.
            if (getContext() == null) return;
            // isArab is recomputed from the same stored keyword, so the display branch matches the
            // branch doInBackground took.
            if( word.length()>0 ) {
                myLog.print( "word :"+word );
                boolean isArab = isArab(word.toLowerCase().charAt(0)) ;

                // The message row gets no click listener of its own in this branch.
                if (isArab == false){
                    list_query = (ListView) rootView.findViewById(R.id.lv_result);
                    adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
                    list_query.setAdapter(adapter_arab);
                    registerForContextMenu(list_query);
                    adapter_arab.notifyDataSetChanged();

                }else {
                    list_query = (ListView) rootView.findViewById(R.id.lv_result) ;
                    adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
                    list_query.setAdapter(adapter_arab);
                    registerForContextMenu(list_query);

                    // Only Arabic results get a tap handler here, and the captured isArab is the
                    // local value, which is true in this branch.
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            QueryData rowData = (QueryData) list_query.getItemAtPosition(position);
                            Intent intent = new Intent(getContext(),DetailWord.class) ;
                            Bundle bundle = new Bundle() ;
                            bundle.putBoolean("isArab",isArab);
                            // The row's indo text, with each '|' turned into a line break, goes
                            // under the "arab" key, and its arab text goes under "indo". The "" +
                            // prefix turns a null into the text "null".
                            bundle.putString("arab", ""+rowData.getIndo().replace("|","\n"));
                            bundle.putString("indo",rowData.getArab()) ;
                            intent.putExtras(bundle);
                            // DetailWord is started with request code 103.
                            startActivityForResult(intent, 103);

                        }
                    });
                    adapter_arab.notifyDataSetChanged();
                }
            }else {
                // An empty keyword still replaces the adapter, so the list is cleared with the
                // empty result.
                list_query = (ListView) rootView.findViewById(R.id.lv_result) ;
                adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
                list_query.setAdapter(adapter_arab);
                registerForContextMenu(list_query);
                adapter_arab.notifyDataSetChanged();

            }
            // Stops the spinner that onPreExecute started.
            swipeContainer.setRefreshing( false );
        }




        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the spinner shows for the whole
            // query.
            swipeContainer.setRefreshing( true );
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }




}
