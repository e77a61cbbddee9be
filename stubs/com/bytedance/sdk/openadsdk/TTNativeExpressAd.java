package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner ad: a placeholder view; a click on it is the user closing it.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private View view;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    /** One ad, nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** Reports the show once the view is on a window. */
    public void setExpressInteractionListener(final ExpressAdInteractionListener listener) {
        final View shown = view;
        shown.post(() -> listener.onAdShow(shown, 1));
    }

    /**
     * Ignores the activity; the real SDK uses it to show a dislike dialog and reports the user's
     * choice.
     */
    public void setDislikeCallback(Activity activity, final TTAdDislike.DislikeInteractionCallback callback) {
        view.setOnClickListener(v -> callback.onSelected(0, "close", false));
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        view.setOnClickListener(null);
        view = null;
    }
}
