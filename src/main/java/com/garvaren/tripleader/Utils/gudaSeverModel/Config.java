/*
 * Groups the server's config block: the apiurl, apkmessage and weburl sub-objects plus a content
 * string. They are parsed from JSON and written back under the same keys.
 */
package com.garvaren.tripleader.Utils.gudaSeverModel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {
	@SerializedName("apiurl")
	private Apiurl apiurl;
	@SerializedName("apkmessage")
	private Apkmessage apkmessage;
	@SerializedName("content")
	private String content;
	@SerializedName("weburl")
	private Weburl weburl;

	public void setApiurl(Apiurl apiurl){
		this.apiurl = apiurl;
	}

	public Apiurl getApiurl(){
		return apiurl;
	}

	public void setApkmessage(Apkmessage apkmessage){
		this.apkmessage = apkmessage;
	}

	public Apkmessage getApkmessage(){
		return apkmessage;
	}

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	public void setWeburl(Weburl weburl){
		this.weburl = weburl;
	}

	public Weburl getWeburl(){
		return weburl;
	}

	public Config(JSONObject jsObject){
		if(jsObject==null){
			return;
		}
		// optJSONObject yields null for a missing or non-object key. The Apkmessage and Weburl
		// constructors accept null and return empty instances, so those two getters are non-null
		// after parsing any non-null object.
		apiurl = new Apiurl(jsObject.optJSONObject("apiurl"));
		apkmessage = new Apkmessage(jsObject.optJSONObject("apkmessage"));
		content = jsObject.optString("content");
		weburl = new Weburl(jsObject.optJSONObject("weburl"));
	}

	public JSONObject toJsonObject()
	{
		JSONObject jsobj = new JSONObject();
		try {
			// The null checks cover a Config built from null or given null through a setter. Such
			// entries are dropped from the output, because put with a null value removes the key.
			jsobj.put("apiurl", apiurl == null ? null : apiurl.toJsonObject());
			jsobj.put("apkmessage", apkmessage == null ? null : apkmessage.toJsonObject());
			jsobj.put("content", content);
			jsobj.put("weburl", weburl == null ? null : weburl.toJsonObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsobj;
	}
}
