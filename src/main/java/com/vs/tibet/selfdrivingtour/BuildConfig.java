package com.vs.tibet.selfdrivingtour;

import java.util.HashMap;
import java.util.Map;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvaren.tripleader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "leader";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String APP_DOMAIN = "app.tour.example";
  public static final String VS_SCHEME = "czapp";
  public static final String USER_TYPE = "LEADER";
  public static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";
  public static final String VS_HOST = "czhost";
  public static final String APP_DOMAIN_ONLINE = "online.tour.example";
  public static final Map<String, String> offlineUrlMapping = new HashMap<String, String>() {{
    put("/client/touristModeClientHome", "/448e1d75a113faaf2a4151f62b9e3c0eb4cc480b");
    put("/client/MapDisplay", "/94a34dd1941eb8bd3537b4f0fcc672c644f46d72");
    put("/leader/leaderorder", "/5446ede1b34598e6aaa8d35be3bd5ec4a152f262");
    put("/client/communityList", "/0d54e11bf251db0e1512503635e35b8bbc190c58");
    put("/leader/my", "/3ece1471f44f63177cbc35ba0b904e0c096b6783");
    put("/leader/setting", "/a132c228ece87c1df3b562fa26396634822955de");
    put("/client/clientHome", "/ff985d31101e192f3054dd90a80cef76883ac579");
    put("/client/smartRecommendation", "/f358b10cd0000401055e90df57ab861397b9773e");
    put("/client/mine", "/8034c43d15bb7ef42e2cc24255217acfc5f4b2f4");
    put("/client/setting", "/d6df1ab7ac275f8c7aff9d010ccfd0db08bbe2d8");
  }};
}
