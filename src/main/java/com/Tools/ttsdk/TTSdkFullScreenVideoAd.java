/*
 * Loads and plays full-screen video ads for one code id. showFullScreenVideoAd plays the stored ad
 * if there is one. Otherwise it starts a load with isShow true, and the load callback stores the
 * ad and calls showFullScreenVideoAd again. Each ad is played once: the reference is cleared right
 * after showing, so the next call loads a new ad. loadFullScreenVideoAd(false) only stores the
 * loaded ad for a later show.
 */
package com.Tools.ttsdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class TTSdkFullScreenVideoAd {
    Activity activity;
    AdSlot adSlot;
    TTAdNative adNativeLoader;

    TTFullScreenVideoAd mTTFullScreenVideoAd;

    /**
     * The constructor only prepares the loader and the slot; no ad is requested until a show or
     * load call.
     */
    public TTSdkFullScreenVideoAd(Activity activity, String codeId){

        this.activity=activity;
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .build();

    }

    public void loadFullScreenVideoAd(final boolean isShow){

        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed load only logs, and the pending show is dropped; the next show call
                // tries again because the field is still null.
                Log.d(Const.TAG, "InterstitialFull onError code = "+code + " msg = "+msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(Const.TAG, "InterstitialFull onFullScreenVideoLoaded");
                // With isShow true, the ad is played at once and showFullScreenVideoAd clears the
                // field again.
                mTTFullScreenVideoAd = ad;

                if(isShow){
                    showFullScreenVideoAd();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(Const.TAG, "InterstitialFull onFullScreenVideoCached");
            }

            // Comes after the load callback with the same ad. An ad that callback has already
            // shown and dropped is not stored or shown again.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(Const.TAG, "InterstitialFull onFullScreenVideoCached");

                if(mTTFullScreenVideoAd != ad){
                    return;
                }
                mTTFullScreenVideoAd = ad;

                if(isShow){
                    showFullScreenVideoAd();
                }
            }
        });


    }

    public void showFullScreenVideoAd(){

        if(mTTFullScreenVideoAd == null){
            loadFullScreenVideoAd(true);
            return;
        }

        // These listeners only log; closing the ad changes no state here.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(Const.TAG, "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(Const.TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d(Const.TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(Const.TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(Const.TAG, "InterstitialFull onSkippedVideo");
            }
        });

        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
        // Cleared after the show call so the same ad is not played twice, and the later cached
        // callback finds a mismatch and ignores it.
        mTTFullScreenVideoAd = null;
    }
}
