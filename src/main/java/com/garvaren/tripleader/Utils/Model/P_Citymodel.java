/*
 * Holds a code and name pair read either by Gson through the SerializedName keys or by the
 * JSONObject constructor; there are no setters, so the values are fixed once built.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A province or city as a code and name pair.
 */
public class P_Citymodel {

    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * A null json leaves both fields null; a missing key gives "".
     */
    public P_Citymodel(JSONObject json) {
        if (json == null) {
            return;
        }
        // optString turns a non-string value into its text, e.g. a numeric Code 12 becomes "12".
        code = json.optString("Code");
        name = json.optString("Name");
    }
}
