// Stand-in for BigImageViewPager (cc.shinichi.library), not served by the registry: the members this app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Plain stand-in for the full-screen viewer: start() hands the image URL to the system image viewer. */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** One image is shown, so the start index has nothing to pick. */
    public ImagePreview setIndex(int index) {
        return this;
    }

    /** The system viewer offers its own saving, so there is no download button to hide. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public void start() {
        if (context == null || image == null || image.isEmpty()) return;
        // The library opens its own in-app preview screen; this stub asks any installed image
        // viewer instead.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no image viewer on the device
        }
        context = null;
    }
}
