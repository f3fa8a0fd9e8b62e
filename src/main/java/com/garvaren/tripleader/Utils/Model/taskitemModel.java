/*
 * Holds one task record as plain fields and converts it between an org.json JSONObject and this
 * object. The constructor reads each value by its capitalised key. toJsonObject writes the same
 * keys back, so a record read in and written out keeps its key names, and the Gson annotations on
 * the fields name those same keys. Getters and setters read and write fields directly with no
 * checks, so values set by hand reach toJsonObject unchanged.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable holder of 23 fields: 8 ints and 15 Strings. Dates, fees and codes are not parsed or
 * converted here and stay in the form the JSON held.
 */
public class taskitemModel {
    @SerializedName("ChildNum")
    private int childNum;
    @SerializedName("CreateUserMobile")
    private String createUserMobile;
    @SerializedName("CreateUserName")
    private String createUserName;
    @SerializedName("DetailType")
    private int detailType;
    @SerializedName("EndCityName")
    private String endCityName;
    /**
     * Kept as raw text with no date parsing, so any comparing or formatting of StartDate, EndDate
     * or Today is left to the caller.
     */
    @SerializedName("EndDate")
    private String endDate;
    /**
     * A missing key reads as 0, and toJsonObject then writes "Id":0 back, so a zero id can mean
     * the key was absent.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("OrderMobile")
    private String orderMobile;
    @SerializedName("OrderNum")
    private int orderNum;
    @SerializedName("OrderUserName")
    private String orderUserName;
    /**
     * PeopleNum, ChildNum and OrderNum are stored independently; no relation between them is
     * checked.
     */
    @SerializedName("PeopleNum")
    private int peopleNum;
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("ProductTripUrl")
    private String productTripUrl;
    @SerializedName("RouteName")
    private String routeName;
    @SerializedName("StartCityName")
    private String startCityName;
    @SerializedName("StartDate")
    private String startDate;
    /**
     * State and StateName are read separately, and nothing keeps the number and its text
     * consistent with each other.
     */
    @SerializedName("State")
    private int state;
    @SerializedName("StateName")
    private String stateName;
    @SerializedName("TaskName")
    private String taskName;
    @SerializedName("TaskNo")
    private String taskNo;
    @SerializedName("TaskType")
    private int taskType;
    @SerializedName("Today")
    private String today;
    /**
     * Stored as text, so optString keeps whatever form the JSON held; a numeric 12.5 becomes
     * "12.5" and is not summed or rounded here.
     */
    @SerializedName("TotalFee")
    private String totalFee;

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
    public int getChildNum() {
        return childNum;
    }

    public void setCreateUserMobile(String createUserMobile) {
        this.createUserMobile = createUserMobile;
    }
    public String getCreateUserMobile() {
        return createUserMobile;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
    public String getCreateUserName() {
        return createUserName;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }
    public int getDetailType() {
        return detailType;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }
    public String getEndCityName() {
        return endCityName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public String getEndDate() {
        return endDate;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }
    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }
    public String getOrderUserName() {
        return orderUserName;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }
    public int getPeopleNum() {
        return peopleNum;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
    public int getProductId() {
        return productId;
    }

    public void setProductTripUrl(String productTripUrl) {
        this.productTripUrl = productTripUrl;
    }
    public String getProductTripUrl() {
        return productTripUrl;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
    public String getRouteName() {
        return routeName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }
    public String getStartCityName() {
        return startCityName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    public String getStartDate() {
        return startDate;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getState() {
        return state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
    public String getStateName() {
        return stateName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
    public String getTaskName() {
        return taskName;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
    public int getTaskType() {
        return taskType;
    }

    public void setToday(String today) {
        this.today = today;
    }
    public String getToday() {
        return today;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * A null argument returns at once and leaves ints at 0 and Strings at null. A non-null object
     * with a key absent gives 0 for an int field and an empty string for a String field, so a
     * missing key can't be told from a real 0. Example: {"Id":5,"TaskNo":"T1"} gives id 5, taskNo
     * "T1", peopleNum 0 and routeName "".
     */
    public taskitemModel(JSONObject object) {
        if(object==null)
            return;

        // optInt coerces numeric strings, so "ChildNum":"2" gives 2. A non-numeric value gives 0
        // instead of throwing.
        this.childNum = object.optInt("ChildNum");
        this.createUserMobile = object.optString("CreateUserMobile");
        this.createUserName = object.optString("CreateUserName");
        this.detailType = object.optInt("DetailType");
        this.endCityName = object.optString("EndCityName");
        this.endDate = object.optString("EndDate");
        this.id = object.optInt("Id");
        this.orderMobile = object.optString("OrderMobile");
        this.orderNum = object.optInt("OrderNum");
        this.orderUserName = object.optString("OrderUserName");
        this.peopleNum = object.optInt("PeopleNum");
        this.productId = object.optInt("ProductId");
        this.productTripUrl = object.optString("ProductTripUrl");
        this.routeName = object.optString("RouteName");
        this.startCityName = object.optString("StartCityName");
        this.startDate = object.optString("StartDate");
        this.state = object.optInt("State");
        this.stateName = object.optString("StateName");
        this.taskName = object.optString("TaskName");
        this.taskNo = object.optString("TaskNo");
        this.taskType = object.optInt("TaskType");
        this.today = object.optString("Today");
        this.totalFee = object.optString("TotalFee");
    }

    /**
     * Writes all 23 fields under the keys the constructor reads. A String field that is null, as
     * after the null-argument constructor, is left out, because JSONObject.put with a null value
     * removes the key. A JSONException is only printed, and the object built so far is returned,
     * so the caller never sees the failure and may get fewer keys.
     */
    public JSONObject toJsonObject() {
        JSONObject obj=new JSONObject();
        try {
            // Int fields are written as numbers even when 0, so these 8 keys appear in every
            // successfully built result.
            obj.put("ChildNum",this.childNum);
            obj.put("CreateUserMobile",this.createUserMobile);
            obj.put("CreateUserName",this.createUserName);
            obj.put("DetailType",this.detailType);
            obj.put("EndCityName",this.endCityName);
            obj.put("EndDate",this.endDate);
            obj.put("Id",this.id);
            obj.put("OrderMobile",this.orderMobile);
            obj.put("OrderNum",this.orderNum);
            obj.put("OrderUserName",this.orderUserName);
            obj.put("PeopleNum",this.peopleNum);
            obj.put("ProductId",this.productId);
            obj.put("ProductTripUrl",this.productTripUrl);
            obj.put("RouteName",this.routeName);
            obj.put("StartCityName",this.startCityName);
            obj.put("StartDate",this.startDate);
            obj.put("State",this.state);
            obj.put("StateName",this.stateName);
            obj.put("TaskName",this.taskName);
            obj.put("TaskNo",this.taskNo);
            obj.put("TaskType",this.taskType);
            obj.put("Today",this.today);
            obj.put("TotalFee",this.totalFee);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
