/*
 * Runs dictionary lookups against one SQLite database bundled with the app. Each lookup turns a
 * typed word into LIKE queries and returns a list of QueryData whose Arab and Indo strings carry
 * HTML for display. getInstance hands out one shared object and refreshes the highlight colour,
 * and open() must run before any search, since every query goes through the database field it
 * sets. Arabic-text searches strip diacritics with hapus_harokah and double single quotes before
 * splicing the word into SQL, while searches on the indonesia column bind the word as arguments.
 * Several searches run a tight query, then a broader one that skips row keys already returned,
 * then a substring fallback only when both were empty, and finally add an entry carrying a
 * not-found message; the Quran searches also attach each verse's rows from ghoribulquran.
 */
package com.obvenor.kamusarabindo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.obvenor.kamusarabindo.R;
import com.obvenor.kamusarabindo.config.GlobalConfig;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Every caller of getInstance gets the same object and therefore the same database handle, so
 * open() and close() from one caller act on the handle all other callers are using.
 */
public class DatabaseAccess2 {
    /**
     * Created once in the constructor. It is a SQLiteAssetHelper subclass, so the database comes
     * from a file shipped with the app rather than from tables created in code here.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Null until open() runs. Every search method dereferences it without a check, so calling one
     * first throws NullPointerException. close() closes the database but leaves this reference
     * set.
     */
    private SQLiteDatabase database;
    /**
     * Set on the first getInstance call and kept for the life of the process; the Context passed
     * on that first call is the one handed to the helper.
     */
    private static DatabaseAccess2 instance;

    /**
     * Table names spliced into the SQL. lisanularab, arabic_arabic2, mujamul_muashiroh and
     * mujamul_ghoni are searched only on Arabic text columns; almufid is searched on noharokah,
     * indonesia and kategori; quran is searched on noharokah and indonesia and linked to
     * ghoribulquran rows through id_surah and id_ayah.
     */
    private static String TABLE_ARAB_ARAB4 = "lisanularab";
    private static String TABLE_ARAB_ARAB3 = "arabic_arabic2";
    private static String TABLE_ARAB4 = "almufid";
    private static String TABLE_ARAB_ARAB2 = "mujamul_muashiroh";
    private static String TABLE_ARAB_ARAB = "mujamul_ghoni";
    private static String TABLE_ARAB3 = "quran";
    private static String TABLE_ARAB_ARAB5 = "ghoribulquran";
    /**
     * mujamul_ghoni is searched on arabic_noharokah and arabic_root, while mujamul_muashiroh,
     * arabic_arabic2 and lisanularab are searched on their word column. The remaining names in
     * this group appear in no query below.
     */
    private static String ARABIC_NOHAROKAH = "arabic_noharokah";
    private static String ARABIC_NOHAROKAH2 = "word";
    private static String ARABIC_ROOT = "arabic_root";
    private static String ARABIC_MEANING = "arabic_meanings";
    private static String ARABIC_MEANING2 = "meaning";
    private static String ARABIC_WORD = "arabic_word";
    private static String ARABIC_ID = "arabic_id";

    /**
     * arab_indo and arab_indo2 are queried the same way: both are matched on noharokah and
     * indonesia and read by column position. arab_indo is also the table of the id=1 row that
     * several methods open first and close unread.
     */
    private static String TABLE_ARAB = "arab_indo";
    private static String TABLE_ARAB2 = "arab_indo2";
    private static String COLUMN_ID = "id";
    private static String COLUMN_INDO = "indonesia";
    private static String COLUMN_ARAB = "arab";
    private static String COLUMN_ARAB_NOHAR = "noharokah";
    /**
     * kategori is read only by getWordsIndo_Almufid, for the JTS and USLUB keyword search.
     */
    private static String COLUMN_KATEGORI = "kategori";
    private static String COLUMN_INDO_DASAR = "dasar";


    /**
     * A hex colour string, for example #123456, spliced into every <font color='...'> highlight.
     * It is overwritten on each getInstance call, so the colour resolved from the latest Context
     * applies to all later searches.
     */
    private static String colorResult = "";
    // Arabic diacritics (harakat) stripped before searching
    private static final String [] arabicUnicode   = {"ؘ","ؙ","ؚ","ً","ٌ","ٍ","َ","ُ","ِ","ّ","ْ","ٓ","ٔ","ٕ","ٖ","ٗ","\u0658","\u0659","\u065a","\u065b","\u065c","\u065d","\u065e","\u065f"};

    /**
     * Private, so getInstance is the only way to obtain an object. It creates the helper but does
     * not open the database; that waits for open().
     */
    private DatabaseAccess2(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }
    public static DatabaseAccess2 getInstance(Context context) {

        // Masks off the alpha byte before formatting. A colour of 0xFF123456 becomes 0x123456 and
        // the string #123456. This runs on every call, not only the first.
        colorResult = "#"+Integer.toHexString(ContextCompat.getColor(context,R.color.textColorResult) & 0x00ffffff);
        // Later calls reuse the first object and ignore the new Context, apart from the colour
        // read just above.
        if (instance == null) {
            instance = new DatabaseAccess2(context);
        }
        return instance;
    }

    public void open() {
        // On the first open, SQLiteAssetHelper may copy the bundled file into the app's database
        // folder, so this call can take noticeable time.
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        // Safe to call before open(); the field stays set after closing.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Builds one SQL expression that would strip every mark in arabicUnicode from the arab column
     * by nesting REPLACE calls, then writes it only to the debug log. With two marks m0 and m1 the
     * loop gives REPLACE(REPLACE(arab,'m0',''),'m1',''), and the nesting depth equals the array
     * length.
     */
    public void replace(){
        String query="";
        for(int i=0;i<arabicUnicode.length;i++){

            // The first mark wraps the bare column name. Each later mark wraps the whole
            // expression built so far, so marks are removed in array order.
            if (i==0) {

                query = "REPLACE(" + COLUMN_ARAB + ",'" + arabicUnicode[i] + "','')";
            }
            else {

                query = "REPLACE(" + query + ",'" + arabicUnicode[i] + "','')";
            }
        }
        Log.d("query",query+" LIKE ?");
    }
    /**
     * Returns the index of the first character that equals the one after it, or -1. For the buffer
     * abbc it returns 1. An empty or one-character buffer never enters the loop and gives -1.
     */
    public static  int is_tasdid(StringBuffer s){
        for (int i=0; i<s.length()-1; ++i)
            if (s.charAt(i)==s.charAt(i+1)) {

                return i;
            }
        return -1;
    }
    /**
     * Removes each mark listed in arabicUnicode with one String.replace pass per mark, leaving all
     * other characters in place. A word made only of marks comes back empty. A null argument
     * throws NullPointerException at the first replace.
     */
    public static String hapus_harokah(String s){
        String _s=s;
        for(int i=0;i<arabicUnicode.length;i++){
            _s=_s.replace(arabicUnicode[i],"");
        }
        return _s;
    }

    /**
     * Returns true as soon as any character is the shadda mark, which is also listed in
     * arabicUnicode. On text already passed through hapus_harokah it therefore returns false.
     */
    public static boolean tasdid(StringBuffer myString) {
        for (int i=0; i<myString.length(); ++i)
            if (myString.charAt(i)=='ّ') {

                return true;
            }
        return false;
    }

    /**
     * Arabic lookup in arab_indo. A phrase with spaces is split, and each token gets its single
     * best entry. A single token runs query2, which is exact or hyphen-paired; then, for more than
     * two characters, the broader query; then the substring fallback sql. Column 1 becomes the
     * Indo text, column 2 the Arab text, and column 0 is the row key used to avoid repeats.
     */
    public ArrayList<QueryData> getWordsArab_Munawwir(String word) {
        // Diacritics are removed before quotes are doubled. The doubled quotes are what reach the
        // SQL literals, and the highlight checks below compare against this escaped form.
        word = hapus_harokah(word);
        Log.i("query",word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");

        StringBuffer s  = new StringBuffer(word);
        String huruf_alif_s="";
        String huruf_alif_a="";
        String huruf_alif_m="";

        // Only a plain alif triggers the variants. Each variant replaces every plain alif in the
        // word, so a word with two alifs yields forms where both carry the same hamza or madda
        // letter, never a mixed pair.
        if (word.indexOf('ا')!=-1) {
            // Variants matched anywhere in the entry; appended to the broad query for words over
            // two characters.
            huruf_alif_s=
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'آ') + "%' ";

            // Variants as the first space-delimited word of the entry; used by both short-word
            // queries.
            huruf_alif_a=
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" %' ";

            // Variants on either side of a ' - ' separator; appended to query2 for words over two
            // characters. On the right-hand side the variant must end the entry exactly.
            huruf_alif_m=
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" - %'"+
                    " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'أ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" - %'"+
                    " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'إ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" - %'"+
                    " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'آ')+"' ";
        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";
        String query2="";

            // The length is counted after stripping and escaping, so a single quote in the word
            // counts as two characters here.
            if (word.length()>2 ) {
                // Broad match. The entry may start with the word, contain it right after والـ or
                // ال, end with it, or hold it between spaces. For a word w, entries such as w...,
                // ...الw... and ...w all qualify.
                query = "SELECT * FROM " + TABLE_ARAB +
                " where (" +
                        COLUMN_ARAB_NOHAR+ " like '"+word+"%' or "
                        + COLUMN_ARAB_NOHAR + " like '" + word + " %' or "
                        +COLUMN_ARAB_NOHAR+" like '%والـ"+word+"%' or "
                        +COLUMN_ARAB_NOHAR+" like '%ال"+word+"%' or "
                        +COLUMN_ARAB_NOHAR+" like '%"+word+"' or "
                        +COLUMN_ARAB_NOHAR+" like '% " + word + " %' " +
                        huruf_alif_s +
                        ") ORDER BY " + COLUMN_ID+" ASC";
                // Tight match. The whole entry equals the word, or the word is the left part of an
                // 'X - Y' entry, or it follows ' - '. That last pattern is open at its end, so ' -
                // w' followed by more text also matches.
                query2 = "SELECT * FROM " + TABLE_ARAB +
                        " where (" +
                        COLUMN_ARAB_NOHAR+ " like '"+word+"' or "
                        + COLUMN_ARAB_NOHAR + " like '" + word + " - %' or "
                        +COLUMN_ARAB_NOHAR+" like '% - " + word + "%' " +
                        huruf_alif_m +
                        ") ORDER BY " + COLUMN_ID+" ASC";
            }
            else{
                query = "SELECT * FROM " + TABLE_ARAB +
                        " where "+COLUMN_ARAB_NOHAR+ " like '"+word+" %' or "
                        + COLUMN_ARAB_NOHAR + " like '% " + word + " %' " + huruf_alif_a + "  ORDER BY " + COLUMN_ARAB_NOHAR+" ASC";
                // Short words match only as the whole entry or as its first space-delimited word,
                // plus the alif variants in that same leading position, in id order.
                query2="SELECT * FROM " + TABLE_ARAB +
                        " where "+COLUMN_ARAB_NOHAR+ " like '"+word+"' or "
                        + COLUMN_ARAB_NOHAR + " like '" + word + " %' " + huruf_alif_a + " ORDER BY "+COLUMN_ID+" ASC";
            }

        // Last resort: the word anywhere in noharokah, in id order.
        String sql = "SELECT * FROM " +
                TABLE_ARAB +
                " where "+COLUMN_ARAB_NOHAR+ " like '%" + word +
                "%' "+
                " ORDER BY "+COLUMN_ID+" ASC";

        // Opens a cursor on the id=1 row of arab_indo that no branch reads. Each branch closes it
        // before assigning its own query's cursor, so cursor is never null when it is closed.
        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        // Splits the stripped, escaped word on single spaces. Two or more tokens take the
        // per-token path; one token takes the ranked chain.
        String[] temp = word.split(" ");
        if (temp.length>1){
            String subword="";
            for (int v=0; v < temp.length; v++) {
                // A token matches an entry equal to it, equal to it with ال in front, or on either
                // side of ' - '.
                subword="("+COLUMN_ARAB_NOHAR+" like '"+ temp[v] +"' or "
                        +COLUMN_ARAB_NOHAR+" like 'ال"+ temp[v] + "' or "
                        +COLUMN_ARAB_NOHAR+" like '"+ temp[v] + " - %' or "
                        +COLUMN_ARAB_NOHAR+" like '% - "+ temp[v]+"')";
                // ORDER BY LENGTH with LIMIT 1 keeps only the shortest matching entry. Each token
                // therefore adds at most one row, in typed order, and a phrase where no token
                // matches returns an empty list.
                query = "SELECT * FROM " +
                        TABLE_ARAB + " where " +
                        subword+
                        " ORDER BY LENGTH("+COLUMN_ARAB_NOHAR+") ASC LIMIT 1" ;

                // Closes the previous cursor before each token's query. On the first pass, that is
                // the id=1 cursor.
                cursor.close();
                cursor = database.rawQuery(query, null);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();

                    // Per-token rows are added as stored, without highlighting.
                    Word.setArab(cursor.getString(2));

                    Word.setIndo(cursor.getString(1));
                    list.add(Word);
                    cursor.moveToNext();
                }


                Log.i("query",query);
            }
        }
        else {
            // Single token: query2 runs first, and its row keys go into result2 so the broad query
            // below can skip them.
            cursor.close();
            cursor = database.rawQuery(query2, null);
            cursor.moveToFirst();
            // Kept because cursor is reassigned below. Together with the later cursor's count, it
            // decides whether the substring fallback runs.
            Integer counter1 = cursor.getCount();
            ArrayList<String> result2 = new ArrayList<String>();
            while (!cursor.isAfterLast()) {
                QueryData Word = new QueryData();
                result2.add(cursor.getString(0));
                // Column 5 is split into words and paired by position with the words of column 1.
                // With column 5 'a b c', column 1 'x y z' and search word 'b', only position 1
                // matches, and the Indo text becomes ' x <font ...><b>y</b></font> z'.
                String[] _arab = cursor.getString(5).split(" ");
                String[] _indo = cursor.getString(1).split(" ");
                Word.setIndo(cursor.getString(1));
                // When column 5 has more words than column 1, positions cannot be paired, and the
                // Indo text stays as set just above, without highlighting.
                if (_arab.length>_indo.length){

                }
                else {
                    for (Integer x = 0; x < _arab.length; x++) {
                        if (_arab[x].contains(word)) {
                            _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                        }
                    }
                    // Rejoining puts a space before every word, so the rebuilt Indo text always
                    // starts with one space.
                    String kalimat = "";
                    for (Integer y = 0; y < _indo.length; y++) {
                        kalimat = kalimat + " " + _indo[y];
                    }
                    Word.setIndo(kalimat);
                }

                Word.setArab(cursor.getString(2));
                list.add(Word);
                cursor.moveToNext();
            }
            // The broad query runs only for words over two characters. For shorter words, cursor
            // still holds query2's rows when the fallback test reads its count.
            if (word.length()>2) {
                cursor.close();
                cursor = database.rawQuery(query, null);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    // Skips rows that query2 already returned. result2 is a list, so each check
                    // scans it linearly by row key.
                    if (!result2.contains(cursor.getString(0))) {
                        
                        QueryData Word = new QueryData();
                        String[] _arab = cursor.getString(5).split(" ");
                        String[] _indo = cursor.getString(1).split(" ");

                        Word.setIndo(cursor.getString(1));
                        if (_arab.length>_indo.length){

                        }
                        else {
                            for (Integer x = 0; x < _arab.length; x++) {
                                if (_arab[x].contains(word)) {
                                    _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                                }
                            }
                            String kalimat = "";
                            for (Integer y = 0; y < _indo.length; y++) {
                                kalimat = kalimat + " " + _indo[y];
                            }
                            Word.setIndo(kalimat);
                        }

                        Word.setArab(cursor.getString(2));

                        list.add(Word);
                    }
                    cursor.moveToNext();
                }
            }
            // For long words, both queries must have been empty. For short words, cursor is still
            // query2's, so this reduces to query2 being empty. The broad query's count includes
            // skipped repeats, but those exist only when counter1 is already non-zero.
            if (cursor.getCount()==0 && counter1==0) {
                cursor.close();
                cursor = database.rawQuery(sql, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    String[] _arab = cursor.getString(5).split(" ");
                    String[] _indo = cursor.getString(1).split(" ");

                    Word.setIndo(cursor.getString(1));
                    if (_arab.length>_indo.length){

                    }
                    else {
                            for (Integer x = 0; x < _arab.length; x++) {
                                if (_arab[x].contains(word)) {
                                    _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                                }
                            }
                            String kalimat = "";
                            for (Integer y = 0; y < _indo.length; y++) {
                                kalimat = kalimat + " " + _indo[y];
                            }
                            Word.setIndo(kalimat);
                    }
                    Word.setArab(cursor.getString(2));
                    list.add(Word);
                    cursor.moveToNext();
                }
                // If the substring search also finds nothing, one entry is added whose Arab field
                // holds the not-found message.
                if (cursor.getCount()==0) {
                    QueryData Word = new QueryData();
                    Word.setArab("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
                    list.add(Word);
                }

            }


        }
        // query holds the last statement assigned to it: the last token's query on the phrase
        // path, otherwise the statement built before the branch.
        Log.i("query",query);
        Log.i("query2",query2);
            cursor.close();
            return list;
    }

    /**
     * Searches the indonesia column of arab_indo with bound arguments. Three or more words are
     * looked up one by one. One or two words run an exact pass, then a whole-word pass that skips
     * rows already returned, then a substring fallback. Column 1 becomes the Arab text and column
     * 2 the Indo text.
     */
    public ArrayList<QueryData> getWordsIndo_Munawwir(String word) {

        ArrayList<QueryData> list = new ArrayList<QueryData>();
        String query="";
        String query2="";

            // query and query2 start as the same four-placeholder statement. What differs is the
            // arguments each call binds.
            query = "SELECT * FROM " + TABLE_ARAB +
                    " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC";
            query2 = "SELECT * FROM " + TABLE_ARAB +
                    " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC";

        String sql = "SELECT * FROM " +
                TABLE_ARAB +
                " where "+COLUMN_INDO+ " like ? ORDER BY "+COLUMN_ID+" ASC";

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        // Unlike the Arabic methods, the per-word path needs more than two words, so a two-word
        // phrase goes through the whole-phrase chain.
        String[] temp = word.split(" ");
        if (temp.length>2){
            String subword="";
            for (int v=0; v < temp.length; v++) {
                // Apostrophes are removed from each token before it is bound. The highlight below
                // still uses the untouched input.
                temp[v]=temp[v].replace("'","");
                subword=subword+" or "+COLUMN_INDO+" like '"+ temp[v] +"'"
                        ;
                // Tries the token as the entire indonesia value first, keeping one row. A LIKE
                // with no wildcard compares case-insensitively for ASCII letters in SQLite.
                query = "SELECT * FROM " +
                        TABLE_ARAB + " where (" +
                        COLUMN_INDO + " like ?" +
                        ") limit 1" ;
                query2 = "SELECT * FROM " + TABLE_ARAB +
                        " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) limit 1";
                cursor.close();
                cursor = database.rawQuery(query, new String[]{temp[v]});
                // Only when the exact form finds nothing does the token get four word-boundary
                // patterns: followed by a comma, followed by a space, ending the value after a
                // space, or between spaces.
                if (cursor.getCount()==0) {
                       cursor.close();
                       cursor = database.rawQuery(query2 ,new String[]{temp[v] + ", %",temp[v] + " %","% "+temp[v],"% "+temp[v] + " %"});
                }


                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    // The pattern is the whole input taken literally, not the single token, and
                    // it is case-insensitive. The replacement writes the query as typed, so matched text
                    // takes on the query's letter case. A newline is appended to every Indo value.
                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                    list.add(Word);
                    cursor.moveToNext();
                }
            }
        }
        else {
            cursor.close();
            // Binds two arguments to four placeholders. The third and fourth stay NULL, and LIKE
            // NULL is never true, so this pass returns rows whose indonesia value equals the typed
            // text.
            cursor = database.rawQuery(query2 ,new String[]{word,word});
            cursor.moveToFirst();
            // Saved before cursor is replaced, for the fallback test further down.
            Integer counter1 = cursor.getCount();
            ArrayList<String> result2 = new ArrayList<String>();
            while (!cursor.isAfterLast()) {
                QueryData Word = new QueryData();
                result2.add(cursor.getString(0));
                Word.setArab(cursor.getString(1));
                String _str = cursor.getString(2);
                Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                list.add(Word);
                cursor.moveToNext();
            }
            cursor.close();
            // Whole-word pass. For the input makan, values such as 'makan, minum', 'makan nasi',
            // 'ingin makan' and 'saya makan nasi' all match.
            cursor = database.rawQuery(query ,new String[]{word + ", %",word + " %","% "+word,"% "+word + " %"});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // Rows already added by the exact pass are skipped by row key.
                if (!result2.contains(cursor.getString(0))) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                    list.add(Word);
                }
                cursor.moveToNext();
            }

            // The substring search runs only when neither earlier pass returned any row. This
            // cursor's count includes skipped repeats, which exist only when counter1 is non-zero.
            if (cursor.getCount()==0 && counter1==0) {
                cursor.close();
                cursor = database.rawQuery(sql,new String[]{"%"+word+"%"});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                    list.add(Word);
                    cursor.moveToNext();
                }
                // For searches on the indonesia column, the not-found message goes into the Indo
                // field, not the Arab field.
                if (cursor.getCount()==0) {
                    QueryData Word = new QueryData();
                    Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain atau mengurangi/menambah imbuhan pada kata tersebut\n\nUntuk mengaktifkan keyboard Arab baca catatan di menu About. Jika masih kesulitan menggunakan aplikasi silahkan kontak kami via WA di menu 'About' aplikasi");
                    list.add(Word);
                }
            }


        }
        Log.i("query",query);
        Log.i("query2",query2);
        cursor.close();
        return list;
    }

    /**
     * Same search chain as getWordsArab_Munawwir, run against arab_indo2 and reading the same
     * column positions. Only the first cursor, closed unread, still comes from arab_indo.
     */
    public ArrayList<QueryData> getWordsArab_DBLama(String word) {
        word = hapus_harokah(word);
        Log.i("query",word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");

        StringBuffer s  = new StringBuffer(word);
        String huruf_alif_s="";
        String huruf_alif_a="";
        String huruf_alif_m="";

        // Alif variants are built the same way as in getWordsArab_Munawwir: every plain alif is
        // replaced by one hamza or madda letter per variant.
        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'آ') + "%' ";

            huruf_alif_a=
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" %' ";

            huruf_alif_m=
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" - %' or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'أ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" - %' or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'إ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" - %' or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'آ')+"' ";
        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";
        String query2="";

        // Words over two characters get the broad and tight queries. Shorter ones match only as a
        // whole entry or as a leading word.
        if (word.length()>2 ) {
            query = "SELECT * FROM " + TABLE_ARAB2 +
                    " where (" +
                    COLUMN_ARAB_NOHAR+ " like '"+word+"%' or "
                    + COLUMN_ARAB_NOHAR + " like '" + word + " %' or "
                    +COLUMN_ARAB_NOHAR+" like '%والـ"+word+"%' or "
                    +COLUMN_ARAB_NOHAR+" like '%ال"+word+"%' or "
                    +COLUMN_ARAB_NOHAR+" like '%"+word+"' or "
                    +COLUMN_ARAB_NOHAR+" like '% " + word + " %' " +
                    huruf_alif_s +
                    ") ORDER BY " + COLUMN_ID+" ASC";
            query2 = "SELECT * FROM " + TABLE_ARAB2 +
                    " where (" +
                    COLUMN_ARAB_NOHAR+ " like '"+word+"' or "
                    + COLUMN_ARAB_NOHAR + " like '" + word + " - %' or "
                    +COLUMN_ARAB_NOHAR+" like '% - " + word + "%' " +
                    huruf_alif_m +
                    ") ORDER BY " + COLUMN_ID+" ASC";
        }
        else{
            query = "SELECT * FROM " + TABLE_ARAB2 +
                    " where "+COLUMN_ARAB_NOHAR+ " like '"+word+" %' or "
                    + COLUMN_ARAB_NOHAR + " like '% " + word + " %' " + huruf_alif_a + "  ORDER BY " + COLUMN_ARAB_NOHAR+" ASC";
            query2="SELECT * FROM " + TABLE_ARAB2 +
                    " where "+COLUMN_ARAB_NOHAR+ " like '"+word+"' or "
                    + COLUMN_ARAB_NOHAR + " like '" + word + " %' " + huruf_alif_a + "  ORDER BY "+COLUMN_ID+" ASC";
        }

        String sql = "SELECT * FROM " +
                TABLE_ARAB2 +
                " where "+COLUMN_ARAB_NOHAR+ " like '%" + word +
                "%' ORDER BY "+COLUMN_ID+" ASC";

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        String[] temp = word.split(" ");
        // A phrase with spaces looks up each token separately, keeping the shortest matching entry
        // per token.
        if (temp.length>1){
            String subword="";
            for (int v=0; v < temp.length; v++) {
                subword="("+COLUMN_ARAB_NOHAR+" like '"+ temp[v] +"' or "
                        +COLUMN_ARAB_NOHAR+" like 'ال"+ temp[v] + "' or "
                        +COLUMN_ARAB_NOHAR+" like '"+ temp[v] + " - %' or "
                        +COLUMN_ARAB_NOHAR+" like '% - "+ temp[v]+"')";
                query = "SELECT * FROM " +
                        TABLE_ARAB2 + " where " +
                        subword+
                        " ORDER BY LENGTH("+COLUMN_ARAB_NOHAR+") ASC LIMIT 1" ;

                cursor.close();
                cursor = database.rawQuery(query, null);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();

                    Word.setArab(cursor.getString(2));

                    Word.setIndo(cursor.getString(1));
                    list.add(Word);
                    cursor.moveToNext();
                }


                Log.i("query",query);
            }
        }
        else {
            cursor.close();
            // query2's row keys go into result2 so the broad pass can skip them.
            cursor = database.rawQuery(query2, null);
            cursor.moveToFirst();
            Integer counter1 = cursor.getCount();
            ArrayList<String> result2 = new ArrayList<String>();
            while (!cursor.isAfterLast()) {
                QueryData Word = new QueryData();
                result2.add(cursor.getString(0));
                // Position-by-position highlighting as in getWordsArab_Munawwir: column 5 words
                // are tested and column 1 words are wrapped.
                String[] _arab = cursor.getString(5).split(" ");
                String[] _indo = cursor.getString(1).split(" ");
                Word.setIndo(cursor.getString(1));
                if (_arab.length>_indo.length){

                }
                else {
                    for (Integer x = 0; x < _arab.length; x++) {
                        if (_arab[x].contains(word)) {
                            _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                        }
                    }
                    String kalimat = "";
                    for (Integer y = 0; y < _indo.length; y++) {
                        kalimat = kalimat + " " + _indo[y];
                    }
                    Word.setIndo(kalimat);
                }

                Word.setArab(cursor.getString(2));
                list.add(Word);
                cursor.moveToNext();
            }
            // For one or two characters, cursor stays on query2, so the fallback below depends on
            // query2 alone.
            if (word.length()>2) {
                cursor.close();
                cursor = database.rawQuery(query, null);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    if (!result2.contains(cursor.getString(0))) {

                        QueryData Word = new QueryData();
                        String[] _arab = cursor.getString(5).split(" ");
                        String[] _indo = cursor.getString(1).split(" ");

                        Word.setIndo(cursor.getString(1));
                        if (_arab.length>_indo.length){

                        }
                        else {
                            for (Integer x = 0; x < _arab.length; x++) {
                                if (_arab[x].contains(word)) {
                                    _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                                }
                            }
                            String kalimat = "";
                            for (Integer y = 0; y < _indo.length; y++) {
                                kalimat = kalimat + " " + _indo[y];
                            }
                            Word.setIndo(kalimat);
                        }

                        Word.setArab(cursor.getString(2));

                        list.add(Word);
                    }
                    cursor.moveToNext();
                }
            }
            // Substring fallback, run only when no earlier pass produced rows.
            if (cursor.getCount()==0 && counter1==0) {
                cursor.close();
                cursor = database.rawQuery(sql, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    String[] _arab = cursor.getString(5).split(" ");
                    String[] _indo = cursor.getString(1).split(" ");

                    Word.setIndo(cursor.getString(1));
                    if (_arab.length>_indo.length){

                    }
                    else {
                        for (Integer x = 0; x < _arab.length; x++) {
                            if (_arab[x].contains(word)) {
                                _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                            }
                        }
                        String kalimat = "";
                        for (Integer y = 0; y < _indo.length; y++) {
                            kalimat = kalimat + " " + _indo[y];
                        }
                        Word.setIndo(kalimat);
                    }
                    Word.setArab(cursor.getString(2));
                    list.add(Word);
                    cursor.moveToNext();
                }
                if (cursor.getCount()==0) {
                    QueryData Word = new QueryData();
                    // The not-found message is placed in the Arab field.
                    Word.setArab("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
                    list.add(Word);
                }

            }


        }
        Log.i("query",query);
        Log.i("query2",query2);
        cursor.close();
        return list;
    }

    /**
     * Same chain as getWordsIndo_Munawwir, against arab_indo2. Three or more words are looked up
     * one by one; otherwise an exact pass, a whole-word pass and a substring fallback.
     */
    public ArrayList<QueryData> getWordsIndo_DBLama(String word) {

        ArrayList<QueryData> list = new ArrayList<QueryData>();
        String query="";
        String query2="";

        query = "SELECT * FROM " + TABLE_ARAB2 +
                " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC";
        query2 = "SELECT * FROM " + TABLE_ARAB2 +
                " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC";

        String sql = "SELECT * FROM " +
                TABLE_ARAB2 +
                " where "+COLUMN_INDO+ " like ? ORDER BY "+COLUMN_ID+" ASC";

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        String[] temp = word.split(" ");
        // Needs more than two words; two-word input is treated as one phrase.
        if (temp.length>2){
            String subword="";
            for (int v=0; v < temp.length; v++) {
                temp[v]=temp[v].replace("'","");
                subword=subword+" or "+COLUMN_INDO+" like '"+ temp[v] +"'"
                ;
                query = "SELECT * FROM " +
                        TABLE_ARAB2 + " where (" +
                        COLUMN_INDO + " like ?" +
                        ") limit 1" ;
                query2 = "SELECT * FROM " + TABLE_ARAB2 +
                        " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) limit 1";
                cursor.close();
                // Exact value first. If it finds nothing, the four word-boundary patterns follow,
                // keeping one row per word.
                cursor = database.rawQuery(query, new String[]{temp[v]});
                if (cursor.getCount()==0) {
                    cursor.close();
                    cursor = database.rawQuery(query2 ,new String[]{temp[v] + ", %",temp[v] + " %","% "+temp[v],"% "+temp[v] + " %"});
                }


                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                    list.add(Word);
                    cursor.moveToNext();
                }
            }
        }
        else {
            cursor.close();
            // Two arguments for four placeholders; the unbound ones are NULL, so only exact values
            // match.
            cursor = database.rawQuery(query2 ,new String[]{word,word});
            cursor.moveToFirst();
            Integer counter1 = cursor.getCount();
            ArrayList<String> result2 = new ArrayList<String>();
            while (!cursor.isAfterLast()) {
                QueryData Word = new QueryData();
                result2.add(cursor.getString(0));
                Word.setArab(cursor.getString(1));
                String _str = cursor.getString(2);
                Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                list.add(Word);
                cursor.moveToNext();
            }
            cursor.close();
            // Whole-word pass; rows whose key is in result2 are skipped.
            cursor = database.rawQuery(query ,new String[]{word + ", %",word + " %","% "+word,"% "+word + " %"});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                if (!result2.contains(cursor.getString(0))) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                    list.add(Word);
                }
                cursor.moveToNext();
            }

            // Substring fallback when both passes were empty; if that is empty too, the not-found
            // entry fills the Indo field.
            if (cursor.getCount()==0 && counter1==0) {
                cursor.close();
                cursor = database.rawQuery(sql,new String[]{"%"+word+"%"});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                    list.add(Word);
                    cursor.moveToNext();
                }
                if (cursor.getCount()==0) {
                    QueryData Word = new QueryData();
                    Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain atau mengurangi/menambah imbuhan pada kata tersebut\n\nUntuk mengaktifkan keyboard Arab baca catatan di menu About. Jika masih kesulitan menggunakan aplikasi silahkan kontak kami via WA di menu 'About' aplikasi");
                    list.add(Word);
                }
            }


        }
        Log.i("query",query);
        Log.i("query2",query2);
        cursor.close();
        return list;
    }

    /**
     * Paged form of getWordsIndo_DBLama. Every query carries the same offset and row cap, so each
     * pass is cut to its own window rather than the combined list being paged.
     */
    public ArrayList<QueryData> getWordsIndo_DBLamaPaging(String word, int page) {

        ArrayList<QueryData> list = new ArrayList<QueryData>();
        String query="";
        String query2="";

        // In SQLite, LIMIT page, n skips page rows and returns at most n. page is therefore a row
        // offset: page 40 returns the 41st matching row onward.
        query = "SELECT * FROM " + TABLE_ARAB2 +
                " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC limit "+page+", "+GlobalConfig.MAX_ROW_PER_REQUEST;
        query2 = "SELECT * FROM " + TABLE_ARAB2 +
                " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC limit "+page+", "+GlobalConfig.MAX_ROW_PER_REQUEST;

        String sql = "SELECT * FROM " +
                TABLE_ARAB2 +
                " where "+COLUMN_INDO+ " like ? ORDER BY "+COLUMN_ID+" ASC limit "+page+", "+GlobalConfig.MAX_ROW_PER_REQUEST;

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        String[] temp = word.split(" ");
        if (temp.length>2){
            String subword="";
            for (int v=0; v < temp.length; v++) {
                temp[v]=temp[v].replace("'","");
                subword=subword+" or "+COLUMN_INDO+" like '"+ temp[v] +"'"
                ;
                // The per-word statements use LIMIT 1 without the offset, so the multi-word path
                // returns the same rows for every page.
                query = "SELECT * FROM " +
                        TABLE_ARAB2 + " where (" +
                        COLUMN_INDO + " like ?" +
                        ") limit 1" ;
                query2 = "SELECT * FROM " + TABLE_ARAB2 +
                        " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) limit 1";
                cursor.close();
                cursor = database.rawQuery(query, new String[]{temp[v]});
                // Unlike getWordsIndo_DBLama, no word-boundary retry follows, so a word without an
                // exact match adds no row.
                cursor.getCount();


                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                    list.add(Word);
                    cursor.moveToNext();
                }
            }
        }
        else {
            cursor.close();
            // Paged exact pass; as in the unpaged form, only two of the four placeholders are
            // bound.
            cursor = database.rawQuery(query2 ,new String[]{word,word});
            cursor.moveToFirst();
            Integer counter1 = cursor.getCount();
            // Holds only keys from this page of the exact pass, so repeats are detected against
            // that window alone.
            ArrayList<String> result2 = new ArrayList<String>();
            while (!cursor.isAfterLast()) {
                QueryData Word = new QueryData();
                result2.add(cursor.getString(0));
                Word.setArab(cursor.getString(1));
                String _str = cursor.getString(2);
                Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                list.add(Word);
                cursor.moveToNext();
            }
            cursor.close();
            // Paged whole-word pass; its window uses the same offset as the exact pass, counted
            // over its own result.
            cursor = database.rawQuery(query ,new String[]{word + ", %",word + " %","% "+word,"% "+word + " %"});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                if (!result2.contains(cursor.getString(0))) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                    list.add(Word);
                }
                cursor.moveToNext();
            }

            // Counts are per window. On a page past the end of both earlier passes, the fallback
            // runs with the same offset; if it too has no rows there, the not-found entry is
            // added.
            if (cursor.getCount()==0 && counter1==0) {
                cursor.close();
                cursor = database.rawQuery(sql,new String[]{"%"+word+"%"});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                    list.add(Word);
                    cursor.moveToNext();
                }
                if (cursor.getCount()==0) {
                    QueryData Word = new QueryData();
                    Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain atau mengurangi/menambah imbuhan pada kata tersebut\n\nUntuk mengaktifkan keyboard Arab baca catatan di menu About. Jika masih kesulitan menggunakan aplikasi silahkan kontak kami via WA di menu 'About' aplikasi");
                    list.add(Word);
                }
            }


        }
        Log.i("query",query);
        Log.i("query2",query2);
        cursor.close();
        return list;
    }

    /**
     * Arabic lookup in mujamul_ghoni using one query: no exact pass, no skipping of repeats, no
     * fallback. Column 1 becomes the Arab text and column 3 the Indo text, without highlighting.
     */
    public ArrayList<QueryData> getWordsArab_MujamulGhoni(String word) {
        word = hapus_harokah(word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");

        StringBuffer s  = new StringBuffer(word);
        // Length after stripping and escaping; l2 is the index of the last character.
        Integer length = word.length();
        Integer l2=length-1;
        String huruf_alif_s="";

        // With a plain alif, only the three alif spellings are added, each as a prefix of the
        // entry. Without an alif, a word over three characters is also tried without its first
        // letter if it starts with one of the three listed letters, or else without a final ta
        // marbuta: a five-letter word adds a four-letter substring pattern. The length is tested
        // first, so a word left empty by hapus_harokah never reaches charAt.
        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +ARABIC_NOHAROKAH+" like '"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                   " or  " +ARABIC_NOHAROKAH+" like '"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH+" like '"+word.replace('ا', 'آ') + "%' ";


        }
        else {
            // Also try without a leading prefix letter or a trailing ta marbuta
            if (length>3 && (word.charAt(0) == 'ي' || word.charAt(0) == 'م' || word.charAt(0) == 'ت')) {
                 // A four-letter word starting with one of the listed letters also matches entries
                 // containing its last three letters.
                 huruf_alif_s=" or  " + ARABIC_NOHAROKAH + " like '%" + word.substring(1)+"%' ";
             }
            else if (length>3 && word.charAt(l2)=='ة'){
                // Only reached when the first letter is not one of the three, because the two
                // tests are chained with else.
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH + " like '%" + word.substring(0,l2)+"%' ";
            }

        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();

        // Matches the word inside either the unvoweled entry or its root. Sorting by LENGTH puts
        // shorter entries first, so an entry equal to the word comes before longer ones containing
        // it.
        String sql = "SELECT * FROM " +
                TABLE_ARAB_ARAB +
                " where "+ARABIC_NOHAROKAH + " like '%" + word + "%' " +
                " or "+ARABIC_ROOT + " like '%" + word + "%' " +
                huruf_alif_s +
                " ORDER BY  LENGTH("+ARABIC_NOHAROKAH+") ASC";

        Log.i("query",sql);

        Cursor cursor = database.rawQuery(sql, null);


        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            QueryData Word = new QueryData();
            Word.setArab(cursor.getString(1));
            Word.setIndo(cursor.getString(3));

            list.add(Word);
            cursor.moveToNext();
        }
        // On no rows, the not-found message goes into the Indo field.
        if (cursor.getCount()==0) {
            Log.i("query",sql);
            QueryData Word = new QueryData();
            Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
            list.add(Word);
        }

        cursor.close();
        return list;
    }

    /**
     * Single-query lookup in mujamul_muashiroh on the word column. Unlike
     * getWordsArab_MujamulGhoni, its alif variants may appear anywhere in the entry, and the root
     * column is not searched.
     */
    public ArrayList<QueryData> getWordsArab_MujamulMuashiroh(String word) {

        word = hapus_harokah(word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");
        StringBuffer s  = new StringBuffer(word);
        Integer length = word.length();
        Integer l2=length-1;

        String huruf_alif_s="";

        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +ARABIC_NOHAROKAH2+" like '%"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH2+" like '%"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH2+" like '%"+word.replace('ا', 'آ') + "%' ";


        }
        else {
            if (length>3 && (word.charAt(0) == 'ي' || word.charAt(0) == 'م' || word.charAt(0) == 'ت')) {
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH2 + " like '%" + word.substring(1)+"%' ";
            }
            else if (length>3 && word.charAt(l2)=='ة'){
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH2 + " like '%" + word.substring(0,l2)+"%' ";
            }

        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";
            // Matches the word, its alif variants or the shortened forms anywhere in the entry,
            // shortest entries first.
            query = "SELECT * FROM " + TABLE_ARAB_ARAB2 +
                    " where " +
                    ARABIC_NOHAROKAH2 + " like '" + word + "%'" +
                    " or " + ARABIC_NOHAROKAH2 + " like '%" + word + "%' "
                    + huruf_alif_s +
                        " ORDER BY  LENGTH(" + ARABIC_NOHAROKAH2 + ") ASC";


        Log.i("query",query);
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QueryData Word = new QueryData();
            Word.setArab(cursor.getString(1));
            // Only the first space-separated word of column 2 is highlighted: 'abc def' becomes '
            // <font ...><b>abc</b></font> def'. An empty column 2 still splits into one empty
            // word, so arab[0] always exists.
            String[] arab = cursor.getString(2).split(" ");
            String front = arab[0];
            arab[0] = "<font color='" + colorResult + "'><b>" + front + "</b></font>";
            String _kalimat = "";
            for (int i = 0; i < arab.length; i++) {
                _kalimat = _kalimat + " " + arab[i];
            }

            Word.setIndo(_kalimat);

            list.add(Word);
            cursor.moveToNext();
        }
        // The not-found entry fills only the Indo field.
        if (cursor.getCount()==0) {
            Log.i("query",query);
            QueryData Word = new QueryData();
            Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
            list.add(Word);
        }

        cursor.close();
        return list;
    }
    /**
     * Single-query lookup in arabic_arabic2. Column 3 tags each row with a source number, and the
     * first row tagged 1, 4 or 5 is preceded by a heading entry naming that source. Rows with any
     * other tag get no heading.
     */
    public ArrayList<QueryData> getWordsArab_ArabicModern(String word) {

        word = hapus_harokah(word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");
        StringBuffer s  = new StringBuffer(word);
        Integer length = word.length();
        Integer l2=length-1;

        String huruf_alif_s="";

        // Each source dictionary gets its heading only once
        Boolean masuk_wasit = true;
        Boolean masuk_muhit = true;
        Boolean masuk_mukhtar = true;

        // As in getWordsArab_MujamulGhoni, the alif variants must start the entry.
        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +ARABIC_NOHAROKAH2+" like '"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH2+" like '"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH2+" like '"+word.replace('ا', 'آ') + "%' ";


        }
        else {
            if (length>3 && (word.charAt(0) == 'ي' || word.charAt(0) == 'م' || word.charAt(0) == 'ت')) {
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH2 + " like '%" + word.substring(1)+"%' ";
            }
            else if (length>3 && word.charAt(l2)=='ة'){
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH2 + " like '%" + word.substring(0,l2)+"%' ";
            }

        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";
        query = "SELECT * FROM " + TABLE_ARAB_ARAB3 +
                " where " +
                ARABIC_NOHAROKAH2 + " like '" + word + "%'" +
                " or " + ARABIC_NOHAROKAH2 + " like '%" + word + "%' "
                + huruf_alif_s +
                " ORDER BY  LENGTH(" + ARABIC_NOHAROKAH2 + ") ASC";

        Log.i("query",query);
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 3 must parse as an integer; Integer.parseInt throws NumberFormatException
            // otherwise, ending the whole search. Rows are ordered by entry length, not by source,
            // so sources interleave and each heading marks only where its source first appears.
            if (Integer.parseInt(cursor.getString(3))==1 && masuk_wasit){
                QueryData Word = new QueryData();
                // Heading entries have a single space as Arab text and the source title,
                // underlined in the highlight colour, as Indo text.
                Word.setArab(" ");
                Word.setIndo("<u><font color='"+ colorResult +"'>المعجم الوسيط</font></u>" );
                list.add(Word);
                masuk_wasit = false;
            }
            else if (Integer.parseInt(cursor.getString(3))==4 && masuk_muhit){
                QueryData Word = new QueryData();
                Word.setArab(" ");
                Word.setIndo("<u><font color='"+ colorResult +"'>المحيط</font></u>" );
                list.add(Word);
                masuk_muhit = false;
            }
            else if (Integer.parseInt(cursor.getString(3))==5 && masuk_mukhtar){
                QueryData Word = new QueryData();
                Word.setArab(" ");
                Word.setIndo("<u><font color='"+ colorResult +"'>مختار الصحاح</font></u>" );
                list.add(Word);
                masuk_mukhtar = false;
            }
            QueryData Word = new QueryData();
            Word.setArab(cursor.getString(1));
            String[] arab = cursor.getString(2).split(" ");
            String front = arab[0];
            arab[0] = "<font color='" + colorResult + "'><b>" + front + "</b></font>";
            String _kalimat = "";
            for (int i = 0; i < arab.length; i++) {
                _kalimat = _kalimat + " " + arab[i];
            }

            // Every hyphen becomes '<br/>-', so each hyphen-led part starts a new line. ' w -a -b'
            // is shown as ' w ' followed by '-a ' and '-b' on separate lines.
            Word.setIndo(_kalimat.replace("-","<br/>-"));

            list.add(Word);
            cursor.moveToNext();
        }
        if (cursor.getCount()==0) {
            Log.i("query",query);
            QueryData Word = new QueryData();
            Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
            list.add(Word);
        }

        cursor.close();
        return list;
    }
    /**
     * Same steps as getWordsArab_MujamulMuashiroh, against lisanularab: variants match anywhere,
     * shortest entries come first, and only the first word of column 2 is highlighted.
     */
    public ArrayList<QueryData> getWordsArab_LisanulArab(String word) {

        word = hapus_harokah(word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");
        StringBuffer s  = new StringBuffer(word);
        Integer length = word.length();
        Integer l2=length-1;

        String huruf_alif_s="";

        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +ARABIC_NOHAROKAH2+" like '%"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH2+" like '%"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +ARABIC_NOHAROKAH2+" like '%"+word.replace('ا', 'آ') + "%' ";


        }
        else {
            if (length>3 && (word.charAt(0) == 'ي' || word.charAt(0) == 'م' || word.charAt(0) == 'ت')) {
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH2 + " like '%" + word.substring(1)+"%' ";
            }
            else if (length>3 && word.charAt(l2)=='ة'){
                huruf_alif_s=" or  " + ARABIC_NOHAROKAH2 + " like '%" + word.substring(0,l2)+"%' ";
            }

        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";
        query = "SELECT * FROM " + TABLE_ARAB_ARAB4 +
                " where " +
                ARABIC_NOHAROKAH2 + " like '" + word + "%'" +
                " or " + ARABIC_NOHAROKAH2 + " like '%" + word + "%' "
                + huruf_alif_s +
                " ORDER BY  LENGTH(" + ARABIC_NOHAROKAH2 + ") ASC";

        Log.i("query",query);
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QueryData Word = new QueryData();
            Word.setArab(cursor.getString(1));
            String[] arab = cursor.getString(2).split(" ");
            String front = arab[0];
            arab[0] = "<font color='" + colorResult + "'><b>" + front + "</b></font>";
            String _kalimat = "";
            for (int i = 0; i < arab.length; i++) {
                _kalimat = _kalimat + " " + arab[i];
            }

            Word.setIndo(_kalimat);

            list.add(Word);
            cursor.moveToNext();
        }
        if (cursor.getCount()==0) {
            Log.i("query",query);
            QueryData Word = new QueryData();
            Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
            list.add(Word);
        }

        cursor.close();
        return list;
    }
    /**
     * Follows getWordsArab_Munawwir against almufid, with two differences. A phrase with spaces is
     * searched once as a whole substring, and position-by-position highlighting compares column 4
     * instead of column 5.
     */
    public ArrayList<QueryData> getWordsArab_Almufid(String word) {

        word = hapus_harokah(word);
        Log.i("query",word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");

        StringBuffer s  = new StringBuffer(word);
        String huruf_alif_s="";
        String huruf_alif_a="";
        String huruf_alif_m="";

        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'أ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'إ') + "%' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '%"+word.replace('ا', 'آ') + "%' ";

            huruf_alif_a=
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" %' ";

            huruf_alif_m=
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" - %'"+
                            " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'أ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" - %'"+
                            " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'إ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" - %'"+
                            " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'آ')+"' ";
        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";
        String query2="";

        if (word.length()>2 ) {
            query = "SELECT * FROM " + TABLE_ARAB4 +
                    " where (" +
                    COLUMN_ARAB_NOHAR+ " like '"+word+"%' or "
                    + COLUMN_ARAB_NOHAR + " like '" + word + " %' or "
                    +COLUMN_ARAB_NOHAR+" like '%والـ"+word+"%' or "
                    +COLUMN_ARAB_NOHAR+" like '%ال"+word+"%' or "
                    +COLUMN_ARAB_NOHAR+" like '%"+word+"' or "
                    +COLUMN_ARAB_NOHAR+" like '% " + word + " %' " +
                    huruf_alif_s +
                    ") ORDER BY " + COLUMN_ID+" ASC";
            query2 = "SELECT * FROM " + TABLE_ARAB4 +
                    " where (" +
                    COLUMN_ARAB_NOHAR+ " like '"+word+"' or "
                    + COLUMN_ARAB_NOHAR + " like '" + word + " - %' or "
                    +COLUMN_ARAB_NOHAR+" like '% - " + word + "%' " +
                    huruf_alif_m +
                    ") ORDER BY " + COLUMN_ID+" ASC";
        }
        else{
            query = "SELECT * FROM " + TABLE_ARAB4 +
                    " where "+COLUMN_ARAB_NOHAR+ " like '"+word+" %' or "
                    + COLUMN_ARAB_NOHAR + " like '% " + word + " %' " + huruf_alif_a + "  ORDER BY " + COLUMN_ARAB_NOHAR+" ASC";
            query2="SELECT * FROM " + TABLE_ARAB4 +
                    " where "+COLUMN_ARAB_NOHAR+ " like '"+word+"' or "
                    + COLUMN_ARAB_NOHAR + " like '" + word + " %' " + huruf_alif_a + " ORDER BY "+COLUMN_ID+" ASC";
        }

        String sql = "SELECT * FROM " +
                TABLE_ARAB4 +
                " where "+COLUMN_ARAB_NOHAR+ " like '%" + word +
                "%' ORDER BY "+COLUMN_ID+" ASC";

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        String[] temp = word.split(" ");
        // Any space sends the whole phrase through one substring query instead of per-token
        // lookups.
        if (temp.length>1){
                // The phrase anywhere in noharokah, shortest entries first, with no row limit.
                // Rows are added without highlighting, and no not-found entry is added on this
                // path.
                query = "SELECT * FROM " +
                        TABLE_ARAB4 + " where " +
                        COLUMN_ARAB_NOHAR+" like '%"+word+"%' "+
                        "ORDER BY LENGTH("+COLUMN_ARAB_NOHAR+") ASC " ;

                cursor.close();
                cursor = database.rawQuery(query, null);
                cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();

                    Word.setArab(cursor.getString(2));

                    Word.setIndo(cursor.getString(1));
                    list.add(Word);
                    cursor.moveToNext();
                }


                Log.i("query dgn spasi:",query);
        }
        else {
            cursor.close();
            cursor = database.rawQuery(query2, null);
            cursor.moveToFirst();
            Integer counter1 = cursor.getCount();
            ArrayList<String> result2 = new ArrayList<String>();
            while (!cursor.isAfterLast()) {
                QueryData Word = new QueryData();
                result2.add(cursor.getString(0));
                // Column 4 supplies the words tested against the search word; column 1 supplies
                // the words that get wrapped.
                String[] _arab = cursor.getString(4).split(" ");
                String[] _indo = cursor.getString(1).split(" ");
                Word.setIndo(cursor.getString(1));
                if (_arab.length>_indo.length){

                }
                else {
                    for (Integer x = 0; x < _arab.length; x++) {
                        if (_arab[x].contains(word)) {
                            _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                        }
                    }
                    String kalimat = "";
                    for (Integer y = 0; y < _indo.length; y++) {
                        kalimat = kalimat + " " + _indo[y];
                    }
                    Word.setIndo(kalimat);
                }

                Word.setArab(cursor.getString(2));
                list.add(Word);
                cursor.moveToNext();
            }
            // As in the other Arabic methods, the broad pass runs only for words over two
            // characters.
            if (word.length()>2) {
                cursor.close();
                cursor = database.rawQuery(query, null);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    if (!result2.contains(cursor.getString(0))) {

                        QueryData Word = new QueryData();
                        String[] _arab = cursor.getString(4).split(" ");
                        String[] _indo = cursor.getString(1).split(" ");

                        Word.setIndo(cursor.getString(1));
                        if (_arab.length>_indo.length){

                        }
                        else {
                            for (Integer x = 0; x < _arab.length; x++) {
                                if (_arab[x].contains(word)) {
                                    _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                                }
                            }
                            String kalimat = "";
                            for (Integer y = 0; y < _indo.length; y++) {
                                kalimat = kalimat + " " + _indo[y];
                            }
                            Word.setIndo(kalimat);
                        }

                        Word.setArab(cursor.getString(2));

                        list.add(Word);
                    }
                    cursor.moveToNext();
                }
            }
            // Fallback when no earlier pass produced rows; for short words this depends on query2
            // alone.
            if (cursor.getCount()==0 && counter1==0) {
                cursor.close();
                cursor = database.rawQuery(sql, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    String[] _arab = cursor.getString(4).split(" ");
                    String[] _indo = cursor.getString(1).split(" ");

                    Word.setIndo(cursor.getString(1));
                    if (_arab.length>_indo.length){

                    }
                    else {
                        for (Integer x = 0; x < _arab.length; x++) {
                            if (_arab[x].contains(word)) {
                                _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x] + "</b></font>";
                            }
                        }
                        String kalimat = "";
                        for (Integer y = 0; y < _indo.length; y++) {
                            kalimat = kalimat + " " + _indo[y];
                        }
                        Word.setIndo(kalimat);
                    }
                    Word.setArab(cursor.getString(2));
                    list.add(Word);
                    cursor.moveToNext();
                }
                if (cursor.getCount()==0) {
                    QueryData Word = new QueryData();
                    // The not-found text also points to the JTS and USLUB keywords that
                    // getWordsIndo_Almufid handles.
                    Word.setArab("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain \nbisa gunakan kata: \nJTS = menampilkan semua jama taksir \nUSLUB = menampilkan semua uslub");
                    list.add(Word);
                }

            }


        }
        Log.i("query",query);
        Log.i("query2",query2);
        cursor.close();
        return list;
    }

    /**
     * Searches the indonesia column of almufid. Input containing JTS or USLUB switches to a
     * kategori search. Other multi-word input becomes one substring search. A single word runs an
     * exact pass, a whole-word pass and a substring fallback. Column 1 becomes the Arab text and
     * column 2 the Indo text.
     */
    public ArrayList<QueryData> getWordsIndo_Almufid(String word) {

        ArrayList<QueryData> list = new ArrayList<QueryData>();
        String query="";
        String query2="";

        query = "SELECT * FROM " + TABLE_ARAB4 +
                " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC";
        // This query2 has only two placeholders, both bound to the word, so the pass returns
        // values that equal it.
        query2 = "SELECT * FROM " + TABLE_ARAB4 +
                " where (" + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ?) ORDER BY " + COLUMN_ID+" ASC";
        String sql = "SELECT * FROM " +
                TABLE_ARAB4 +
                " where "+COLUMN_INDO+ " like ? ORDER BY "+COLUMN_ID+" ASC";

        // Category search for the JTS / USLUB keywords
        String query3 = "SELECT * FROM " + TABLE_ARAB4 +
                " where " + COLUMN_KATEGORI + " like ? ORDER BY " + COLUMN_ID+" ASC";

        Cursor cursor = database.rawQuery("SELECT * FROM " +
                TABLE_ARAB + " where id=1", null);

        String[] temp = word.split(" ");

        // The test is on the upper-cased word and looks for the keyword anywhere, so 'jts',
        // 'Uslub' or a longer word containing either all take this path. The bound pattern keeps
        // the typed case, which SQLite LIKE ignores for ASCII letters.
        if (word.toUpperCase().contains("JTS") || word.toUpperCase().contains("USLUB")){
                cursor.close();
                // Matches the typed text anywhere in kategori rather than in indonesia. No
                // not-found entry is added on this path, so no match yields an empty list.
                cursor = database.rawQuery(query3, new String[]{"%" + word + "%"});


                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    Word.setArab(cursor.getString(1));

                    String _str = cursor.getString(2);

                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                    list.add(Word);
                    cursor.moveToNext();
                }
        }
        else {
            // Two or more words, unlike the three-word threshold in getWordsIndo_Munawwir.
            if (temp.length>1){
                query = "SELECT * FROM " +
                        TABLE_ARAB + " where " +
                        COLUMN_INDO + " like ? ORDER BY " + COLUMN_ID+" ASC";
                cursor.close();
                // The rows come from sql: the whole phrase as a substring of indonesia in almufid,
                // highlighted where it occurs. No not-found entry is added on this path.
                cursor = database.rawQuery(sql, new String[]{"%"+word+"%"});

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                 QueryData Word = new QueryData();
                 Word.setArab(cursor.getString(1));
                 Word.setIndo(cursor.getString(2).replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                 list.add(Word);
                 cursor.moveToNext();
                 }

            }
            else {
                cursor.close();
                // Exact pass; its row keys go into result2 for the whole-word pass to skip.
                cursor = database.rawQuery(query2 ,new String[]{word,word});
                cursor.moveToFirst();
                Integer counter1 = cursor.getCount();
                ArrayList<String> result2 = new ArrayList<String>();
                while (!cursor.isAfterLast()) {
                    QueryData Word = new QueryData();
                    result2.add(cursor.getString(0));
                    Word.setArab(cursor.getString(1));
                    String _str = cursor.getString(2);
                    Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");
                    list.add(Word);
                    cursor.moveToNext();
                }
                cursor.close();
                // Whole-word pass with the four boundary patterns: followed by a comma, followed
                // by a space, ending the value, or between spaces.
                cursor = database.rawQuery(query ,new String[]{word + ", %",word + " %","% "+word,"% "+word + " %"});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    if (!result2.contains(cursor.getString(0))) {
                        QueryData Word = new QueryData();
                        Word.setArab(cursor.getString(1));

                        String _str = cursor.getString(2);

                        Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                        list.add(Word);
                    }
                    cursor.moveToNext();
                }

                // Substring fallback only when both earlier passes were empty.
                if (cursor.getCount()==0 && counter1==0) {
                    cursor.close();
                    cursor = database.rawQuery(sql,new String[]{"%"+word+"%"});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        QueryData Word = new QueryData();
                        Word.setArab(cursor.getString(1));

                        String _str = cursor.getString(2);

                        Word.setIndo(_str.replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"\n");

                        list.add(Word);
                        cursor.moveToNext();
                    }
                    if (cursor.getCount()==0) {
                        QueryData Word = new QueryData();
                        // The not-found message fills the Indo field and lists the JTS and USLUB
                        // keywords.
                        Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain \nbisa gunakan kata: \nJTS = menampilkan semua jama taksir \nUSLUB = menampilkan semua uslub");
                        list.add(Word);
                    }
                }
            }
        }
        Log.i("query-----",query);
        Log.i("query2",query2);
        cursor.close();
        return list;
    }

    /**
     * Searches quran rows whose noharokah contains the word, or equals one of its alif variants,
     * in id order. Indo holds the column 3 text, highlighted where possible, with a reference.
     * Arab holds column 4, column 7 and the verse's ghoribulquran notes. Column 0 is stored with
     * setID, and getAyatQuran takes the same id.
     */
    public ArrayList<QueryData> getWordsArab_Quran(String word) {
        word = hapus_harokah(word);
        Log.i("query",word);
        // Escape single quotes for the SQL literals built below
        word = word.replace("'", "''");

        StringBuffer s  = new StringBuffer(word);
        String huruf_alif_s="";
        String huruf_alif_a="";
        String huruf_alif_m="";

        // Here the alif variants must equal the whole entry, not merely appear in it.
        if (word.indexOf('ا')!=-1) {
            huruf_alif_s=
                    " or  " +COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ') + "' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ') + "' ";
            huruf_alif_s=huruf_alif_s+
                    " or  " +COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ') + "' ";

            huruf_alif_a=
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" %' ";
            huruf_alif_a=huruf_alif_a+
                    " or  " + COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" %' ";

            huruf_alif_m=
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'أ')+" - %'"+
                            " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'أ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'إ')+" - %'"+
                            " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'إ')+"' ";
            huruf_alif_m=huruf_alif_m+
                    " or "+COLUMN_ARAB_NOHAR+" like '"+word.replace('ا', 'آ')+" - %'"+
                            " or "+COLUMN_ARAB_NOHAR+" like '% - "+word.replace('ا', 'آ')+"' ";
        }

        ArrayList<QueryData> list = new ArrayList<QueryData>();


        String query="";

        // A phrase with more than one token switches the highlighting below to the phrase method.
        String[] temp = word.split(" ");

            query = "SELECT * FROM " +
                    TABLE_ARAB3 + " where " +
                    COLUMN_ARAB_NOHAR + " like '%" + word + "%' " +
                    huruf_alif_s+
                    " order by "+ COLUMN_ID;

        Integer ayat;

        ArrayList<String> seen = new ArrayList<String>();

        Cursor cursor = database.rawQuery(query, null);
        ayat=cursor.getCount();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QueryData Word = new QueryData();
            seen.add(cursor.getString(0));

            // Column 5 words are tested against the search word, and column 3 words are the ones
            // wrapped; the two are paired by position.
            String[] _arab = cursor.getString(5).split(" ");
            String[] _indo = cursor.getString(3).split(" ");
            String _str = cursor.getString(3);
            // When column 5 has more words than column 3, positions cannot be paired, and column 3
            // is shown as stored.
            if (_arab.length>_indo.length){

            }
            else if (_arab.length<= _indo.length && temp.length<2){
                // Single word: each column 3 word whose column 5 partner contains the word is
                // wrapped in bold colour, as in getWordsArab_Munawwir.
                for (Integer x=0;x<_arab.length;x++){
                    if (_arab[x].contains(word)){
                        _indo[x]="<font color='"+colorResult +"'><b>"+_indo[x]+"</b></font>";
                    }
                }
                String kalimat="";
                for (Integer x=0;x<_indo.length;x++){
                    kalimat=kalimat+" "+_indo[x];
                }
                _str=kalimat;

            }
            else if (_arab.length<= _indo.length && temp.length>1){

                // Highlight the matched phrase, opening at its first word and closing at its last
                String[] str = word.split(" ");
                Integer position = 0;
                Boolean _found = false;
                // Highlighting is tried only when column 5 contains the whole phrase. The opening
                // tag goes on the first position whose word contains the phrase's first word and
                // whose next word contains its second.
                if (cursor.getString(5).contains(word)){
                    for (Integer x=0;x<_arab.length;x++){
                        if (x+1<_arab.length){
                            if ( _arab[x].contains(str[0]) && _arab[x+1].contains(str[1]) && !_found){
                                _indo[x]="<font color='"+colorResult +"'><b>"+_indo[x];
                                // The closing position is counted from the start: a three-word
                                // phrase found at index 2 opens at _indo[2] and closes at
                                // _indo[2+3-1] = _indo[4].
                                position = x+str.length-1;
                                _found = true;
                            }
                        }
                        else{
                                // At the last index there is no next word, so only the first
                                // phrase word is tested there.
                                if (_arab[x].contains(str[0]) && !_found) {
                                    _indo[x] = "<font color='" + colorResult + "'><b>" + _indo[x];
                                    position = x + str.length - 1;
                                    _found = true;
                                }
                        }
                    }
                    _indo[position]=_indo[position]+"</b></font>";

            }
                // The rebuild runs whenever the phrase path is taken, so _str gains a leading
                // space even when column 5 does not contain the phrase.
                String kalimat="";
                for (Integer x=0;x<_indo.length;x++){
                    kalimat=kalimat+" "+_indo[x];
                }
                _str=kalimat;
            }
            // Fetches this verse's notes from ghoribulquran, using columns 1 and 2 as id_surah and
            // id_ayah. This is one extra query per result row.
            String sql2 = "SELECT * FROM " +
            TABLE_ARAB_ARAB5 +
            " where id_surah="+cursor.getString(1)+" and id_ayah="+cursor.getString(2);
            Cursor cursor2 = database.rawQuery(sql2, null);
            cursor2.moveToFirst();
            String _ghorib = "";
            while (!cursor2.isAfterLast()) {
                // Each note row adds '- column1:column2<br/>'; with no notes, '--' is shown
                // instead.
                _ghorib = _ghorib + "- "+cursor2.getString(1)+":" + cursor2.getString(2) + "<br/>";
                cursor2.moveToNext();
            }
            if (cursor2.getCount()==0){
                _ghorib="--";
            }
            cursor2.close();

            // Indo gets a leading newline, the column 3 text and a reference made of column 6 and
            // the two numbers, for example ' (X 2:5) '.
            Word.setIndo("\n"+ _str+"<br/> ("+cursor.getString(6)+" "+cursor.getString(1)+":" + cursor.getString(2)+") ");
            Word.setArab("<p><i>"+ cursor.getString(4)+"</i></p><p><u>المختصر في تفسير :</u> <br/>"+cursor.getString(7)+"</p><p> <u> غريب القرآن :</u> <br/>"+_ghorib+"<p/>");
            Word.setID(cursor.getString(0));
            list.add(Word);
            cursor.moveToNext();
        }
        if (cursor.getCount()==0) {
            QueryData Word = new QueryData();
            // The not-found message goes into the Arab field.
            Word.setArab("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain");
            list.add(Word);
        }
        cursor.close();
        return list;
    }


    /**
     * Searches the indonesia column of quran. Rows where the typed text is a whole word come
     * first; only when there are none does a plain substring search run. Arab holds column 3 with
     * its reference, the column 7 text and the ghoribulquran notes. Indo holds column 4 in italics
     * with the typed text highlighted.
     */
    public ArrayList<QueryData> getWordsIndo_Quran(String word) {

        ArrayList<QueryData> list = new ArrayList<QueryData>();
        String query="";
        String query2="";

        query = "SELECT * FROM " + TABLE_ARAB3 +
                " where " + COLUMN_INDO + " like ? ORDER BY " + COLUMN_ID+" ASC";
        query2 = "SELECT * FROM " + TABLE_ARAB3 +
                " where " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? or " + COLUMN_INDO + " like ? ORDER BY " + COLUMN_ID+" ASC";

        // The four bound patterns make the text a whole word: the entire value, its first word,
        // its last word, or an inner word.
        Cursor cursor = database.rawQuery(query2, new String[]{word,word +" %","% " +word,"% "+word+" %"});
        // Saved for the final not-found test, since cursor may be replaced below.
        Integer counter1=cursor.getCount();

        ArrayList<String> result2 = new ArrayList<String>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QueryData Word = new QueryData();
            result2.add(cursor.getString(0));

            // Per-row note lookup, the same as in getWordsArab_Quran.
            String sql = "SELECT * FROM " +
                    TABLE_ARAB_ARAB5 +
                    " where id_surah="+cursor.getString(1)+" and id_ayah="+cursor.getString(2);
            Cursor cursor2 = database.rawQuery(sql, null);
            cursor2.moveToFirst();
            String _ghorib = "";
            while (!cursor2.isAfterLast()) {
                _ghorib = _ghorib + "- "+cursor2.getString(1)+":" + cursor2.getString(2) + "<br/>";
                cursor2.moveToNext();
            }
            if (cursor2.getCount()==0){
                _ghorib="--";
            }
            cursor2.close();

            Word.setArab("\n"+ cursor.getString(3)+"<br/> ("+cursor.getString(6)+" "+cursor.getString(1)+":" + cursor.getString(2)+") <p><u>المختصر في تفسير :</u> <br/>"+cursor.getString(7)+"</p><p> <u> غريب القرآن :</u> <br/>"+_ghorib+"<p/>");
            // Case-insensitive highlighting in bold colour; column 4 is the text searched here
            // through the indonesia column.
            Word.setIndo("<p><i>"+cursor.getString(4).replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'><b>"+Matcher.quoteReplacement(word)+"</b></font>")+"</i></p>");
            Word.setID(cursor.getString(0));
            list.add(Word);
            cursor.moveToNext();
        }
        // Runs only when the whole-word pass was empty, so result2 is also empty and no row is
        // skipped.
        if (cursor.getCount()<1) {
            cursor.close();
            cursor = database.rawQuery(query, new String[]{"%"+word+"%"});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (!result2.contains(cursor.getString(0))) {
                    QueryData Word = new QueryData();

                    String sql = "SELECT * FROM " +
                            TABLE_ARAB_ARAB5 +
                            " where id_surah="+cursor.getString(1)+" and id_ayah="+cursor.getString(2);
                    Cursor cursor2 = database.rawQuery(sql, null);
                    cursor2.moveToFirst();
                    String _ghorib = "";
                    while (!cursor2.isAfterLast()) {
                        _ghorib = _ghorib + "- "+cursor2.getString(1)+":" + cursor2.getString(2) + "<br/>";
                        cursor2.moveToNext();
                    }
                    if (cursor2.getCount()==0){
                        _ghorib="--";
                    }
                    cursor2.close();
                    Word.setArab("\n"+ cursor.getString(3)+"<br/> ("+cursor.getString(6)+" "+cursor.getString(1)+":" + cursor.getString(2)+") <p><u>المختصر في تفسير :</u> <br/>"+cursor.getString(7)+"</p><p> <u> غريب القرآن :</u> <br/>"+_ghorib+"<p/>");
                    // Substring matches are coloured but not bolded, unlike the whole-word pass.
                    Word.setIndo("<p><i>"+cursor.getString(4).replaceAll("(?i)"+Pattern.quote(word),"<font color='"+colorResult+"'>"+Matcher.quoteReplacement(word)+"</font>")+"</i></p>");
                    Word.setID(cursor.getString(0));
                    list.add(Word);
                }
                cursor.moveToNext();
            }
        }

        // When the first pass had rows, cursor is still that pass's cursor and counter1 is
        // non-zero, so the message appears only when both passes found nothing.
        if (cursor.getCount()==0 && counter1==0) {
            QueryData Word = new QueryData();
            Word.setIndo("maaf kata '" + word + "' tidak ditemukan dalam kamus.\nsaran: silakan gunakan padanan kata yang lain atau mengurangi/menambah imbuhan pada kata tersebut" +
                        "\n\nUntuk mengaktifkan keyboard Arab baca catatan di menu About. Jika masih kesulitan menggunakan aplikasi silahkan kontak kami via WA di menu 'About' aplikasi");
                    list.add(Word);
        }

        Log.i("query",query);
        cursor.close();
        return list;
    }

    /**
     * Returns a fixed prefix plus the id without touching the database. A null id gives
     * 'IDnya=null'.
     */
    public String getString(Integer id) {
        return "IDnya="+id;
    }
    /**
     * Loads one quran row by id and returns three strings in a fixed order: the verse text with
     * its reference, the italic column 4 plus column 7 and ghoribulquran block, and the bare
     * reference. When no row matches, the list is empty.
     */
    public ArrayList<String> getAyatQuran(Integer id){
        ArrayList<String> list = new ArrayList<String>();
        // SQLite column names are case-insensitive, so ID here is the same id column that the
        // search methods order by.
        String query = "SELECT * FROM " + TABLE_ARAB3 + " where ID=" + id;

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount()>0){
            cursor.moveToFirst();
        String sql2 = "SELECT * FROM " +
                TABLE_ARAB_ARAB5 +
                " where id_surah="+cursor.getString(1)+" and id_ayah="+cursor.getString(2);
        Cursor cursor2 = database.rawQuery(sql2, null);
        cursor2.moveToFirst();
        String _ghorib = "";
        while (!cursor2.isAfterLast()) {
            _ghorib = _ghorib + "- "+cursor2.getString(1)+":" + cursor2.getString(2) + "<br/>";
            cursor2.moveToNext();
        }
        if (cursor2.getCount()==0){
            _ghorib="--";
        }
        cursor2.close();
        // The same layout as the texts built in getWordsArab_Quran, but without the leading
        // newline.
        String _ayat = cursor.getString(3)+"<br/> ("+cursor.getString(6)+" "+cursor.getString(1)+":" + cursor.getString(2)+") ";
        String _tafsir = "<p><i>"+ cursor.getString(4)+"</i></p><p><u>المختصر في تفسير :</u> <br/>"+cursor.getString(7)+"</p><p> <u> غريب القرآن :</u> <br/>"+_ghorib+"<p/>";
        String _surat = cursor.getString(6) +" "+ cursor.getString(1)+":" + cursor.getString(2);
        list.add(_ayat);
        list.add(_tafsir);
        list.add(_surat);

    }
        cursor.close();
        return list;
    }

    /**
     * Collapses each run of one repeated character to a single copy through the back-reference:
     * 'aaabcc' becomes 'abc'. The dot does not match line breaks, so runs of newlines are kept.
     */
    public static String delete_duplikat(String myString) {
        return myString.replaceAll("(.)(\\1)+", "$1");
    }
    
    /**
     * Returns the word with repeated characters collapsed. charAt(0) throws
     * StringIndexOutOfBoundsException for an empty word, and a null word fails earlier, inside
     * delete_duplikat.
     */
    public String saring_word(String word){
        String test="";
        word = delete_duplikat(word);
        char wordChar = word.charAt(0);
        test = word;
        return test;
    }

    /**
     * SQLiteAssetHelper supplies the database from a file packaged with the app instead of
     * creating tables in code. It is an inner class and is constructed only by the DatabaseAccess2
     * constructor.
     */
    private class DatabaseOpenHelper extends SQLiteAssetHelper {
        /**
         * Name of the packaged database file, which SQLiteAssetHelper looks up under the app's
         * assets/databases folder.
         */
        private static final String DATABASE_NAME = "tidak-diijinkan-copy-22.db";
        /**
         * Schema version passed to the helper, which compares it with the version recorded in the
         * installed copy.
         */
        private static final int DATABASE_VERSION = 2;

        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

    }
}
