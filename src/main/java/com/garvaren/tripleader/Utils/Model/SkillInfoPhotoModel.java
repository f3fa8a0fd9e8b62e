/*
 * Holds an introduction text, a life image string and two string lists, images and videos, and
 * maps them to and from org.json objects with the keys named in its Gson annotations. The JSON
 * constructor copies each JSON array element by element into a new String array. toJsonObject
 * turns the arrays back into JSONArray values through the private toJsonArray helper.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillInfoPhotoModel {

    @SerializedName("Images")
    private String[] images;     //具体照片
    @SerializedName("Introduce")
    private String introduce;     //相册描述
    @SerializedName("LifeImage")
    private String lifeImage;
    @SerializedName("Videos")
    private String[] videos;

    public void setImages(String[] images) {
        this.images = images;
    }

    public String[] getImages() {
        return images;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setLifeImage(String lifeImage) {
        this.lifeImage = lifeImage;
    }

    public String getLifeImage() {
        return lifeImage;
    }

    public void setVideos(String[] videos) {
        this.videos = videos;
    }

    public String[] getVideos() {
        return videos;
    }

    public SkillInfoPhotoModel(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONArray array;
        // optJSONArray gives null when the key is absent or is not an array, and then images stays
        // null rather than empty. For example, {"Images":["a","b"]} gives a length-2 array, but {}
        // leaves images null.
        if ((array = json.optJSONArray("Images")) != null) {
            this.images = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                this.images[i] = array.optString(i);
            }
        }
        introduce = json.optString("Introduce");
        lifeImage = json.optString("LifeImage");
        // Videos is copied the same way as Images, so once filled the array does not share storage
        // with the source JSONArray.
        if ((array = json.optJSONArray("Videos")) != null) {
            this.videos = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                this.videos[i] = array.optString(i);
            }
        }
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // The String arrays are converted into JSONArray before being put.
            json.put("Images", toJsonArray(images));
            json.put("Introduce", introduce);
            json.put("LifeImage", lifeImage);
            json.put("Videos", toJsonArray(videos));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null array returns null, so put drops the key instead of writing a list. An empty String
     * array still yields an empty JSONArray.
     */
    private static JSONArray toJsonArray(String[] values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array;
    }


}
