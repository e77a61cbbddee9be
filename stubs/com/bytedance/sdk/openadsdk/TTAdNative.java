package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's loader. Each load answers at once through its listener: an error when
 * the SDK is not started or the code id is empty, else an ad made from the AdSlot; a video ad is
 * then reported cached too. Ads that show something show a solid placeholder reading their code id,
 * at the slot's size.
 */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Why the slot can't be loaded, or null when it can. */
    private static String loadError(AdSlot slot) {
        if (!TTAdSdk.started) {
            return "sdk not started";
        }
        return slot.codeId == null || slot.codeId.isEmpty() ? "code id is empty" : null;
    }

    private TextView placeholder(AdSlot slot, int color) {
        TextView view = new TextView(context);
        view.setText(slot.codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setLayoutParams(new FrameLayout.LayoutParams(slot.width, slot.height));
        return view;
    }

    /**
     * Every load here calls its listener before returning, whereas the real SDK fetches ads over
     * the network and answers later.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String error = loadError(slot);
        if (error != null) {
            listener.onError(-1, error);
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(
                    new TTNativeExpressAd(placeholder(slot, Color.rgb(21, 101, 192)))));
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String error = loadError(slot);
        if (error != null) {
            listener.onError(-1, error);
        } else {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = loadError(slot);
        if (error != null) {
            listener.onError(-1, error);
        } else {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }
    }

    /** Loads and renders at once, so the timeout is never reached. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        String error = loadError(slot);
        if (error != null) {
            listener.onSplashLoadFail(new CSJAdError(-1, error));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(placeholder(slot, Color.rgb(46, 125, 50)));
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }
}
