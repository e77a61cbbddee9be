/*
 * Checks the plug-in end to end under Robolectric: setUp creates it from a fresh activity, records
 * every message sent to script and counts the root's own children. The send helper passes a
 * message through JsbBridge and then runs the main looper, so posted UI work is done before
 * asserting. adViews and logged read the results back from the view tree and ShadowLog. Each test
 * starts SDK init itself, and the exit test runs Example in a separate process because it ends the
 * process.
 */
package com.Tools.ttsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.lib.JsbBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The plug-in as a game joins it: an activity creates it, and script's messages reach it through
 * JsbBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class TTSdkComponentTest {
    /**
     * Each entry is "<message> <json>", compared whole against expected lists.
     */
    private final List<String> toScript = new ArrayList<>();
    private TTSdkComponent component;
    private ViewGroup root;
    private int ownViews;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        component = new TTSdkComponent(activity);
        JsbBridge.script = (arg0, arg1) -> toScript.add(arg0 + " " + arg1);
        root = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        ownViews = root.getChildCount();
    }

    /**
     * Idling the main looper after sending is what lets a test assert on toasts and views posted
     * to the UI thread.
     */
    private void send(String message, String json) {
        JsbBridge.sendToNative(message, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each ad view on the root as "text x,y widthxheight". */
    private List<String> adViews() {
        List<String> views = new ArrayList<>();
        for (int i = ownViews; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            // Every added view is cast to TextView, so a view of another type would throw. For
            // example, a banner at left 10, top 20, 300 by 50 reads "banner1 10,20 300x50".
            views.add(((TextView) view).getText() + " " + (int) view.getX() + "," + (int) view.getY()
                    + " " + view.getWidth() + "x" + view.getHeight());
        }
        return views;
    }

    /**
     * Counts exact matches among all items logged under Const.TAG so far.
     */
    private long logged(String msg) {
        return ShadowLog.getLogsForTag(Const.TAG).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void showToastShowsItsTextOnTheUiThread() {
        JsbBridge.sendToNative("showToast", "{\"content\":\"Hello\"}");
        // No toast exists before the looper runs, which shows the toast is posted to the UI thread
        // rather than made on the caller's thread.
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initTellsScriptWhetherTheSdkStarted() {
        send("init", "{\"appId\":\"5001121\"}");
        // An empty appId makes the start fail, so script hears "onInit false" after the first
        // "onInit true".
        send("init", "{\"appId\":\"\"}");
        assertEquals(Arrays.asList("onInit true", "onInit false"), toScript);
    }

    @Test
    public void exitEndsTheProcessAtOnceWithStatusZero() throws Exception {
        // A child JVM on the same class path runs Example, with standard error discarded. Its
        // input is "exit" followed by a showToast line. The test expects status 0 and that the
        // toast text after exit never appears in the output.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Drobolectric.usePreinstrumentedJars=false", "-cp", System.getProperty("java.class.path"),
                "com.Tools.ttsdk.example.Example")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        process.getOutputStream().write("exit\nshowToast {\"content\":\"after exit\"}\n".getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // readAllBytes returns once the child closes its output, so the process has ended before
        // waitFor.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        assertFalse(out, out.contains("after exit"));
    }

    @Test
    public void bannerShowsWhereAskedUntilHiddenOrClosedAndIsBuiltOnce() throws Exception {
        send("init", "{\"appId\":\"5001121\"}");
        send("showBannerAd", "{\"codeId\":\"banner1\",\"left\":10,\"top\":20,\"width\":300,\"height\":50,\"isShow\":true}");
        // A second show with only isShow true still leaves one banner, not two.
        send("showBannerAd", "{\"isShow\":true}");
        assertEquals(Arrays.asList("banner1 10,20 300x50"), adViews());
        // In the game, script's messages reach the plug-in on the engine's thread.
        Thread engine = new Thread(() -> JsbBridge.sendToNative("showBannerAd", "{\"isShow\":false}"));
        engine.start();
        engine.join();
        // Runs on the main looper what the engine thread's message posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), adViews());
        // After hiding, a show with another code id and position is expected to bring back banner1
        // at its first place and size. "banner load success" is expected to appear twice in all.
        send("showBannerAd", "{\"codeId\":\"banner2\",\"left\":40,\"top\":60,\"isShow\":true}");
        assertEquals(Arrays.asList("banner1 10,20 300x50"), adViews());
        assertEquals(2, logged("banner load success"));
        // A click on the banner view reports a close through the dislike callback, and the banner
        // is expected to leave the root.
        root.getChildAt(ownViews).performClick();
        assertEquals(Arrays.asList(), adViews());
    }

    @Test
    public void rewardVideoTellsScriptOfTheRewardAndEachRequestLoadsAnewAd() {
        send("init", "{\"appId\":\"5001121\"}");
        send("showRewardVideoAd", "{\"codeId\":\"reward1\"}");
        // Each request is expected to load anew: two load logs and one onReward per request.
        send("showRewardVideoAd", "{\"codeId\":\"reward1\"}");
        assertEquals(Arrays.asList("onInit true", "onReward true", "onReward true"), toScript);
        assertEquals(2, logged("Reward onRewardVideoAdLoad"));
    }

    @Test
    public void splashCoversTheRootUntilSkipped() {
        send("init", "{\"appId\":\"5001121\"}");
        // The splash is expected at 0,0 with the width and height given.
        send("showSplashAd", "{\"codeId\":\"splash1\",\"width\":320,\"height\":480}");
        assertEquals(Arrays.asList("splash1 0,0 320x480"), adViews());
        root.getChildAt(ownViews).performClick();
        assertEquals(Arrays.asList(), adViews());
    }

    @Test
    public void fullScreenVideoPlaysOnceAndAStoredAdPlaysWithoutANewLoad() {
        send("init", "{\"appId\":\"5001121\"}");
        send("showFullScreenVideoAd", "{\"codeId\":\"full1\"}");
        // A request without codeId is still expected to load and play, as both counts of two show.
        send("showFullScreenVideoAd", "{}");
        assertEquals(2, logged("InterstitialFull onAdClose"));
        assertEquals(2, logged("InterstitialFull onFullScreenVideoLoaded"));
        // A load with false is expected to store the ad without showing it, so onAdShow stays at
        // 2.
        component.mTTSdkFullScreenVideoAd.loadFullScreenVideoAd(false);
        assertEquals(2, logged("InterstitialFull onAdShow"));
        // This show plays the stored ad: onAdShow rises to 3 while the load count stays at the 3
        // from the call above.
        send("showFullScreenVideoAd", "{}");
        assertEquals(3, logged("InterstitialFull onAdShow"));
        assertEquals(3, logged("InterstitialFull onFullScreenVideoLoaded"));
    }

    @Test
    public void failedLoadsAndUnknownMessagesShowNothing() {
        send("unknown", "{}");
        // An unknown message is expected to log nothing under the tag.
        assertEquals(Arrays.asList(), ShadowLog.getLogsForTag(Const.TAG));
        send("init", "{\"appId\":\"\"}");
        send("showBannerAd", "{\"codeId\":\"banner1\",\"width\":300,\"height\":50,\"isShow\":true}");
        // After a failed init the banner load fails with the loader's "sdk not started" error.
        assertEquals(1, logged("banner load fail: errCode: -1, errMsg: sdk not started"));
        send("init", "{\"appId\":\"5001121\"}");
        // An empty code id is expected to add no splash view.
        send("showSplashAd", "{\"codeId\":\"\",\"width\":320,\"height\":480}");
        assertEquals(Arrays.asList(), adViews());
        assertEquals(Arrays.asList("onInit false", "onInit true"), toScript);
        // None of these failures shows a toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
