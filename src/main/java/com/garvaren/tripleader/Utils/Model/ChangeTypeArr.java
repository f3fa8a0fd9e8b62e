/*
 * Holds a Color and Title string pair that is parsed from a JSON object and serialised back under
 * the same keys its Gson names use.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTypeArr {

  @SerializedName("Color") private String color;
  @SerializedName("Title") private String title;

  public void setColor(String color) {
    this.color = color;
  }

  public String getColor() {
    return color;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public ChangeTypeArr(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    // Color is kept as the raw string, and nothing here checks that it is a valid colour. A
    // missing key gives an empty string, while a null object leaves both fields null.
    color = jsonObject.optString("Color");
    title = jsonObject.optString("Title");
  }

  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("Color", color);
      jsonObject.put("Title", title);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
