/*
 * Maps an order record with its car, contact, receive and return details, state and tags between
 * an org.json JSONObject and typed fields. The JSONObject constructor reads each key through opt*
 * lookups, so missing or mistyped keys become 0 or an empty string rather than errors. Nested
 * Buttons, StateArr and TagArr values are passed to the ButtonListModel and ChangeTypeArr
 * constructors. toJsonObject writes the same keys back through the nested classes' own
 * toJsonObject methods, and leaves out Buttons, StateArr and TagArr when they are null, with
 * Buttons also left out when empty.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class carorderZCModel {

   /**
    * Null when the source lacks a "Buttons" array; an empty JSON array gives a zero-length array
    * instead, which toJsonObject treats the same as null.
    */
   @SerializedName("Buttons")
   private ButtonListModel[] buttons;
   @SerializedName("CarId")
   private int carId;
   @SerializedName("CarNo")
   private String carNo;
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
   @SerializedName("OrderNo")
   private String orderNo;
   @SerializedName("OrderTag")
   private String orderTag;
   @SerializedName("ProductId")
   private int productId;
   @SerializedName("ReceiveAddress")
   private String receiveAddress;
   @SerializedName("ReceiveAreaName")
   private String receiveAreaName;
   @SerializedName("ReceiveEmployeeName")
   private String receiveEmployeeName;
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
   @SerializedName("ReturnEmployeeName")
   private String returnEmployeeName;
   @SerializedName("ReturnStoreName")
   private String returnStoreName;
   @SerializedName("ReturnType")
   private int returnType;
   @SerializedName("ReturnTypeName")
   private String returnTypeName;
   @SerializedName("StartDateTime")
   private String startDateTime;
   /**
    * Read with optInt, so a missing "State" gives 0; this plain int is separate from stateArr,
    * which is built from the "StateArr" object.
    */
   @SerializedName("State")
   private int state;
   /**
    * Non-null whenever the model was built from a non-null JSONObject, since the constructor
    * always creates a ChangeTypeArr; tagArr is set up the same way.
    */
   @SerializedName("StateArr")
   private ChangeTypeArr stateArr;
   @SerializedName("UserName")
   private String userName;
   @SerializedName("VehicleModel")
   private String vehicleModel;
   @SerializedName("TagArr")
   private ChangeTypeArr tagArr;

   public void setButtons(ButtonListModel[] buttons) {
      this.buttons = buttons;
   }
   /**
    * Returns the field itself rather than a copy, so callers that replace elements alter this
    * model's later toJsonObject output.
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

   public void setOrderNo(String orderNo) {
      this.orderNo = orderNo;
   }
   public String getOrderNo() {
      return orderNo;
   }

   public void setOrderTag(String orderTag) {
      this.orderTag = orderTag;
   }
   public String getOrderTag() {
      return orderTag;
   }

   public void setProductId(int productId) {
      this.productId = productId;
   }
   public int getProductId() {
      return productId;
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

   public void setReceiveEmployeeName(String receiveEmployeeName) {
      this.receiveEmployeeName = receiveEmployeeName;
   }
   public String getReceiveEmployeeName() {
      return receiveEmployeeName;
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

   public void setReturnEmployeeName(String returnEmployeeName) {
      this.returnEmployeeName = returnEmployeeName;
   }
   public String getReturnEmployeeName() {
      return returnEmployeeName;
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

   public void setState(int state) {
      this.state = state;
   }
   public int getState() {
      return state;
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
    * Every key is read on its own with an opt lookup, so no JSONException arises here. Example:
    * {"State":2,"OrderTag":"A"} gives state 2, orderTag "A", productId 0, buttons null, and
    * non-null stateArr and tagArr.
    */
   public carorderZCModel(JSONObject object) {
      // A null source leaves ints at 0 and every reference field, buttons, stateArr and tagArr
      // included, at null.
      if (object == null){
         return;
      }

      // optJSONArray gives null for a missing or non-array "Buttons" value, so the block is
      // skipped and buttons stays null.
      JSONArray Buttons = object.optJSONArray("Buttons");
      if(Buttons != null){
         List<ButtonListModel> list = new ArrayList<>();
         for(int i=0;i<Buttons.length();i++){
            // A non-object element makes optJSONObject return null, which is handed to
            // ButtonListModel's constructor as is; one entry is added per element, keeping order.
            JSONObject item_obj = Buttons.optJSONObject(i);
            list.add(new ButtonListModel(item_obj));
         }
         // The list size equals Buttons.length(), so toArray fills and returns the array passed
         // in; two JSON elements give an array of length 2.
         this.buttons = list.toArray(new ButtonListModel[Buttons.length()]);
      }

      // optInt returns 0 when the key is absent or not numeric, for this and every other int
      // field, so 0 cannot be told apart from a missing value.
      this.carId = object.optInt("CarId");
      // optString returns an empty string for an absent key, so string fields read here are never
      // null after a non-null source.
      this.carNo = object.optString("CarNo");
      this.endDateTime = object.optString("EndDateTime");
      this.id = object.optInt("Id");
      this.infoUrl = object.optString("InfoUrl");
      this.mobile = object.optString("Mobile");
      this.occupyTime = object.optString("OccupyTime");
      this.orderNo = object.optString("OrderNo");
      this.orderTag = object.optString("OrderTag");
      this.productId = object.optInt("ProductId");
      this.receiveAddress = object.optString("ReceiveAddress");
      this.receiveAreaName = object.optString("ReceiveAreaName");
      this.receiveEmployeeName = object.optString("ReceiveEmployeeName");
      this.receiveStoreName = object.optString("ReceiveStoreName");
      this.receiveType = object.optInt("ReceiveType");
      this.receiveTypeName = object.optString("ReceiveTypeName");
      this.returnAddress = object.optString("ReturnAddress");
      this.returnAreaName = object.optString("ReturnAreaName");
      this.returnEmployeeName = object.optString("ReturnEmployeeName");
      this.returnStoreName = object.optString("ReturnStoreName");
      this.returnType = object.optInt("ReturnType");
      this.returnTypeName = object.optString("ReturnTypeName");
      this.startDateTime = object.optString("StartDateTime");
      this.state = object.optInt("State");
      // An absent or non-object "StateArr" makes optJSONObject return null, which goes to the
      // ChangeTypeArr constructor; the field is still given an instance.
      this.stateArr = new ChangeTypeArr(object.optJSONObject("StateArr"));
      this.userName = object.optString("UserName");
      this.vehicleModel = object.optString("VehicleModel");
      this.tagArr = new ChangeTypeArr(object.optJSONObject("TagArr"));

   }

   /**
    * Creates a new JSONObject from current field values on every call, so changes made through
    * setters appear in the next result.
    */
   public JSONObject toJsonObject(){
      JSONObject object = new JSONObject();

      try {

         // A zero-length array is skipped like null, so "Buttons": [] on input is missing on
         // output.
         if (this.buttons != null && this.buttons.length > 0) {
            JSONArray Buttons = new JSONArray();
            for(ButtonListModel model : this.buttons){
               // Each entry comes from that element's own toJsonObject, in the order of
               // this.buttons.
               Buttons.put(model.toJsonObject());
            }
            object.put("Buttons", Buttons);
         }

         // Int fields are always written, so a value defaulted to 0 on input is written back as an
         // explicit 0.
         object.put("CarId",this.carId);
         // put with a null value removes the key rather than storing JSON null, so a null String
         // field, as after a null-source construction, is left out.
         object.put("CarNo",this.carNo);
         object.put("EndDateTime",this.endDateTime);
         object.put("Id",this.id);
         object.put("InfoUrl",this.infoUrl);
         object.put("Mobile",this.mobile);
         object.put("OccupyTime",this.occupyTime);
         object.put("OrderNo",this.orderNo);
         object.put("OrderTag",this.orderTag);
         object.put("ProductId",this.productId);
         object.put("ReceiveAddress",this.receiveAddress);
         object.put("ReceiveAreaName",this.receiveAreaName);
         object.put("ReceiveEmployeeName",this.receiveEmployeeName);
         object.put("ReceiveStoreName",this.receiveStoreName);
         object.put("ReceiveType",this.receiveType);
         object.put("ReceiveTypeName",this.receiveTypeName);
         object.put("ReturnAddress",this.returnAddress);
         object.put("ReturnAreaName",this.returnAreaName);
         object.put("ReturnEmployeeName",this.returnEmployeeName);
         object.put("ReturnStoreName",this.returnStoreName);
         object.put("ReturnType",this.returnType);
         object.put("ReturnTypeName",this.returnTypeName);
         object.put("StartDateTime",this.startDateTime);
         object.put("State",this.state);
         // Leaves out the key when stateArr is null. That holds for an instance built from a null
         // object or after setStateArr(null).
         if (this.stateArr != null) {
            object.put("StateArr",this.stateArr.toJsonObject());
         }
         object.put("UserName",this.userName);
         object.put("VehicleModel",this.vehicleModel);
         if (this.tagArr != null) {
            object.put("TagArr",this.tagArr.toJsonObject());
         }

      }catch (JSONException e){
         // The exception is only printed; the method still returns the object holding the keys put
         // before the failure.
         e.printStackTrace();
      }

      return object;
   }
}
