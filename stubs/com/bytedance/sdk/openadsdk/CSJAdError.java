package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's load error of a splash ad.
 */
public class CSJAdError {
    final int code;
    final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
