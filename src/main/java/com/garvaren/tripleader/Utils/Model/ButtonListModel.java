/*
 * Carries one button's display data, filled either by Gson through the SerializedName keys or by
 * the JSONObject constructor. toJsonObject turns it back into JSON. Both paths use the same key
 * names, so JSON written by toJsonObject reads back through the constructor.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action button of an order row: title, colour string (for Color.parseColor), type 0-4 and
 * the page url used by type 0.
 */
public class ButtonListModel {

    @SerializedName("Title")
    private String title;
    @SerializedName("Color")
    private String color;
    @SerializedName("Type")
    private int type;
    @SerializedName("Url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null json leaves the strings null and type 0; a missing key gives "" or 0.
     */
    public ButtonListModel(JSONObject json) {
        if (json == null) {
            return;
        }
        title = json.optString("Title");
        color = json.optString("Color");
        // optInt also accepts a numeric string, e.g. "2" gives 2; anything else gives 0.
        type = json.optInt("Type");
        url = json.optString("Url");
    }

    /**
     * Writes the same keys the constructor reads.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key, so a model built from a null json writes only
            // {"Type":0}.
            json.put("Title", title);
            json.put("Color", color);
            json.put("Type", type);
            json.put("Url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
