/*
 * Holds one grid entry's type, title, name and count, filled either through setters or from a
 * server JSON object.
 */
package com.garvaren.tripleader.Phase_II_File.HomeFile;

import org.json.JSONObject;

public class item_btn_model {

    int Type;
    String Title;
    String name;
    int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }



    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public item_btn_model(JSONObject json) {
        // A null object leaves every field at its default: zero for ints and null for strings.
        if (json == null) {
            return;
        }
        // name is also read from the "Title" key, so name and Title end up holding the same text;
        // optString and optInt give "" and 0 for missing keys.
        name = json.optString("Title");
        count = json.optInt("Count");

        Type = json.optInt("Type");
        Title = json.optString("Title");
    }

    public item_btn_model() {
    }
}
