/*
 * Starts the ad SDK for an app id and reports the outcome to the script side. initialize builds a
 * fixed config and passes it to TTAdSdk.init, then calls TTAdSdk.start. The start callback sends
 * the event "onInit" to the script: the string "true" on success, or "false" on failure. On
 * failure the code and message are also printed.
 */
package com.Tools.ttsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.lib.JsbBridge;

public class TTAdManagerHolder {
    /**
     * 初始化sdk，在sdk使用前调用
     * @param context
     * @param appId
     */
    public void initialize(Context context, String appId){
        initMediationAdSdk(context,appId);
    }

    private void initMediationAdSdk(Context context, String appId) {
        TTAdSdk.init(context, buildConfig(context, appId));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                System.out.println("初始化成功");
                JsbBridge.sendToScript("onInit", "true");
            }

            @Override
            public void fail(int code, String msg) {

                System.out.println( code);
                System.out.println( msg);
                System.out.println("怎么失败了");
                System.out.println("初始化失败");
                JsbBridge.sendToScript("onInit", "false");
            }
        });
    }




    /**
     * Mediation is on and debug logging is off; the app id is the only value taken from the
     * caller.
     */
    private static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName("MajhongPairUp")
                .debug(false)//关闭debug日志
                .useMediation(true)//如果聚合了其他平台sdk需要打开
                .build();
    }
}
