package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point: start succeeds when init was given a non-empty appId, and
 * loads fail until it has.
 */
public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static boolean started;
    private static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        started = false;
    }

    /**
     * Calls back before returning; the real SDK starts asynchronously and calls back later.
     */
    public static void start(Callback callback) {
        started = config != null && config.appId != null && !config.appId.isEmpty();
        if (started) {
            callback.success();
        } else {
            callback.fail(4000, "appId is empty");
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
