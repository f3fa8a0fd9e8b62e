/*
 * Holds a car brand with a logo string, first letter, id and name. It converts the brand to and
 * from org.json objects using the keys in its Gson annotations.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class car_brand_new_Model {

    @SerializedName("BrandLogo")
    private String brandLogo;  //品牌logo
    @SerializedName("FirstLetter")
    private String firstLetter;
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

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
     * Fields are read with opt getters, so missing keys give "" or 0. A null argument returns
     * early and leaves the strings null and id 0.
     */
    public car_brand_new_Model(JSONObject json) {
        if (json == null) {
            return;
        }
        brandLogo = json.optString("BrandLogo");
        firstLetter = json.optString("FirstLetter");
        id = json.optInt("Id");
        name = json.optString("Name");
    }

    /**
     * Null strings are dropped from the output by put, while id is always written.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("BrandLogo", brandLogo);
            json.put("FirstLetter", firstLetter);
            json.put("Id", id);
            json.put("Name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
