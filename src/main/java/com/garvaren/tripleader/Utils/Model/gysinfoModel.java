/*
 * Maps one account record to and from JSON: department, gender, picture, ids, login time, mall and
 * shop fields, state, store name, token, user name and a Rights string. The constructor fills
 * every field from a JSONObject. toJsonObject writes every field back under the identical key, so
 * a record read and then written keeps the same key set. The @SerializedName annotations repeat
 * the same key strings for Gson, so a renamed key must change in three places.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class gysinfoModel {
    @SerializedName("DepartmentId")
    private int departmentId;

    public void setDepartmentId(int departmentId){
        this.departmentId = departmentId;
    }
    public int getDepartmentId(){
        return this.departmentId;
    }
    @SerializedName("DepartmentName")
    private String departmentName;

    public void setDepartmentName(String departmentName){
        this.departmentName = departmentName;
    }
    public String getDepartmentName(){
        return this.departmentName;
    }
    /**
     * Gender and GenderText are stored independently, and nothing in this class keeps the number
     * and the text consistent.
     */
    @SerializedName("Gender")
    private int gender;

    public void setGender(int gender){
        this.gender = gender;
    }
    public int getGender(){
        return this.gender;
    }
    @SerializedName("GenderText")
    private String genderText;

    public void setGenderText(String genderText){
        this.genderText = genderText;
    }
    public String getGenderText(){
        return this.genderText;
    }
    @SerializedName("HeadImg")
    private String headImg;

    public void setHeadImg(String headImg){
        this.headImg = headImg;
    }
    public String getHeadImg(){
        return this.headImg;
    }
    @SerializedName("Id")
    private int id;

    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    /**
     * This is an int rather than a boolean. optInt turns a missing key into 0, so an absent value
     * and an explicit 0 cannot be told apart.
     */
    @SerializedName("IsSupplier")
    private int isSupplier;

    public void setIsSupplier(int isSupplier){
        this.isSupplier = isSupplier;
    }
    public int getIsSupplier(){
        return this.isSupplier;
    }
    /**
     * The raw string from the JSON is kept as it is. No date parsing or format check happens here.
     */
    @SerializedName("LastLoginTime")
    private String lastLoginTime;

    public void setLastLoginTime(String lastLoginTime){
        this.lastLoginTime = lastLoginTime;
    }
    public String getLastLoginTime(){
        return this.lastLoginTime;
    }
    @SerializedName("MallState")
    private int mallState;

    public void setMallState(int mallState){
        this.mallState = mallState;
    }
    public int getMallState(){
        return this.mallState;
    }
    @SerializedName("MallStoreId")
    private int mallStoreId;

    public void setMallStoreId(int mallStoreId){
        this.mallStoreId = mallStoreId;
    }
    public int getMallStoreId(){
        return this.mallStoreId;
    }
    @SerializedName("Mobile")
    private String mobile;

    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getMobile(){
        return this.mobile;
    }
    @SerializedName("Position")
    private String position;

    public void setPosition(String position){
        this.position = position;
    }
    public String getPosition(){
        return this.position;
    }
    @SerializedName("ShopId")
    private int shopId;

    public void setShopId(int shopId){
        this.shopId = shopId;
    }
    public int getShopId(){
        return this.shopId;
    }
    @SerializedName("ShopName")
    private String shopName;

    public void setShopName(String shopName){
        this.shopName = shopName;
    }
    public String getShopName(){
        return this.shopName;
    }
    @SerializedName("State")
    private int state;

    public void setState(int state){
        this.state = state;
    }
    public int getState(){
        return this.state;
    }
    @SerializedName("StoreName")
    private String storeName;

    public void setStoreName(String storeName){
        this.storeName = storeName;
    }
    public String getStoreName(){
        return this.storeName;
    }
    /**
     * The token is read and written like every other string, so it appears in the output of
     * toJsonObject.
     */
    @SerializedName("Token")
    private String token;

    public void setToken(String token){
        this.token = token;
    }
    public String getToken(){
        return this.token;
    }
    @SerializedName("UserName")
    private String userName;

    public void setUserName(String userName){
        this.userName = userName;
    }
    public String getUserName(){
        return this.userName;
    }

    /**
     * The field name starts with a capital letter, unlike the others, but the JSON key is still
     * Rights. The value is held as one string and is not split or parsed here.
     */
    @SerializedName("Rights")
    private String Rights;

    public String getRights() {
        return Rights;
    }

    public void setRights(String rights) {
        Rights = rights;
    }

    /**
     * A null object leaves all strings null and all ints 0. Otherwise each key is read with
     * optString or optInt, so a missing key gives an empty string or 0 instead of an exception.
     * optInt also coerces: a value of "12" or 12.9 becomes 12.
     */
    public gysinfoModel(JSONObject object){
        if(object == null){
            return;
        }
        departmentId = object.optInt("DepartmentId");
        departmentName = object.optString("DepartmentName");
        gender = object.optInt("Gender");
        genderText = object.optString("GenderText");
        headImg = object.optString("HeadImg");
        id = object.optInt("Id");
        isSupplier = object.optInt("IsSupplier");
        lastLoginTime = object.optString("LastLoginTime");
        mallState = object.optInt("MallState");
        mallStoreId = object.optInt("MallStoreId");
        mobile = object.optString("Mobile");
        position = object.optString("Position");
        shopId = object.optInt("ShopId");
        shopName = object.optString("ShopName");
        state = object.optInt("State");
        storeName = object.optString("StoreName");
        token = object.optString("Token");
        userName = object.optString("UserName");
        Rights = object.optString("Rights");
    }
    /**
     * Each call builds a new JSONObject, and the int fields are always written. A string field
     * that is null, as after a null-object construction or a setter given null, is dropped,
     * because put with a null value removes the key.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        // Any Exception is caught here. A failure part way through keeps the keys put before it,
        // and the partial object is still returned.
        try {
            object.put("DepartmentId", departmentId);

            object.put("DepartmentName", departmentName);

            object.put("Gender", gender);

            object.put("GenderText", genderText);

            object.put("HeadImg", headImg);

            object.put("Id", id);

            object.put("IsSupplier", isSupplier);

            object.put("LastLoginTime", lastLoginTime);

            object.put("MallState", mallState);

            object.put("MallStoreId", mallStoreId);

            object.put("Mobile", mobile);

            object.put("Position", position);

            object.put("ShopId", shopId);

            object.put("ShopName", shopName);

            object.put("State", state);

            object.put("StoreName", storeName);

            object.put("Token", token);

            object.put("UserName", userName);
            object.put("Rights", Rights);

        } catch (Exception e){ e.printStackTrace(); }

        return object;
    }
}
