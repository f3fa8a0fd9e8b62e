/*
 * Holds a bill summary of six string values (driver, leader, photo, settled, total fee and
 * unsettled) and converts it to and from org.json objects with the keys named in its Gson
 * annotations. Every field, the money totals included, is a string, so no arithmetic here ties
 * TotalFee to Settled and Unsettled.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class billTotalModel {

    @SerializedName("Driver")
    private String driver;
    @SerializedName("Leader")
    private String leader;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("Settled")
    private String settled;     //已结算
    @SerializedName("TotalFee")
    private String totalFee;
    @SerializedName("Unsettled")
    private String unsettled;     //未结算

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriver() {
        return driver;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeader() {
        return leader;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public String getSettled() {
        return settled;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setUnsettled(String unsettled) {
        this.unsettled = unsettled;
    }

    public String getUnsettled() {
        return unsettled;
    }

    /**
     * Each field is read with optString, so a missing key gives "" and a numeric value such as
     * 12.5 becomes the string "12.5". A null argument instead leaves every field null.
     */
    public billTotalModel(JSONObject json) {
        if (json == null) {
            return;
        }
        driver = json.optString("Driver");
        leader = json.optString("Leader");
        photo = json.optString("Photo");
        settled = json.optString("Settled");
        totalFee = json.optString("TotalFee");
        unsettled = json.optString("Unsettled");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are left out of the result, since put with a null value removes the key.
            json.put("Driver", driver);
            json.put("Leader", leader);
            json.put("Photo", photo);
            json.put("Settled", settled);
            json.put("TotalFee", totalFee);
            json.put("Unsettled", unsettled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
