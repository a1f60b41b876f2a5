/*
 * Searches one Arabic dictionary source through DatabaseAccess2 and shows the matching entries in
 * a list. onCreateView builds the view and its spinner. Each call to callDatas then starts an
 * AsyncTask. Its onPreExecute shows the spinner, doInBackground runs the query on a worker thread,
 * and onPostExecute binds a fresh adapter on the UI thread and hides the spinner again. Only
 * queries that start with an Arabic character reach the database, and only their results open
 * DetailWord when tapped. callDatas must come after onCreateView, because the task uses
 * swipeContainer and rootView.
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

public class LisanulArab extends Fragment {

	View rootView;
	private ListView list_query;
	private ArrayList ar_words = new ArrayList();
	private CustomListAdapterLisanulArab adapter_arab;
	String word = "";
	MyLog myLog ;

	Boolean disableSwipeDown = false;
	private SwipeRefreshLayout swipeContainer;

	private char char_arab_terkecil = 0x600;
	private char char_arab_terbesar = 0x6FF;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Devices below Lollipop (API 21) get the older list layout; both layouts must contain
		// swipeContainer and lv_result, which later code finds by id.
		int currentapiVersion = Build.VERSION.SDK_INT;
		if (currentapiVersion < Build.VERSION_CODES.LOLLIPOP){

			rootView = inflater.inflate(R.layout.layout_listview_old,
					container, false);
		}
		else{
			rootView = inflater.inflate(R.layout.layout_listview, container, false);
		}

		myLog = new MyLog("Lisanul Arob");

		swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
		swipeContainer.setColorSchemeResources(R.color.colorPrimary);
		// The pull distance is so large that a swipe gesture practically never starts a refresh;
		// the spinner appears only while a lookup runs.
		swipeContainer.setDistanceToTriggerSync(999999);

		return rootView;
	}

	public void callDatas(String word){
		// An AsyncTask can execute only once, so every search needs a new one; execute queues it
		// on the default serial executor, so searches finish in the order they were made.
		new AsyncTaskRunner().execute(word);
	}


	//---------------------------------------------------AsyncTask Filter
	// any character above the start of the Arabic block counts as Arabic
	private boolean isArab(char tesChar){
		// The test is strictly greater, so U+0600 itself gives false, and the 0x6FF field is not
		// read; Latin 'k' (0x6B) gives false.
		return tesChar > char_arab_terkecil;
	}
	private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList> {
		// Each task keeps its own query, so a later search cannot change how this one's result
		// is shown.
		String word = "";
		@Override
		protected void onPreExecute() {
			swipeContainer.setRefreshing(true);
		}
		@Override
		protected ArrayList doInBackground(String... params) {
			word = params[0];

			if(!word.equals("") && word.length()>0) {
				DatabaseAccess2 databaseAccess2 = DatabaseAccess2.getInstance(getContext());
				databaseAccess2.open();


				if(isArab(word.toLowerCase().charAt(0))) {

					ar_words = databaseAccess2.getWordsArab_LisanulArab(word);

				}else{
					ar_words = new ArrayList();
					QueryData qd = new QueryData();
					qd.setIndo("maaf kata '"+word+"' tidak ditemukan dalam kamus.\n" +
							"saran: gunakan font arab untuk mencari. Panduan keyboard Arab baca di menu About");
					// Latin input never reaches the database: the list gets one row whose
					// Indonesian text says the word was not found and advises searching in Arabic
					// script.
					ar_words.add(qd);
				}

				// Closed on both branches, once the rows for this query are in hand.
				databaseAccess2.close();
			}
			else {
				// An empty query touches no database and returns an empty list, which clears the
				// results on screen.
				ar_words = new ArrayList();
			}
			return ar_words;
		}

		@Override
		protected void onProgressUpdate(String... values) {
		}

		@Override
		protected void onPostExecute(final ArrayList result) {
			// A tab that was closed or turned while the lookup ran has no context to build a list.
			if (getContext() == null) return;
			if(word.length()>0) {
				myLog.print("word :" + word);
				final boolean isArab = isArab(word.toLowerCase().charAt(0));

				if (!isArab) {
					list_query = (ListView) rootView.findViewById(R.id.lv_result);
					adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
					list_query.setAdapter(adapter_arab);
					registerForContextMenu(list_query);
					adapter_arab.notifyDataSetChanged();
				} else {
					list_query = (ListView) rootView.findViewById(R.id.lv_result);
					adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
					list_query.setAdapter(adapter_arab);
					registerForContextMenu(list_query);

					list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							QueryData selectedItem = (QueryData) list_query.getItemAtPosition(position);

							Intent in = new Intent(getContext(), DetailWord.class);
							Bundle bundle = new Bundle();
							bundle.putBoolean("isArab",isArab);
							// The entry's Indo text goes under key "arab", with each '|' turned
							// into a line break, and its Arab text goes under "indo".
							bundle.putString("arab", ""+selectedItem.getIndo().replace("|","\n"));
							bundle.putString("indo", selectedItem.getArab());

							in.putExtras(bundle);
							// Because the activity is started from the fragment, the result for
							// request code 103 comes back to this fragment's onActivityResult.
							startActivityForResult(in, 103);
						}
					});
					adapter_arab.notifyDataSetChanged();
				}
			}
			else {
				// With an empty query the empty list is bound and no click handler is set here.
				list_query = (ListView) rootView.findViewById(R.id.lv_result);
				adapter_arab = new CustomListAdapterLisanulArab(getContext(), result);
				list_query.setAdapter(adapter_arab);
				registerForContextMenu(list_query);
				adapter_arab.notifyDataSetChanged();
			}
			// Every path past the context check ends here, so the spinner shown in onPreExecute is
			// hidden.
			swipeContainer.setRefreshing(false);
		}
	}
}
