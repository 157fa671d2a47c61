// Stand-in for the Google Mobile Ads SDK (not served by any registry): a banner view that
// serves blank ads and reports each load as loaded, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdLoadRequest;
import unnamed.AdViewController;
import unnamed.BannerListener;
import unnamed.BannerSize;

public class BaseAdView extends FrameLayout {
    public final AdViewController controller = new AdViewController();
    public String adUnitId;
    public BannerSize adSize;
    public BannerListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(BannerListener adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner: the listener set by then hears that it loaded. */
    public void loadAd(AdLoadRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onLoaded();
                }
            }
        });
    }
}
