/*
 * Holds one portfolio entry: audit reason and state, id, link and video first-frame strings. It
 * converts the entry to and from org.json objects using the same keys as its Gson @SerializedName
 * annotations, so both paths share one set of JSON names. The JSON constructor reads each key with
 * an opt getter, the no-arg constructor starts every field at an empty or zero value, and
 * toJsonObject writes the fields back under the same five keys.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioModel {

    @SerializedName("AuditReason")
    private String auditReason;
    @SerializedName("AuditState")
    private int auditState;
    @SerializedName("Id")
    private int id;
    @SerializedName("LinkUrl")
    private String linkUrl;
    @SerializedName("VideoFirstFrame")
    private String videoFirstFrame;

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setVideoFirstFrame(String videoFirstFrame) {
        this.videoFirstFrame = videoFirstFrame;
    }

    public String getVideoFirstFrame() {
        return videoFirstFrame;
    }

    /**
     * A null argument returns before any assignment, so the strings stay null and the ints stay 0.
     * A present object with missing keys gives "" for strings and 0 for ints through optString and
     * optInt.
     */
    public PortfolioModel(JSONObject json) {
        if (json == null) {
            return;
        }
        auditReason = json.optString("AuditReason");
        auditState = json.optInt("AuditState");
        id = json.optInt("Id");
        linkUrl = json.optString("LinkUrl");
        videoFirstFrame = json.optString("VideoFirstFrame");
    }

    /**
     * Using empty strings rather than null makes toJsonObject emit all five keys, since put drops
     * keys whose value is null.
     */
    public PortfolioModel() {
        auditReason = "";
        auditState = 0;
        id = 0;
        linkUrl = "";
        videoFirstFrame = "";
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("AuditReason", auditReason);
            json.put("AuditState", auditState);
            json.put("Id", id);
            json.put("LinkUrl", linkUrl);
            json.put("VideoFirstFrame", videoFirstFrame);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
