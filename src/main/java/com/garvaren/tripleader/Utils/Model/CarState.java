/*
 * Holds a code and title pair that is read from and written back to a JSON object under the keys
 * Code and Title, which match its Gson names.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CarState {

  @SerializedName("Code") private int code;
  @SerializedName("Title") private String title;

  public void setCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  /**
   * A null object leaves code at 0 and title null, while a missing key gives 0 or an empty string
   * instead.
   */
  public CarState(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    code = jsonObject.optInt("Code");
    title = jsonObject.optString("Title");
  }

  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("Code", code);
      jsonObject.put("Title", title);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
