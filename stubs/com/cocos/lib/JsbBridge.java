package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's JsbBridge: the bridge between script and native code. The two
 * script-side members, sendToNative and script, take the place of the game's script.
 */
public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback nativeCallback;
    /** Script's side: receives what native code sends with sendToScript. */
    public static ICallback script;

    public static void setCallback(ICallback callback) {
        nativeCallback = callback;
    }

    public static void sendToScript(String arg0, String arg1) {
        if (script != null) {
            script.onScript(arg0, arg1);
        }
    }

    /** Script's side: hands a message to the callback that native code registered. */
    public static void sendToNative(String arg0, String arg1) {
        nativeCallback.onScript(arg0, arg1);
    }
}
