/*
 * Holds the web addresses the server hands out, namely domain names and links to agreement,
 * privacy, wallet, product-introduction and entry-rules pages, together with a content string.
 * JSON keys are snake_case while fields are camelCase. The Gson annotations, the constructor and
 * toJsonObject each carry the same nine key-to-field pairs. A new URL therefore needs an entry in
 * all three places to survive Gson parsing, org.json parsing and serialisation alike.
 */
package com.garvaren.tripleader.Utils.gudaSeverModel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Weburl {
	/**
	 * Each annotation value must match the key string used in the constructor and toJsonObject. If
	 * they differ, Gson parsing and the constructor disagree about which key fills the field.
	 */
	@SerializedName("cancel_agreement_url")
	private String cancelAgreementUrl;
	@SerializedName("content")
	private String content;
	@SerializedName("domain")
	private String domain;
	@SerializedName("maindomain")
	private String maindomain;
	@SerializedName("my_wallet_url")
	private String myWalletUrl;
	@SerializedName("privacy_agreement_url")
	private String privacyAgreementUrl;
	@SerializedName("product_introduction_url")
	private String productIntroductionUrl;
	@SerializedName("waiter_entry_rules_url")
	private String waiterEntryRulesUrl;
	@SerializedName("service_agreement_url")
	private String serviceAgreementUrl;

	public void setCancelAgreementUrl(String cancelAgreementUrl){
		this.cancelAgreementUrl = cancelAgreementUrl;
	}

	public String getCancelAgreementUrl(){
		return cancelAgreementUrl;
	}

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	public void setDomain(String domain){
		this.domain = domain;
	}

	public String getDomain(){
		return domain;
	}

	public void setMaindomain(String maindomain){
		this.maindomain = maindomain;
	}

	public String getMaindomain(){
		return maindomain;
	}

	public void setMyWalletUrl(String myWalletUrl){
		this.myWalletUrl = myWalletUrl;
	}

	public String getMyWalletUrl(){
		return myWalletUrl;
	}

	public void setPrivacyAgreementUrl(String privacyAgreementUrl){
		this.privacyAgreementUrl = privacyAgreementUrl;
	}

	public String getPrivacyAgreementUrl(){
		return privacyAgreementUrl;
	}

	public void setProductIntroductionUrl(String productIntroductionUrl){
		this.productIntroductionUrl = productIntroductionUrl;
	}

	public String getProductIntroductionUrl(){
		return productIntroductionUrl;
	}

	public void setWaiterEntryRulesUrl(String waiterEntryRulesUrl){
		this.waiterEntryRulesUrl = waiterEntryRulesUrl;
	}

	public String getWaiterEntryRulesUrl(){
		return waiterEntryRulesUrl;
	}

	public void setServiceAgreementUrl(String serviceAgreementUrl){
		this.serviceAgreementUrl = serviceAgreementUrl;
	}

	public String getServiceAgreementUrl(){
		return serviceAgreementUrl;
	}

	/**
	 * A null object leaves all nine fields null. Otherwise optString turns a missing key into an
	 * empty string, so a parsed Weburl can be tested for emptiness rather than for null.
	 */
	public Weburl(JSONObject jsObject) {
		if (jsObject == null) return;

		cancelAgreementUrl = jsObject.optString("cancel_agreement_url");
		content = jsObject.optString("content");
		domain = jsObject.optString("domain");
		maindomain = jsObject.optString("maindomain");
		myWalletUrl = jsObject.optString("my_wallet_url");
		privacyAgreementUrl = jsObject.optString("privacy_agreement_url");
		productIntroductionUrl = jsObject.optString("product_introduction_url");
		waiterEntryRulesUrl = jsObject.optString("waiter_entry_rules_url");
		serviceAgreementUrl = jsObject.optString("service_agreement_url");
	}

	/**
	 * Writes the nine keys in the same order as the constructor reads them. Null fields are
	 * omitted because put with a null value removes the key, so an object built from null
	 * serialises to an empty JSON object.
	 */
	public JSONObject toJsonObject() {
		JSONObject jsobj = new JSONObject();
		try {
			jsobj.put("cancel_agreement_url", cancelAgreementUrl);
			jsobj.put("content", content);
			jsobj.put("domain", domain);
			jsobj.put("maindomain", maindomain);
			jsobj.put("my_wallet_url", myWalletUrl);
			jsobj.put("privacy_agreement_url", privacyAgreementUrl);
			jsobj.put("product_introduction_url", productIntroductionUrl);
			jsobj.put("waiter_entry_rules_url", waiterEntryRulesUrl);
			jsobj.put("service_agreement_url", serviceAgreementUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsobj;
	}
}
