/*
 * Holds one order-change record and converts it between an org.json JSONObject and typed fields.
 * The JSONObject constructor reads every key through opt* lookups, so a missing or mistyped key
 * yields 0 or an empty string rather than an exception. Nested ButtonListModel and ChangeTypeArr
 * values are built by handing their sub-objects to those classes' constructors. toJsonObject
 * writes the same keys back, delegating nested values to their own toJsonObject methods, and the
 * setters and getters reach the same fields between the two conversions.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class carorderChangeModel {

   @SerializedName("AppendTime")
   private String appendTime;
   @SerializedName("AuditState")
   private int auditState;
   /**
    * Stays null when the source has no "Buttons" array, and becomes a zero-length array when the
    * source has an empty one; toJsonObject omits the key in both cases.
    */
   @SerializedName("Buttons")
   private ButtonListModel[] buttons;
   @SerializedName("CarId")
   private int carId;
   @SerializedName("CarNo")
   private String carNo;
   @SerializedName("ChangeNo")
   private String changeNo;
   @SerializedName("ChangeType")
   private int changeType;
   /**
    * Never null after construction from a non-null JSONObject, because the constructor creates a
    * ChangeTypeArr whether or not the key is present; it is null only for a null source or after
    * setChangeTypeArr(null).
    */
   @SerializedName("ChangeTypeArr")
   private ChangeTypeArr changeTypeArr;
   @SerializedName("EndDateTime")
   private String endDateTime;
   @SerializedName("Id")
   private int id;
   @SerializedName("InfoUrl")
   private String infoUrl;
   @SerializedName("Mobile")
   private String mobile;
   @SerializedName("OccupyTime")
   private String occupyTime;
   @SerializedName("OrderId")
   private int orderId;
   @SerializedName("OrderNo")
   private String orderNo;
   @SerializedName("OriginalDateTime")
   private String originalDateTime;
   @SerializedName("ReceiveAddress")
   private String receiveAddress;
   @SerializedName("ReceiveAreaName")
   private String receiveAreaName;
   @SerializedName("ReceiveStoreName")
   private String receiveStoreName;
   @SerializedName("ReceiveType")
   private int receiveType;
   @SerializedName("ReceiveTypeName")
   private String receiveTypeName;
   @SerializedName("ReturnAddress")
   private String returnAddress;
   @SerializedName("ReturnAreaName")
   private String returnAreaName;
   @SerializedName("ReturnStoreName")
   private String returnStoreName;
   @SerializedName("ReturnType")
   private int returnType;
   @SerializedName("ReturnTypeName")
   private String returnTypeName;
   @SerializedName("StartDateTime")
   private String startDateTime;
   /**
    * stateArr and tagArr follow the same rule as changeTypeArr: a non-null source always gives
    * them an instance, present key or not.
    */
   @SerializedName("StateArr")
   private ChangeTypeArr stateArr;
   @SerializedName("UserName")
   private String userName;
   @SerializedName("VehicleModel")
   private String vehicleModel;
   @SerializedName("TagArr")
   private ChangeTypeArr tagArr;

   public void setAppendTime(String appendTime) {
      this.appendTime = appendTime;
   }
   public String getAppendTime() {
      return appendTime;
   }

   public void setAuditState(int auditState) {
      this.auditState = auditState;
   }
   public int getAuditState() {
      return auditState;
   }

   public void setButtons(ButtonListModel[] buttons) {
      this.buttons = buttons;
   }
   /**
    * Returns the stored array itself, not a copy, so replacing an element through it changes what
    * this model later serializes.
    */
   public ButtonListModel[] getButtons() {
      return buttons;
   }

   public void setCarId(int carId) {
      this.carId = carId;
   }
   public int getCarId() {
      return carId;
   }

   public void setCarNo(String carNo) {
      this.carNo = carNo;
   }
   public String getCarNo() {
      return carNo;
   }

   public void setChangeNo(String changeNo) {
      this.changeNo = changeNo;
   }
   public String getChangeNo() {
      return changeNo;
   }

   public void setChangeType(int changeType) {
      this.changeType = changeType;
   }
   public int getChangeType() {
      return changeType;
   }

   public void setChangeTypeArr(ChangeTypeArr changeTypeArr) {
      this.changeTypeArr = changeTypeArr;
   }
   public ChangeTypeArr getChangeTypeArr() {
      return changeTypeArr;
   }

   public void setEndDateTime(String endDateTime) {
      this.endDateTime = endDateTime;
   }
   public String getEndDateTime() {
      return endDateTime;
   }

   public void setId(int id) {
      this.id = id;
   }
   public int getId() {
      return id;
   }

   public void setInfoUrl(String infoUrl) {
      this.infoUrl = infoUrl;
   }
   public String getInfoUrl() {
      return infoUrl;
   }

   public void setMobile(String mobile) {
      this.mobile = mobile;
   }
   public String getMobile() {
      return mobile;
   }

   public void setOccupyTime(String occupyTime) {
      this.occupyTime = occupyTime;
   }
   public String getOccupyTime() {
      return occupyTime;
   }

   public void setOrderId(int orderId) {
      this.orderId = orderId;
   }
   public int getOrderId() {
      return orderId;
   }

   public void setOrderNo(String orderNo) {
      this.orderNo = orderNo;
   }
   public String getOrderNo() {
      return orderNo;
   }

   public void setOriginalDateTime(String originalDateTime) {
      this.originalDateTime = originalDateTime;
   }
   public String getOriginalDateTime() {
      return originalDateTime;
   }

   public void setReceiveAddress(String receiveAddress) {
      this.receiveAddress = receiveAddress;
   }
   public String getReceiveAddress() {
      return receiveAddress;
   }

   public void setReceiveAreaName(String receiveAreaName) {
      this.receiveAreaName = receiveAreaName;
   }
   public String getReceiveAreaName() {
      return receiveAreaName;
   }

   public void setReceiveStoreName(String receiveStoreName) {
      this.receiveStoreName = receiveStoreName;
   }
   public String getReceiveStoreName() {
      return receiveStoreName;
   }

   public void setReceiveType(int receiveType) {
      this.receiveType = receiveType;
   }
   public int getReceiveType() {
      return receiveType;
   }

   public void setReceiveTypeName(String receiveTypeName) {
      this.receiveTypeName = receiveTypeName;
   }
   public String getReceiveTypeName() {
      return receiveTypeName;
   }

   public void setReturnAddress(String returnAddress) {
      this.returnAddress = returnAddress;
   }
   public String getReturnAddress() {
      return returnAddress;
   }

   public void setReturnAreaName(String returnAreaName) {
      this.returnAreaName = returnAreaName;
   }
   public String getReturnAreaName() {
      return returnAreaName;
   }

   public void setReturnStoreName(String returnStoreName) {
      this.returnStoreName = returnStoreName;
   }
   public String getReturnStoreName() {
      return returnStoreName;
   }

   public void setReturnType(int returnType) {
      this.returnType = returnType;
   }
   public int getReturnType() {
      return returnType;
   }

   public void setReturnTypeName(String returnTypeName) {
      this.returnTypeName = returnTypeName;
   }
   public String getReturnTypeName() {
      return returnTypeName;
   }

   public void setStartDateTime(String startDateTime) {
      this.startDateTime = startDateTime;
   }
   public String getStartDateTime() {
      return startDateTime;
   }

   public void setStateArr(ChangeTypeArr stateArr) {
      this.stateArr = stateArr;
   }
   public ChangeTypeArr getStateArr() {
      return stateArr;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }
   public String getUserName() {
      return userName;
   }

   public void setVehicleModel(String vehicleModel) {
      this.vehicleModel = vehicleModel;
   }
   public String getVehicleModel() {
      return vehicleModel;
   }

   public void setTagArr(ChangeTypeArr tagArr) {
      this.tagArr = tagArr;
   }
   public ChangeTypeArr getTagArr() {
      return tagArr;
   }

   /**
    * Each field is read independently, so one missing key affects only its own field. Example:
    * {"Id":7,"Buttons":[{}]} gives id 7, carId 0, buttons of length 1 and empty-string text
    * fields.
    */
   public carorderChangeModel(JSONObject object) {
      // With a null source every field keeps its Java default: ints are 0 and all references,
      // including buttons and the three ChangeTypeArr fields, are null.
      if (object == null){
         return;
      }
      // optString falls back to an empty string for a missing key, so the string fields set here
      // are non-null even when the source lacks them.
      this.appendTime = object.optString("AppendTime");
      // optInt yields 0 for a missing key or a value that cannot be read as a number, here and for
      // each int below, so an explicit 0 and an absent key look the same.
      this.auditState = object.optInt("AuditState");

      // optJSONArray returns null when the key is missing or holds something other than an array,
      // which skips the block and leaves buttons null.
      JSONArray Buttons = object.optJSONArray("Buttons");
      if(Buttons != null) {
         List<ButtonListModel> list = new ArrayList<>();
         for(int i=0;i<Buttons.length();i++){
            // optJSONObject(i) gives null for an element that is not an object, and that null is
            // passed unchanged to ButtonListModel's constructor, so the list keeps one entry per
            // array element, in order.
            JSONObject item_obj = Buttons.optJSONObject(i);
            list.add(new ButtonListModel(item_obj));
         }
         // The list holds exactly Buttons.length() entries, so toArray fills and returns the array
         // passed in; a 3-element JSON array gives a result of length 3.
         this.buttons = list.toArray(new ButtonListModel[Buttons.length()]);
      }

      this.carId = object.optInt("CarId");
      this.carNo = object.optString("CarNo");
      this.changeNo = object.optString("ChangeNo");
      this.changeType = object.optInt("ChangeType");
      // optJSONObject returns null when "ChangeTypeArr" is absent or not an object, and that null
      // goes straight to the ChangeTypeArr constructor; the field still receives a new instance.
      this.changeTypeArr = new ChangeTypeArr(object.optJSONObject("ChangeTypeArr"));
      this.endDateTime = object.optString("EndDateTime");
      this.id = object.optInt("Id");
      this.infoUrl = object.optString("InfoUrl");
      this.mobile = object.optString("Mobile");
      this.occupyTime = object.optString("OccupyTime");
      this.orderId = object.optInt("OrderId");
      this.orderNo = object.optString("OrderNo");
      this.originalDateTime = object.optString("OriginalDateTime");
      this.receiveAddress = object.optString("ReceiveAddress");
      this.receiveAreaName = object.optString("ReceiveAreaName");
      this.receiveStoreName = object.optString("ReceiveStoreName");
      this.receiveType = object.optInt("ReceiveType");
      this.receiveTypeName = object.optString("ReceiveTypeName");
      this.returnAddress = object.optString("ReturnAddress");
      this.returnAreaName = object.optString("ReturnAreaName");
      this.returnStoreName = object.optString("ReturnStoreName");
      this.returnType = object.optInt("ReturnType");
      this.returnTypeName = object.optString("ReturnTypeName");
      this.startDateTime = object.optString("StartDateTime");
      this.stateArr = new ChangeTypeArr(object.optJSONObject("StateArr"));
      this.userName = object.optString("UserName");
      this.vehicleModel = object.optString("VehicleModel");
      this.tagArr = new ChangeTypeArr(object.optJSONObject("TagArr"));

   }

   /**
    * Builds a fresh JSONObject from the current field values on each call; nothing is cached, so
    * setter changes appear in the next call.
    */
   public JSONObject toJsonObject(){
      JSONObject object = new JSONObject();
      try{
         // JSONObject.put with a null value removes the key instead of storing JSON null, so any
         // String field left null, as after a null-source construction or setCarNo(null), is
         // absent from the output.
         object.put("AppendTime",this.appendTime);
         // Int fields are written unconditionally, so a key that was missing on input and read as
         // 0 comes back out as an explicit 0.
         object.put("AuditState",this.auditState);
         // Because a zero-length array is skipped like null, an input of "Buttons": [] does not
         // come back as an empty array.
         if(this.buttons != null && this.buttons.length > 0) {
            JSONArray Buttons = new JSONArray();
            for(ButtonListModel buttonListModel : this.buttons){
               // Each element's own toJsonObject supplies the entry, keeping the order of
               // this.buttons.
               Buttons.put(buttonListModel.toJsonObject());
            }
            object.put("Buttons",Buttons);
         }

         object.put("CarId",this.carId);
         object.put("CarNo",this.carNo);
         object.put("ChangeNo",this.changeNo);
         object.put("ChangeType",this.changeType);
         // A null changeTypeArr, after a null-object construction or setChangeTypeArr(null), leaves
         // out the key; stateArr and tagArr below are treated the same way.
         object.put("ChangeTypeArr",this.changeTypeArr == null ? null : this.changeTypeArr.toJsonObject());
         object.put("EndDateTime",this.endDateTime);
         object.put("Id",this.id);
         object.put("InfoUrl",this.infoUrl);
         object.put("Mobile",this.mobile);
         object.put("OccupyTime",this.occupyTime);
         object.put("OrderId",this.orderId);
         object.put("OrderNo",this.orderNo);
         object.put("OriginalDateTime",this.originalDateTime);
         object.put("ReceiveAddress",this.receiveAddress);
         object.put("ReceiveAreaName",this.receiveAreaName);
         object.put("ReceiveStoreName",this.receiveStoreName);
         object.put("ReceiveType",this.receiveType);
         object.put("ReceiveTypeName",this.receiveTypeName);
         object.put("ReturnAddress",this.returnAddress);
         object.put("ReturnAreaName",this.returnAreaName);
         object.put("ReturnStoreName",this.returnStoreName);
         object.put("ReturnType",this.returnType);
         object.put("ReturnTypeName",this.returnTypeName);
         object.put("StartDateTime",this.startDateTime);
         object.put("StateArr",this.stateArr == null ? null : this.stateArr.toJsonObject());
         object.put("UserName",this.userName);
         object.put("VehicleModel",this.vehicleModel);
         object.put("TagArr",this.tagArr == null ? null : this.tagArr.toJsonObject());

      }catch (JSONException e){
         // The exception is only printed, so the method still returns the object with whatever
         // keys were put before the failure.
         e.printStackTrace();
      }
      return object;
   }
}
