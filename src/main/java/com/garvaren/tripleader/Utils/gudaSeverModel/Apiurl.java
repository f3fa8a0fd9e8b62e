/*
 * Holds a flat set of string values keyed by snake_case names, plus one nested list of StreetList
 * entries, and converts them to and from org.json objects. The constructor reads each key from a
 * JSONObject with optString, and it builds the streetList array by passing every element of the
 * "street_list" array to the StreetList constructor. toJsonObject does the reverse: it writes each
 * field back under the same key and asks each StreetList for its own JSON form. The
 * @SerializedName annotations repeat the same key names for Gson. The manual mapping and the Gson
 * mapping therefore agree only while the key spellings match.
 */
package com.garvaren.tripleader.Utils.gudaSeverModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only constructor takes a JSONObject, so every instance starts from parsed JSON and setters
 * may then overwrite single fields. No field is final and no method synchronizes, so an instance
 * shared between threads needs outside coordination.
 */
public class Apiurl{

	/**
	 * Each String field takes its Gson key from this annotation, while the constructor and
	 * toJsonObject spell the same key by hand. Renaming a key means changing it in all three
	 * places, or one of the paths will stop finding or writing the value.
	 */
	@SerializedName("account_cancel_account")
	private String accountCancelAccount;

	@SerializedName("account_update_mobile")
	private String accountUpdateMobile;

	@SerializedName("account_update_password")
	private String accountUpdatePassword;

	@SerializedName("agreement_detail")
	private String agreementDetail;

	@SerializedName("area_list")
	private String areaList;

	@SerializedName("basics_dic")
	private String basicsDic;

	@SerializedName("bill_detail")
	private String billDetail;

	@SerializedName("bill_index")
	private String billIndex;

	@SerializedName("brand_list")
	private String brandList;

	@SerializedName("car_add")
	private String carAdd;

	@SerializedName("car_index")
	private String carIndex;

	@SerializedName("car_info")
	private String carInfo;

	@SerializedName("car_number_update")
	private String carNumberUpdate;

	@SerializedName("car_update")
	private String carUpdate;

	@SerializedName("certify_certification")
	private String certifyCertification;

	@SerializedName("certify_skill")
	private String certifySkill;

	@SerializedName("certify_skill_update")
	private String certifySkillUpdate;

	@SerializedName("city_list")
	private String cityList;

	/**
	 * A plain string like its neighbours; nothing in this class reads or interprets its contents.
	 */
	@SerializedName("content")
	private String content;

	@SerializedName("copyright")
	private String copyright;

	@SerializedName("del_system_message")
	private String delSystemMessage;

	@SerializedName("dic_list")
	private String dicList;

	/**
	 * Despite its name this is an ordinary String value read from the "exception" key, not a
	 * Throwable. Nothing here throws or inspects it.
	 */
	@SerializedName("exception")
	private String exception;

	@SerializedName("file_upload")
	private String fileUpload;

	/**
	 * The Java name keeps the "get" prefix from its key, which is why its accessors are named
	 * getGetUnreadSystemMessage and setGetUnreadSystemMessage.
	 */
	@SerializedName("get_unread_system_message")
	private String getUnreadSystemMessage;

	@SerializedName("logout")
	private String logout;

	@SerializedName("mobile_login")
	private String mobileLogin;

	@SerializedName("photo_works_add")
	private String photoWorksAdd;

	@SerializedName("photo_works_del")
	private String photoWorksDel;

	@SerializedName("photo_works_list")
	private String photoWorksList;

	@SerializedName("privacy_file")
	private String privacyFile;

	@SerializedName("privacy_upload")
	private String privacyUpload;

	@SerializedName("province_list")
	private String provinceList;

	@SerializedName("read_system_message")
	private String readSystemMessage;

	@SerializedName("schedule_index")
	private String scheduleIndex;

	@SerializedName("schedule_update")
	private String scheduleUpdate;

	@SerializedName("series_list")
	private String seriesList;

	/**
	 * The one field that is not a String. It is an array of StreetList objects built from the
	 * "street_list" JSON array. It stays null when that key is absent or not an array, and
	 * toJsonObject writes it only when it holds at least one element.
	 */
	@SerializedName("street_list")
	private StreetList[] streetList;

	@SerializedName("supplier_car_order_change_audit_update")
	private String supplierCarOrderChangeAuditUpdate;

	@SerializedName("supplier_car_order_change_index")
	private String supplierCarOrderChangeIndex;

	@SerializedName("supplier_car_order_change_refund")
	private String supplierCarOrderChangeRefund;

	@SerializedName("supplier_car_order_index")
	private String supplierCarOrderIndex;

	@SerializedName("supplier_car_order_search_condition")
	private String supplierCarOrderSearchCondition;

	@SerializedName("supplier_car_order_state_update")
	private String supplierCarOrderStateUpdate;

	@SerializedName("supplier_car_order_statistical")
	private String supplierCarOrderStatistical;

	@SerializedName("supplier_index_qrcode")
	private String supplierIndexQrcode;

	@SerializedName("supplier_login")
	private String supplierLogin;

	@SerializedName("supplier_logout")
	private String supplierLogout;

	@SerializedName("supplier_message_del")
	private String supplierMessageDel;

	@SerializedName("supplier_message_index")
	private String supplierMessageIndex;

	@SerializedName("supplier_message_info")
	private String supplierMessageInfo;

	@SerializedName("supplier_unread_message")
	private String supplierUnreadMessage;

	@SerializedName("system_message")
	private String systemMessage;

	@SerializedName("task_detail")
	private String taskDetail;

	@SerializedName("task_index")
	private String taskIndex;

	@SerializedName("task_order_member")
	private String taskOrderMember;

	@SerializedName("task_recent_list")
	private String taskRecentList;

	@SerializedName("verify_code")
	private String verifyCode;

	@SerializedName("waiter_info")
	private String waiterInfo;

	@SerializedName("waiter_skill_info")
	private String waiterSkillInfo;

	@SerializedName("waiter_skill_list")
	private String waiterSkillList;

	@SerializedName("waiter_skill_type")
	private String waiterSkillType;

	@SerializedName("waiter_update")
	private String waiterUpdate;

	/**
	 * Every setter stores the given reference unchecked, so null is accepted; a null field is
	 * later left out of toJsonObject's output instead of being written as an empty string.
	 */
	public void setAccountCancelAccount(String accountCancelAccount){
		this.accountCancelAccount = accountCancelAccount;
	}

	/**
	 * Every getter returns the field as stored. After the constructor runs on a non-null object, a
	 * missing key reads as an empty string rather than null. After a null constructor argument,
	 * every getter returns null until its setter is called.
	 */
	public String getAccountCancelAccount(){
		return accountCancelAccount;
	}

	public void setAccountUpdateMobile(String accountUpdateMobile){
		this.accountUpdateMobile = accountUpdateMobile;
	}

	public String getAccountUpdateMobile(){
		return accountUpdateMobile;
	}

	public void setAccountUpdatePassword(String accountUpdatePassword){
		this.accountUpdatePassword = accountUpdatePassword;
	}

	public String getAccountUpdatePassword(){
		return accountUpdatePassword;
	}

	public void setAgreementDetail(String agreementDetail){
		this.agreementDetail = agreementDetail;
	}

	public String getAgreementDetail(){
		return agreementDetail;
	}

	public void setAreaList(String areaList){
		this.areaList = areaList;
	}

	public String getAreaList(){
		return areaList;
	}

	public void setBasicsDic(String basicsDic){
		this.basicsDic = basicsDic;
	}

	public String getBasicsDic(){
		return basicsDic;
	}

	public void setBillDetail(String billDetail){
		this.billDetail = billDetail;
	}

	public String getBillDetail(){
		return billDetail;
	}

	public void setBillIndex(String billIndex){
		this.billIndex = billIndex;
	}

	public String getBillIndex(){
		return billIndex;
	}

	public void setBrandList(String brandList){
		this.brandList = brandList;
	}

	public String getBrandList(){
		return brandList;
	}

	public void setCarAdd(String carAdd){
		this.carAdd = carAdd;
	}

	public String getCarAdd(){
		return carAdd;
	}

	public void setCarIndex(String carIndex){
		this.carIndex = carIndex;
	}

	public String getCarIndex(){
		return carIndex;
	}

	public void setCarInfo(String carInfo){
		this.carInfo = carInfo;
	}

	public String getCarInfo(){
		return carInfo;
	}

	public void setCarNumberUpdate(String carNumberUpdate){
		this.carNumberUpdate = carNumberUpdate;
	}

	public String getCarNumberUpdate(){
		return carNumberUpdate;
	}

	public void setCarUpdate(String carUpdate){
		this.carUpdate = carUpdate;
	}

	public String getCarUpdate(){
		return carUpdate;
	}

	public void setCertifyCertification(String certifyCertification){
		this.certifyCertification = certifyCertification;
	}

	public String getCertifyCertification(){
		return certifyCertification;
	}

	public void setCertifySkill(String certifySkill){
		this.certifySkill = certifySkill;
	}

	public String getCertifySkill(){
		return certifySkill;
	}

	public void setCertifySkillUpdate(String certifySkillUpdate){
		this.certifySkillUpdate = certifySkillUpdate;
	}

	public String getCertifySkillUpdate(){
		return certifySkillUpdate;
	}

	public void setCityList(String cityList){
		this.cityList = cityList;
	}

	public String getCityList(){
		return cityList;
	}

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	public void setCopyright(String copyright){
		this.copyright = copyright;
	}

	public String getCopyright(){
		return copyright;
	}

	public void setDelSystemMessage(String delSystemMessage){
		this.delSystemMessage = delSystemMessage;
	}

	public String getDelSystemMessage(){
		return delSystemMessage;
	}

	public void setDicList(String dicList){
		this.dicList = dicList;
	}

	public String getDicList(){
		return dicList;
	}

	/**
	 * Assigning here only changes the value written under "exception" by toJsonObject; it has no
	 * effect on error handling.
	 */
	public void setException(String exception){
		this.exception = exception;
	}

	public String getException(){
		return exception;
	}

	public void setFileUpload(String fileUpload){
		this.fileUpload = fileUpload;
	}

	public String getFileUpload(){
		return fileUpload;
	}

	/**
	 * Writes the "get_unread_system_message" value; the doubled prefix comes from the field name,
	 * not from a second lookup.
	 */
	public void setGetUnreadSystemMessage(String getUnreadSystemMessage){
		this.getUnreadSystemMessage = getUnreadSystemMessage;
	}

	public String getGetUnreadSystemMessage(){
		return getUnreadSystemMessage;
	}

	public void setLogout(String logout){
		this.logout = logout;
	}

	public String getLogout(){
		return logout;
	}

	public void setMobileLogin(String mobileLogin){
		this.mobileLogin = mobileLogin;
	}

	public String getMobileLogin(){
		return mobileLogin;
	}

	public void setPhotoWorksAdd(String photoWorksAdd){
		this.photoWorksAdd = photoWorksAdd;
	}

	public String getPhotoWorksAdd(){
		return photoWorksAdd;
	}

	public void setPhotoWorksDel(String photoWorksDel){
		this.photoWorksDel = photoWorksDel;
	}

	public String getPhotoWorksDel(){
		return photoWorksDel;
	}

	public void setPhotoWorksList(String photoWorksList){
		this.photoWorksList = photoWorksList;
	}

	public String getPhotoWorksList(){
		return photoWorksList;
	}

	public void setPrivacyFile(String privacyFile){
		this.privacyFile = privacyFile;
	}

	public String getPrivacyFile(){
		return privacyFile;
	}

	public void setPrivacyUpload(String privacyUpload){
		this.privacyUpload = privacyUpload;
	}

	public String getPrivacyUpload(){
		return privacyUpload;
	}

	public void setProvinceList(String provinceList){
		this.provinceList = provinceList;
	}

	public String getProvinceList(){
		return provinceList;
	}

	public void setReadSystemMessage(String readSystemMessage){
		this.readSystemMessage = readSystemMessage;
	}

	public String getReadSystemMessage(){
		return readSystemMessage;
	}

	public void setScheduleIndex(String scheduleIndex){
		this.scheduleIndex = scheduleIndex;
	}

	public String getScheduleIndex(){
		return scheduleIndex;
	}

	public void setScheduleUpdate(String scheduleUpdate){
		this.scheduleUpdate = scheduleUpdate;
	}

	public String getScheduleUpdate(){
		return scheduleUpdate;
	}

	public void setSeriesList(String seriesList){
		this.seriesList = seriesList;
	}

	public String getSeriesList(){
		return seriesList;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later changes to that array also
	 * change what toJsonObject writes. Every element must be non-null before toJsonObject is
	 * called.
	 */
	public void setStreetList(StreetList[] streetList){
		this.streetList = streetList;
	}

	/**
	 * Returns the held array itself, so a caller that replaces or edits its elements changes this
	 * object too. The result is null when no "street_list" array was parsed or set.
	 */
	public StreetList[] getStreetList(){
		return streetList;
	}

	public void setSupplierCarOrderChangeAuditUpdate(String supplierCarOrderChangeAuditUpdate){
		this.supplierCarOrderChangeAuditUpdate = supplierCarOrderChangeAuditUpdate;
	}

	public String getSupplierCarOrderChangeAuditUpdate(){
		return supplierCarOrderChangeAuditUpdate;
	}

	public void setSupplierCarOrderChangeIndex(String supplierCarOrderChangeIndex){
		this.supplierCarOrderChangeIndex = supplierCarOrderChangeIndex;
	}

	public String getSupplierCarOrderChangeIndex(){
		return supplierCarOrderChangeIndex;
	}

	public void setSupplierCarOrderChangeRefund(String supplierCarOrderChangeRefund){
		this.supplierCarOrderChangeRefund = supplierCarOrderChangeRefund;
	}

	public String getSupplierCarOrderChangeRefund(){
		return supplierCarOrderChangeRefund;
	}

	public void setSupplierCarOrderIndex(String supplierCarOrderIndex){
		this.supplierCarOrderIndex = supplierCarOrderIndex;
	}

	public String getSupplierCarOrderIndex(){
		return supplierCarOrderIndex;
	}

	public void setSupplierCarOrderSearchCondition(String supplierCarOrderSearchCondition){
		this.supplierCarOrderSearchCondition = supplierCarOrderSearchCondition;
	}

	public String getSupplierCarOrderSearchCondition(){
		return supplierCarOrderSearchCondition;
	}

	public void setSupplierCarOrderStateUpdate(String supplierCarOrderStateUpdate){
		this.supplierCarOrderStateUpdate = supplierCarOrderStateUpdate;
	}

	public String getSupplierCarOrderStateUpdate(){
		return supplierCarOrderStateUpdate;
	}

	public void setSupplierCarOrderStatistical(String supplierCarOrderStatistical){
		this.supplierCarOrderStatistical = supplierCarOrderStatistical;
	}

	public String getSupplierCarOrderStatistical(){
		return supplierCarOrderStatistical;
	}

	public void setSupplierIndexQrcode(String supplierIndexQrcode){
		this.supplierIndexQrcode = supplierIndexQrcode;
	}

	public String getSupplierIndexQrcode(){
		return supplierIndexQrcode;
	}

	public void setSupplierLogin(String supplierLogin){
		this.supplierLogin = supplierLogin;
	}

	public String getSupplierLogin(){
		return supplierLogin;
	}

	public void setSupplierLogout(String supplierLogout){
		this.supplierLogout = supplierLogout;
	}

	public String getSupplierLogout(){
		return supplierLogout;
	}

	public void setSupplierMessageDel(String supplierMessageDel){
		this.supplierMessageDel = supplierMessageDel;
	}

	public String getSupplierMessageDel(){
		return supplierMessageDel;
	}

	public void setSupplierMessageIndex(String supplierMessageIndex){
		this.supplierMessageIndex = supplierMessageIndex;
	}

	public String getSupplierMessageIndex(){
		return supplierMessageIndex;
	}

	public void setSupplierMessageInfo(String supplierMessageInfo){
		this.supplierMessageInfo = supplierMessageInfo;
	}

	public String getSupplierMessageInfo(){
		return supplierMessageInfo;
	}

	public void setSupplierUnreadMessage(String supplierUnreadMessage){
		this.supplierUnreadMessage = supplierUnreadMessage;
	}

	public String getSupplierUnreadMessage(){
		return supplierUnreadMessage;
	}

	public void setSystemMessage(String systemMessage){
		this.systemMessage = systemMessage;
	}

	public String getSystemMessage(){
		return systemMessage;
	}

	public void setTaskDetail(String taskDetail){
		this.taskDetail = taskDetail;
	}

	public String getTaskDetail(){
		return taskDetail;
	}

	public void setTaskIndex(String taskIndex){
		this.taskIndex = taskIndex;
	}

	public String getTaskIndex(){
		return taskIndex;
	}

	public void setTaskOrderMember(String taskOrderMember){
		this.taskOrderMember = taskOrderMember;
	}

	public String getTaskOrderMember(){
		return taskOrderMember;
	}

	public void setTaskRecentList(String taskRecentList){
		this.taskRecentList = taskRecentList;
	}

	public String getTaskRecentList(){
		return taskRecentList;
	}

	public void setVerifyCode(String verifyCode){
		this.verifyCode = verifyCode;
	}

	public String getVerifyCode(){
		return verifyCode;
	}

	public void setWaiterInfo(String waiterInfo){
		this.waiterInfo = waiterInfo;
	}

	public String getWaiterInfo(){
		return waiterInfo;
	}

	public void setWaiterSkillInfo(String waiterSkillInfo){
		this.waiterSkillInfo = waiterSkillInfo;
	}

	public String getWaiterSkillInfo(){
		return waiterSkillInfo;
	}

	public void setWaiterSkillList(String waiterSkillList){
		this.waiterSkillList = waiterSkillList;
	}

	public String getWaiterSkillList(){
		return waiterSkillList;
	}

	public void setWaiterSkillType(String waiterSkillType){
		this.waiterSkillType = waiterSkillType;
	}

	public String getWaiterSkillType(){
		return waiterSkillType;
	}

	public void setWaiterUpdate(String waiterUpdate){
		this.waiterUpdate = waiterUpdate;
	}

	public String getWaiterUpdate(){
		return waiterUpdate;
	}


	/**
	 * Fills every field from the given object in one pass. No key is required and none is
	 * validated, so any JSONObject, even an empty one, produces an instance without throwing from
	 * the String fields.
	 */
	public Apiurl(JSONObject jsonObject) {
		// A null argument returns at once and leaves every field null. A present but empty object
		// behaves differently: optString sets each String field to an empty string, while
		// streetList stays null.
		if(jsonObject == null) return;
		// optString yields an empty string for a missing key and converts non-string values, such
		// as a number, to their text form. For example, {"car_add":5} gives carAdd the string "5".
		this.accountCancelAccount = jsonObject.optString("account_cancel_account");
		 this.accountUpdateMobile= jsonObject.optString("account_update_mobile");
		 this.accountUpdatePassword= jsonObject.optString("account_update_password");
		 this.agreementDetail= jsonObject.optString("agreement_detail");
		 this.areaList= jsonObject.optString("area_list");
		 this.basicsDic= jsonObject.optString("basics_dic");
		 this.billDetail= jsonObject.optString("bill_detail");
		 this.billIndex= jsonObject.optString("bill_index");
		 this.brandList= jsonObject.optString("brand_list");
		 this.carAdd= jsonObject.optString("car_add");
		 this.carIndex= jsonObject.optString("car_index");
		 this.carInfo= jsonObject.optString("car_info");
		 this.carNumberUpdate= jsonObject.optString("car_number_update");
		 this.carUpdate= jsonObject.optString("car_update");
		 this.certifyCertification= jsonObject.optString("certify_certification");
		 this.certifySkill= jsonObject.optString("certify_skill");
		 this.certifySkillUpdate= jsonObject.optString("certify_skill_update");
		 this.cityList= jsonObject.optString("city_list");
		 this.content= jsonObject.optString("content");
		 this.copyright= jsonObject.optString("copyright");
		 this.delSystemMessage= jsonObject.optString("del_system_message");
		 this.dicList= jsonObject.optString("dic_list");
		 this.exception= jsonObject.optString("exception");
		 this.fileUpload= jsonObject.optString("file_upload");
		 this.getUnreadSystemMessage= jsonObject.optString("get_unread_system_message");
		 this.logout= jsonObject.optString("logout");
		 this.mobileLogin= jsonObject.optString("mobile_login");
		 this.photoWorksAdd= jsonObject.optString("photo_works_add");
		 this.photoWorksDel= jsonObject.optString("photo_works_del");
		 this.photoWorksList= jsonObject.optString("photo_works_list");
		 this.privacyFile= jsonObject.optString("privacy_file");
		 this.privacyUpload= jsonObject.optString("privacy_upload");
		 this.provinceList= jsonObject.optString("province_list");
		 this.readSystemMessage= jsonObject.optString("read_system_message");
		 this.scheduleIndex= jsonObject.optString("schedule_index");
		 this.scheduleUpdate= jsonObject.optString("schedule_update");
		 this.seriesList= jsonObject.optString("series_list");
		 // optJSONArray returns null both when the key is missing and when its value is not an
		 // array. In either case the block is skipped and streetList keeps its default of null.
		 JSONArray streetListArray= jsonObject.optJSONArray("street_list");
		if(streetListArray != null){
			// A growable list collects the entries before they are copied into the fixed-size
			// array the field needs.
			ArrayList<StreetList> streetListArrayList = new ArrayList<>();
			for (int i = 0; i < streetListArray.length(); i++) {
				// optJSONObject gives null for an element that is not an object, and that null is
				// passed to the StreetList constructor as it is. The list therefore gets exactly
				// one entry per JSON element.
				JSONObject jjsonObject = streetListArray.optJSONObject(i);
				// How each entry reads its own keys is decided by StreetList's constructor; this
				// loop only supplies the element.
				StreetList streetList = new StreetList(jjsonObject);
				streetListArrayList.add(streetList);
			}
			// Copies the list into an array sized to match. A JSON array of three objects adds
			// three entries in the loop and yields an array of length three; an empty JSON array
			// yields a zero-length array, not null.
			this.streetList = streetListArrayList.toArray(new  StreetList[streetListArrayList.size()]);
		}
		 // The remaining keys are read after streetList only because they follow it
		 // alphabetically. None depends on another, so the order can change freely.
		 this.supplierCarOrderChangeAuditUpdate= jsonObject.optString("supplier_car_order_change_audit_update");
		 this.supplierCarOrderChangeIndex= jsonObject.optString("supplier_car_order_change_index");
		 this.supplierCarOrderChangeRefund= jsonObject.optString("supplier_car_order_change_refund");
		 this.supplierCarOrderIndex= jsonObject.optString("supplier_car_order_index");
		 this.supplierCarOrderSearchCondition= jsonObject.optString("supplier_car_order_search_condition");
		 this.supplierCarOrderStateUpdate= jsonObject.optString("supplier_car_order_state_update");
		 this.supplierCarOrderStatistical= jsonObject.optString("supplier_car_order_statistical");
		 this.supplierIndexQrcode= jsonObject.optString("supplier_index_qrcode");
		 this.supplierLogin= jsonObject.optString("supplier_login");
		 this.supplierLogout= jsonObject.optString("supplier_logout");
		 this.supplierMessageDel= jsonObject.optString("supplier_message_del");
		 this.supplierMessageIndex= jsonObject.optString("supplier_message_index");
		 this.supplierMessageInfo= jsonObject.optString("supplier_message_info");
		 this.supplierUnreadMessage= jsonObject.optString("supplier_unread_message");
		 this.systemMessage= jsonObject.optString("system_message");
		 this.taskDetail= jsonObject.optString("task_detail");
		 this.taskIndex= jsonObject.optString("task_index");
		 this.taskOrderMember= jsonObject.optString("task_order_member");
		 this.taskRecentList= jsonObject.optString("task_recent_list");
		 this.verifyCode= jsonObject.optString("verify_code");
		 this.waiterInfo= jsonObject.optString("waiter_info");
		 this.waiterSkillInfo= jsonObject.optString("waiter_skill_info");
		 this.waiterSkillList= jsonObject.optString("waiter_skill_list");
		 this.waiterSkillType= jsonObject.optString("waiter_skill_type");
		 // The last assignment; no field is derived from another or checked after reading, so the
		 // constructor leaves no cross-field invariant to maintain.
		 this.waiterUpdate= jsonObject.optString("waiter_update");



	}

	/**
	 * Builds a new JSONObject on every call from the current field values, so edits made through
	 * setters appear in the next result. With org.json, put with a null value removes the key
	 * instead of storing JSON null, so any field that is still null is missing from the output.
	 */
	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			// All the puts share one try block. If any of them throws, the keys after it are
			// skipped and the partly filled object is still returned.
			jsonObject.put("account_cancel_account",accountCancelAccount);
			jsonObject.put("account_update_mobile",accountUpdateMobile);
			jsonObject.put("account_update_password",accountUpdatePassword);
			jsonObject.put("agreement_detail",agreementDetail);
			jsonObject.put("area_list",areaList);
			jsonObject.put("basics_dic",basicsDic);
			jsonObject.put("bill_detail",billDetail);
			jsonObject.put("bill_index",billIndex);
			jsonObject.put("brand_list",brandList);
			jsonObject.put("car_add",carAdd);
			jsonObject.put("car_index",carIndex);
			jsonObject.put("car_info",carInfo);
			jsonObject.put("car_number_update",carNumberUpdate);
			jsonObject.put("car_update",carUpdate);
			jsonObject.put("certify_certification",certifyCertification);
			jsonObject.put("certify_skill",certifySkill);
			jsonObject.put("certify_skill_update",certifySkillUpdate);
			jsonObject.put("city_list",cityList);
			// Written as a plain string under "content"; the value is not parsed or escaped beyond
			// what JSONObject does when serializing.
			jsonObject.put("content",content);
			jsonObject.put("copyright",copyright);
			jsonObject.put("del_system_message",delSystemMessage);
			jsonObject.put("dic_list",dicList);
			jsonObject.put("exception",exception);
			jsonObject.put("file_upload",fileUpload);
			jsonObject.put("get_unread_system_message",getUnreadSystemMessage);
			jsonObject.put("logout",logout);
			jsonObject.put("mobile_login",mobileLogin);
			jsonObject.put("photo_works_add",photoWorksAdd);
			jsonObject.put("photo_works_del",photoWorksDel);
			jsonObject.put("photo_works_list",photoWorksList);
			jsonObject.put("privacy_file",privacyFile);
			jsonObject.put("privacy_upload",privacyUpload);
			jsonObject.put("province_list",provinceList);
			jsonObject.put("read_system_message",readSystemMessage);
			jsonObject.put("schedule_index",scheduleIndex);
			jsonObject.put("schedule_update",scheduleUpdate);
			jsonObject.put("series_list",seriesList);
			// An empty array is treated like null and leaves "street_list" out. In a round trip,
			// parsing {"street_list":[]} gives a zero-length array, this check skips it, and
			// parsing the output again gives a null streetList.
			if(streetList != null && streetList.length > 0){
				// A new array is built on each call, so the output never shares structure with an
				// earlier call's result.
				JSONArray streetListArray = new JSONArray();
				for (StreetList e: streetList) {
					// Each element supplies its own nested object. A null entry, which is possible
					// only through setStreetList, would throw NullPointerException here, and the
					// JSONException handler below does not catch it.
					streetListArray.put(e.toJsonObject());
				}
				// Added only after the loop finishes, so the key appears with every element or not
				// at all.
				jsonObject.put("street_list",streetListArray);
			}
			// From here on the keys are written in the same order the constructor reads them.
			// JSONObject does not depend on insertion order for lookups, so this order has no
			// effect on the keys found.
			jsonObject.put("supplier_car_order_change_audit_update",supplierCarOrderChangeAuditUpdate);
			jsonObject.put("supplier_car_order_change_index",supplierCarOrderChangeIndex);
			jsonObject.put("supplier_car_order_change_refund",supplierCarOrderChangeRefund);
			jsonObject.put("supplier_car_order_index",supplierCarOrderIndex);
			jsonObject.put("supplier_car_order_search_condition",supplierCarOrderSearchCondition);
			jsonObject.put("supplier_car_order_state_update",supplierCarOrderStateUpdate);
			jsonObject.put("supplier_car_order_statistical",supplierCarOrderStatistical);
			jsonObject.put("supplier_index_qrcode",supplierIndexQrcode);
			jsonObject.put("supplier_login",supplierLogin);
			jsonObject.put("supplier_logout",supplierLogout);
			jsonObject.put("supplier_message_del",supplierMessageDel);
			jsonObject.put("supplier_message_index",supplierMessageIndex);
			jsonObject.put("supplier_message_info",supplierMessageInfo);
			jsonObject.put("supplier_unread_message",supplierUnreadMessage);
			jsonObject.put("system_message",systemMessage);
			jsonObject.put("task_detail",taskDetail);
			jsonObject.put("task_index",taskIndex);
			jsonObject.put("task_order_member",taskOrderMember);
			jsonObject.put("task_recent_list",taskRecentList);
			jsonObject.put("verify_code",verifyCode);
			jsonObject.put("waiter_info",waiterInfo);
			jsonObject.put("waiter_skill_info",waiterSkillInfo);
			jsonObject.put("waiter_skill_list",waiterSkillList);
			jsonObject.put("waiter_skill_type",waiterSkillType);
			// The last put; if the try block reaches this point, every non-null field has been
			// written under its key.
			jsonObject.put("waiter_update",waiterUpdate);
		}catch(JSONException e){
			// The exception is only printed. The caller gets no signal and receives whatever keys
			// were added before the failing put.
			e.printStackTrace();
		}
		// The result is never null. With all fields null it is an empty object, and after a
		// failure it holds only the keys written before it.
		return	 jsonObject;
	}
}
