/*
 * Starts the ad SDK and hands its manager to ad loaders. init() builds a config from the app ID
 * resource and a JSON asset, then calls TTAdSdk.init and start. Only the start success callback
 * sets sInit, and that callback then starts the DJX SDK. get() returns the manager at once when
 * sInit is set; otherwise it polls the flag for about 12 seconds and returns null if the flag
 * never turns true. setThemeStatus() goes through the same wait.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.utils.MyToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Volatile because the SDK's start callback sets it while other threads poll it in get().
     */
    private static volatile boolean sInit;

    static void setInit(boolean init) {
        sInit = init;
    }

    private static TTAdConfig buildConfig(Context context) {

        // A failed asset read yields "", which JSONObject rejects; the exception is swallowed and
        // a null config is passed to the mediation builder.
        String customConfig = readCustomConfig(context);
        JSONObject configBean = null;
        try {
            configBean = new JSONObject(customConfig);
        } catch (Exception ignore) {
        }
        return new TTAdConfig.Builder()
                .appId(BWNApplication.applicationContext.getMyResources().getString(R.string.TTAdID))
                .debug(false)//是否允许sdk在控制台打印各种信息
                .useMediation(true)//是否使用聚合
                .supportMultiProcess(true) //是否支持多进程
                .setMediationConfig(
                        new MediationConfig.Builder().setCustomLocalConfig(configBean)
                        .build())
                .build();
    }

    private static void doInit(Context context) {
        // The guard only sees a finished start, so calling init again before success, or after a
        // failure, runs TTAdSdk.init and start again.
        if (!sInit) {
           TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    setInit(true);
                    MyToast.Log("success-1", "success");
                    // The DJX SDK starts only after the ad SDK has succeeded; its result is not
                    // looked at.
                    DJXSdk.start(new DJXSdk.StartListener() {
                        @Override
                        public void onStartComplete(boolean success, String msg, @Nullable DJXError error) {
                        }
                    });
                }

                @Override
                public void fail(int code, String msg) {
                    // sInit stays false, so every later get() waits the full time and returns
                    // null.
                    MyToast.Log("success-2", code + "---" + msg);

                }
            });

        }
    }

    /**
     * 获取广告操作类类似 RequestManager
     *
     * @return 未初始化且等待超时时返回 null
     */
    public static TTAdManager get() {
        if (!sInit) {
            int i = 0;
            // Twelve rounds of a 1000 ms sleep, with the flag checked at the top of each round, so
            // a flag set during the last sleep is missed and null is returned. The counter rises
            // before sleeping, so an interrupt only cuts one wait short.
            while (i < 12) {
                if (sInit) {
                    return TTAdSdk.getAdManager();
                }
                try {
                    i++;
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {

                }
            }
            return null;
        } else {
            return TTAdSdk.getAdManager();
        }

    }

    public static void init(Context context) {
        doInit(context);
    }

    /**
     * 读取自定义配置json
     *
     * @param context
     * @return
     */
    public static String readCustomConfig(Context context) {
        try {
            InputStream inputStream = context.getAssets().open("site_config_5611139");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder customConfig = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                customConfig.append(line);
            }
            reader.close();
            return customConfig.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Goes through get(), so this can block for up to about 12 s before the SDK is ready. Without
     * a started SDK there is nothing to set.
     */
    public static void setThemeStatus() {
        TTAdManager adManager = get();
        if (adManager != null) {
            adManager.setThemeStatus(1);
        }
    }
}
