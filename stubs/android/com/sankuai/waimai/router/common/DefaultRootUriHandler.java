// Stand-in for WMRouter (com.sankuai.waimai.router), not served by the registry: the members this app calls.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import java.util.List;

/**
 * The root of the router. A URI that no registered handler takes is opened as an implicit
 * VIEW intent inside this app: of the app's activities whose intent filters match, one that
 * matches the URI's path is taken before one that matches only its scheme and host, and the
 * activity that asks (a proxy handing on its own link) is never taken again.
 * defaultScheme/defaultHost complete a URI that has no scheme.
 */
public class DefaultRootUriHandler extends UriHandler {
    private final Context context;
    private final String defaultScheme;
    private final String defaultHost;

    public DefaultRootUriHandler(Context context, String defaultScheme, String defaultHost) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.defaultScheme = defaultScheme;
        this.defaultHost = defaultHost;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return request.getUri() != null && !request.getUri().toString().isEmpty();
    }

    /**
     * This stub has no annotation-registered page, URI or regex handlers, unlike WMRouter's
     * DefaultRootUriHandler, which tries those before starting an activity; here every URI goes
     * straight to an implicit VIEW intent.
     */
    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        Context from = request.getContext() != null ? request.getContext() : context;
        android.net.Uri uri = request.getUri();
        if (uri.getScheme() == null) {
            uri = uri.buildUpon().scheme(defaultScheme).encodedAuthority(defaultHost).build();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(from.getPackageName());
        ResolveInfo target = pick(from, intent);
        if (target == null) {
            callback.onComplete(UriResult.CODE_NOT_FOUND);
            return;
        }
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        if (request instanceof DefaultUriRequest) intent.addFlags(((DefaultUriRequest) request).getIntentFlags());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            from.startActivity(intent);
            callback.onComplete(UriResult.CODE_SUCCESS);
        } catch (ActivityNotFoundException | SecurityException e) {
            callback.onComplete(UriResult.CODE_NOT_FOUND);
        }
    }

    private static ResolveInfo pick(Context from, Intent intent) {
        List<ResolveInfo> found = from.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        ResolveInfo best = null;
        for (ResolveInfo ri : found) {
            if (ri.activityInfo == null || ri.activityInfo.name.equals(from.getClass().getName())) continue;
            boolean byPath = ri.filter != null && ri.filter.countDataPaths() > 0;
            if (best == null || (byPath && (best.filter == null || best.filter.countDataPaths() == 0))) best = ri;
        }
        return best;
    }
}
