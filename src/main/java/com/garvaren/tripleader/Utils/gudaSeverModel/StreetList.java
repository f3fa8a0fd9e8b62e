/*
 * Gson can fill the fields through @SerializedName, or the constructor reads them by hand from a
 * JSONObject. toJsonObject writes them back under the same two keys.
 */
package com.garvaren.tripleader.Utils.gudaSeverModel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the config's street_list array: a name and its address.
 */
public class StreetList {
	@SerializedName("name")
	private String name;
	@SerializedName("url")
	private String url;

	public String getName(){
		return name;
	}

	public String getUrl(){
		return url;
	}

	/**
	 * A null object leaves both fields null; a missing key reads as "".
	 */
	public StreetList(JSONObject jsonObject){
		if(jsonObject == null) return;
		name = jsonObject.optString("name");
		url = jsonObject.optString("url");
	}

	public JSONObject toJsonObject(){
		JSONObject jsonObject = new JSONObject();
		try {
			// A null field removes the key instead of writing null, so fields left null by a null
			// source give an empty object.
			jsonObject.put("name", name);
			jsonObject.put("url", url);
		} catch (JSONException e) {
			// The keys are fixed literals, so any error is only printed, and the object is
			// returned as far as it was built.
			e.printStackTrace();
		}
		return jsonObject;
	}
}
