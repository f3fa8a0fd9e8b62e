/*
 * Hosts a web page whose URL arrives in the "StrURL" intent extra, setting a Token cookie from the
 * MMKV "token" value before loading it. JavaScript bridge handlers registered in initSettings let
 * the page show toasts, close this screen, return to MainActivity or open the scanner activity,
 * whose result comes back through onActivityResult. setP_V_file opens a gallery picker, and the
 * picker hands the chosen file URIs back to the webView or tells it to cancel its pending request.
 * EventBus messages, received between the register in onCreate and the unregister in onDestroy,
 * can close the screen, show a toast, open another instance with a new URL, or end a
 * pull-to-refresh. Post_TJ_image_Video uploads files with the stored token and keeps the returned
 * server paths in fileUpdate_Array.
 */
package com.garvaren.tripleader.HomeFile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewFile.view.X5WebView;
import com.garvaren.tripleader.MainActivity;
import com.garvaren.tripleader.Phase_II_File.ScanCode.DefinedActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.GlideEngine;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;
import com.garvaren.tripleader.Utils.compressUtils.task.AsyncImageTask;
import com.garvaren.tripleader.Utils.compressUtils.task.CompressImageTask;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.ml.scan.HmsScan;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    /**
     * Assigned in initWebView, so initSettings, updateURL and the picker callbacks can only use it
     * after that call.
     */
    X5WebView webView;
    SmartRefreshLayout swipeRefreshView;
    /**
     * Replaced in onCreate by the "StrURL" extra, which is null if the intent does not carry it.
     */
    String StrURL = "";
    /**
     * Default MMKV store; every read here is of the "token" key, with an empty string as the
     * fallback.
     */
    MMKV kv = MMKV.defaultMMKV();
    /**
     * Set to 1 when an EventBus message with id 70004 ends the refresh.
     */
    int load_int = 0;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Request code for the scanner activity; onActivityResult must see this value before it reads
     * a scan result.
     */
    private static final int REQUEST_CODE_DEFINE = 0x111;
    /**
     * Server paths from the last successful upload; it is cleared before each refill, so only that
     * response's paths remain.
     */
    ArrayList<String> fileUpdate_Array = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        z_top_view_white = findViewById(R.id.z_top_view_white);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                WebViewActivity.this.finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });

        //初始化EventBus
        EventBus.getDefault().register(this);
        // The URL has to be read before initWebView, because initSettings loads it at once.
        StrURL = getIntent().getStringExtra("StrURL");

        // Shrinks the top spacer to the title bar height minus 20 pixels, so a height of 120 gives
        // 100; a zero height keeps the layout value. The cast needs the spacer to sit in a
        // LinearLayout.
        if (height_titleBar != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        initWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward and
     * the activities above it, this one included, are cleared; the bundle it carries is empty.
     */
    public void popActivity() {
        Bundle bundle = new Bundle();

        //Here i want to retun to MainActivity
        Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onDestroy() {
        //结束EventBus注册
        EventBus.getDefault().unregister(this);
        // Unregistering here pairs with the register in onCreate, so the bus drops its reference
        // to this finished activity.
        super.onDestroy();
    }

    public void initWebView() {

        swipeRefreshView = findViewById(R.id.webrefresh);
        // Refresh and load-more start disabled; only onReceivedTitle turns refresh on. A pull then
        // reloads the page, and the spinner stops when a 70004 event arrives.
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent), getColor(R.color.transparent));
        swipeRefreshView.setEnableRefresh(false);
        swipeRefreshView.setEnableLoadMore(false);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled, but if it ever fires it is ended at once.
                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                webView.reload();
            }
        });

        webView = findViewById(R.id.webView);
        // The webView receives this activity before initSettings loads the page.
        webView.setWebActivity(this);
        initSettings();

    }

    public void updateURL() {
        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one; the reload runs 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        }, 500);
    }

    private void initSettings() {
        // The Token cookie is set for the configured web domain and flushed before loadUrl, so the
        // first page request can carry it.
        String token = kv.decodeString("token", "");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieStr = "Token=" + token;
        cookieManager.setCookie(GuDaConfigs.weburlMode.getDomain(), cookieStr);
        String cookies = cookieManager.getCookie(StrURL);
        cookieManager.flush();

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.loadUrl(StrURL);
        webView.setStrURL(StrURL);

        webView.reload();

        // The names passed to addHandlerLocal are what page scripts call through the bridge. No
        // handler here uses its CallBackFunction, so no reply goes back to the page.
        webView.addHandlerLocal("tipShow", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                //处理的同步JS方法
                Logcat.e("tipShow==== " + data);
                ToastUtils.show("" + data);
            }
        });

        webView.addHandlerLocal("goBackHome", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                //处理的同步JS方法
                popActivity();
            }
        });

        // Both app_qrcode and app_open_album open the same scanner screen.
        webView.addHandlerLocal("app_qrcode", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                //处理的同步JS方法
                Logcat.e("app_qrcode==== " + data);
                push_scanView();
            }
        });

        webView.addHandlerLocal("app_open_album", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                //处理的同步JS方法
                Logcat.e("app_open_album==== " + data);
                push_scanView();
            }
        });

        // goBack closes only this activity, while goBackHome routes back to MainActivity.
        webView.addHandlerLocal("goBack", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                //处理的同步JS方法
                Logcat.e("goBack==== " + data);

                finish();
            }
        });
    }

    /**
     * A title with a query part shows only the text before its first '?'; for example
     * "Orders?isRefresh=1" shows "Orders" and turns on pull-to-refresh. A title without '?' is
     * shown whole and never turns on refresh. A null title throws on contains.
     */
    public void onReceivedTitle(WebView view, String title) {
        if (title.contains("?")) {
            String[] splitStr = title.split("\\?");
            String TitleStr = splitStr[0];
            titleBar.setTitle(TitleStr);
            Logcat.e("title", "onReceivedTitle: " + title);
            // isRefresh=1 is matched anywhere in the full title, so it is also found after the
            // '?'.
            if (title.indexOf("isRefresh=1") != -1) {
                swipeRefreshView.setEnableRefresh(true);
            }
        } else {
            titleBar.setTitle(title);
        }

    }

    public void setP_V_file(String[] arry_fileType) {
        StringBuilder stringBuilder = new StringBuilder();
        if (arry_fileType.length > 0) {
            for (String accept : arry_fileType) {
                stringBuilder.append(accept).append(';');
            }
        }
        String getArryType = stringBuilder.length() > 0 ? stringBuilder.toString() : "";
        if (getArryType.indexOf("video") != -1) {
            input_image_Video(1, 1);
        } else if (getArryType.indexOf("image") != -1) {
            input_image_Video(10, 0);
        } else {
            ToastUtils.show("input类型不对！");
        }
    }

    /**
     * Runs on the main thread for each EventBusMessage: 70001 closes this screen, 70002 toasts
     * nameStr, 70003 opens a new WebViewActivity on top with nameStr as its URL, and 70004 stops
     * the refresh spinner. Other ids are ignored. Every registered instance receives the event, so
     * a 70001 closes all open instances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage event) {
        switch (event.id) {
            case 70001:
                Logcat.e("调用 finish");
                finish();
                break;
            case 70002:
                String getResult = event.nameStr;
                ToastUtils.show(getResult);
                Logcat.e("调用 tipshow");
                break;
            case 70003:
                String getUrl = event.nameStr;
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("StrURL", getUrl);
                this.startActivity(intent);
                break;
            case 70004:
                swipeRefreshView.finishRefresh();
                load_int = 1;
                break;
        }
    }

    public void push_scanView() {
        Intent intentScan = new Intent(this, DefinedActivity.class);
        // The scan result returns through onActivityResult under REQUEST_CODE_DEFINE.
        this.startActivityForResult(intentScan, REQUEST_CODE_DEFINE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent returns right away and skips super.onActivityResult as well.
        if (null == data) {
            return;
        }
        if (requestCode == REQUEST_CODE_DEFINE) {
            handleAlbumPic(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Expects an HmsScan under DefinedActivity.SCAN_RESULT. An empty value only shows a format toast, and a
     * non-empty one is only logged.
     */
    private void handleAlbumPic(Intent data) {
        HmsScan obj = data.getParcelableExtra(DefinedActivity.SCAN_RESULT);
        String ResultValue = obj.getOriginalValue();
        Logcat.e("originalValue==== " + ResultValue);
        if (ResultValue.length() <= 0) {
            ToastUtils.show("二维码格式错误");
        }
    }

    /**
     * @param maxNum:    最大数量
     * @param mediaType: 0 图片 1视频
     */
    public void input_image_Video(int maxNum, int mediaType) {
        // Opens the gallery for images when mediaType is 0 and for videos for any other value, in
        // a three-column grid. Selected paths become Uris in the order they were picked and go to
        // the webView as the file chooser answer. An empty result sends nothing, and a cancel
        // tells the webView to cancel its pending request.
        PictureSelector.create(this)
                .openGallery(mediaType == 0 ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(maxNum)// 最大选择图片数量 int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " + result);
                        int localNum = result.size();
                        Uri[] getUrisss = new Uri[localNum];
                        for (int i = 0; i < result.size(); i++) {
                            // The path string is parsed as it is, whether it holds a content URI
                            // or a plain file path.
                            Uri uri = Uri.parse(result.get(i).getPath());
                            getUrisss[i] = uri;
                        }
                        if(localNum>0){
                            webView.setuploadMessageFile(getUrisss);
                        }
                    }

                    @Override
                    public void onCancel() {
                        webView.setuploadMessageCancel();
                    }


                });
    }

    /**
     * @param maxNum:    最大数量
     * @param mediaType: 0 图片 1视频
     */
    public void open_image_Video(int maxNum, int mediaType) {
        // Uses the same picker setup, but the result is only logged and its first item read;
        // nothing goes back to the webView.
        PictureSelector.create(this)
                .openGallery(mediaType == 0 ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(maxNum)// 最大选择图片数量 int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Logcat.e("LocalMedia === " + result);
                        LocalMedia getImageInfo = result.get(0);
                    }

                    @Override
                    public void onCancel() {

                    }


                });
    }

    /**
     * Compresses filePath into the app cache directory as "<current millis>.jpg". The wait dialog
     * is shown here and again in startCompress, and it is dismissed on success or on error.
     */
    public void compressImage(String filePath, int Event) {
        WaitDialog.show("Loading...");
        String name = System.currentTimeMillis() + ".jpg";
        ImageConfig config = ImageConfig.getDefaultConfig(

                filePath,//原文件绝对路径
                getCacheDir().getPath() + "/" + name);//要保存的文件路径

        CompressImageTask.get().compressImage(config, new AsyncImageTask.OnImageResult() {
            @Override
            public void resultFileSucceed(File file) {
                Logcat.e("file.length === " + file.length());
                // 压缩成功
                WaitDialog.dismiss();
            }

            @Override
            public void startCompress() {

                WaitDialog.show("Loading");
                //开始压缩
            }

            @Override
            public void resultError() {
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
                //压缩失败
            }
        });
    }

    public void Post_TJ_image_Video(List<File> Arry_ImageList, int Arry_Video) {
        WaitDialog.show("Loading");
        // Sets the global BaseOkHttp timeout to 30 for this upload. It goes back to 10 only when a
        // 200 response returns at least one path; on every other path it stays at 30.
        BaseOkHttp.TIME_OUT_DURATION = 30;
        // The token goes in the first parameter set; the second carries the multipart fields, with
        // MaxFileNum equal to the list size and the files under Image[].
        HttpRequestUtils.POST(this, GuDaConfigs.apiurlMode.getFileUpload(), new Parameter()
                        .add("token", kv.decodeString("token", ""))
                , new Parameter()
                        .add("Type", "multi")
                        .add("Field", "Image")
                        .add("MaxFileSize", "10")
                        .add("MaxFileNum", Arry_ImageList.size())
                        .add("Image[]", Arry_ImageList)
                , new ResponseListener() {

                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            Logcat.e("response==== " + response);

                            try {
                                // Expects top-level code and message and, on 200, a data.FilePath
                                // array of strings; a missing key throws the JSONException caught
                                // below.
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                // The dialog is dismissed as soon as code and message parse,
                                // before the branch on code.
                                WaitDialog.dismiss();
                                if (code == 200) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    JSONArray FilePathArry = jsonObject1.getJSONArray("FilePath");
                                    fileUpdate_Array.clear();
                                    for (int InputJ = 0; InputJ < FilePathArry.length(); InputJ++) {
                                        fileUpdate_Array.add(FilePathArry.getString(InputJ));
                                    }
                                    if (fileUpdate_Array.size() > 0) {
                                        BaseOkHttp.TIME_OUT_DURATION = 10;
                                    } else {
                                        ToastUtils.show("视频上传失败");
                                    }

                                } else {
                                    ToastUtils.show(message);
                                }


                            } catch (
                                    JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                // Parse failures dismiss the dialog and are reported to crash
                                // reporting.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();

                            }

                        } else {
                            // On a network error the response is not parsed; the dialog is
                            // dismissed and a toast is shown.
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                }
        );
    }

}
