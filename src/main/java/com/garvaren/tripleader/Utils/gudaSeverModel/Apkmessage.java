/*
 * Holds the app-update details from a server config response (download link, version name, version
 * code and description text), all as strings. The Gson annotations, the hand-written constructor
 * and toJsonObject all use the same JSON keys, so a parsed object is written back in the same
 * shape.
 */
package com.garvaren.tripleader.Utils.gudaSeverModel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Apkmessage {
	@SerializedName("content")
	private String content;
	@SerializedName("downloadurl")
	private String downloadurl;
	@SerializedName("newversiondes")
	private String newversiondes;
	@SerializedName("version")
	private String version;
	@SerializedName("versioncode")
	private String versioncode;

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	public void setDownloadurl(String downloadurl){
		this.downloadurl = downloadurl;
	}

	public String getDownloadurl(){
		return downloadurl;
	}

	public void setNewversiondes(String newversiondes){
		this.newversiondes = newversiondes;
	}

	public String getNewversiondes(){
		return newversiondes;
	}

	public void setVersion(String version){
		this.version = version;
	}

	public String getVersion(){
		return version;
	}

	public void setVersioncode(String versioncode){
		this.versioncode = versioncode;
	}

	public String getVersioncode(){
		return versioncode;
	}

	/**
	 * A null object leaves every field null. Otherwise optString turns each missing key into an
	 * empty string, so parsed fields are never null.
	 */
	public Apkmessage(JSONObject jsObject) {
		if (jsObject == null) return;
		content = jsObject.optString("content");
		downloadurl = jsObject.optString("downloadurl");
		newversiondes = jsObject.optString("newversiondes");
		version = jsObject.optString("version");
		versioncode = jsObject.optString("versioncode");
	}

	/**
	 * Null fields, as after construction from null, are left out, because put with a null value
	 * removes the key rather than storing JSON null.
	 */
	public JSONObject toJsonObject() {
		JSONObject jsobj = new JSONObject();
		try {
			jsobj.put("content", content);
			jsobj.put("downloadurl", downloadurl);
			jsobj.put("newversiondes", newversiondes);
			jsobj.put("version", version);
			jsobj.put("versioncode", versioncode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsobj;
	}


}
