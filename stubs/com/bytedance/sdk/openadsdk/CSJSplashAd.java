package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad: a placeholder view; a click on it is the user skipping it.
 */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface MediationManager {
        void destroy();
    }

    private View view;

    CSJSplashAd(View view) {
        this.view = view;
    }

    public void setSplashAdListener(final SplashAdListener listener) {
        view.post(() -> listener.onSplashAdShow(this));
        view.setOnClickListener(v -> listener.onSplashAdClose(this, 1));
    }

    public View getSplashView() {
        return view;
    }

    /** Its destroy() releases the ad. */
    public MediationManager getMediationManager() {
        return () -> {
            view.setOnClickListener(null);
            view = null;
        };
    }
}
