/*
 * Plays rewarded videos for one code id through the ad SDK's loader. showRewardVideoAd is the
 * single entry point: with no stored ad it starts a load. The load callback stores the ad and
 * calls showRewardVideoAd again, which now attaches the interaction listener, shows the ad and
 * clears the field. Load errors, video errors and closes are only logged, so script hears nothing
 * from this class but onReward.
 */
package com.Tools.ttsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.lib.JsbBridge;

/**
 * Holds at most one loaded rewarded video. Each ad is shown once and then dropped. The reward
 * reaches script as "onReward".
 */
public class TTSdkRewardedVideoAd {
    Activity activity;
    /**
     * Built once in the constructor, so every load asks for the same code id; another code id
     * needs another instance.
     */
    AdSlot adSlot;
    TTAdNative adNativeLoader;

    /**
     * Null means no ad is ready; set by the load callback and cleared right after each show.
     */
    TTRewardVideoAd mTTRewardVideoAd;

    public TTSdkRewardedVideoAd(Activity activity, String codeId){

        this.activity=activity;
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .build();

    }

    private void loadRewardVideoAd(){

        // On error the failure is only logged; no onReward reaches script for this request.
        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(Const.TAG, "Reward onError code = "+code + " msg = "+msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(Const.TAG, "Reward onRewardVideoAdLoad");
                // The ad must be stored before the call below, or showRewardVideoAd would find
                // null and start another load instead of playing.
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(Const.TAG, "Reward onRewardVideoCached");
            }

            // Only the load callback shows the ad, so it plays once.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d(Const.TAG, "Reward onRewardVideoCached");
            }
        });

    }

    /**
     * With no ad stored, this starts a load and returns. Playback then happens from the load
     * callback.
     */
    public void showRewardVideoAd(){

        if(mTTRewardVideoAd == null){
            loadRewardVideoAd();
            return;
        }

        // The listener is attached before showing so callbacks fired during the show reach it.
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(Const.TAG, "Reward onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(Const.TAG, "Reward onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d(Const.TAG, "Reward onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(Const.TAG, "Reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                // A video error is only logged; script is not told.
                Log.d(Const.TAG, "Reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.d(Const.TAG, "Reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.d(Const.TAG, "Reward onRewardArrived isRewardValid = "+isRewardValid);
                // Like onInit, the result reaches script as the string "true" or "false".
                JsbBridge.sendToScript("onReward", isRewardValid ? "true" : "false");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(Const.TAG, "Reward onSkippedVideo");
            }
        });

        mTTRewardVideoAd.showRewardVideoAd(activity);
        // Cleared right after showing, so the next call loads a new ad.
        mTTRewardVideoAd = null;
    }
}
