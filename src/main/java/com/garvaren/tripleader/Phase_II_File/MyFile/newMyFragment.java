/*
 * Shows the signed-in user's avatar and name, links to the profile screen and three web pages, and
 * runs the app update flow. The user comes from a JSON record stored in MMKV under "gysinfoModel",
 * parsed into gysMode and drawn by updateUI. InitView shows the update badge when the server
 * version code in GuDaConfigs.apkmessageMode is higher than the installed one. The update cell
 * installs a cached APK if it is new enough; otherwise downApk downloads one to the same path.
 * installApk passes the file to the system installer only when it is signed like the installed
 * app.
 */
package com.garvaren.tripleader.Phase_II_File.MyFile;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.LoginFile.login_WebView_Activity;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.Model.gysinfoModel;
import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lazy.library.logging.Logcat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class newMyFragment extends Fragment {
    /**
     * Kept across onCreateView calls so the inflated hierarchy and its listeners are built once
     * and reused.
     */
    View rootview;
    /**
     * new_my_info_Activity clears the "gysinfoModel" key on logout, and onResume here reads that
     * key.
     */
    public MMKV kv = MMKV.defaultMMKV();
    /**
     * Stays null until a non-empty record parses; updateUI draws nothing while it is null.
     */
    gysinfoModel gysMode = null;
    RelativeLayout touxiangView;
    RoundedImageView touxiang_image;
    TextView phoneTitle;

    /**
     * Update badge, visible only while the server version code is higher than the installed
     * versionCode.
     */
    ImageView right_title4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view can still be attached to its old container, and a View may have only one
        // parent. Detaching it first stops the fragment manager's addView from throwing
        // IllegalStateException.
        if (rootview != null) {
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
            return rootview;
        }
        rootview = inflater.inflate(R.layout.new_myfragment_layout, container, false);
        InitView(rootview);

        // An empty default means no stored user, so parsing is skipped and gysMode stays null.
        String modelinfo = kv.decodeString("gysinfoModel", "");
        if (modelinfo.length() > 0) {
            JSONObject json = null;
            try {
                json = new JSONObject(modelinfo);
                gysMode = new gysinfoModel(json);
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // A malformed record crashes the fragment instead of showing a partial user.
                throw new RuntimeException(e);
            }
        }
        updateUI();

        return rootview;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume so a logout or change made in another screen is picked up
        // when the user returns.
        String modelinfo = kv.decodeString("gysinfoModel","");
        if (modelinfo.length()<=0){
            // There is no return here. With an empty record the parse below is skipped, gysMode
            // keeps its previous value, and updateUI still draws the last user behind the login
            // screen.
            loginActivity();
        }

        if (modelinfo.length()>0){
            JSONObject json = null;
            try {
                json = new JSONObject(modelinfo);
                gysMode = new gysinfoModel(json);
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                throw new RuntimeException(e);
            }
        }


        // touxiangView is assigned only in InitView, so updateUI runs only after the views have
        // been bound.
        if (touxiangView != null) {
            updateUI();
        }
    }
    public void loginActivity(){
        Intent intent = new Intent(getActivity(),newLoginActivity.class);
        // 在 Fragment 中获得 Activity 实例后，再调用 startActivity 方法
        startActivity(intent);
    }

    public void updateUI(){
        if (gysMode!=null){
            // Glide is tied to the host activity's lifecycle, so the load stops when that activity
            // is destroyed.
            Glide.with(getActivity()).load(gysMode.getHeadImg()).into(touxiang_image);
            phoneTitle.setText(gysMode.getUserName());
        }
    }


    /**
     * Must run before updateUI, which writes into touxiang_image and phoneTitle.
     */
    public void InitView(View view){
        touxiangView = view.findViewById(R.id.touxiangView);
        touxiang_image = view.findViewById(R.id.touxiang_image);
        touxiangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),new_my_info_Activity.class);
                startActivity(intent);
            }
        });
        phoneTitle = view.findViewById(R.id.phoneTitle);
        right_title4 = view.findViewById(R.id.right_title4);

        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            int versionCode = info.versionCode;
            String versionName = info.versionName;//版本名
            Logcat.e(""+versionCode+"==="+versionName);

            // The server version code is a string parsed as a decimal int. Example: server "12"
            // with installed 11 shows the badge; server "12" with installed 12 hides it.
            if (Integer.parseInt(GuDaConfigs.apkmessageMode.getVersioncode())>versionCode){
                right_title4.setVisibility(View.VISIBLE);
            }else {
                right_title4.setVisibility(View.GONE);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // The three cells differ only in which URL from GuDaConfigs.weburlMode they pass to
        // login_WebView_Activity under the "StrURL" extra.
        view.findViewById(R.id.cell_title_view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),login_WebView_Activity.class);
                intent.putExtra("StrURL",GuDaConfigs.weburlMode.getProductIntroductionUrl());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.cell_title_view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),login_WebView_Activity.class);
                intent.putExtra("StrURL",GuDaConfigs.weburlMode.getServiceAgreementUrl());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.cell_title_view3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),login_WebView_Activity.class);
                intent.putExtra("StrURL",GuDaConfigs.weburlMode.getPrivacyAgreementUrl());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.cell_title_view4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Package info is read again on each tap instead of reusing the value read in
                // InitView.
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
                int versionCode = info.versionCode;
                String versionName = info.versionName;

                // From Android 11 the app-specific external directory is used, which needs no
                // storage permission. Older versions use a package-named folder on shared external
                // storage. downApk builds the same path, and both must match so a finished
                // download is found here.
                String savePath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android 11 及以上版本的存储路径
                    savePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/data/";
                } else {
                    // Android 10 及以下版本的存储路径
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.garvaren.tripleader/data/";
                }

                // Same comparison as the badge in InitView. If the installed version is equal or
                // newer, only a toast is shown.
                if (Integer.parseInt(GuDaConfigs.apkmessageMode.getVersioncode())>versionCode){
                    // savePath already ends in "/", so the name adds a second separator. File
                    // normalizes the duplicate away.
                    File apkFile = new File(savePath + "/gudaAPP.apk");
                    // length() returns 0 for a missing file, so a missing or empty file both lead
                    // to the download prompt. A non-empty file goes straight to install only when
                    // it is an archive of at least the server version; otherwise it is downloaded again.
                    long fileLength = apkFile.length();
                    // getPackageArchiveInfo returns null for a file that does not parse as a
                    // package, such as an interrupted download. That also sends the user to the
                    // download prompt.
                    PackageInfo savedInfo = fileLength > 0 ? manager.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0) : null;
                    // Example: server "12" with a cached archive of 11 downloads again; a cached
                    // archive of 12 or 13 is installed directly.
                    if (savedInfo != null && savedInfo.versionCode >= Integer.parseInt(GuDaConfigs.apkmessageMode.getVersioncode())){
                        if (hasInstallPermission(getContext())){
                            installApk(getContext(),savePath + "/gudaAPP.apk");
                        }else {
                            // Install does not go ahead in this tap. The system unknown-sources
                            // settings screen is opened with startActivityForResult and request
                            // code 10011.
                            requestInstallPermission(getActivity(),10011);
                        }
                    }else {

                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.apk_down_tisp_layout) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                Button login_out_btn_cancel = v.findViewById(R.id.login_out_btn_cancel);
                                Button login_out_btn_ok = v.findViewById(R.id.login_out_btn_ok);
                                TextView updateVersion = v.findViewById(R.id.update_title);
                                updateVersion.setText("版本更新-"+GuDaConfigs.apkmessageMode.getVersion());
                                TextView titleCon = v.findViewById(R.id.tisp_con);
                                // Literal backslash-n sequences in the server's description are
                                // turned into real line breaks.
                                titleCon.setText(GuDaConfigs.apkmessageMode.getNewversiondes().replace("\\n","\n"));

                                //取消
                                login_out_btn_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                //确定
                                login_out_btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismissed before downApk so the progress WaitDialog is
                                        // not covered by this dialog.
                                        dialog.dismiss();
                                        downApk();
                                    }
                                });
                            }
                        }).setMaskColor(Color.argb(160, 0, 0, 0));
                    }

                }else {
                    ToastUtils.show("当前已是最新版本啦~");
                }
            }
        });

    }

    /**
     * Downloads the server APK to savePath + "/gudaAPP.apk", overwriting any earlier file there.
     * The update cell's version check reads that same file.
     */
    public void downApk() {
        String savePath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上版本的存储路径
            savePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/data/";
        } else {
            // Android 10 及以下版本的存储路径
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.garvaren.tripleader/data/";
        }

        HttpRequest.build(getContext(), GuDaConfigs.apkmessageMode.getDownloadurl()).doDownload(new File(savePath + "/gudaAPP.apk"), new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                WaitDialog.dismiss();
                Logcat.e("文件已下载完成111：" + file.getAbsolutePath());
                Logcat.e("GuDaConfigs.apiurlMode.getVerifyCode()=====  "+GuDaConfigs.apiurlMode.getVerifyCode());

                // Installation starts only after the user confirms, and goes through the same
                // permission check as the update cell.
                MessageDialog.show("提示", "下载完成，是否安装apk？", "确定")
                        .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                if (hasInstallPermission(getContext())){
                                    installApk(getContext(),file.getAbsolutePath());
                                }else {
                                    requestInstallPermission(getActivity(),10011);
                                }
                                return false;
                            }
                        });
            }
            @Override
            public void onDownloading(int progress) {
                // Each progress callback shows the current percentage in the wait dialog.
                WaitDialog.show(progress + "%");
                Logcat.e("progress ===== "+ progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the wait dialog is closed, so the progress dialog does not stay on
                // screen.
                WaitDialog.dismiss();
                ToastUtils.show("下载失败");
                Logcat.e(" e ======= "+e);
            }
        });
    }

    /**
     * canRequestPackageInstalls exists from Android 8. Before that, installing from unknown
     * sources was a device-wide setting, so true is returned.
     */
    private boolean hasInstallPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
    /**
     * Does nothing below Android 8, where no per-app unknown-sources screen exists.
     */
    private void requestInstallPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageUri = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * Nothing happens if the file is missing. An archive that fails the signature check is
     * deleted, so its length becomes 0 and the next update tap offers a fresh download.
     */
    private void installApk(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (!isSignedLikeInstalledApp(context, file)) {
                file.delete();
                ToastUtils.show("安装包校验失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(getContext(), "com.garvaren.tripleader.fileProvider", file);
                // setFlags replaces the read-grant flag set just above, which is why addFlags puts
                // it back on the next line.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        }
    }

    /**
     * Returns true only if the archive parses, carries at least one signature, declares this app's
     * package name, and has the same signature array, in the same order, as the installed package.
     */
    private boolean isSignedLikeInstalledApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element with Signature.equals, so both the count
            // and the order of signatures must match.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
