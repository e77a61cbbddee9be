/*
 * Holds the log tag used by the banner and full-screen ad wrappers.
 */
package com.Tools.ttsdk;

public abstract class Const {
    public static String TAG = "TTSdkComponent";
}
