package com.obvenor.kamusarabindo.db;

/**
 * One result row of a search: the Arabic and Indonesian texts (HTML fragments) and, for a Qur'an
 * verse, its row id.
 */
public class QueryData {
    private String arab;
    private String indo;
    private String ID;

    public String getArab() {
        return arab;
    }

    public void setArab(String arab) {
        this.arab = arab;
    }

    public String getIndo() {
        return indo;
    }

    public void setIndo(String indo) {
        this.indo = indo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
