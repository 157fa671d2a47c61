/*
 * Registers itself for activity lifecycle callbacks and starts loading one full-screen ad as soon
 * as it is built. When an activity starts while an ad is held and none is showing, that ad is
 * taken out of appOpenAd and shown over the activity. A fresh load begins when the ad is dismissed
 * or fails to show. The shared state is appOpenAd, which the load callback fills or clears, and
 * isShowingAd, which the show callback clears. The other lifecycle callbacks do nothing.
 */
package com.solralor.ringtones.ramdevpir.personalads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.solralor.ringtones.ramdevpir.MyApplication;

import unnamed.AdLoadRequest;
import unnamed.FullScreenAd;
import unnamed.FullScreenCallback;
import unnamed.FullScreenLoadCallback;
import unnamed.LoadError;
import unnamed.ShowError;

/**
 * Keeps one app-open ad loaded and shows it over the activity that comes to the front, then loads
 * the next one.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public FullScreenAd appOpenAd;
    public boolean isShowingAd = false;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Loading at once lets an ad be ready by the first activity start. Until the load callback
        // fires, starts return early.
        loadAd();
    }

    public void loadAd() {
        FullScreenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID", new AdLoadRequest(new AdLoadRequest.Builder()),
                new FullScreenLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        appOpenAd = (FullScreenAd) ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadError loadAdError) {
                        // After a failed load appOpenAd stays null, so every start returns early
                        // until a later load succeeds.
                        appOpenAd = null;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // isShowingAd keeps a second start from showing again while an ad is up, for example when
        // one activity opens another.
        if (appOpenAd == null || isShowingAd) {
            return;
        }
        FullScreenAd ad = appOpenAd;
        // An ad is shown once; the next one is loaded when this one closes.
        appOpenAd = null;
        isShowingAd = true;
        ad.show(activity);
        // Both end paths clear isShowingAd before reloading, so the next start can show the new
        // ad.
        ad.setContentCallback(new FullScreenCallback() {
            @Override
            public void onDismissed() {
                isShowingAd = false;
                loadAd();
            }

            @Override
            public void onFailedToShow(ShowError adError) {
                isShowingAd = false;
                loadAd();
            }

            @Override
            public void onShown() {
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
