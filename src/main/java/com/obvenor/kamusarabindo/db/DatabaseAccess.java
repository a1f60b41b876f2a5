/*
 * Looks up dictionary entries in a prepackaged SQLite database for Arabic and Indonesian queries
 * and returns them as lists of QueryData. A single shared instance holds the open helper, and
 * open() must run before any lookup because the getWords methods query the database field
 * directly. Arabic input first passes through hapus_harokah and quote removal, and then
 * getWordsArab and getWordsArab_lisanularob splice the word into LIKE patterns, while getWordsIndo
 * binds its patterns as arguments. Each lookup tries narrow queries first, falls back to broader
 * queries or to the second table, and adds a not-found message entry when nothing matches.
 */
package com.obvenor.kamusarabindo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseAccess {
    /**
     * Characters that hapus_harokah deletes and that replace() nests into SQL REPLACE calls; the
     * 24 entries are removed in array order, one at a time.
     */
    private static final String[] arabicUnicode = {
            "\u0618", "\u0619", "\u061a", "\u064b", "\u064c", "\u064d", "\u064e",
            "\u064f", "\u0650", "\u0651", "\u0652", "\u0653", "\u0654", "\u0655", "\u0656",
            "\u0657", "\u0658", "\u0659", "\u065a", "\u065b", "\u065c", "\u065d",
            "\u065e", "\u065f"
    };

    /**
     * Set once by getInstance and reused for the life of the process.
     */
    private static DatabaseAccess instance;
    /**
     * The table and column names below are concatenated straight into SQL text, but rows are read
     * back by column position rather than by these names, so the column order of each table
     * decides which value reaches setArab and setIndo.
     */
    private static String TABLE_ARAB = "arab_indo";
    private static String TABLE_ARAB2 = "arab_indo2";
    private static String COLUMN_ID = "id";
    private static String COLUMN_ARAB = "arab";
    private static String COLUMN_INDO = "indonesia";
    private static String COLUMN_ARAB_NOHAR = "noharokah";
    private static String COLUMN_INDO_DASAR = "dasar";

    private static String TABLE_ARAB_ARAB = "arabic_arabic";
    private static String ARABIC_ID = "arabic_id";
    private static String ARABIC_WORD = "arabic_word";
    private static String ARABIC_ROOT = "arabic_root";
    private static String ARABIC_MEANINGS = "arabic_meanings";
    private static String ARABIC_NOHAROKAH = "arabic_noharokah";
    private static String ARABIC_NOHAROKAH_MEANINGS = "meanings_noharokah";

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;


    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }


    /**
     * Creates the one instance lazily; the context from the first call is the one kept, and
     * contexts passed in later calls are ignored.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Must be called before any getWords method, which otherwise dereferences a null database;
     * getWritableDatabase goes through the asset helper, which prepares the packaged file on first
     * use.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Does nothing if open() was never called; the field keeps the closed database, so open() has
     * to run again before another lookup.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Builds a nested REPLACE expression over the arab column, one layer per arabicUnicode entry,
     * and only logs it with a trailing LIKE placeholder, so nothing is queried. With the first two
     * entries the text grows from REPLACE(arab,'first','') to
     * REPLACE(REPLACE(arab,'first',''),'second','').
     */
    public void replace() {
        String result = "";
        for (int i = 0; i < arabicUnicode.length; i++) {
            if (i == 0) {
                result = "REPLACE(" + COLUMN_ARAB + ",'" + arabicUnicode[i] + "'" + ",'')";
            } else {
                result = "REPLACE(" + result + ",'" + arabicUnicode[i] + "'" + ",'')";
            }
        }
        Log.d("query", result + " LIKE ?");
    }

    /**
     * Returns the index of the first character that equals its right neighbour, or -1 if there is
     * none. For "abbc" it returns 1, and strings shorter than two characters never enter the loop
     * and give -1.
     */
    public static int is_tasdid(StringBuffer str) {
        for (int x = 0; x < str.length() - 1; x++) {
            if (str.charAt(x) == str.charAt(x + 1)) {
                return x;
            }
        }
        return -1;
    }

    /**
     * Removes every occurrence of each arabicUnicode character and returns the new string; a null
     * txt throws NullPointerException on the first replace.
     */
    public static String hapus_harokah(String txt) {
        for (int i = 0; i < arabicUnicode.length; i++) {
            txt = txt.replace(arabicUnicode[i], "");
        }
        return txt;
    }

    /**
     * Scans left to right and returns true at the first U+0651; an empty buffer gives false.
     */
    public static boolean tasdid(StringBuffer str) {
        for (int x = 0; x < str.length(); x++) {
            if (str.charAt(x) == '\u0651') {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches TABLE_ARAB and TABLE_ARAB2 by the noharokah column. Input containing a space is
     * searched token by token, adding at most one shortest match per token. Otherwise exact
     * matches come first, and for words over two characters with fewer than 10 hits, broader
     * pattern matches follow, with duplicates removed by column 0.
     */
    public ArrayList<QueryData> getWordsArab(String word) {
        String query = "";
        String filter = "";
        String query2 = "";
        // Marks are stripped from the input because matching is done against the noharokah column.
        word = hapus_harokah(word);
        // quotes would break the SQL literals built below
        word = word.replace("'", "");
        Log.i("query", word);
        StringBuffer highAt = new StringBuffer(word);
        // When the word contains U+0627, extra OR clauses try the word with every U+0627 swapped
        // for U+0623, U+0625 and U+0622 in turn. query adds substring forms, filter adds
        // word-then-space forms, and query2 adds the ' - ' separated forms.
        if (word.indexOf('\u0627') != -1) {
            query = " or  " + COLUMN_ARAB_NOHAR + " like '%" + word.replace('\u0627', '\u0623') + "%' ";
            query += " or  " + COLUMN_ARAB_NOHAR + " like '%" + word.replace('\u0627', '\u0625') + "%' ";
            query += " or  " + COLUMN_ARAB_NOHAR + " like '%" + word.replace('\u0627', '\u0622') + "%' ";
            filter = " or  " + COLUMN_ARAB_NOHAR + " like '" + word.replace('\u0627', '\u0623') + " %' ";
            filter += " or  " + COLUMN_ARAB_NOHAR + " like '" + word.replace('\u0627', '\u0625') + " %' ";
            filter += " or  " + COLUMN_ARAB_NOHAR + " like '" + word.replace('\u0627', '\u0622') + " %' ";
            query2 = " or " + COLUMN_ARAB_NOHAR + " like '" + word.replace('\u0627', '\u0623') + " - %' or " + COLUMN_ARAB_NOHAR + " like '% - " + word.replace('\u0627', '\u0623') + "' ";
            query2 += " or " + COLUMN_ARAB_NOHAR + " like '" + word.replace('\u0627', '\u0625') + " - %' or " + COLUMN_ARAB_NOHAR + " like '% - " + word.replace('\u0627', '\u0625') + "' ";
            query2 += " or " + COLUMN_ARAB_NOHAR + " like '" + word.replace('\u0627', '\u0622') + " - %' or " + COLUMN_ARAB_NOHAR + " like '% - " + word.replace('\u0627', '\u0622') + "' ";
        }
        ArrayList<QueryData> queryDatas = new ArrayList<>();
        Integer jumlah_result = 0;
        String selectQueryAr = "";
        String selectQuery = "";
        String selectQueryAr2 = "";
        String selectQuery2 = "";
        // Words longer than two characters get prefix, suffix and substring patterns. Shorter ones
        // get only exact queries plus one whole-word query on TABLE_ARAB, and selectQueryAr stays
        // empty in that case because only the longer-word path below runs it.
        if (word.length() > 2) {
            selectQuery = "SELECT * FROM " + TABLE_ARAB + " where " +
                    "(" + COLUMN_ARAB_NOHAR + " like '" + word + "%' or " + COLUMN_ARAB_NOHAR + " like '%والـ" + word + "%' or " + COLUMN_ARAB_NOHAR + " like '%ال" + word + "%' or " + COLUMN_ARAB_NOHAR + " like '%" + word + "' or " + COLUMN_ARAB_NOHAR + " like '% " + word + " %' " + query + ")  ORDER BY " + COLUMN_ID + " ASC";
            selectQuery2 = "SELECT * FROM " + TABLE_ARAB + " where " +
                    "(" + COLUMN_ARAB_NOHAR + " like '" + word + "' or " + COLUMN_ARAB_NOHAR + " like '" + word + " - %' or " + COLUMN_ARAB_NOHAR + " like '% - " + word + "%' " + query2 + ")  ORDER BY " + COLUMN_ID + " ASC";
            selectQueryAr = "SELECT * FROM " + TABLE_ARAB2 + " where " +
                    "(" + COLUMN_ARAB_NOHAR + " like '" + word + "%' or " + COLUMN_ARAB_NOHAR + " like '%والـ" + word + "%' or " + COLUMN_ARAB_NOHAR + " like '%ال" + word + "%' or " + COLUMN_ARAB_NOHAR + " like '%" + word + "' or " + COLUMN_ARAB_NOHAR + " like '% " + word + " %' " + query + ")  ORDER BY " + COLUMN_ID + " ASC";
            selectQueryAr2 = "SELECT * FROM " + TABLE_ARAB2 + " where " +
                    "(" + COLUMN_ARAB_NOHAR + " like '" + word + "' or " + COLUMN_ARAB_NOHAR + " like '" + word + " - %' or " + COLUMN_ARAB_NOHAR + " like '% - " + word + "%' " + query2 + ")  ORDER BY " + COLUMN_ID + " ASC";
        } else {
            selectQuery2 = "SELECT * FROM " + TABLE_ARAB + " where " + COLUMN_ARAB_NOHAR + " like '" + word + "'  ORDER BY " + COLUMN_ID + " ASC";
            selectQueryAr2 = "SELECT * FROM " + TABLE_ARAB2 + " where " + COLUMN_ARAB_NOHAR + " like '" + word + "'  ORDER BY " + COLUMN_ID + " ASC";
            selectQuery = "SELECT * FROM " + TABLE_ARAB + " where " + COLUMN_ARAB_NOHAR + " like '" + word + " %' or " + COLUMN_ARAB_NOHAR + " like '% " + word + " %' " + filter + "  ORDER BY " + COLUMN_ARAB_NOHAR + " ASC";

        }
        // Opens a first cursor so that c is never null; every branch below closes c before
        // reassigning it.
        Cursor c = database.rawQuery("SELECT * FROM " + TABLE_ARAB + " where " +
                COLUMN_ID + "=1", null);

        // Splitting on a single space means "a b" gives two tokens and takes the per-token path,
        // while a word with no space gives one token and takes the else branch.
        String[] word_split = word.split(" ");
        if (word_split.length > 1) {
            for (int i = 0; i < word_split.length; i++) {
                // query and filter are rebuilt for each token, replacing the U+0627 variant
                // clauses built above.
                query = "(" + COLUMN_ARAB_NOHAR + " like '" + word_split[i] + "' or " + COLUMN_ARAB_NOHAR + " like 'ال" + word_split[i] + "' or " + COLUMN_ARAB_NOHAR + " like '" + word_split[i] + " - %' or " + COLUMN_ARAB_NOHAR + " like '% - " + word_split[i] + "')";
                filter = "(" + COLUMN_ARAB_NOHAR + " like '" + word_split[i] + " %' or "
                        + COLUMN_ARAB_NOHAR + " like '% " + word_split[i] + "')";
                // ORDER BY LENGTH with LIMIT 1 keeps only the shortest matching entry for each
                // token.
                selectQuery = "SELECT * FROM " + TABLE_ARAB + " where "
                        + query + "  ORDER BY LENGTH(" + COLUMN_ARAB_NOHAR + ") ASC LIMIT 1";
                selectQuery2 = "SELECT * FROM " + TABLE_ARAB2 + " where "
                        + query + "  ORDER BY LENGTH(" + COLUMN_ARAB_NOHAR + ") ASC LIMIT 1";
                String selectQueryFil = "SELECT * FROM " + TABLE_ARAB + " where "
                        + filter + "  ORDER BY LENGTH(" + COLUMN_ARAB_NOHAR + ") ASC LIMIT 1";
                c.close();
                c = database.rawQuery(selectQuery, null);
                // TABLE_ARAB2 is tried for a token only when TABLE_ARAB has no match for it, and
                // the whole-word filter only when neither table has one.
                if (c.getCount() == 0) {
                    c.close();
                    c = database.rawQuery(selectQuery2, null);
                }
                if (c.getCount() == 0) {
                    c.close();
                    c = database.rawQuery(selectQueryFil, null);
                }
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    QueryData queryData = new QueryData();
                    // Column 2 is stored as arab and column 1 as indo, the same positions the
                    // single-word branch reads.
                    queryData.setArab(c.getString(2));
                    queryData.setIndo(c.getString(1));
                    queryDatas.add(queryData);
                    c.moveToNext();
                }
                Log.i("query", selectQuery);
                Log.i("query2", selectQuery2);
            }
        } else {
            c.close();
            // Exact and ' - ' separated matches from TABLE_ARAB come first; TABLE_ARAB2 is queried
            // only when TABLE_ARAB returns none.
            c = database.rawQuery(selectQuery2, null);
            if (c.getCount() == 0) {
                c.close();
                c = database.rawQuery(selectQueryAr2, null);
                Log.i("query4", selectQueryAr2);
            }
            c.moveToFirst();
            // jumlah_result counts only these exact-stage rows, and it decides both whether the
            // broader search below runs and whether the not-found message is added.
            jumlah_result = c.getCount();
            ArrayList<String> list_arab = new ArrayList<>();
            while (!c.isAfterLast()) {
                QueryData queryData = new QueryData();
                // Column 0 values are kept so that the broader stage can skip rows already added.
                list_arab.add(c.getString(0));
                queryData.setArab(c.getString(2));
                queryData.setIndo(c.getString(1));
                queryDatas.add(queryData);
                c.moveToNext();
            }
            if (word.length() > 2) {
                // With fewer than 10 exact rows, the broad pattern results are appended. For
                // example, 3 exact rows plus 8 broad rows, 3 of which repeat a kept column 0, give
                // 8 entries in total.
                if (jumlah_result < 10) {
                    c.close();
                    c = database.rawQuery(selectQuery, null);
                    if (c.getCount() == 0) {
                        c.close();
                        c = database.rawQuery(selectQueryAr, null);
                        Log.i("query3", selectQueryAr);
                    }
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        if (!list_arab.contains(c.getString(0))) {
                            QueryData queryData = new QueryData();
                            queryData.setArab(c.getString(2));
                            queryData.setIndo(c.getString(1));
                            queryDatas.add(queryData);
                        }

                        c.moveToNext();
                    }
                }

            }
            // c is the last cursor run: the exact-stage cursor for short words and the broad-stage
            // cursor for longer ones. So the message appears only when both stages found nothing.
            if (c.getCount() == 0 && jumlah_result == 0) {
                QueryData queryData = new QueryData();
                queryData.setArab("maaf kata '" + word + "' tidak ditemukan dalam kamus." +
                        "\nsaran: cari akar kata di mu'jam arab pada menu 'ع'/Lisanul Arab. " +
                        "\nJIka tidak ketemu gunakan padanan kata yang lain");
                queryDatas.add(queryData);
            }
        }
        Log.i("query", selectQuery);
        Log.i("query2", selectQuery2);
        c.close();

        return queryDatas;


    }

    /**
     * Searches TABLE_ARAB_ARAB for the stripped word as a prefix of arabic_noharokah, as its first
     * space-separated part, or as an exact arabic_root. Prefix forms with U+0627 swapped for
     * U+0623, U+0625 and U+0622 are also tried.
     */
    public ArrayList<QueryData> getWordsArab_lisanularob(String word) {
        String query = "";
        word = hapus_harokah(word);
        // quotes would break the SQL literals built below
        word = word.replace("'", "");
        StringBuffer highAt = new StringBuffer(word);
        if (word.indexOf('\u0627') != -1) {
            query += " or  " + ARABIC_NOHAROKAH + " like '" + word.replace('\u0627', '\u0623') + "%' ";
            query += " or  " + ARABIC_NOHAROKAH + " like '" + word.replace('\u0627', '\u0625') + "%' ";
            query += " or  " + ARABIC_NOHAROKAH + " like '" + word.replace('\u0627', '\u0622') + "%' ";
        }
        ArrayList<QueryData> queryDatas = new ArrayList<>();
        // Sorting by LENGTH puts shorter headwords first, so an exact headword comes before longer
        // ones that share its prefix.
        String selectQuery = "SELECT * FROM " + TABLE_ARAB_ARAB + " where " +
                ARABIC_NOHAROKAH + " like '" + word + "%' or " + ARABIC_NOHAROKAH + " like '" + word +
                " %' or " + ARABIC_ROOT + " like '" + word + "' " + query +
                " ORDER BY  LENGTH(" + ARABIC_NOHAROKAH + ") ASC";
        Log.i("query", selectQuery);
        Cursor c = database.rawQuery(selectQuery, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            QueryData queryData = new QueryData();
            // Column 1 fills arab and column 3 fills indo. An empty result leaves the loop at once
            // and leads to the not-found entry below, which sets only indo.
            queryData.setArab(c.getString(1));
            queryData.setIndo(c.getString(3));
            queryDatas.add(queryData);
            c.moveToNext();
        }
        if (c.getCount() == 0) {
            Log.i("query", selectQuery);
            QueryData queryData = new QueryData();
            queryData.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus." +
                    "\nsaran: gunakan padanan kata yang lain");
            queryDatas.add(queryData);

        }

        c.close();
        return queryDatas;
    }

    /**
     * Collapses each run of a repeated character to one copy through a backreference, so "aabbbc"
     * becomes "abc"; characters that are not repeated stay as they are.
     */
    public static String delete_duplikat(String input) {
        String regex = "(.)(\\1)+";
        return input.replaceAll(regex, "$1");
    }

    /**
     * Collapses repeated characters; the charAt(0) call throws StringIndexOutOfBoundsException
     * when the collapsed word is empty.
     */
    public String saring_word(String word) {
        word = delete_duplikat(word);
        word.charAt(0);
        return word;
    }


    /**
     * Searches the indonesia and dasar columns with bound ? arguments, so the word keeps its
     * quotes in the one- and two-token path. Three or more space-separated tokens are looked up
     * one by one. Otherwise the whole phrase is first matched exactly, then by pattern when fewer
     * than 10 rows come back.
     */
    public ArrayList<QueryData> getWordsIndo(String word) {
        ArrayList<QueryData> queryDatas = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_ARAB + " where " +
                "(" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?)  ORDER BY " + COLUMN_ID + " ASC";
        String selectQuery2 = "SELECT * FROM " + TABLE_ARAB + " where " +
                "(" + COLUMN_INDO + " like ? or " + COLUMN_INDO_DASAR + " like ?)  ORDER BY " + COLUMN_ID + " ASC";
        String selectQueryAr = "SELECT * FROM " + TABLE_ARAB2 + " where " +
                "(" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?)  ORDER BY " + COLUMN_ID + " ASC";
        String selectQueryAr2 = "SELECT * FROM " + TABLE_ARAB2 + " where " +
                "(" + COLUMN_INDO + " like ? or " + COLUMN_INDO_DASAR + " like ?)  " + " ORDER BY " + COLUMN_ID + " ASC";
        Integer jumlah_result = 0;
        Cursor c = database.rawQuery("SELECT * FROM " + TABLE_ARAB + " where " +
                COLUMN_ID + "=1", null);
        String[] word_split = word.split(" ");
        // Only three or more tokens take the per-token path; "kata baru" splits into two tokens
        // and is searched as one phrase in the else branch.
        if (word_split.length > 2) {
            String query = "";
            for (int i = 0; i < word_split.length; i++) {
                word_split[i] = word_split[i].replace("'", "");
                query += " or " + COLUMN_INDO + " like '" + word_split[i] + "'";
                // In SQLite, 'AND id' keeps rows whose id is nonzero, and limit 1 keeps one row
                // per token. When the exact query finds none, four patterns are tried:
                // token-comma, token-space, space-token and space-token-space.
                selectQuery = "SELECT * FROM " + TABLE_ARAB + " where " +
                        "(" + COLUMN_INDO + " like ?) AND " + COLUMN_ID + "  limit 1";
                selectQuery2 = "SELECT * FROM " + TABLE_ARAB + " where " +
                        "(" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) limit 1";
                c.close();
                c = database.rawQuery(selectQuery, new String[]{word_split[i]});
                if (c.getCount() == 0) {
                    c.close();
                    c = database.rawQuery(selectQuery2, new String[]{word_split[i] + ", %",
                            word_split[i] + " %", "% " + word_split[i], "% " + word_split[i] + " %"});
                }
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    QueryData queryData = new QueryData();
                    // In this method column 1 fills arab and column 2 fills indo.
                    queryData.setArab(c.getString(1));
                    queryData.setIndo(c.getString(2));
                    queryDatas.add(queryData);
                    c.moveToNext();
                }
            }
        } else {
            c.close();
            // Exact matches on indonesia or dasar come from TABLE_ARAB, falling back to
            // TABLE_ARAB2 only when TABLE_ARAB has none; column 0 of each row is kept for
            // de-duplication.
            c = database.rawQuery(selectQuery2, new String[]{word, word});
            if (c.getCount() == 0) {
                c.close();
                c = database.rawQuery(selectQueryAr2, new String[]
                        {word, word});
            }
            c.moveToFirst();
            jumlah_result = c.getCount();
            ArrayList<String> list_arab = new ArrayList<>();
            while (!c.isAfterLast()) {

                QueryData queryData = new QueryData();
                list_arab.add(c.getString(0));
                queryData.setArab(c.getString(1));
                queryData.setIndo(c.getString(2));
                queryDatas.add(queryData);
                c.moveToNext();
            }
            // The pattern stage matches the word followed by a comma or a space, preceded by a
            // space, or surrounded by spaces. So "makan" matches "makan, minum" but not "makanan".
            if (jumlah_result < 10) {
                c.close();
                c = database.rawQuery(selectQuery, new String[]{word + ", %",
                        word + " %", "% " + word, "% " + word + " %"});
                if (c.getCount() == 0) {
                    c.close();
                    c = database.rawQuery(selectQueryAr, new String[]{word + ", %",
                            word + " %", "% " + word, "% " + word + " %"});
                }
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    if (!list_arab.contains(c.getString(0))) {

                        QueryData queryData = new QueryData();
                        queryData.setArab(c.getString(1));
                        queryData.setIndo(c.getString(2));
                        queryDatas.add(queryData);
                    }
                    c.moveToNext();

                }

            }
            // As in getWordsArab, c is the pattern-stage cursor here, so the message is added only
            // when both stages are empty.
            if (c.getCount() == 0 && jumlah_result == 0) {
                QueryData queryData = new QueryData();
                queryData.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus." +
                        "\nsaran: gunakan padanan kata yang lain atau mengurangi/menambah imbuhan pada kata tersebut" +
                        "\n\nUntuk mengaktifkan keyboard Arab baca catatan di menu About. Jika masih kesulitan menggunakan aplikasi silahkan kontak kami via WA di menu 'About' aplikasi");
                queryDatas.add(queryData);
            }
        }
        Log.i("query", selectQuery);
        Log.i("query2", selectQuery2);
        c.close();
        return queryDatas;
    }

    /**
     * SQLiteAssetHelper opens the database file named DATABASE_NAME that is packaged in the app's
     * assets, copying it into place on first use. DATABASE_VERSION is the version number it
     * compares against the installed copy.
     */
    private class DatabaseOpenHelper extends SQLiteAssetHelper {
        private static final String DATABASE_NAME = "kamusarabindo10.db";
        private static final int DATABASE_VERSION = 2;

        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
    }
}
