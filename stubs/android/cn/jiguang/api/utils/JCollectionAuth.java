// Stand-in for JCollectionAuth (cn.jiguang.api.utils), not served by the registry: a plain push stand-in with the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Keeps the user's consent to the SDK's data collection in the SharedPreferences file "jpush_stub". */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        // Only stored here; nothing starts or stops data collection.
        context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putBoolean("collection_auth", auth).apply();
    }
}
