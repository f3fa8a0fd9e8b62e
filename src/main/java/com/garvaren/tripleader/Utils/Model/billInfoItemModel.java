/*
 * Holds one bill line, with add time, amount, order number and product name all kept as strings.
 * It converts the line to and from org.json objects with the keys in its Gson annotations.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class billInfoItemModel {

    @SerializedName("AddTime")
    private String addTime;     //账单时间
    /**
     * Amount is kept as a string, so no numeric parsing or rounding happens here. A JSON number
     * under this key is read back in its string form by optString.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("OrderNo")
    private String orderNo;
    @SerializedName("ProductName")
    private String productName;     //名称

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * A null argument leaves all four fields null, and toJsonObject then omits those keys because
     * put drops null values.
     */
    public billInfoItemModel(JSONObject json) {
        if (json == null) {
            return;
        }
        addTime = json.optString("AddTime");
        amount = json.optString("Amount");
        orderNo = json.optString("OrderNo");
        productName = json.optString("ProductName");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("AddTime", addTime);
            json.put("Amount", amount);
            json.put("OrderNo", orderNo);
            json.put("ProductName", productName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
