/*
 * Hosts an X5WebView whose address comes from the "StrURL" intent extra, and sets a Token cookie
 * from MMKV before the first load. The view reports back over EventBus. A finished page load
 * closes the refresh indicator, and a link marked with newActivity=1 opens another instance of
 * this same activity with the marker removed. Each instance registers with EventBus in onCreate
 * and unregisters in onDestroy, so every instance still alive receives every message. Helper
 * methods open the gallery or a scan screen, compress an image into the cache directory, and
 * upload files, keeping the returned server paths in fileUpdate_Array.
 */
package com.garvaren.tripleader.HomeFile.WebViewFile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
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

public class newWebviewActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = "MainActivity";
    final int RESULT_CODE = 0;
    /**
     * Set once in onCreate from the intent extra; initSettings loads it and onRefresh reloads it.
     */
    String StrURL = "";
    X5WebView webView;
    MMKV kv = MMKV.defaultMMKV();
    /**
     * Written as 1 when message 70004 arrives, which happens after the first page has finished.
     */
    int load_int = 0;
    SmartRefreshLayout swipeRefreshView;
    /**
     * Request code for the scan screen opened by push_scanView; onActivityResult only handles
     * results carrying this code.
     */
    private final static int REQUEST_CODE_DEFINE = 0X111; //自定义
    /**
     * File-chooser callback that input_image_Video completes; it must hold the pending callback
     * before that method is called.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Replaced, not appended to, on each successful upload, so it only holds the paths from the
     * latest response.
     */
    ArrayList<String> fileUpdate_Array = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);

        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        //标题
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
        // Pairs with the unregister in onDestroy; without it, message handling would stop for this
        // instance.
        EventBus.getDefault().register(this);
        //webView地址
        StrURL = getIntent().getStringExtra("StrURL");

        // When height_titleBar is 0, the spacer keeps its layout height. Otherwise it is set 20 px
        // shorter, e.g. 100 becomes 80.
        if (height_titleBar != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            params.height = height_titleBar - 20;
            z_top_view_white.setLayoutParams(params);
        }
        initWebView();

    }

    public void popActivity() {
        Bundle bd = new Bundle();
        Intent intent = new Intent(this, MainActivity.class);
        //我们在开启一个Activity的时候，系统会有一个任务栈去维护这个Activity，把这个栈调出来并前置已经存在的MainActivity
        //栈中其他实例会自动destroy销毁掉
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bd);
        startActivity(intent);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initWebView() {

        swipeRefreshView = findViewById(R.id.webrefresh);  //刷新
        swipeRefreshView.setPrimaryColors(getColor(R.color.transparent), getColor(R.color.transparent)); //设置下拉颜色
        // With refresh and load-more both disabled, the gesture never fires these listeners.
        // onRefresh only runs if another part of the code starts a refresh, and message 70004 is
        // what closes it.
        swipeRefreshView.setEnableRefresh(false);

        swipeRefreshView.setEnableLoadMore(false);
        swipeRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {  //加载更多
                swipeRefreshView.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  //刷新
                webView.loadUrl(StrURL);
            }
        });
        webView = findViewById(R.id.webView);
        // The view must be looked up before initSettings, which loads the URL into it.
        initSettings();
    }

    private void initSettings() {
        String token = kv.decodeString("token", "");
        CookieManager cookManager = CookieManager.getInstance();
        cookManager.setAcceptCookie(true);
        // The cookie is written for the configured web domain before loadUrl, so the first request
        // already carries "Token=<token>". flush persists it to storage right away.
        cookManager.setCookie(GuDaConfigs.weburlMode.getDomain(), "Token=" + token);
        cookManager.getCookie(StrURL);
        cookManager.flush();
        webView.loadUrl(StrURL);

        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Registers a local bridge handler: a JavaScript call to "tipShow" shows its data string
        // as a toast. The callback function is never invoked, so the page gets no reply.
        webView.addHandlerLocal("tipShow", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                Logcat.e("tipShow==== " + data);
                ToastUtils.show("" + data);
            }
        });


    }


    /**
     * MAIN delivery runs the cases on the UI thread whatever thread posted. Because every
     * registered instance receives each message, 70001 finishes all open instances and 70003
     * starts one new page per open instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage messageEvent) {
        switch (messageEvent.id) {
            case 70001: {
                Logcat.e("调用 finish");
                finish();
                break;
            }
            case 70002: {
                //提示框
                ToastUtils.show(messageEvent.nameStr);
                Logcat.e("调用 tipshow");
                break;
            }
            // Posted by X5WebView.URL_LJ with the newActivity marker already removed. It opens a
            // fresh instance of this activity on that URL rather than navigating in place.
            case 70003: {
                String weburl = messageEvent.nameStr;
                Intent intent = new Intent(this, newWebviewActivity.class);
                intent.putExtra("StrURL", weburl);
                startActivity(intent);
                break;
            }
            // Posted by X5WebView after every page finishes loading, and it ends any refresh
            // indicator still showing.
            case 70004: {
                swipeRefreshView.finishRefresh();
                load_int = 1;
                break;
            }


        }
    }

    public void push_scanView() {
        Intent intent = new Intent(this, DefinedActivity.class);
        startActivityForResult(intent, REQUEST_CODE_DEFINE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An intent with no data returns early, before the super call.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_DEFINE) { // 接收扫描后返回的结果
            handleAlbumPic(data);
        }
        // 接收返回的数据
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleAlbumPic(Intent rsIntent) {

        // The scan screen puts an HmsScan parcel under SCAN_RESULT. Only its raw value is used: it
        // is logged, and an empty value shows a format-error toast.
        HmsScan hmsScan = rsIntent.getParcelableExtra(DefinedActivity.SCAN_RESULT);
        String originalValue = hmsScan.getOriginalValue();
        Logcat.e("originalValue==== " + originalValue);
        if (originalValue.length() <= 0) {
            ToastUtils.show("二维码格式错误");
        }

    }

    public void input_image_Video(int showNum, int type) {


        // A type of 0 opens images and any other value opens videos. showNum caps how many items
        // can be picked.
        PictureSelector.create(this)
                .openGallery(type == 0 ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())  //ofImage
                .setImageEngine(GlideEngine.createGlideEngine())  // 外部传入图片加载引擎 必传项
                .setImageSpanCount(3) // 每行显示个数 int
                .setMaxSelectNum(showNum)  // 最大图片选择数量 int

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调  返回选择图片的结果
                        Logcat.e("LocalMedia === " + result);
                        int fcSize = result.size();
                        Uri uriArr[] = new Uri[fcSize];
                        // Each selected path is parsed into a Uri in the same order, e.g. three
                        // picks give a three-element array handed to the page.
                        for (int i = 0; i < result.size(); i++) {

                            uriArr[i] = Uri.parse(result.get(i).getPath());
                        }
                        // An empty selection delivers nothing to the callback. Cancelling delivers
                        // null, which tells the WebView the chooser closed with no files.
                        if (fcSize > 0) {

                            uploadMessageAboveL.onReceiveValue(uriArr);

                        }
                    }

                    @Override
                    public void onCancel() {
                        // 结果回调  如果用户取消了图片选择
                        uploadMessageAboveL.onReceiveValue(null);
                    }
                });
    }

    public void open_image_Video(int showNum, int type) {
        PictureSelector.create(this)
                .openGallery(type == 0 ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())  //ofImage
                .setImageEngine(GlideEngine.createGlideEngine())  // 外部传入图片加载引擎 必传项
                .setImageSpanCount(3) // 每行显示个数 int
                .setMaxSelectNum(showNum)  // 最大图片选择数量 int

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList <LocalMedia> result) {
                        // 结果回调  返回选择图片的结果
                        Logcat.e("LocalMedia === " + result);
                        // Only the first picked item is read, so an empty result list would throw
                        // here.
                        LocalMedia localMedia = result.get(0);

                    }

                    @Override
                    public void onCancel() {
                        // 结果回调  如果用户取消了图片选择
                    }
                });
    }

    public void compressImage(String path, int type) {
        WaitDialog.show("Loading..."); //start
        // The output name is the current millisecond count plus ".jpg", placed in the app cache
        // directory. Two calls in the same millisecond would share a name.
        String filename = System.currentTimeMillis() + ".jpg"; //jpg
        String outPath = getCacheDir().getPath() + "/" + filename;
        ImageConfig imgConfig = ImageConfig.getDefaultConfig(path, outPath);
        CompressImageTask.get().compressImage(imgConfig, new AsyncImageTask.OnImageResult() {
            @Override
            public void startCompress() {

                // The wait dialog is shown again when compression starts. Success and error each
                // dismiss it once.
                WaitDialog.show("Loading");
            }

            @Override
            public void resultFileSucceed(File file) {

                Logcat.e("file.length === " + file.length());
                WaitDialog.dismiss();
            }

            @Override
            public void resultError() {
                WaitDialog.dismiss();
                ToastUtils.show("压缩失败！");
            }
        });
    }

    /**
     * 文件上传
     */
    public void Post_TJ_image_Video(List<File> screeningList, int type) {
        WaitDialog.show("Loading");

        // TIME_OUT_DURATION is a shared static, so the 30-second value also applies to any other
        // request made while it stays set.
        BaseOkHttp.TIME_OUT_DURATION = 30;
        // The first Parameter carries the stored token and the second is the multipart form.
        // MaxFileNum equals the list size, e.g. three files send MaxFileNum=3 together with all
        // three under "Image[]".
        HttpRequestUtils.POST(this,
                GuDaConfigs.apiurlMode.getFileUpload(),
                new Parameter()
                        .add("token", kv.decodeString("token", "")),
                new Parameter()
                        .add("Type", "multi")
                        .add("Field", "Image")
                        .add("MaxFileSize", "10")
                        .add("MaxFileNum", screeningList.size())
                        .add("Image[]", screeningList),

                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Logcat.e("response==== " + response);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // "message" is read before code is checked, so a response without
                                // it throws and ends in the data-processing-failed toast, even
                                // when code is 200.
                                String message = jsonObject.getString("message");

                                WaitDialog.dismiss();
                                if (code == 200) {
                                    // For example,
                                    // {"code":200,"message":"ok","data":{"FilePath":["a","b"]}}
                                    // leaves fileUpdate_Array as [a, b] and sets the timeout back
                                    // to 10.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    JSONArray FilePath = data.getJSONArray("FilePath");
                                    fileUpdate_Array.clear();
                                    for (int i = 0; i < FilePath.length(); i++) {
                                        String path = FilePath.getString(i);
                                        fileUpdate_Array.add(path);
                                    }

                                    // The timeout returns to 10 only when at least one path came
                                    // back. The empty, non-200, parse-error and request-error
                                    // outcomes leave it at 30.
                                    if (fileUpdate_Array.size() > 0) {
                                        BaseOkHttp.TIME_OUT_DURATION = 10;
                                    } else {
                                        ToastUtils.show("视频上传失败");
                                    }
                                } else {
                                    ToastUtils.show(message);
                                }

                            } catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("数据处理失败");
                                // The parse failure is reported to Bugly as a caught exception, so
                                // it shows up there without crashing the app.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.show("请求失败");
                        }
                    }
                });


    }

}
