/*
 * Holds one user's profile and login token and converts it to and from an org.json JSONObject. The
 * constructor pulls each of the 14 fields by key, and toJsonObject writes the same keys back. The
 * Gson annotations carry the same names, so both JSON routes agree on key spelling. The getters
 * and setters are plain field access with no checks.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class userModel {
    @SerializedName("Birthday")
    private String birthday;
    @SerializedName("CertNo")
    private String certNo;
    /**
     * Certification, Driver, Photography and TeamLeader are kept as raw ints. Their allowed values
     * are not checked here, and a missing key reads as 0.
     */
    @SerializedName("Certification")
    private int certification;
    @SerializedName("Driver")
    private int driver;
    @SerializedName("Gender")
    private int gender;
    @SerializedName("Id")
    private int id;
    @SerializedName("Introduce")
    private String introduce;
    @SerializedName("LifeImage")
    private String lifeImage;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Photography")
    private int photography;
    @SerializedName("State")
    private int state;
    @SerializedName("TeamLeader")
    private int teamLeader;
    /**
     * toJsonObject writes this back like any other field, so serialising this object includes the
     * token.
     */
    @SerializedName("Token")
    private String token;
    @SerializedName("UserName")
    private String userName;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }
    public String getCertNo() {
        return certNo;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }
    public int getCertification() {
        return certification;
    }

    public void setDriver(int driver) {
        this.driver = driver;
    }
    public int getDriver() {
        return driver;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }
    public int getGender() {
        return gender;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    public String getIntroduce() {
        return introduce;
    }

    public void setLifeImage(String lifeImage) {
        this.lifeImage = lifeImage;
    }
    public String getLifeImage() {
        return lifeImage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }

    public void setPhotography(int photography) {
        this.photography = photography;
    }
    public int getPhotography() {
        return photography;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getState() {
        return state;
    }

    public void setTeamLeader(int teamLeader) {
        this.teamLeader = teamLeader;
    }
    public int getTeamLeader() {
        return teamLeader;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public String getToken() {
        return token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }

    /**
     * Null input leaves every int at 0 and every String at null. A present object with missing
     * keys gives 0 and "" instead. Example: {"Id":"7","Mobile":"x"} gives id 7 because the numeric
     * string is coerced, mobile "x", gender 0 and userName "".
     */
    public userModel(JSONObject object) {
        if (object==null)
            return;

        this.birthday = object.optString("Birthday");
        this.certNo = object.optString("CertNo");
        this.certification = object.optInt("Certification");
        this.driver = object.optInt("Driver");
        this.gender = object.optInt("Gender");
        this.id = object.optInt("Id");
        this.introduce = object.optString("Introduce");
        this.lifeImage = object.optString("LifeImage");
        this.mobile = object.optString("Mobile");
        this.photography = object.optInt("Photography");
        this.state = object.optInt("State");
        this.teamLeader = object.optInt("TeamLeader");
        this.token = object.optString("Token");
        this.userName = object.optString("UserName");
    }

    /**
     * Emits the same 14 keys the constructor reads; the 7 int keys are always written. Null
     * Strings are left out because put with null removes the key. A JSONException is only printed,
     * and the partly filled object is still returned.
     */
    public JSONObject toJsonObject() {
        JSONObject obj=new JSONObject();
        try {
            obj.put("Birthday",this.birthday);
            obj.put("CertNo",this.certNo);
            obj.put("Certification",this.certification);
            obj.put("Driver",this.driver);
            obj.put("Gender",this.gender);
            obj.put("Id",this.id);
            obj.put("Introduce",this.introduce);
            obj.put("LifeImage",this.lifeImage);
            obj.put("Mobile",this.mobile);
            obj.put("Photography",this.photography);
            obj.put("State",this.state);
            obj.put("TeamLeader",this.teamLeader);
            obj.put("Token",this.token);
            obj.put("UserName",this.userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


}
