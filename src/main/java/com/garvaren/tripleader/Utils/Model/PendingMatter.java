/*
 * Holds two integer counts keyed WaitGiveCar and WaitReceiveCar. They are read from a JSON object
 * with optInt and written back under the same keys.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingMatter {

  @SerializedName("WaitGiveCar") private int waitGiveCar;
  @SerializedName("WaitReceiveCar") private int waitReceiveCar;

  public void setWaitGiveCar(int waitGiveCar) {
    this.waitGiveCar = waitGiveCar;
  }

  public int getWaitGiveCar() {
    return waitGiveCar;
  }

  public void setWaitReceiveCar(int waitReceiveCar) {
    this.waitReceiveCar = waitReceiveCar;
  }

  public int getWaitReceiveCar() {
    return waitReceiveCar;
  }

  public PendingMatter(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    // Each count defaults to 0 when its key is missing or not numeric, and a null object also
    // leaves both at 0. So toJsonObject always writes both keys, and 0 there can mean either a
    // real zero or a value that was never supplied.
    waitGiveCar = jsonObject.optInt("WaitGiveCar");
    waitReceiveCar = jsonObject.optInt("WaitReceiveCar");
  }

  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("WaitGiveCar", waitGiveCar);
      jsonObject.put("WaitReceiveCar", waitReceiveCar);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
