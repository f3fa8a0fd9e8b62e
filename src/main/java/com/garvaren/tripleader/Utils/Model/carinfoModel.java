/*
 * Holds one vehicle's details: brand and series ids and names, plate number, audit and vehicle
 * state, an images string, and three nested CertBack objects for the licence back, licence front
 * and insurance photos. It maps to and from org.json objects using the keys in its Gson
 * annotations. The JSON constructor reads flat fields with opt getters and hands each nested JSON
 * object to a CertBack constructor. toJsonObject writes the flat fields directly and calls
 * toJsonObject on each CertBack for the nested keys.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class carinfoModel {

    @SerializedName("AddTime")
    private String addTime;     //添加时间
    @SerializedName("AuditState")
    private int auditState;     //是否审核通过
    @SerializedName("BrandId")
    private int brandId;
    @SerializedName("BrandName")
    private String brandName;
    @SerializedName("CarNo")
    private String carNo;   //车牌号
    @SerializedName("CertBack")
    private CertBack certBack;  //行驶证背面照片
    /**
     * certFront also uses the CertBack type, so the front, back and insurance images share one
     * nested shape.
     */
    @SerializedName("CertFront")
    private CertBack certFront;  //行驶证正面照片
    @SerializedName("Id")
    private int id;
    @SerializedName("Images")
    private String images;  //车辆实景照
    @SerializedName("InsureImage")
    private CertBack insureImage;  //车险照片
    @SerializedName("SeriesId")
    private int seriesId;
    @SerializedName("SeriesName")
    private String seriesName;
    @SerializedName("State")
    private int state;  // 车辆状态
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

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCertBack(CertBack certBack) {
        this.certBack = certBack;
    }

    public CertBack getCertBack() {
        return certBack;
    }

    public void setCertFront(CertBack certFront) {
        this.certFront = certFront;
    }

    public CertBack getCertFront() {
        return certFront;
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

    public void setInsureImage(CertBack insureImage) {
        this.insureImage = insureImage;
    }

    public CertBack getInsureImage() {
        return insureImage;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesName() {
        return seriesName;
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
     * A null argument returns before anything is built. certBack, certFront and insureImage then
     * stay null along with the strings, and the ints stay 0.
     */
    public carinfoModel(JSONObject json) {
        if (json == null) {
            return;
        }
        addTime = json.optString("AddTime");
        auditState = json.optInt("AuditState");
        brandId = json.optInt("BrandId");
        brandName = json.optString("BrandName");
        carNo = json.optString("CarNo");
        // optJSONObject gives null when the key is absent or holds a non-object, and that value
        // goes to the CertBack constructor unchanged. So with a non-null argument, a CertBack is
        // created for each of the three keys whether or not the key is present.
        certBack = new CertBack(json.optJSONObject("CertBack"));
        certFront = new CertBack(json.optJSONObject("CertFront"));
        id = json.optInt("Id");
        images = json.optString("Images");
        insureImage = new CertBack(json.optJSONObject("InsureImage"));
        seriesId = json.optInt("SeriesId");
        seriesName = json.optString("SeriesName");
        state = json.optInt("State");
        vehicleModel = json.optString("VehicleModel");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("AddTime", addTime);
            // AuditState, State, BrandId, Id and SeriesId are ints and are always written, while
            // null string fields are dropped by put.
            json.put("AuditState", auditState);
            json.put("BrandId", brandId);
            json.put("BrandName", brandName);
            json.put("CarNo", carNo);
            // Each nested CertBack is serialised by its own toJsonObject and stored as a nested
            // object under the same key the constructor reads it from.
            json.put("CertBack", certBack.toJsonObject());
            json.put("CertFront", certFront.toJsonObject());
            json.put("Id", id);
            json.put("Images", images);
            json.put("InsureImage", insureImage.toJsonObject());
            json.put("SeriesId", seriesId);
            json.put("SeriesName", seriesName);
            json.put("State", state);
            json.put("VehicleModel", vehicleModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
