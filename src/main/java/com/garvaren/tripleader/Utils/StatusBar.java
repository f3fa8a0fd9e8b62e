/*
 * Wraps one activity and acts on its window each time a method is called; setColor sets the bar
 * background and setTextColor sets the icon and text shade.
 */
package com.garvaren.tripleader.Utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

//状态栏颜色、字体颜色设置
public class StatusBar {

    private final Activity activity;

    public StatusBar(Activity activity) {
        this.activity = activity;
    }

    //设置状态栏背景颜色（颜色资源id）
    public void setColor(int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar-background drawing enabled because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    //设置状态栏字体颜色，dark为true时字体为深色
    public void setTextColor(boolean dark) {
        Window window = activity.getWindow();
        // The compat controller picks the right mechanism for the running API level.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }
}
