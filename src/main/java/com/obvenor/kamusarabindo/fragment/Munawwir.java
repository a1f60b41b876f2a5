/*
 * Searches one dictionary in either direction and lists the matches, opening a detail screen when
 * a row is tapped. callDatas starts a background task that looks at the keyword's first character
 * and runs either an Arabic query or an Indonesian query on DatabaseAccess2. On the main thread it
 * then shows the rows with the matching adapter and stops the refresh spinner. The same
 * first-character test runs twice, once to choose the query and once to choose the adapter and
 * request code, so the two steps agree. rootView and swipeContainer from onCreateView must exist
 * before callDatas is used.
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

public class Munawwir extends Fragment {

    View rootView;
    /**
     * Assigned by the background task and returned as its result, so it reflects the latest
     * finished lookup, and it starts empty.
     */
    private ArrayList ar_words = new ArrayList<>();
    private ListView list_query ;
    String word = "";
    private CustomListAdapterArab adapter_arab ;
    private CustomListAdapterIndo adapter_indo ;
    MyLog myLog ;
    Boolean disableSwipeDown = false ;
    private SwipeRefreshLayout swipeContainer;

    /**
     * isArab counts a character as Arabic only when it is strictly greater than this value.
     */
    private char char_arab_terkecil = 0x0600;
    private char char_arab_terbesar = 0x06ff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Below API level 21 an alternative layout is inflated, and each layout must provide the
        // swipeContainer and lv_result ids used later.
        if(Build.VERSION.SDK_INT < 21){
            rootView = inflater.inflate(R.layout.layout_listview_old,container,false);
        }else {
            rootView = inflater.inflate(R.layout.layout_listview, container, false);
        }
        myLog = new MyLog("Munawwir");
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // With a trigger distance this large, a pull gesture practically cannot start a refresh.
        // The spinner is driven only by the task's setRefreshing calls.
        swipeContainer.setDistanceToTriggerSync(999999) ;
        return  rootView;
    }

    /**
     * Shows a short toast and writes one debug log line, and nothing in this class calls it.
     */
    public void TesToast(){
        Toast.makeText(getContext(), "Kamus Munawir "+"", Toast.LENGTH_SHORT).show();
        Log.d("sdfsdfsdf","Sfsdfsdfsdfsdfsd");
    }

    /**
     * Each search gets a fresh task because one AsyncTask instance cannot be executed twice.
     */
    public void callDatas (String keywords){
        AsyncTaskRunner runner = new AsyncTaskRunner();
        runner.execute(keywords);
    }

    // Any character above the start of the Arabic Unicode block counts as Arabic
    private boolean isArab(char ch){
        // For "buku" the first char 'b' is 0x62, which is not greater than 0x0600, so the result
        // is false. A keyword starting with U+0627 gives true.
        if(ch > char_arab_terkecil )
            return true ;
        return false ;
    }

    /**
     * One lookup per instance: onPreExecute shows the spinner, doInBackground queries, and
     * onPostExecute builds the list and hides the spinner.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
        // Each task keeps its own query, so a later search cannot change how this one's result
        // is shown.
        String word = "";


        @Override
        protected ArrayList doInBackground(String... params) {
            word = params[0] ;

            // Only the empty string fails these tests. It skips the database and yields an empty
            // list.
            if( word.equals("") == false && word.length()>0) {
                DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(getContext());
                databaseAccess2.open();
                // The first character alone picks the query direction.
                boolean isArab = isArab(word.toLowerCase().charAt(0)) ;
                if( isArab == false ){
                    // A non-Arabic keyword is passed unchanged to the Indonesian-side query.
                    ar_words = databaseAccess2.getWordsIndo_Munawwir(word);
                }else{
                    // Apostrophes are removed from an Arabic keyword before it reaches the query.
                    ar_words = databaseAccess2.getWordsArab_Munawwir(word.replace("\'",""));

                }
                // The database is closed after every lookup and reopened by the next one.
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
            if( word.length()>0 ) {
                myLog.print( "word :"+word );
                // Repeats the doInBackground test on the stored keyword, so the adapter type
                // matches the query that produced the rows.
                boolean isArab = isArab(word.toLowerCase().charAt(0)) ;

                // Non-Arabic results use the Indonesian adapter and request code 104, while Arabic
                // results use the Arabic adapter and request code 103.
                if (isArab == false){
                    list_query = (ListView) rootView.findViewById(R.id.lv_result);
                    adapter_indo = new CustomListAdapterIndo(getContext(), result);
                    list_query.setAdapter(adapter_indo);
                    registerForContextMenu(list_query);
                    // The listener captures the local isArab, which is false in this branch, and
                    // reads the tapped row from the list's current adapter.
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            QueryData rowData = (QueryData) list_query.getItemAtPosition(position);
                            Intent intent = new Intent(getContext(), DetailWord.class);
                            Bundle bundle = new Bundle() ;
                            bundle.putBoolean("isArab",isArab);
                            // Both branches send the row's arab text under "arab" and its indo
                            // text under "indo". The "" + prefix turns a null arab value into
                            // "null".
                            bundle.putString("arab", ""+rowData.getArab());
                            bundle.putString("indo", rowData.getIndo());
                            intent.putExtras(bundle);
                            startActivityForResult(intent,104);
                        }
                    }) ;
                    adapter_indo.notifyDataSetChanged();

                }else {
                    list_query = (ListView) rootView.findViewById(R.id.lv_result) ;
                    // The Arabic adapter receives the same untyped result list that doInBackground
                    // returned.
                    adapter_arab = new CustomListAdapterArab(getContext(), result);
                    list_query.setAdapter(adapter_arab);
                    registerForContextMenu(list_query);
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            QueryData rowData = (QueryData) list_query.getItemAtPosition(position);
                            Intent intent = new Intent(getContext(), DetailWord.class);
                            Bundle bundle = new Bundle() ;
                            bundle.putBoolean("isArab",isArab);
                            bundle.putString("arab", ""+rowData.getArab());
                            bundle.putString("indo", rowData.getIndo());
                            intent.putExtras(bundle);
                            // DetailWord is opened with request code 103 for Arabic-search rows.
                            startActivityForResult(intent,103);

                        }
                    }) ;
                    adapter_arab.notifyDataSetChanged();
                }

            }else {
                // An empty keyword clears the list by setting the Indonesian adapter over the
                // empty result, and it sets no new tap handler.
                list_query = (ListView) rootView.findViewById(R.id.lv_result) ;
                adapter_indo = new CustomListAdapterIndo(getContext(), result);
                list_query.setAdapter(adapter_indo);
                registerForContextMenu(list_query);
                adapter_indo.notifyDataSetChanged();

            }

            // Hides the spinner that onPreExecute turned on.
            swipeContainer.setRefreshing( false );


        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background query starts.
            swipeContainer.setRefreshing( true );
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }




}
