/*
 * Launches the app in a Robolectric test, either from the package's launcher intent or from a
 * VIEW/BROWSABLE intent built from the "link" system property. It then builds every activity
 * started along the way and prints the visible text of the last screen, plus any dialog still
 * showing. start() prepares the intent and follows the chain of activities, and collect() walks
 * each view tree depth-first into one shared StringBuilder.
 */
package com.garvaren.tripleader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app under Robolectric, with the stand-in server running,
 * from its launcher intent, or from a link given as -Dlink=czapp://czhost/... delivered as the system
 * would (VIEW, BROWSABLE, resolved through the manifest), and prints what the screen it opens shows.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("link");
        Intent intent = link == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest decides which activity handles the intent, and naming that class explicitly
        // lets the intent be built directly; if nothing matches, resolveActivity returns null and
        // this line throws.
        ActivityInfo target = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(target.packageName, target.name);
        Activity screen = null;
        // Robolectric records started activities instead of launching them, so each built activity
        // is checked for a follow-up start; the loop ends when none is pending, leaving screen as
        // the last one built.
        for (Intent next = intent; next != null; next = shadowOf(app).getNextStartedActivity()) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            idle();
        }
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        collect(screen.getWindow().getDecorView(), out);
        // Only the most recently created dialog is inspected, and it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
    }

    private static void collect(View v, StringBuilder out) {
        // Returning here skips the whole subtree, so children of an invisible or gone group never
        // appear even if they are visible themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, and newlines become spaces so each view prints
            // as exactly one indented line.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) out.append("  ").append(s.toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
