/*
 * Same shape as RootClass: it wraps a single config key, and Config does all the nested parsing
 * and serialising.
 */
package com.garvaren.tripleader.Utils.gudaSeverModel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class gudaservice_config{

	@SerializedName("config")
	private Config config;

	public void setConfig(Config config){
		this.config = config;
	}

	public Config getConfig(){
		return config;
	}

	public gudaservice_config(JSONObject jsObject){
		if(jsObject==null) return;
		config = new Config(jsObject.optJSONObject("config"));
	}

	public JSONObject toJsonObject()
	{
		JSONObject jsobj = new JSONObject();
		try {
			// Needs config to be non-null. An instance built from null keeps config null, and this
			// line then throws NullPointerException.
			jsobj.put("config", config.toJsonObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsobj;
	}
}
