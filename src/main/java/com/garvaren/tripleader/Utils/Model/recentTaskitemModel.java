/*
 * Maps one task summary to and from JSON. It covers counts of people, children and orders, the
 * creator and the orderer, start and end city and date, product id and trip URL, route and task
 * names, task number, type codes, state with its name, and a total fee. The constructor copies
 * every key from a JSONObject, and toJsonObject writes all of them back under the same names. The
 * @SerializedName annotations repeat those names for Gson, so the three sets of strings must stay
 * in step.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class recentTaskitemModel {
    /**
     * ChildNum, PeopleNum and OrderNum are independent ints. No relation between them, such as a
     * sum or a limit, is checked here.
     */
    @SerializedName("ChildNum")
    private int childNum;

    public void setChildNum(int childNum){
        this.childNum = childNum;
    }
    public int getChildNum(){
        return this.childNum;
    }
    @SerializedName("CreateUserMobile")
    private String createUserMobile;

    public void setCreateUserMobile(String createUserMobile){
        this.createUserMobile = createUserMobile;
    }
    public String getCreateUserMobile(){
        return this.createUserMobile;
    }
    @SerializedName("CreateUserName")
    private String createUserName;

    public void setCreateUserName(String createUserName){
        this.createUserName = createUserName;
    }
    public String getCreateUserName(){
        return this.createUserName;
    }
    /**
     * DetailType, TaskType and State are numeric codes read with optInt. The class only stores
     * them and attaches no meaning, apart from StateName, which is a separate string.
     */
    @SerializedName("DetailType")
    private int detailType;

    public void setDetailType(int detailType){
        this.detailType = detailType;
    }
    public int getDetailType(){
        return this.detailType;
    }
    @SerializedName("EndCityName")
    private String endCityName;

    public void setEndCityName(String endCityName){
        this.endCityName = endCityName;
    }
    public String getEndCityName(){
        return this.endCityName;
    }
    /**
     * Both dates stay as strings exactly as received. Comparing or ordering them needs parsing
     * elsewhere.
     */
    @SerializedName("EndDate")
    private String endDate;

    public void setEndDate(String endDate){
        this.endDate = endDate;
    }
    public String getEndDate(){
        return this.endDate;
    }
    @SerializedName("Id")
    private int id;

    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    @SerializedName("OrderMobile")
    private String orderMobile;

    public void setOrderMobile(String orderMobile){
        this.orderMobile = orderMobile;
    }
    public String getOrderMobile(){
        return this.orderMobile;
    }
    @SerializedName("OrderNum")
    private int orderNum;

    public void setOrderNum(int orderNum){
        this.orderNum = orderNum;
    }
    public int getOrderNum(){
        return this.orderNum;
    }
    @SerializedName("OrderUserName")
    private String orderUserName;

    public void setOrderUserName(String orderUserName){
        this.orderUserName = orderUserName;
    }
    public String getOrderUserName(){
        return this.orderUserName;
    }
    @SerializedName("PeopleNum")
    private int peopleNum;

    public void setPeopleNum(int peopleNum){
        this.peopleNum = peopleNum;
    }
    public int getPeopleNum(){
        return this.peopleNum;
    }
    @SerializedName("ProductId")
    private int productId;

    public void setProductId(int productId){
        this.productId = productId;
    }
    public int getProductId(){
        return this.productId;
    }
    /**
     * The URL is stored as a plain string with no validation.
     */
    @SerializedName("ProductTripUrl")
    private String productTripUrl;

    public void setProductTripUrl(String productTripUrl){
        this.productTripUrl = productTripUrl;
    }
    public String getProductTripUrl(){
        return this.productTripUrl;
    }
    @SerializedName("RouteName")
    private String routeName;

    public void setRouteName(String routeName){
        this.routeName = routeName;
    }
    public String getRouteName(){
        return this.routeName;
    }
    @SerializedName("StartCityName")
    private String startCityName;

    public void setStartCityName(String startCityName){
        this.startCityName = startCityName;
    }
    public String getStartCityName(){
        return this.startCityName;
    }
    @SerializedName("StartDate")
    private String startDate;

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }
    public String getStartDate(){
        return this.startDate;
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
    @SerializedName("TaskName")
    private String taskName;

    public void setTaskName(String taskName){
        this.taskName = taskName;
    }
    public String getTaskName(){
        return this.taskName;
    }
    @SerializedName("TaskNo")
    private String taskNo;

    public void setTaskNo(String taskNo){
        this.taskNo = taskNo;
    }
    public String getTaskNo(){
        return this.taskNo;
    }
    @SerializedName("TaskType")
    private int taskType;

    public void setTaskType(int taskType){
        this.taskType = taskType;
    }
    public int getTaskType(){
        return this.taskType;
    }
    /**
     * The fee is kept as a string. optString converts a numeric JSON value to its text form, so
     * 199.5 arrives as "199.5", and a missing key gives an empty string rather than 0.
     */
    @SerializedName("TotalFee")
    private String totalFee;

    public void setTotalFee(String totalFee){
        this.totalFee = totalFee;
    }
    public String getTotalFee(){
        return this.totalFee;
    }
    /**
     * A null object leaves every string null and every int 0. Otherwise optInt coerces numbers and
     * numeric strings, so a TaskType of "2" or 2.7 becomes 2.
     */
    public recentTaskitemModel(JSONObject object){
        if(object == null){
            return;
        }
        childNum = object.optInt("ChildNum");
        createUserMobile = object.optString("CreateUserMobile");
        createUserName = object.optString("CreateUserName");
        detailType = object.optInt("DetailType");
        endCityName = object.optString("EndCityName");
        endDate = object.optString("EndDate");
        id = object.optInt("Id");
        orderMobile = object.optString("OrderMobile");
        orderNum = object.optInt("OrderNum");
        orderUserName = object.optString("OrderUserName");
        peopleNum = object.optInt("PeopleNum");
        productId = object.optInt("ProductId");
        productTripUrl = object.optString("ProductTripUrl");
        routeName = object.optString("RouteName");
        startCityName = object.optString("StartCityName");
        startDate = object.optString("StartDate");
        state = object.optInt("State");
        stateName = object.optString("StateName");
        taskName = object.optString("TaskName");
        taskNo = object.optString("TaskNo");
        taskType = object.optInt("TaskType");
        totalFee = object.optString("TotalFee");
    }
    /**
     * All 22 keys are put in the constructor's order. The ints are always written. A null string
     * is skipped, because put removes a key whose value is null.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        // A JSONException stops the remaining puts. The keys already added are still returned.
        try {
            object.put("ChildNum", childNum);

            object.put("CreateUserMobile", createUserMobile);

            object.put("CreateUserName", createUserName);

            object.put("DetailType", detailType);

            object.put("EndCityName", endCityName);

            object.put("EndDate", endDate);

            object.put("Id", id);

            object.put("OrderMobile", orderMobile);

            object.put("OrderNum", orderNum);

            object.put("OrderUserName", orderUserName);

            object.put("PeopleNum", peopleNum);

            object.put("ProductId", productId);

            object.put("ProductTripUrl", productTripUrl);

            object.put("RouteName", routeName);

            object.put("StartCityName", startCityName);

            object.put("StartDate", startDate);

            object.put("State", state);

            object.put("StateName", stateName);

            object.put("TaskName", taskName);

            object.put("TaskNo", taskNo);

            object.put("TaskType", taskType);

            object.put("TotalFee", totalFee);

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
