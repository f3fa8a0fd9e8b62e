/*
 * Holds one vehicle list entry: add time, audit state, plate number, owner name, id, a single
 * images string, state and vehicle model. It maps to and from org.json objects with the keys in
 * its Gson annotations. The JSON constructor fills every field with opt getters, and toJsonObject
 * writes them back under the same keys.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class carListModel {

    @SerializedName("AddTime")
    private String addTime;     //添加时间
    @SerializedName("AuditState")
    private int auditState;     //审核状态
    @SerializedName("CarNo")
    private String carNo;    //车牌号
    @SerializedName("CreateName")
    private String createName;  //车属人
    @SerializedName("Id")
    private int id;
    /**
     * Images is held as a single string. If the JSON carries an array under this key, optString
     * returns that array's text form.
     */
    @SerializedName("Images")
    private String images;  //车辆实景照片
    @SerializedName("State")
    private int state;  //车辆状态
    @SerializedName("VehicleModel")
    private String vehicleModel;

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    /**
     * With a null argument, all ints stay 0 and all strings stay null. A missing AuditState or
     * State key also reads as 0, so a stored 0 and an absent key look the same.
     */
    public carListModel(JSONObject json) {
        if (json == null) {
            return;
        }
        addTime = json.optString("AddTime");
        auditState = json.optInt("AuditState");
        carNo = json.optString("CarNo");
        createName = json.optString("CreateName");
        id = json.optInt("Id");
        images = json.optString("Images");
        state = json.optInt("State");
        vehicleModel = json.optString("VehicleModel");
    }

    /**
     * The int fields are always written, while null string fields are dropped by put.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("AddTime", addTime);
            json.put("AuditState", auditState);
            json.put("CarNo", carNo);
            json.put("CreateName", createName);
            json.put("Id", id);
            json.put("Images", images);
            json.put("State", state);
            json.put("VehicleModel", vehicleModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
