/*
 * Drives the plug-in from standard input until end of input, one line per turn. Each turn either
 * clicks or sends the line through JsbBridge.sendToNative. It then runs the main looper's queued
 * work and reports to standard output: log lines under Const.TAG not yet printed, the latest toast
 * if it changed, and every view above the root's original children with its text, position and
 * size. Three locals carry state between turns: ownViews fixes the baseline child count, logsShown
 * counts log items already printed, and toastShown remembers the last toast reported.
 */
package com.Tools.ttsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Tools.ttsdk.Const;
import com.Tools.ttsdk.TTSdkComponent;
import com.cocos.lib.JsbBridge;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The start: plays the game's part under Robolectric. It builds an activity, creates the plug-in
 * as the game does, then hands each input line "<message> <json>" to it as script would. A line
 * "click" clicks the topmost view that the plug-in put on the window's root view.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Runs the single test through JUnitCore so the class can be started as a plain program. It
     * prints failure traces to standard error and exits with 0 only when every test passed, else
     * 1.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Example.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new TTSdkComponent(activity);
        // Takes the place of the game's script, so everything native code sends with sendToScript
        // is printed as "to script: <message> <json>".
        JsbBridge.script = (arg0, arg1) -> System.out.println("to script: " + arg0 + " " + arg1);
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        // The root's children before any ad are the baseline; later loops and the click start at
        // this index. For example, with 1 child here a banner added later is child 1.
        int ownViews = root.getChildCount();
        int logsShown = 0;
        Toast toastShown = null;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // A split limit of 2 keeps spaces inside the json. For example, `showToast
            // {"content":"a b"}` gives `showToast` and `{"content":"a b"}`. A blank line gives one
            // empty string and is skipped below.
            String[] message = line.trim().split(" ", 2);
            if (message[0].equals("click")) {
                if (root.getChildCount() > ownViews) {
                    // Clicks the last child, which is drawn over the earlier ones; with no added
                    // view a click does nothing.
                    root.getChildAt(root.getChildCount() - 1).performClick();
                }
            } else if (!message[0].isEmpty()) {
                // A message with no json is sent as "{}".
                JsbBridge.sendToNative(message[0], message.length > 1 ? message[1] : "{}");
            }
            // Work the plug-in posted to the main looper, such as toasts and view changes, runs
            // only here, so the report below reflects this line.
            shadowOf(Looper.getMainLooper()).idle();

            // The logs list holds every item so far, so printing starts at logsShown and only new
            // lines appear.
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Const.TAG);
            for (; logsShown < logs.size(); logsShown++) {
                System.out.println("log: " + logs.get(logsShown).msg);
            }
            // Toasts are compared by reference, so the same toast is not printed twice and the
            // first one differs from the initial null.
            if (ShadowToast.getLatestToast() != toastShown) {
                toastShown = ShadowToast.getLatestToast();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // All added views are listed on every turn, not only new ones.
            for (int i = ownViews; i < root.getChildCount(); i++) {
                View view = root.getChildAt(i);
                System.out.println("view: " + (view instanceof TextView ? ((TextView) view).getText() : view)
                        + " x=" + view.getX() + " y=" + view.getY()
                        + " width=" + view.getWidth() + " height=" + view.getHeight());
            }
        }
    }
}
