/*
 * Holds four lists read from one JSON object: three arrays of CarState under CarState, DriverState
 * and OrderState, and one array of StoreList under StoreList. The constructor turns each JSON
 * array into a Java array by building one element per entry. toJsonObject reverses this by calling
 * each element's own toJsonObject. An array that is null or empty is left out of the output, so an
 * empty JSON array does not survive a round trip as a key.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class shuaixuanListModel {
    /**
     * CarState, DriverState and OrderState all use the CarState element type. Each array stays
     * null when its key is absent or is not a JSON array.
     */
    @SerializedName("CarState")
    private CarState[] carState;

    public void setCarState(CarState[] carState){
        this.carState = carState;
    }
    public CarState[] getCarState(){
        return this.carState;
    }
    @SerializedName("DriverState")
    private CarState[] driverState;

    public void setDriverState(CarState[] driverState){
        this.driverState = driverState;
    }
    public CarState[] getDriverState(){
        return this.driverState;
    }
    @SerializedName("OrderState")
    private CarState[] orderState;

    public void setOrderState(CarState[] orderState){
        this.orderState = orderState;
    }
    public CarState[] getOrderState(){
        return this.orderState;
    }
    @SerializedName("StoreList")
    private StoreList[] storeList;

    public void setStoreList(StoreList[] storeList){
        this.storeList = storeList;
    }
    public StoreList[] getStoreList(){
        return this.storeList;
    }
    /**
     * Each key is fetched with optJSONArray, which gives null for a missing key or a non-array
     * value, and then that field is left null. For each index, optJSONObject gives null when the
     * element is not an object, and that null is still passed to the element constructor. The
     * result therefore has exactly as many entries as the JSON array, e.g. three entries give an
     * array of length 3.
     */
    public shuaixuanListModel(JSONObject object){
        if(object == null){
            return;
        }
        JSONArray carStateJsonArray = object.optJSONArray("CarState");
        if(carStateJsonArray != null) {
            List<CarState> carStateList = new ArrayList<>();
            for(int i = 0; i < carStateJsonArray.length(); i++) {
                JSONObject o = carStateJsonArray.optJSONObject(i);
                carStateList.add(new CarState(o));
            }
            // toArray with a presized array fills and returns that same typed array, instead of an
            // Object[].
            carState = carStateList.toArray(new CarState[carStateList.size()]);
        }
        JSONArray driverStateJsonArray = object.optJSONArray("DriverState");
        if(driverStateJsonArray != null) {
            List<CarState> driverStateList = new ArrayList<>();
            for(int i = 0; i < driverStateJsonArray.length(); i++) {
                JSONObject o = driverStateJsonArray.optJSONObject(i);
                driverStateList.add(new CarState(o));
            }
            driverState = driverStateList.toArray(new CarState[driverStateList.size()]);
        }
        JSONArray orderStateJsonArray = object.optJSONArray("OrderState");
        if(orderStateJsonArray != null) {
            List<CarState> orderStateList = new ArrayList<>();
            for(int i = 0; i < orderStateJsonArray.length(); i++) {
                JSONObject o = orderStateJsonArray.optJSONObject(i);
                orderStateList.add(new CarState(o));
            }
            orderState = orderStateList.toArray(new CarState[orderStateList.size()]);
        }
        JSONArray storeListJsonArray = object.optJSONArray("StoreList");
        if(storeListJsonArray != null) {
            List<StoreList> storeListList = new ArrayList<>();
            for(int i = 0; i < storeListJsonArray.length(); i++) {
                JSONObject o = storeListJsonArray.optJSONObject(i);
                storeListList.add(new StoreList(o));
            }
            storeList = storeListList.toArray(new StoreList[storeListList.size()]);
        }
    }
    /**
     * Only non-null, non-empty arrays are written. A field holding a zero-length array, e.g. one
     * read from "CarState": [], produces no CarState key at all.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            if(carState != null && carState.length > 0) {
                JSONArray carStateJsonArray = new JSONArray();
                for(CarState o : carState) {
                    // Each element serializes itself, so the output format of an entry is decided
                    // by CarState.toJsonObject.
                    carStateJsonArray.put(o.toJsonObject());
                }
                object.put("CarState", carStateJsonArray);
            }
            if(driverState != null && driverState.length > 0) {
                JSONArray driverStateJsonArray = new JSONArray();
                for(CarState o : driverState) {
                    driverStateJsonArray.put(o.toJsonObject());
                }
                object.put("DriverState", driverStateJsonArray);
            }
            if(orderState != null && orderState.length > 0) {
                JSONArray orderStateJsonArray = new JSONArray();
                for(CarState o : orderState) {
                    orderStateJsonArray.put(o.toJsonObject());
                }
                object.put("OrderState", orderStateJsonArray);
            }
            if(storeList != null && storeList.length > 0) {
                JSONArray storeListJsonArray = new JSONArray();
                // The output format of each entry is decided by StoreList.toJsonObject.
                for(StoreList o : storeList) {
                    storeListJsonArray.put(o.toJsonObject());
                }
                object.put("StoreList", storeListJsonArray);
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
