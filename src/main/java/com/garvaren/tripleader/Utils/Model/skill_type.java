/*
 * Holds a name with an integer value, read from the keys Name and Val by the constructor and
 * written back under the same keys by toJsonObject.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class skill_type {
    @SerializedName("Name")
    private String name;

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }
    @SerializedName("Val")
    private int val;

    public void setVal(int val){
        this.val = val;
    }
    public int getVal(){
        return this.val;
    }
    /**
     * A null object leaves name null and val 0. A missing Name gives an empty string, and a
     * missing or non-numeric Val gives 0.
     */
    public skill_type(JSONObject object){
        if(object == null){
            return;
        }
        name = object.optString("Name");
        val = object.optInt("Val");
    }
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("Name", name);

            object.put("Val", val);

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
