/*
 * Static helpers that answer device questions for the rest of the app: API-level gates, vendor and
 * model checks built from Build fields, status bar, cutout and fingerprint geometry, and launching
 * of settings screens. Most methods are independent reads of Build or PackageManager, and the only
 * shared mutable state is two lazily filled Boolean caches for the vendor API level. Several
 * helpers reach hidden or vendor classes through reflection and catch failures, so callers get a
 * fallback (false, null, 0, -1 or a default string) rather than an exception. No call order is
 * needed.
 */
package com.vs.android.vs_common.utils;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CompatibleUtils {

    public static void saveSharedPreferences(SharedPreferences.Editor editor) {
        // apply() commits the edit to the in-memory preferences at once and writes to disk in the
        // background, so no success result comes back to the caller.
        editor.apply();
    }

    public static boolean playerSeekBarOnTouchNeedReturn() {
        // Returns false only when the Build.DISPLAY prefix check matches; every other device gets
        // true.
        return !CompatibleUtils.isMeizu();
    }

    public static void setViewBackground(View view, Drawable drawable) {
        // Setting a background can replace the view's padding with the drawable's own padding, so
        // the four values are saved first and put back afterwards.
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setBackgroundDrawable(drawable);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static void setViewBackgroundResource(View view, int resId) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Below API 19 it returns false without querying features; from 19 on, either the step counter
     * or the step detector feature is enough.
     */
    public static boolean isKitkatWithStepSensor(Context context) {
        int curApiVersion = android.os.Build.VERSION.SDK_INT;
        PackageManager packageManager = context.getPackageManager();
        // only 4.4 or later can use step sensor
        if (curApiVersion < Build.VERSION_CODES.KITKAT) {
            return false;
        } else {
            return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) || packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
        }
    }

    /**
     * Same API gate as above, but only the step counter feature counts.
     */
    public static boolean isKitkatWithStepCounterSensor(Context context) {
        int curApiVersion = android.os.Build.VERSION.SDK_INT;
        PackageManager packageManager = context.getPackageManager();
        // only 4.4 or later can use step sensor
        if (curApiVersion < Build.VERSION_CODES.KITKAT) {
            return false;
        } else {
            return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
        }
    }

    /**
     * Same API gate, but only the step detector feature counts.
     */
    public static boolean isKitkatWithStepDetectorSensor(Context context) {
        int curApiVersion = android.os.Build.VERSION.SDK_INT;
        PackageManager packageManager = context.getPackageManager();
        // only 4.4 or later can use step sensor
        if (curApiVersion < Build.VERSION_CODES.KITKAT) {
            return false;
        } else {
            return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
        }
    }

    public static boolean isVersionKitkatAndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isVersionKitkatAndDown() {
        // Inclusive of API 19, so a KitKat device passes both this and isVersionKitkatAndUp.
        return android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isVersionBetweenJellyBeanAndKitkat() {
        // Inclusive range API 16 to 19.
        return android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
                && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isMAndUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isN_MR1AndUp() {
        // Literal 25 is the API level of Build.VERSION_CODES.N_MR1.
        return Build.VERSION.SDK_INT >= 25;
    }

    public static boolean isNAndUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOAndUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isQAndUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean needLightStatusBar() {
        return isMAndUp();
    }

    public static boolean isVersionBelowHONEYCOMB() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isVersionLollipopAndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isVersionLollipop() {
        // True only for API 21 and 22, not for later levels.
        return android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isVersionNougatAndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isVersionO_MR1AndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    public static boolean isVersionBelowLollipop() {
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isBelowM() {
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isVersionIceCreamSandWichAndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isVersionJellyBeanAndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isVersionJELLY_BEAN_MR2AndUp() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isVersionPieAndUp(){
        // Literal 28 is the API level of Build.VERSION_CODES.P.
        return android.os.Build.VERSION.SDK_INT >= 28;
    }

    /**
     * miui系统和meizu低于5.0，版本号在4.4代码中可以支持全透明状态栏，但是背景图片会显示到状态栏，和后面说的魅族mx4pro使用flyme5.0
     * 以下才支持半透明状态栏
     *
     * @return 返回true则全透明，false半透明
     */
    public static boolean needOpaqueStatusBar() {
        // From API 21 on, always true; on API 19 and 20 it also needs either the manufacturer
        // check or the display-prefix check; below 19, always false.
        return CompatibleUtils.isVersionLollipopAndUp()
                || ((CompatibleUtils.isMIUI() || CompatibleUtils.isMeizu()) && CompatibleUtils
                .isVersionKitkatAndUp());
    }

    public static boolean isDOOVS2L() {
        return (Build.MODEL.toLowerCase().contains("doov s2l"));
    }

    public static boolean isMeizu() {
        // Case-insensitive prefix match on Build.DISPLAY; this is the test that most of the
        // vendor-specific helpers below start from.
        return Build.DISPLAY.toLowerCase().startsWith("flyme");
    }

    public static boolean isMeizuCompact() {
        // Falls back to the brand only when the display prefix does not match; an empty or null
        // brand gives false.
        if (isMeizu()) {
            return true;
        } else {
            String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                return false;
            } else {
                brand = brand.toLowerCase();
                return brand.equals("meizu");
            }
        }

    }

    /**
     * Meizu有些手机的back按钮是反的
     */
    public static boolean isMeizuMBack() {
        // Requires the display prefix first, then one of the listed models or the version-gated
        // model check below.
        return isMeizu()
                && (
                Build.MODEL.equalsIgnoreCase("m2")
                        || Build.MODEL.equalsIgnoreCase("m2 note")
                        || Build.MODEL.equalsIgnoreCase("mx5") // mx5
                        || isMeizuMx4ProMBack()
                        || Build.MODEL.equalsIgnoreCase("m571c")); // meizu m3
    }

    /**
     * 是否使用flyme5.0及以上版本
     */
    public static boolean isMeizu5AndUp() {
        // Each unclear case resolves to true: no version marker, no '.' after it, or a parse
        // failure. Only a parsed major number below 5 gives false.
        if (!isMeizu()) {
            return false;
        }
        String verString = "Flyme OS ";
        // The longer marker is tried first, so the shorter one is used only when the longer is
        // absent.
        int pos = Build.DISPLAY.indexOf(verString);
        if (pos == -1) {
            verString = "Flyme ";
            pos = Build.DISPLAY.indexOf(verString);
            if (pos == -1) {
                return true;
            }
        }
        // The version is the text between the end of the marker and the next '.', e.g. a marker
        // followed by "6.1" yields 6 and true, "4.5" yields 4 and false.
        int start = pos + verString.length();
        int end = -1;
        int ch = '.';
        try {
            end = Build.DISPLAY.indexOf(ch, start);
            if (end == -1) {
                return true;
            }
            String version = Build.DISPLAY.substring(start, end);
            int flymeVersion = Integer.parseInt(version);
            if (flymeVersion >= 5) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public static boolean isSamsung() {
        // Case-sensitive comparison against the lowercase manufacturer string.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equals("samsung");
    }

    public static boolean isSamsungAndJellyBean() {
        boolean isSamsung = Build.MANUFACTURER != null && Build.MANUFACTURER.equals("samsung");
        // Exactly API 18, not a range.
        boolean isJellyBean = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;

        return isSamsung && isJellyBean;
    }

    /**
     * 魅族mx4 pro使用flyme5.0和flyme4.5 fami3，状态栏处理方式不同，5.0使用以下处理方式
     */
    public static boolean isMeizuMx4ProMBack() {
        // Unlike the method above, a missing marker or a missing '.' gives false here.
        if (!Build.MODEL.equalsIgnoreCase("mx4 pro")) {
            return false;
        }
        {
            String verString = "Flyme OS ";
            int pos = Build.DISPLAY.indexOf(verString);
            if (pos == -1) {
                return false;
            }
            int start = pos + verString.length();
            int end = -1;
            int ch = '.';
            try {
                end = Build.DISPLAY.indexOf(ch, start);
                if (end == -1) {
                    return false;
                }
                String version = Build.DISPLAY.substring(start, end);
                int flymeVersion = Integer.parseInt(version);
                // Major above 4 is enough; for major 4 the minor number decides, e.g. "4.5."
                // passes and "4.2." fails.
                if (flymeVersion > 4) {
                    return true;
                } else if (flymeVersion == 4) {
                    start = end + 1;
                    end = Build.DISPLAY.indexOf(ch, start);
                    // If no second '.' follows, end is -1 and substring throws; the catch below
                    // then lets the method return false.
                    version = Build.DISPLAY.substring(start, end);
                    flymeVersion = Integer.parseInt(version);
                    if (flymeVersion >= 5) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isMeizu3OrIsMeizu2() {
        return Build.MODEL.contains("m351") || Build.MODEL.contains("M040");
    }

    //正在使用的是否是模拟器
    public static boolean isMuMu() {
        return Build.MODEL.contains("MuMu");
    }

    public static boolean isSonyDlnaDevice(String manufacturer) {
        // Exact, case-sensitive match on the manufacturer string passed in, not on Build.
        return "Sony Corporation".equals(manufacturer);
    }

    public static boolean isBuBuGaoVivo() {
        // Searches the whole lowercased fingerprint, so the word may appear anywhere in it.
        if (TextUtils.isEmpty(Build.FINGERPRINT)) {
            return false;
        } else {
            String lowerFingerPrint = Build.FINGERPRINT.toLowerCase();
            return lowerFingerPrint.contains("vivo");
        }
    }

    public static boolean isOPPO() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOnePlus() {
        return "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isViVo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
    }

    public static boolean isXiaomiOrMIUI() {
        return isXiaomi() || isMIUI();
    }

    public static boolean isMIUI() {
        // Same test as isXiaomi but case-sensitive and null-guarded, so isXiaomiOrMIUI can differ
        // from it only in letter case.
        return Build.MANUFACTURER == null ? false : Build.MANUFACTURER.equals("Xiaomi");
    }

    public static boolean isHuaWeiMobile() {
        return Build.MANUFACTURER.equalsIgnoreCase("huawei");
    }

    public static boolean hasHuaWeiNotchInScreen(Context context) {
        // Other manufacturers return false without touching reflection.
        if (!isHuaWeiMobile()) {
            return false;
        }
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The vendor helper class is loaded by name through the app's class loader; any load,
            // lookup or invoke failure is logged and leaves false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // invoke receives the Class object as its target, which works only if the looked-up
            // method is static.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("huawei", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("huawei", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("huawei", "hasNotchInScreen Exception");
        }
        return ret;
    }

    public static int[] getHuaWeiNotchSize(Context context) {
        // Returns null when the class or method is missing or the call fails, so callers must
        // check for null before reading the array.
        int[] ret = null;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("huawei", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("huawei", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("huawei", "getNotchSize Exception");
        }
        return ret;
    }

    public static boolean isDOOVT60() {
        return (Build.MODEL.toLowerCase().contains("doov t60"));
    }

    /**
     * @param displayDensity 当前屏幕的像素密度
     * @return 是否是低分或者中分辨率屏幕
     */
    public static boolean isSmallScreen(int displayDensity) {
        // 离240比离480更近则视为小屏
        return Math.abs(480 - displayDensity) > Math.abs(240 - displayDensity);
    }

    private static final String SENSE_UI_LAUNCHER_NAME = "com.htc.launcher.Launcher";

    private static final boolean isHtcSenseUI(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Lists every activity that can act as the home screen; true if any of them has the
        // launcher class name given by the constant above.
        List<ResolveInfo> resolves = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo r : resolves) {
            if (r.activityInfo != null && SENSE_UI_LAUNCHER_NAME.equals(r.activityInfo.name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean needShowRemoteControlClientArtwork() {
        // Lowercased so the two prefix checks below ignore case; every other manufacturer gets
        // true.
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        if (manufacturer.startsWith("yulong")) {
            return false;
        }
        if (manufacturer.startsWith("oppo")) {
            return false;
        }
        return true;
    }

    private static final String SCHEME = "package";
    /**
     * 调用系统InstalledAppDetails界面所需的Extra名称(用于Android 2.1及之前版本)
     */
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    /**
     * 调用系统InstalledAppDetails界面所需的Extra名称(用于Android 2.2)
     */
    private static final String APP_PKG_NAME_22 = "pkg";
    /**
     * InstalledAppDetails所在包名
     */
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    /**
     * InstalledAppDetails类名
     */
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";

    /**
     * 调用系统InstalledAppDetails界面显示已安装应用程序的详细信息。
     * 对于Android 2.3（Api Level
     * 9）以上，使用SDK提供的接口；2.3以下，使用非公开的接口（查看InstalledAppDetails源码）。
     *
     * @param context     上下文
     * @param packageName 应用程序的包名
     */
    public static void showInstalledAppDetails(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // API 9 and up uses the public settings action with a URI of the form package:<name>.
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) { // 2.3（ApiLevel 9）以上，使用SDK提供的接口
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(SCHEME, packageName, null);
            intent.setData(uri);
        } else { // 2.3以下，使用非公开的接口（查看InstalledAppDetails源码）
            // 2.2和2.1中，InstalledAppDetails使用的APP_PKG_NAME不同。
            final String appPkgName = (apiLevel == 8 ? APP_PKG_NAME_22
                    : APP_PKG_NAME_21);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME);
            intent.putExtra(appPkgName, packageName);
        }
        try {
            // A missing target activity is only printed; other exceptions from startActivity still
            // reach the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 华为机型跳转到设置页面
     */
    public static void goToHuaWeiSettingMananger(Context context) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.setAction(Intent.ACTION_VIEW);
            // The target activity in the vendor's system manager app depends on whether the API is
            // at least 23.
            if (isMAndUp()) {
                intent.setClassName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
            } else {
                intent.setClassName("com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Rect getVivoUnderDisplayFingerPrintPosition() {
        // Returns null for other manufacturers, below API 24, and for any model not matched below,
        // so callers must handle null.
        if (!Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            return null;
        }

        if (Build.VERSION.SDK_INT < 24) {
            return null;
        }

        Rect rect = new Rect();

        int width = 190;  // 霸屏指纹背景的宽
        int height = 170; // 霸屏指纹背景的高
        // 指纹位置
        int x = 540;
        int y = 2040;

        // Each known model supplies a sensor centre (x, y) and background size in pixels; the Nex
        // branch keeps the default width 190 and changes only height.
        if (isX21UD()) {
            x = 540;
            y = 1924;
            width = 170; // 霸屏指纹背景的宽
            height = 170; // 霸屏指纹背景的高
        } else if (isX20PlusUD()) {
            x = 540;
            y = 2006;
            width = 160;
            height = 160;
        } else if (isVivoNex()) {
            x = 445;
            y = 1918;
            height = 190;
        } else {
            return null;
        }

        // The rect is built with its top-left at the centre, then shifted by half the size so it
        // is centred there, e.g. 540,1924 with 170x170 gives 455,1839 to 625,2009.
        rect.set(x, y, x + width, y + height);
        rect.offset(-width / 2, -height / 2);
        return rect;
    }

    static boolean isVivoNex() {
        return Build.DEVICE.equalsIgnoreCase("PD1805");
    }

    private static boolean isX20PlusUD() {
        // One device code always counts; the other counts only below API 26 and with an
        // under-display module reported.
        if (Build.DEVICE.equalsIgnoreCase("PD1721")) {
            return true;
        }
        if (Build.DEVICE.equalsIgnoreCase("PD1710")) {
            return Build.VERSION.SDK_INT < 26 && isUdModule();
        }
        return false;
    }

    public static boolean isX21UD() {
        // The exact code always counts; any device code containing either number counts only up to
        // API 27 and with the module reported.
        if (Build.DEVICE.equalsIgnoreCase("PD1728UD")) {
            return true;
        }

        if (Build.DEVICE.contains("1728") || Build.DEVICE.contains("1725")) {
            return Build.VERSION.SDK_INT <= 27 && isUdModule();
        }
        return false;
    }

    private static boolean isUdModule() {
        // The second property is read only when the first is empty; true only if the chosen value
        // starts with the udfp_ prefix.
        String ro = getProperty("sys.fingerprint.boot", "");
        if (TextUtils.isEmpty(ro)) {
            ro = getProperty("persist.sys.fptype", "unknown");
        }

        return !TextUtils.isEmpty(ro) && ro.startsWith("udfp_");
    }

    private static String getProperty(String property, String defaultValue) {
        String value = defaultValue;
        try {
            // Reflective call to the hidden two-argument SystemProperties.get; any failure returns
            // defaultValue unchanged.
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("get", new Class[]{String.class, String.class});
            value = (String) getter.invoke(clazz, new Object[]{property, defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isHuaWeiMagic() {
        return "NTS-AL00".equalsIgnoreCase(Build.MODEL);
    }


    public static int getStatusBarHeight(Context context) {
        // Both lookups run and the larger wins, so a -1 from a failed lookup is ignored when the
        // other succeeds; if both fail the result is -1, and a null context gives 0.
        int heightByResource = getStatusBarHeightByResource(context);
        int heightByReflect = getStatusBarHeightByReflect(context);
        return heightByResource > heightByReflect ? heightByResource : heightByReflect;
    }

    private static int getStatusBarHeightByResource(Context context) {
        if (context == null) {
            return 0;
        }
        int statusBarHeight = -1;
        // Looks up the framework dimen by name; 0 means not found and leaves -1.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private static int getStatusBarHeightByReflect(Context context) {
        if (context == null) {
            return 0;
        }
        Class<?> c;
        Object obj;
        Field field;
        int x;
        int statusBarHeight = -1;
        try {
            // Reads the resource id from a static field of the internal R$dimen class, then
            // resolves it through the app's resources; any failure leaves -1.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    /**
     * null means not yet computed; once set, the value is reused for the life of the process
     * without rereading the property.
     */
    private static Boolean sEMUI8AndUp;
    private static Boolean sEMUI5_1AndUp;
    public static boolean isEMUI8AndUp() {
        if (sEMUI8AndUp != null) {
            return sEMUI8AndUp;
        }
        // Compares the raw property level; a missing or unreadable value gives 0 and therefore
        // false.
        sEMUI8AndUp = getEMUIApiLevel() >= 13;
        return sEMUI8AndUp;
    }
    public static boolean isEMUI5_1AndUp() {
        if (sEMUI5_1AndUp != null) {
            return sEMUI5_1AndUp;
        }
        sEMUI5_1AndUp = getEMUIApiLevel() >= 12;
        return sEMUI5_1AndUp;
    }
    private static int getEMUIApiLevel() {
        int emuiApiLevel = 0;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            // Uses the one-argument get; an empty or non-numeric value makes parseInt throw, which
            // is caught and leaves 0.
            Method get = clz.getDeclaredMethod("get", String.class);
            String s = (String) get.invoke(clz, "ro.build.hw_emui_api_level");
            emuiApiLevel = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return emuiApiLevel;
    }


    public static DisplayCutout getDisplayCutout(Window window) {
        // Before API 28, or when the decor view has no root insets yet (for example before it is
        // attached), this returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = window.getDecorView().getRootWindowInsets();
            if (insets != null) {
                return insets.getDisplayCutout();
            }
        }
        return null;
    }

    /**
     * API低于M时，WebView在loadUrl前调用此方法获取Context
     */
    public static Context getCompatContextForWebView(Context context) {
        // Below API 23 it returns a new Context built by createConfigurationContext from a default
        // Configuration; from 23 on, the given context is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        }
        return context;
    }
}
