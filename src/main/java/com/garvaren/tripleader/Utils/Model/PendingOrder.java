/*
 * Holds five integer counters keyed EarlyReturn, LateReturn, WaitConfirm, WaitPlatoonCar and
 * WaitPlatoonDriver. They are parsed from a JSON object and written back under the same keys,
 * which also match the Gson names.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingOrder {

  @SerializedName("EarlyReturn") private int earlyReturn;
  @SerializedName("LateReturn") private int lateReturn;
  @SerializedName("WaitConfirm") private int waitConfirm;
  @SerializedName("WaitPlatoonCar") private int waitPlatoonCar;
  @SerializedName("WaitPlatoonDriver") private int waitPlatoonDriver;

  public void setEarlyReturn(int earlyReturn) {
    this.earlyReturn = earlyReturn;
  }

  public int getEarlyReturn() {
    return earlyReturn;
  }

  public void setLateReturn(int lateReturn) {
    this.lateReturn = lateReturn;
  }

  public int getLateReturn() {
    return lateReturn;
  }

  public void setWaitConfirm(int waitConfirm) {
    this.waitConfirm = waitConfirm;
  }

  public int getWaitConfirm() {
    return waitConfirm;
  }

  public void setWaitPlatoonCar(int waitPlatoonCar) {
    this.waitPlatoonCar = waitPlatoonCar;
  }

  public int getWaitPlatoonCar() {
    return waitPlatoonCar;
  }

  public void setWaitPlatoonDriver(int waitPlatoonDriver) {
    this.waitPlatoonDriver = waitPlatoonDriver;
  }

  public int getWaitPlatoonDriver() {
    return waitPlatoonDriver;
  }

  public PendingOrder(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    // optInt gives 0 for a missing or non-numeric key and truncates decimals, so 4.7 reads as 4. A
    // null object skips parsing and leaves all five counters at 0.
    earlyReturn = jsonObject.optInt("EarlyReturn");
    lateReturn = jsonObject.optInt("LateReturn");
    waitConfirm = jsonObject.optInt("WaitConfirm");
    waitPlatoonCar = jsonObject.optInt("WaitPlatoonCar");
    waitPlatoonDriver = jsonObject.optInt("WaitPlatoonDriver");
  }

  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    // Because the fields are primitive ints, all five keys are always written and put never drops
    // one. The catch is needed only because put declares JSONException.
    try {
      jsonObject.put("EarlyReturn", earlyReturn);
      jsonObject.put("LateReturn", lateReturn);
      jsonObject.put("WaitConfirm", waitConfirm);
      jsonObject.put("WaitPlatoonCar", waitPlatoonCar);
      jsonObject.put("WaitPlatoonDriver", waitPlatoonDriver);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
