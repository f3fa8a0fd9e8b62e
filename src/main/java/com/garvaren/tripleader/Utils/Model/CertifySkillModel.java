/*
 * Holds one skill certification's audit status, level, score, type and work-year fields. They are
 * read from a flat JSON object and written back under the same keys. Int fields are parsed with
 * optInt and string fields with optString, so parsing never throws on missing or mistyped keys.
 */
package com.garvaren.tripleader.Utils.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CertifySkillModel {

  @SerializedName("AuditReason") private String auditReason;
  @SerializedName("AuditState") private int auditState;
  @SerializedName("Level") private String level;
  @SerializedName("LevelIcon") private String levelIcon;
  @SerializedName("Score") private int score;
  @SerializedName("Skill") private String skill;
  @SerializedName("Type") private int type;
  @SerializedName("TypeName") private String typeName;
  @SerializedName("WorkYear") private String workYear;

  public void setAuditReason(String auditReason) {
    this.auditReason = auditReason;
  }

  public String getAuditReason() {
    return auditReason;
  }

  public void setAuditState(int auditState) {
    this.auditState = auditState;
  }

  public int getAuditState() {
    return auditState;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public String getLevel() {
    return level;
  }

  public void setLevelIcon(String levelIcon) {
    this.levelIcon = levelIcon;
  }

  public String getLevelIcon() {
    return levelIcon;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public int getScore() {
    return score;
  }

  public void setSkill(String skill) {
    this.skill = skill;
  }

  public String getSkill() {
    return skill;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setWorkYear(String workYear) {
    this.workYear = workYear;
  }

  public String getWorkYear() {
    return workYear;
  }

  /**
   * Given null, every string stays null and every int stays 0. This differs from a JSON object
   * that lacks the keys, where the strings become empty.
   */
  public CertifySkillModel(JSONObject jsonObject) {
    if(jsonObject == null){
      return;
    }

    auditReason = jsonObject.optString("AuditReason");
    // optInt coerces its value: 2.9 becomes 2, the string "3" becomes 3, and a missing or
    // non-numeric value gives 0. As a result, a stored 0 cannot be told apart from an absent key.
    auditState = jsonObject.optInt("AuditState");
    level = jsonObject.optString("Level");
    levelIcon = jsonObject.optString("LevelIcon");
    score = jsonObject.optInt("Score");
    skill = jsonObject.optString("Skill");
    type = jsonObject.optInt("Type");
    typeName = jsonObject.optString("TypeName");
    workYear = jsonObject.optString("WorkYear");
  }

  public JSONObject toJsonObject(){
    JSONObject jsonObject = new JSONObject();
    // Strings that are still null, as after construction from null, make put drop their keys,
    // while the int fields are always written.
    try {
      jsonObject.put("AuditReason", auditReason);
      jsonObject.put("AuditState", auditState);
      jsonObject.put("Level", level);
      jsonObject.put("LevelIcon", levelIcon);
      jsonObject.put("Score", score);
      jsonObject.put("Skill", skill);
      jsonObject.put("Type", type);
      jsonObject.put("TypeName", typeName);
      jsonObject.put("WorkYear", workYear);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
