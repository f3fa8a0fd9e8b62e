package com.garvaren.tripleader.MyFile.myHome.AboutUs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.LoginFile.login_WebView_Activity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lazy.library.logging.Logcat;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

    ImageView right_title4;
    TextView version_title, down_Title;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        z_top_view_white = findViewById(R.id.z_top_view_white);


        //获取控件
        titleBar = findViewById(R.id.titleBar);

        //添加监听
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });


        // A zero height means no title bar height was recorded, so the spacer keeps its layout
        // height; otherwise it becomes that height minus 20 px, e.g. 100 becomes 80.
        if (DataApplication.height_titleBar != 0) {
            RelativeLayout.LayoutParams z_top_view_white_Params = (RelativeLayout.LayoutParams) z_top_view_white.getLayoutParams();

            z_top_view_white_Params.height = DataApplication.height_titleBar - 20;

            z_top_view_white.setLayoutParams(z_top_view_white_Params);
        }



        right_title4 = findViewById(R.id.right_title4);
        version_title = findViewById(R.id.version_title);
        down_Title = findViewById(R.id.down_Title);

        //获取apk包的信息
        PackageManager pkgManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = pkgManager.getPackageInfo(this.
                    getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            version_title.setText("版本 V " + versionName);
            Logcat.e(versionCode + "===" + versionName);

            // getVersioncode must hold an integer string; e.g. server "12" against installed 11
            // shows the badge, while an equal or lower code hides it.
            if (Integer.parseInt(GuDaConfigs.apkmessageMode.getVersioncode()) > versionCode) {
                right_title4.setVisibility(View.VISIBLE);
            } else {
                right_title4.setVisibility(View.GONE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The three info rows differ only in which GuDaConfigs.weburlMode address they put under
        // the StrURL extra for the web view screen.
        findViewById(R.id.cell_title_view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AboutUsActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getProductIntroductionUrl());
                AboutUsActivity.this.startActivity(intent);

            }
        });

        findViewById(R.id.cell_title_view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getServiceAgreementUrl());
                AboutUsActivity.this.startActivity(intent);
            }
        });
        findViewById(R.id.cell_title_view3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, login_WebView_Activity.class);
                intent.putExtra("StrURL", GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                AboutUsActivity.this.startActivity(intent);
            }
        });


        findViewById(R.id.cell_title_view4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取apk包的信息
                PackageManager pkgManager = getPackageManager();
                PackageInfo packageInfo;
                try {
                    // Not finding this app's own package is rethrown unchecked here, while the
                    // same lookup in onCreate only prints the stack trace.
                    packageInfo = pkgManager.getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
                // 当前版本号
                int versionCode = packageInfo.versionCode;

                String version = packageInfo.versionName;

                String openPath;

                // From API 30 the APK lives in the app-specific external files directory, which
                // needs no storage permission; older versions use a folder under the shared
                // storage root. downApk makes the same choice, and both must agree or the
                // existing-file check below will not find the download.
                if (Build.VERSION.SDK_INT >= 30) {
                    openPath = getExternalFilesDir(null).getAbsolutePath() + "/data/";
                } else {
                    openPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.garvaren.tripleader/data/";

                }

                if (Integer.parseInt(GuDaConfigs.apkmessageMode.getVersioncode()) > versionCode) {
                    // openPath already ends in a slash, so this yields a double slash;
                    // java.io.File normalises it, giving .../data/gudaAPP.apk.
                    File file = new File(openPath + "/gudaAPP.apk");

                    // A non-empty file at the download path whose version code reaches the server
                    // one is treated as already downloaded; a missing or older file goes to the
                    // download dialog.
                    PackageInfo archiveInfo = file.length() > 0 ? pkgManager.getPackageArchiveInfo(file.getAbsolutePath(), 0) : null;
                    // With a server code of 12, a cached APK with code 12 or 13 is installed
                    // directly, while one with code 11 falls through to the download dialog.
                    if (archiveInfo != null && archiveInfo.versionCode >= Integer.parseInt(GuDaConfigs.apkmessageMode.getVersioncode())) {
                        // 安装包已下载，直接安装
                        if (hasInstallPermission(AboutUsActivity.this)) {
                            installApk(AboutUsActivity.this, openPath + "/gudaAPP.apk");
                        } else {
                            // The settings screen opens with request code 10011; a later tap on
                            // this row finds the same file and tries the install again.
                            requestInstallPermission(AboutUsActivity.this, 10011);
                        }

                    } else {
                        // The dialog shows the server's version name and release notes, and the
                        // literal backslash-n pairs in the notes become real line breaks. Cancel
                        // only closes it; confirm closes it and then starts downApk.
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {

                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                Button but_cancel = (Button)v.findViewById(R.id.login_out_btn_cancel);
                                Button but_determine = (Button)v.findViewById(R.id.login_out_btn_ok);

                                TextView Title = (TextView) v.findViewById(R.id.update_title);
                                Title.setText("版本更新-" + GuDaConfigs.apkmessageMode.getVersion());

                                TextView Messager = (TextView) v.findViewById(R.id.tisp_con);
                                Messager.setText(GuDaConfigs.apkmessageMode.getNewversiondes().replace("\\n", "\n"));

                                but_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                but_determine.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        downApk();
                                    }
                                });

                            }
                        }).setMaskColor(Color.argb(160, 0, 0, 0));
                    }

                } else {
                    ToastUtils.show("当前已是最新版本啦~");
                }
            }
        });


        getCopyrightData();

    }

    /**
     * Downloads GuDaConfigs.apkmessageMode's download URL to the same path the update row checks.
     * Each progress callback re-shows WaitDialog with the new value, e.g. 42 becomes "42%".
     * Success and failure both dismiss it before reporting.
     */
    public void downApk() {

        String openPath;

        if (Build.VERSION.SDK_INT >= 30) {
            openPath = getExternalFilesDir(null).getAbsolutePath() + "/data/";
        } else {
            openPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.garvaren.tripleader/data/";
        }
        HttpRequest.build(AboutUsActivity.this, GuDaConfigs.apkmessageMode.getDownloadurl()).doDownload(new File(openPath + "/gudaAPP.apk"), new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                //下载成功并保存到路径
                WaitDialog.dismiss();
                Logcat.e("文件已下载完成111：" + file.getAbsolutePath());
                Logcat.e("GuDaConfigs.apiurlMode.getVerifyCode()=====  " + GuDaConfigs.apiurlMode.getVerifyCode());

                // 安装APK
                MessageDialog.show("提示", "下载完成，是否安装apk？", "确定").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {

                        if (hasInstallPermission(AboutUsActivity.this)) {
                            installApk(AboutUsActivity.this, file.getAbsolutePath());
                        } else {
                            requestInstallPermission(AboutUsActivity.this, 10011);
                        }

                        return false;
                    }

                });


            }

            @Override
            public void onDownloading(int progress) {
                //进度条百分比数字
                WaitDialog.show(progress + "%");
                Logcat.e("progress ===== " + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载失败，附带错误详情
                WaitDialog.dismiss();
                ToastUtils.show("下载失败");
                Logcat.e(" e ======= " + e);
            }
        });
    }

    /**
     * Before API 26 there is no per-app unknown-sources permission to check, so this returns true;
     * from API 26 it asks PackageManager whether this app may request installs.
     */
    private boolean hasInstallPermission(Context context) {
        boolean isHas = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isHas = context.getPackageManager().canRequestPackageInstalls();
        }
        return isHas;
    }

    // 申请安装未知来源应用的权限
    private void requestInstallPermission(Activity activity, int requestCode) {

        // Opens the system screen where the user grants this app the unknown-sources permission;
        // below API 26 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // 安装APK
    private void installApk(Context context, String apkPath) {
        // A missing file is ignored without feedback. A file that fails the package and signature
        // check is deleted, so the next tap on the update row finds no file and offers a fresh
        // download instead of retrying the same archive.
        File file = new File(apkPath);
        if (file.exists()) {
            if (!isSignedLikeInstalledApp(context, file)) {
                file.delete();
                ToastUtils.show("安装包校验失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(AboutUsActivity.this, "com.garvaren.tripleader.fileProvider", file);
                // setFlags replaces every flag, so the read grant set two lines up is dropped
                // here; the addFlags call below puts it back next to FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        }
    }

    // 校验安装包与当前应用的包名及签名一致
    private boolean isSignedLikeInstalledApp(Context context, File file) {
        // Returns true only when the archive parses, declares this app's package name, has at
        // least one signature, and has a signature set equal to the installed app's. Both arrays
        // become HashSets, so order and duplicates do not matter. An archive signed with another
        // key, one PackageManager cannot read, or a failed lookup of the installed package gives
        // false.
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo.signatures == null || archiveInfo.signatures.length == 0 || installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public void getCopyrightData() {
        HttpRequestUtils.GET(this, GuDaConfigs.apiurlMode.getCopyright(),
                new Parameter()
                        .add("token", kv.decodeString("token", "")),
                null,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("GuDaConfigs.apiurlMode.getTaskRecentList() ==== " + response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                // WaitDialog is also dismissed on the parse-failure and
                                // request-failure branches, so any wait dialog still open closes
                                // once the reply arrives.
                                WaitDialog.dismiss();

                                if (code == 200) {

                                    JSONObject jsonSerDatat = jsonObject.getJSONObject("data");

                                    String Copyright = jsonSerDatat.getString("Copyright");
                                    String Company = jsonSerDatat.getString("Company");
                                    String ArchivalInformation = jsonSerDatat.getString("ArchivalInformation");

                                    down_Title.setText(Copyright + "\n" + Company + "\n" + ArchivalInformation);

                                } else {
                                    ToastUtils.show(message);
                                }

                            } catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                e.printStackTrace();
                            }
                        } else {
                            //处理请求失败逻辑
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });
    }

}
