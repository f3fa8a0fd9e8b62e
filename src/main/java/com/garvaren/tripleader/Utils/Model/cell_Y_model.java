/*
 * Pairs an id and a selected index with a CarState and a StoreList, converting them from and to
 * org.json objects. The JSON constructor reads the four keys with opt lookups and hands the two
 * nested objects to the CarState and StoreList constructors. The no-arg constructor gives a cell
 * with id -1 and no nested values. toJsonObject writes the same keys back, calling the nested
 * toJsonObject methods.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class cell_Y_model {

   @SerializedName("Id")
   private int id;
   @SerializedName("CarState")
   private CarState carState;
   @SerializedName("StoreList")
   private StoreList storeList;
   @SerializedName("selectindex")
   private int selectindex;

   public void setId(int id) {
      this.id = id;
   }
   public int getId() {
      return id;
   }

   public void setCarState(CarState carState) {
      this.carState = carState;
   }
   public CarState getCarState() {
      return carState;
   }

   public void setStoreList(StoreList storeList) {
      this.storeList = storeList;
   }
   public StoreList getStoreList() {
      return storeList;
   }

   public void setSelectindex(int selectindex) {
      this.selectindex = selectindex;
   }
   public int getSelectindex() {
      return selectindex;
   }

   public cell_Y_model(JSONObject object) {
      // A null source leaves id and selectindex at 0 and both nested fields null.
      if (object == null){
         return;
      }
      this.id = object.optInt("Id");
      // A CarState is always created here, even when "CarState" is missing and optJSONObject
      // returns null; the same holds for StoreList.
      this.carState = new CarState(object.optJSONObject("CarState"));
      this.storeList = new StoreList(object.optJSONObject("StoreList"));
      this.selectindex = object.optInt("selectindex");

   }

   /**
    * Unlike the JSON constructor, which leaves id at 0 for a null source or missing Id, this sets
    * id to -1; toJsonObject then writes only Id and selectindex, since both nested values are
    * null.
    */
   public cell_Y_model()
   {
      this.id = -1;
      this.carState = null;
      this.storeList = null;
      this.selectindex = 0;
   }

   public JSONObject toJsonObject(){
      JSONObject object = new JSONObject();
      try{
         object.put("Id",this.id);
         // The CarState is put as the result of its toJsonObject call, or left out when null.
         object.put("CarState",this.carState == null ? null : this.carState.toJsonObject());
         // The StoreList is put as the result of its toJsonObject call, or left out when null.
         object.put("StoreList",this.storeList == null ? null : this.storeList.toJsonObject());
         object.put("selectindex",this.selectindex);

      }catch (JSONException e){
         e.printStackTrace();
      }
      return object;
   }
}
