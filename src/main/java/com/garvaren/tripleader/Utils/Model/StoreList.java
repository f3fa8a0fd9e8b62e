/*
 * Holds a store id and name and converts them to and from org.json objects with the keys used in
 * its Gson annotations.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreList {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A null argument leaves id 0 and name null. A missing Name key gives "" and a missing Id
     * gives 0.
     */
    public StoreList(JSONObject json) {
        if (json == null) {
            return;
        }
        id = json.optInt("Id");
        name = json.optString("Name");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("Id", id);
            json.put("Name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


}
