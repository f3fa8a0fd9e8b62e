// Stand-in for HMS ScanKit's RemoteView (com.huawei.hms.hmsscankit), not served by the registry: the camera preview is a device, so this is a plain view.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Where the camera preview would be: a black frame. There is no camera here, so it never scans a
 * code and never calls its OnResultCallback; the lifecycle calls have nothing to forward to, and the
 * torch is only a remembered on/off state.
 */
public class RemoteView extends FrameLayout {

    private OnResultCallback callback;
    private boolean lightOn;

    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) { this.callback = callback; }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void switchLight() { lightOn = !lightOn; }

    public boolean getLightStatus() { return lightOn; }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The scanning window inside the preview; no camera, so nothing to apply it to. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /** The code types to scan for; no camera, so nothing to apply them to. */
        public Builder setFormat(int format, int... moreFormats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
