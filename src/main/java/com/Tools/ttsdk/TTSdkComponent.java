/*
 * Receives named calls from the script side through JsbBridge and turns them into toasts, SDK
 * start-up, process exit or ad requests. Each message carries its parameters as a JSON object
 * string, which is parsed once before the method name is checked. Each ad wrapper is built on the
 * first call of its kind from that call's parameters and is reused afterwards. Only the toast and
 * the banner work are moved onto the UI thread.
 */
package com.Tools.ttsdk;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cocos.lib.GlobalObject;
import com.cocos.lib.JsbBridge;

public class TTSdkComponent {

    /**
     * One wrapper per ad type, null until its first request; none of these fields is ever set back
     * to null.
     */
    TTSdkBannerAd mTTBannerAd=null;
    TTSdkRewardedVideoAd mTTRewardedVideoAd=null;
    TTSdkFullScreenVideoAd mTTSdkFullScreenVideoAd=null;
    TTSdkSplashAd mTTSdkSplashAd=null;

    public TTSdkComponent(final Activity activity){

        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String method, String params) {

                // params must be a JSON object string, since every branch reads fields from it. An
                // unknown method does nothing.
                JSONObject jsonObject = JSON.parseObject(params);



                if (method.equals("showToast")) {

                    final String content = jsonObject.getString("content");
                    GlobalObject.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,content, Toast.LENGTH_SHORT).show();
                        }
                    });
                }else if(method.equals("init")){
                    // A new holder is made for each init call; the result comes back to the script
                    // as an "onInit" event, not as a return value.
                    TTAdManagerHolder ttAdManagerHolder = new TTAdManagerHolder();
                    String appId = jsonObject.getString("appId");
                    ttAdManagerHolder.initialize(activity,appId);

                }else if(method.equals("exit")){
                    // Ends the whole process with status 0.
                    System.exit(0);
                }else if(method.equals("showBannerAd")){

                    if(mTTBannerAd == null){

                        // Position and size are read only when the banner is first created; later
                        // showBannerAd calls reuse them. Missing numeric keys read as 0 through
                        // fastjson's getFloatValue and getIntValue.
                        String codeId = jsonObject.getString("codeId");
                        float left = jsonObject.getFloatValue("left");
                        float top = jsonObject.getFloatValue("top");
                        int bannerWidth = jsonObject.getIntValue("width");
                        int bannerHeight = jsonObject.getIntValue("height");

                        mTTBannerAd=new TTSdkBannerAd(activity,codeId,left,top,bannerWidth,bannerHeight);

                        System.out.println( activity+"  "+codeId+"  "+left+"  "+top+"  "+bannerWidth+"  "+bannerHeight);
                    }


                    if (mTTBannerAd!=null){
                        // A missing isShow reads as false, which removes the banner rather than
                        // showing it.
                        final boolean isShow = jsonObject.getBooleanValue("isShow");
                        // Like the toast, the banner's view is added or removed on the UI thread.
                        GlobalObject.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(isShow){
                                    mTTBannerAd.showBannerAd();
                                }else{
                                    mTTBannerAd.destroyBannerAd();
                                }
                            }
                        });
                    }

                }else if(method.equals("showRewardVideoAd")){

                    if(mTTRewardedVideoAd == null) {

                        // Only the first call's codeId is used; later calls reuse the same
                        // wrapper.
                        String codeId = jsonObject.getString("codeId");
                        mTTRewardedVideoAd = new TTSdkRewardedVideoAd(activity,codeId);

                    }

                    if(mTTRewardedVideoAd != null) {
                        mTTRewardedVideoAd.showRewardVideoAd();
                    }

                }else if(method.equals("showSplashAd")) {

                    if(mTTSdkSplashAd == null) {

                        String codeId = jsonObject.getString("codeId");
                        int width = jsonObject.getIntValue("width");
                        int height = jsonObject.getIntValue("height");

                        mTTSdkSplashAd = new TTSdkSplashAd(activity, codeId, width, height);

                    }

                    // Passing null makes the wrapper load a new splash ad on every call and show
                    // it once it renders.
                    mTTSdkSplashAd.showSplashAd(null);

                }else if(method.equals("showFullScreenVideoAd")) {

                    if(mTTSdkFullScreenVideoAd == null) {

                        String codeId = jsonObject.getString("codeId");

                        mTTSdkFullScreenVideoAd = new TTSdkFullScreenVideoAd(activity, codeId);

                    }

                    // With no stored ad, this starts a load that shows the ad when it arrives.
                    mTTSdkFullScreenVideoAd.showFullScreenVideoAd();

                }

            }
        });
    }

}
