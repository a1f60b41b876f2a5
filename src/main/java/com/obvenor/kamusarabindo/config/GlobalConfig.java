/*
 * Holds app-wide constants: preference file and key names, a row limit, and text sizes that the
 * list adapters pass to setTextSize as sp.
 */
package com.obvenor.kamusarabindo.config;

public class GlobalConfig {

    public static final String ENVIRONMENT = "development";

    public static  final  String TAG = "kai";
    public static final String PREF_FONT_SIZE = "font_size_index";
    public static final String PREF_DARK_MODE = "dark_mode_index";
    public static final String PREF_FIRST_QUERY = "first_query";

    public static final int MAX_ROW_PER_REQUEST = 10;

    public static final String NAMA_PREF = "com.muslimtekno.kamusarabindonesia.pref";

    /**
     * These are the Arabic sizes for font-size indexes 0 to 3; each step is larger than the indo
     * size at the same index.
     */
    public static final int arab_size_small = 16;
    public static final int arab_size_medium = 18;
    public static final int arab_size_large = 22;
    public static final int arab_size_extra = 26;

    public static final int indo_size_small = 14;
    public static final int indo_size_medium = 16;
    public static final int indo_size_large = 18;
    public static final int indo_size_extra = 20;

}
