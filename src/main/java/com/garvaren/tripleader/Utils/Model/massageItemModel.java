/*
 * A read-only holder for one message row, filled by Gson through the SerializedName keys or by the
 * JSONObject constructor. getState returns the raw State value, so the unread test is left to
 * callers.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * One system message row. State 1 means unread.
 */
public class massageItemModel {

    @SerializedName("Id")
    private int id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Content")
    private String content;
    @SerializedName("AddTime")
    private String addTime;
    @SerializedName("State")
    private int state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getState() {
        return state;
    }

    /**
     * A null json leaves the strings null and the numbers 0; a missing key gives "" or 0.
     */
    public massageItemModel(JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt coerces numeric strings, e.g. "7" gives 7, and gives 0 for a missing or
        // non-numeric value, so an id of 0 cannot be told apart from a missing one.
        id = json.optInt("Id");
        title = json.optString("Title");
        content = json.optString("Content");
        // AddTime is kept as the server's text, without parsing.
        addTime = json.optString("AddTime");
        state = json.optInt("State");
    }
}
