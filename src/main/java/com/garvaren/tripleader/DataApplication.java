/*
 * Application start-up: after the parent's own set-up it initialises MMKV storage, toasts and
 * dialogs with this context, then parses the raw server-config JSON into the static GuDaConfigs
 * fields that every screen reads for API and web URLs.
 */
package com.garvaren.tripleader;

import com.garvaren.tripleader.Utils.gudaSeverModel.Config;
import com.garvaren.tripleader.Utils.gudaSeverModel.gudaservice_config;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.DialogX;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;
import com.vs.tibet.selfdrivingtour.app.VSTourApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

//应用入口：初始化三方库并读取服务器配置（VSTourApp 先完成 Kotlin 部分的初始化）
public class DataApplication extends VSTourApp {

    //刘海屏顶部安全距离，BaseActivity检测后写入
    public static int height_titleBar;

    @Override
    public void onCreate() {
        super.onCreate();
        // These libraries are ready before loadConfig runs, and MMKV must be initialised before
        // any MMKV.defaultMMKV() call, such as the one in MessageFragment's field.
        MMKV.initialize(this);
        ToastUtils.init(this);
        DialogX.init(this);
        // 推送在用户同意隐私协议后（登录页）才初始化
        loadConfig();
    }

    /**
     * Reads res/raw/gudaservice_config and fills GuDaConfigs; on a missing or bad file the fields
     * stay null.
     */
    private void loadConfig() {
        try (InputStream in = getResources().openRawResource(R.raw.gudaservice_config)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies the stream in 4 KB chunks until read returns -1, since one read may return
            // fewer bytes than the buffer holds.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            Config config = new gudaservice_config(new JSONObject(out.toString("UTF-8"))).getConfig();
            GuDaConfigs.apiurlMode = config.getApiurl();
            GuDaConfigs.weburlMode = config.getWeburl();
            GuDaConfigs.apkmessageMode = config.getApkmessage();
        } catch (Exception e) {
            Logcat.e("gudaservice_config读取失败：" + e);
        }
    }
}
