/*
 * Maps one personal profile to and from JSON: bill title, birthday, certificate number, several
 * integer status fields, gender, id, introduction, push registration id, life image, mobile, skill
 * name and user name. The constructor copies each key from a JSONObject, and toJsonObject writes
 * the same keys back. The @SerializedName names match the literals used in both methods.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class my_infoModel {
    @SerializedName("BillTitle")
    private String billTitle;

    public void setBillTitle(String billTitle){
        this.billTitle = billTitle;
    }
    public String getBillTitle(){
        return this.billTitle;
    }
    /**
     * The birthday is kept as the sent string. No date format is checked or converted.
     */
    @SerializedName("Birthday")
    private String birthday;

    public void setBirthday(String birthday){
        this.birthday = birthday;
    }
    public String getBirthday(){
        return this.birthday;
    }
    @SerializedName("CertNo")
    private String certNo;

    public void setCertNo(String certNo){
        this.certNo = certNo;
    }
    public String getCertNo(){
        return this.certNo;
    }
    /**
     * Certification, Driver, Photography and TeamLeader are plain ints read with optInt. A missing
     * key and an explicit 0 give the same value, and a value such as "1" or 1.0 becomes 1.
     */
    @SerializedName("Certification")
    private int certification;

    public void setCertification(int certification){
        this.certification = certification;
    }
    public int getCertification(){
        return this.certification;
    }
    @SerializedName("Driver")
    private int driver;

    public void setDriver(int driver){
        this.driver = driver;
    }
    public int getDriver(){
        return this.driver;
    }
    @SerializedName("Gender")
    private int gender;

    public void setGender(int gender){
        this.gender = gender;
    }
    public int getGender(){
        return this.gender;
    }
    @SerializedName("Id")
    private int id;

    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    @SerializedName("Introduce")
    private String introduce;

    public void setIntroduce(String introduce){
        this.introduce = introduce;
    }
    public String getIntroduce(){
        return this.introduce;
    }
    @SerializedName("JPushRegistrationId")
    private String jPushRegistrationId;

    public void setJPushRegistrationId(String jPushRegistrationId){
        this.jPushRegistrationId = jPushRegistrationId;
    }
    public String getJPushRegistrationId(){
        return this.jPushRegistrationId;
    }
    @SerializedName("LifeImage")
    private String lifeImage;

    public void setLifeImage(String lifeImage){
        this.lifeImage = lifeImage;
    }
    public String getLifeImage(){
        return this.lifeImage;
    }
    @SerializedName("Mobile")
    private String mobile;

    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getMobile(){
        return this.mobile;
    }
    @SerializedName("Photography")
    private int photography;

    public void setPhotography(int photography){
        this.photography = photography;
    }
    public int getPhotography(){
        return this.photography;
    }
    @SerializedName("SkillName")
    private String skillName;

    public void setSkillName(String skillName){
        this.skillName = skillName;
    }
    public String getSkillName(){
        return this.skillName;
    }
    @SerializedName("TeamLeader")
    private int teamLeader;

    public void setTeamLeader(int teamLeader){
        this.teamLeader = teamLeader;
    }
    public int getTeamLeader(){
        return this.teamLeader;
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
     * A null object returns before any read, leaving the strings null and the ints 0. With a
     * non-null object, every missing string key becomes an empty string and every missing int key
     * becomes 0.
     */
    public my_infoModel(JSONObject object){
        if(object == null){
            return;
        }
        billTitle = object.optString("BillTitle");
        birthday = object.optString("Birthday");
        certNo = object.optString("CertNo");
        certification = object.optInt("Certification");
        driver = object.optInt("Driver");
        gender = object.optInt("Gender");
        id = object.optInt("Id");
        introduce = object.optString("Introduce");
        jPushRegistrationId = object.optString("JPushRegistrationId");
        lifeImage = object.optString("LifeImage");
        mobile = object.optString("Mobile");
        photography = object.optInt("Photography");
        skillName = object.optString("SkillName");
        teamLeader = object.optInt("TeamLeader");
        userName = object.optString("UserName");
    }
    /**
     * The keys are put in the same order the constructor reads them. The ints are always present.
     * A string is omitted only when the field is null, because put with a null value removes the
     * key.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        // On a JSONException the stack trace is printed and the object is returned with whatever
        // keys were already put.
        try {
            object.put("BillTitle", billTitle);

            object.put("Birthday", birthday);

            object.put("CertNo", certNo);

            object.put("Certification", certification);

            object.put("Driver", driver);

            object.put("Gender", gender);

            object.put("Id", id);

            object.put("Introduce", introduce);

            object.put("JPushRegistrationId", jPushRegistrationId);

            object.put("LifeImage", lifeImage);

            object.put("Mobile", mobile);

            object.put("Photography", photography);

            object.put("SkillName", skillName);

            object.put("TeamLeader", teamLeader);

            object.put("UserName", userName);

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
