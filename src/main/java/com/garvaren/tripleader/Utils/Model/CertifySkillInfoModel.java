/*
 * Holds a skill-certification record made of two nested CertBack objects, arrays of image and
 * video strings, and two plain strings. The constructor parses a JSON object, handing each cert to
 * CertBack and copying each array element by element. toJsonObject rebuilds the same keys and
 * calls each CertBack's own toJsonObject.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class CertifySkillInfoModel {

  @SerializedName("DriverCertBack") private CertBack driverCertBack;
  @SerializedName("DriverCertFront") private CertBack driverCertFront;
  @SerializedName("Images") private String[] images;
  @SerializedName("Introduce") private String introduce;
  @SerializedName("LifeImage") private String lifeImage;
  @SerializedName("Videos") private String[] videos;

  public void setDriverCertBack(CertBack driverCertBack) {
    this.driverCertBack = driverCertBack;
  }

  public CertBack getDriverCertBack() {
    return driverCertBack;
  }

  public void setDriverCertFront(CertBack driverCertFront) {
    this.driverCertFront = driverCertFront;
  }

  public CertBack getDriverCertFront() {
    return driverCertFront;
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

  public void setImages(String[] images) {
    this.images = images;
  }

  public String[] getImages() {
    return images;
  }

  public void setVideos(String[] videos) {
    this.videos = videos;
  }

  public String[] getVideos() {
    return videos;
  }

  public CertifySkillInfoModel(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    // optJSONObject gives null when the key is absent or is not an object, and CertBack then keeps
    // null fields. So after parsing a non-null object both certs are non-null, and a missing cert
    // serialises back as an empty object instead of being left out.
    driverCertBack = new CertBack(jsonObject.optJSONObject("DriverCertBack"));
    driverCertFront = new CertBack(jsonObject.optJSONObject("DriverCertFront"));

    // A missing or non-array Images value leaves images null. Each element is read with optString,
    // so a number such as 5 becomes the string "5", and the order is kept.
    JSONArray imagesArray = jsonObject.optJSONArray("Images");
    if(imagesArray != null){
      images = new String[imagesArray.length()];
      for (int i=0; i<imagesArray.length(); i++){
        images[i] = imagesArray.optString(i);
      }
    }

    introduce = jsonObject.optString("Introduce");
    lifeImage = jsonObject.optString("LifeImage");

    // Videos follows the same rule as Images: it is null if absent, and otherwise holds one string
    // per element in order.
    JSONArray videoArray = jsonObject.optJSONArray("Videos");
    if(videoArray != null){
      videos = new String[videoArray.length()];
      for (int i=0; i<videoArray.length(); i++){
        videos[i] = videoArray.optString(i);
      }
    }
  }

  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    try {
      // A null cert, from a null object or a setter that stored null, leaves its key out.
      jsonObject.put("DriverCertBack", driverCertBack == null ? null : driverCertBack.toJsonObject());
      jsonObject.put("DriverCertFront", driverCertFront == null ? null : driverCertFront.toJsonObject());
      // The Java array is wrapped in a JSONArray before it is passed to put.
      jsonObject.put("Images", images == null ? null : new JSONArray(Arrays.asList(images)));
      jsonObject.put("Introduce", introduce);
      jsonObject.put("LifeImage", lifeImage);
      jsonObject.put("Videos", videos == null ? null : new JSONArray(Arrays.asList(videos)));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
