/*
 * Holds a contact's mobile number and user name, read from a JSONObject with optString and written
 * back by toJsonObject under the same "Mobile" and "UserName" keys. A null source leaves both
 * fields null, and toJsonObject then returns an empty object because put drops null values.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class contactsModel {

   @SerializedName("Mobile")
   private String mobile;
   @SerializedName("UserName")
   private String userName;

   public void setMobile(String mobile) {
      this.mobile = mobile;
   }
   public String getMobile() {
      return mobile;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }
   public String getUserName() {
      return userName;
   }

   public contactsModel(JSONObject object) {
      if (object == null){
         return;
      }
      this.mobile = object.optString("Mobile");
      this.userName = object.optString("UserName");

   }

   public JSONObject toJsonObject(){
      JSONObject object = new JSONObject();
      try{
         object.put("Mobile",this.mobile);
         object.put("UserName",this.userName);

      }catch (JSONException e){
         e.printStackTrace();
      }
      return object;
   }
}
