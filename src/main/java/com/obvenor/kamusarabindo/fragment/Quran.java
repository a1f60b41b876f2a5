/*
 * Looks up a keyword through the Quran queries of DatabaseAccess2 and lists the matching rows,
 * opening a detail screen when one is tapped. callDatas starts a background task, and the first
 * character of the keyword decides between the Arabic query and the Indonesian query. The main
 * thread then binds the rows with the matching adapter and stops the refresh spinner. The same
 * first-character test is repeated after the query, so the chosen adapter, request code and isArab
 * flag agree with the query that ran. Tapped rows also pass their ID to DetailWord. rootView and
 * swipeContainer from onCreateView must exist before callDatas runs.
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

public class Quran extends Fragment {

    View rootView;
    /**
     * The background task stores its lookup result here and returns it, so the field holds the
     * latest finished search and starts empty.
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
     * Lower bound for isArab, where a character must be strictly above this value to be treated as
     * Arabic.
     */
    private char char_arab_terkecil = 0x0600;
    private char char_arab_terbesar = 0x06ff;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Devices under API level 21 inflate an alternative layout, and both layouts must contain
        // the swipeContainer and lv_result views.
        if(Build.VERSION.SDK_INT < 21){
            rootView = inflater.inflate(R.layout.layout_listview_old,container,false);
        }else {
            rootView = inflater.inflate(R.layout.layout_listview, container, false);
        }
        myLog = new MyLog("Quran");
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // This distance cannot practically be reached by a pull, so only the task's setRefreshing
        // calls show or hide the spinner.
        swipeContainer.setDistanceToTriggerSync(999999) ;
        return  rootView;
    }

    /**
     * Shows a short toast and logs a debug line, and no code in this class calls it.
     */
    public void TesToast(){
        Toast.makeText(getContext(), "Kamus Munawir "+"", Toast.LENGTH_SHORT).show();
        Log.d("sdfsdfsdf","Sfsdfsdfsdfsdfsd");
    }

    /**
     * A new task is built per search because an AsyncTask cannot be executed a second time.
     */
    public void callDatas (String keywords){
        AsyncTaskRunner runner = new AsyncTaskRunner();
        runner.execute(keywords);
    }

    // Any character above the start of the Arabic Unicode block counts as Arabic
    private boolean isArab(char ch){
        // For "iman" the first char 'i' is 0x69, not above 0x0600, so the result is false. A
        // keyword opening with U+0628 returns true.
        if(ch > char_arab_terkecil)
            return true ;
        return false ;
    }

    /**
     * Handles one search: onPreExecute starts the spinner, doInBackground runs the query, and
     * onPostExecute fills the list and stops the spinner.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
        // Each task keeps its own query, so a later search cannot change how this one's result
        // is shown.
        String word = "";


        @Override
        protected ArrayList doInBackground(String... params) {
            word = params[0] ;

            // An empty keyword is the only value these tests reject. It skips the database and
            // produces an empty list.
            if( word.equals("") == false && word.length()>0) {
                DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(getContext());
                databaseAccess2.open();
                // The query direction depends only on the keyword's first character.
                boolean isArab = isArab(word.toLowerCase().charAt(0)) ;
                if( isArab == false ){
                    // A non-Arabic keyword goes unchanged to the Indonesian-side Quran query.
                    ar_words = databaseAccess2.getWordsIndo_Quran(word);
                }else{
                    // Apostrophes are stripped from an Arabic keyword before the query runs.
                    ar_words = databaseAccess2.getWordsArab_Quran(word.replace("\'",""));

                }
                // The database is opened and closed within every lookup.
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
                // The same first-character test as in doInBackground, so the display branch
                // follows the query that was run.
                boolean isArab = isArab(word.toLowerCase().charAt(0)) ;

                // Non-Arabic rows use the Indonesian adapter and request code 104, while Arabic
                // rows use the Arabic adapter and request code 103.
                if (isArab == false){
                    list_query = (ListView) rootView.findViewById(R.id.lv_result);
                    adapter_indo = new CustomListAdapterIndo(getContext(), result);
                    list_query.setAdapter(adapter_indo);
                    registerForContextMenu(list_query);
                    list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            QueryData rowData = (QueryData) list_query.getItemAtPosition(position);
                            Intent intent = new Intent(getContext(), DetailWord.class);
                            Bundle bundle = new Bundle() ;
                            // The captured local isArab is false here, and it tells DetailWord
                            // which direction the search went.
                            bundle.putBoolean("isArab",isArab);
                            bundle.putString("arab", ""+rowData.getArab());
                            bundle.putString("indo", rowData.getIndo());
                            // In addition to the two texts, each row's ID is passed under "id".
                            bundle.putString("id", rowData.getID());
                            intent.putExtras(bundle);
                            startActivityForResult(intent,104);
                        }
                    }) ;
                    adapter_indo.notifyDataSetChanged();

                }else {
                    list_query = (ListView) rootView.findViewById(R.id.lv_result) ;
                    // The Arabic adapter is built over the same result list that doInBackground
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
                            // The "id" extra is sent in both branches, so DetailWord gets it
                            // whichever direction was searched.
                            bundle.putString("id", rowData.getID());
                            intent.putExtras(bundle);
                            // Arabic-search rows open DetailWord with request code 103.
                            startActivityForResult(intent,103);

                        }
                    }) ;
                    adapter_arab.notifyDataSetChanged();
                }

            }else {
                // With an empty keyword, the list is reset to an Indonesian adapter over the empty
                // result, and no new tap handler is set.
                list_query = (ListView) rootView.findViewById(R.id.lv_result) ;
                adapter_indo = new CustomListAdapterIndo(getContext(), result);
                list_query.setAdapter(adapter_indo);
                registerForContextMenu(list_query);
                adapter_indo.notifyDataSetChanged();

            }

            // Turns off the spinner that onPreExecute started.
            swipeContainer.setRefreshing( false );


        }

        @Override
        protected void onPreExecute() {
            // Called on the main thread before doInBackground, so the spinner is visible while the
            // query runs.
            swipeContainer.setRefreshing( true );
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }




}
