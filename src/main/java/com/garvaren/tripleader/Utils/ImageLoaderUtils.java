/*
 * Decides whether a Context can still be used for work such as an image load. It finds the
 * Activity behind the Context and checks whether that Activity is finishing or destroyed.
 */
package com.garvaren.tripleader.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

    public class ImageLoaderUtils {
        public static boolean assertValidRequest(Context context) {
            if (context instanceof Activity) {
                return !isDestroy((Activity) context);
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                Context baseContext = contextWrapper.getBaseContext();
                if (baseContext instanceof Activity) {
                    return !isDestroy((Activity) baseContext);
                }
            }
            // Contexts with no Activity found, such as the application context, count as valid.
            return true;
        }

        private static boolean isDestroy(Activity activity) {
            return activity == null || activity.isFinishing() || activity.isDestroyed();
        }
    }
