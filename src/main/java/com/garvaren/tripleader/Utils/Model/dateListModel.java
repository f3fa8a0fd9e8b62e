/*
 * Holds one dated entry: a city name, a date string, an integer state and a state name. The
 * constructor reads these from a JSONObject, and toJsonObject writes them back under the same four
 * keys. The @SerializedName keys repeat those literals, so Gson and the manual mapping use
 * identical JSON names.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class dateListModel {
    @SerializedName("CityName")
    private String cityName;

    public void setCityName(String cityName){
        this.cityName = cityName;
    }
    public String getCityName(){
        return this.cityName;
    }
    @SerializedName("Date")
    private String date;

    public void setDate(String date){
        this.date = date;
    }
    public String getDate(){
        return this.date;
    }
    @SerializedName("State")
    private int state;

    public void setState(int state){
        this.state = state;
    }
    public int getState(){
        return this.state;
    }
    @SerializedName("StateName")
    private String stateName;

    public void setStateName(String stateName){
        this.stateName = stateName;
    }
    public String getStateName(){
        return this.stateName;
    }
    /**
     * A null object returns at once, leaving the strings null and state 0. Otherwise a missing key
     * gives an empty string or 0, because optString and optInt fall back instead of throwing.
     */
    public dateListModel(JSONObject object){
        if(object == null){
            return;
        }
        cityName = object.optString("CityName");
        date = object.optString("Date");
        state = object.optInt("State");
        stateName = object.optString("StateName");
    }
    /**
     * State is always written. A null string field is left out, because put with a null value
     * removes the key.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("CityName", cityName);

            object.put("Date", date);

            object.put("State", state);

            object.put("StateName", stateName);

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
