/*
 * Loads a splash ad, adds its view to the activity's root view once it renders, and removes it
 * when the ad closes. showSplashAd with null starts a load with isShow true, and the render
 * callback calls showSplashAd again with the rendered ad. With an ad, showSplashAd sets a close
 * listener, keeps the ad in mCsjSplashAd and adds its view; finish undoes that when the ad closes.
 */
package com.Tools.ttsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTSdkSplashAd {

    Activity activity;
    AdSlot adSlot;
    TTAdNative adNativeLoader;
    FrameLayout mSplashContainer;

    CSJSplashAd mCsjSplashAd;

    public TTSdkSplashAd(Activity activity, String codeId, int width, int height){
        this.activity=activity;
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .build();
        mSplashContainer = (FrameLayout) activity.findViewById(android.R.id.content).getRootView();
    }

    public void loadSplashAd(final boolean isShow){
        // Passed to loadSplashAd as its timeout.
        int splashTimeout = 3500;

        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success and failure are ignored; only a rendered ad is shown, and a render
            // failure leaves nothing on screen.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if(isShow) {
                    showSplashAd(csjSplashAd);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

            }
        }, splashTimeout);
    }

    public void showSplashAd(CSJSplashAd csjSplashAd){
        if(csjSplashAd == null){
            loadSplashAd(true);
            return;
        }

        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // Closing with any close type removes and releases the ad.
                finish();
            }
        });

        mCsjSplashAd=csjSplashAd;

        mSplashContainer.addView(csjSplashAd.getSplashView());
    }

    public void finish(){
        // Does nothing unless an ad is held. Only an ad with a mediation manager is destroyed
        // through it.
        if (mCsjSplashAd!=null){
            mSplashContainer.removeView(mCsjSplashAd.getSplashView());

            if (mCsjSplashAd.getMediationManager()!=null){
                mCsjSplashAd.getMediationManager().destroy();
            }
            // Cleared so that a later finish call does nothing until the next ad is shown.
            mCsjSplashAd=null;
        }
    }
}
