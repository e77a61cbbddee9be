package com.Tools.ttsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cocos.lib.JsbBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The plug-in as a game joins it: an activity creates it, and script's messages reach it through
 * JsbBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class TTSdkComponentTest {
    private final List<String> toScript = new ArrayList<>();

    @Before
    public void setUp() {
        new TTSdkComponent(Robolectric.setupActivity(Activity.class));
        JsbBridge.script = (arg0, arg1) -> toScript.add(arg0 + " " + arg1);
    }

    private void send(String message, String json) {
        JsbBridge.sendToNative(message, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initTellsScriptWhetherTheSdkStarted() {
        send("init", "{\"appId\":\"5001121\"}");
        send("init", "{\"appId\":\"\"}");
        assertEquals(Arrays.asList("onInit true", "onInit false"), toScript);
    }
}
