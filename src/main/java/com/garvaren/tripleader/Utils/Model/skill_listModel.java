/*
 * Groups three CertifySkillModel values under the keys Driver, Leader and Photo. The constructor
 * builds each one from the matching nested JSON object. toJsonObject writes them back by calling
 * each nested model's own toJsonObject.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class skill_listModel {
    @SerializedName("Driver")
    private CertifySkillModel driver;

    public void setDriver(CertifySkillModel driver){
        this.driver = driver;
    }
    public CertifySkillModel getDriver(){
        return this.driver;
    }
    @SerializedName("Leader")
    private CertifySkillModel leader;

    public void setLeader(CertifySkillModel leader){
        this.leader = leader;
    }
    public CertifySkillModel getLeader(){
        return this.leader;
    }
    @SerializedName("Photo")
    private CertifySkillModel photo;

    public void setPhoto(CertifySkillModel photo){
        this.photo = photo;
    }
    public CertifySkillModel getPhoto(){
        return this.photo;
    }
    public skill_listModel(JSONObject object){
        if(object == null){
            return;
        }
        // optJSONObject gives null when a key is missing or is not an object, and that null is
        // passed on to CertifySkillModel. So after a non-null object, all three fields are
        // assigned whatever the nested data holds.
        driver = new CertifySkillModel(object.optJSONObject("Driver"));
        leader = new CertifySkillModel(object.optJSONObject("Leader"));
        photo = new CertifySkillModel(object.optJSONObject("Photo"));
    }
    /**
     * This calls toJsonObject on each of the three fields directly, so each field must hold a
     * model.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("Driver", driver.toJsonObject());

            object.put("Leader", leader.toJsonObject());

            object.put("Photo", photo.toJsonObject());

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
