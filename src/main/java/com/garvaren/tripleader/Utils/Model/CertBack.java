/*
 * Holds a Url and Value string pair that is parsed from JSON and turned back into JSON under the
 * same keys its Gson annotations use.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CertBack {

  @SerializedName("Url") private String url;
  @SerializedName("Value") private String value;

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public CertBack(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    url = jsonObject.optString("Url");
    value = jsonObject.optString("Value");
  }

  /**
   * A null field makes put drop its key, so a CertBack built from null serialises to an empty
   * object.
   */
  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("Url", url);
      jsonObject.put("Value", value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
