/*
 * Shows one banner ad at a fixed position over the activity's root view and removes it on request.
 * The constructor only prepares a loader, an ad slot of the given size and the root container.
 * showBannerAd loads an ad when none is held; otherwise it wires the ad's listeners and adds its
 * view at (left, top). The load callback replaces any held ad and calls showBannerAd again, so one
 * show call with no ad ends in a load and then a show. destroyBannerAd removes, destroys and
 * clears the held ad, so the next show call loads a new one.
 */
package com.Tools.ttsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTSdkBannerAd {
    /**
     * The loaded ad; null until a load succeeds, and null again after destroyBannerAd.
     */
    TTNativeExpressAd mBannerAd;

    FrameLayout mBannerContainer;
    Activity activity;
    AdSlot adSlot;
    TTAdNative adNativeLoader;

    /**
     * Screen position of the banner view, applied through setX and setY, which take pixels.
     */
    float left,top;

    public TTSdkBannerAd(Activity activity,String codeId, float left,float top,int width,int height){
        this.activity=activity;

        this.left=left;
        this.top=top;

        adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .build();
        // Banners are added to the window's root view rather than to the content view.
        mBannerContainer = (FrameLayout) activity.findViewById(android.R.id.content).getRootView();
    }


    private void loadBannerExpressAd() {

        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(Const.TAG, "banner load fail: errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list leaves any held ad as it is.
                if (ads == null || ads.size() <= 0) {
                    Log.d(Const.TAG, "banner load success, but list is null");
                    return;
                }
                Log.d(Const.TAG, "banner load success");

                // The old ad's view is removed and the ad destroyed before the new ad is stored,
                // so the container keeps no view of a replaced ad.
                destroyBannerAd();
                mBannerAd = ads.get(0);

                mBannerAd.setSlideIntervalTime(30 * 1000);
                if (mBannerAd != null) {
                    showBannerAd();
                }
            }
        });
    }

    public void showBannerAd(){
        if(mBannerAd==null){
            loadBannerExpressAd();
            return;
        }
        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(Const.TAG, "banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(Const.TAG, "banner showed");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(Const.TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(Const.TAG, "banner render success");
            }
        });

        mBannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

                Log.d(Const.TAG, "banner closed");
                // Choosing a dislike reason removes the banner; the next showBannerAd call loads a
                // new one.
                destroyBannerAd();
            }

            @Override
            public void onCancel() {
            }
        });


        View adView = mBannerAd.getExpressAdView();

        // A view that is already shown is not added again.
        if (adView == null || adView.getParent() != null) {
            return;
        }
        if (mBannerContainer != null) {
            mBannerContainer.addView(adView);
            adView.setX(left);
            adView.setY(top);
        }
    }

    /**
     * Does nothing when no ad is held.
     */
    public void destroyBannerAd(){
        if (mBannerAd!=null){
            mBannerContainer.removeView(mBannerAd.getExpressAdView());
            mBannerAd.destroy();
            mBannerAd=null;
        }
    }

}
