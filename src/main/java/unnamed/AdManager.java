/*
 * Keeps one shared holder for a loaded interstitial, a loaded rewarded ad and the current banner.
 * The two load methods fill their field when loading succeeds and set it to null when loading
 * fails. The show methods display whatever ad is stored and clear it once it is shown. Every
 * branch of a show method calls onComplete, either directly or from the ad's dismiss or
 * show-failure callback. When isStart is 1, a show runs only while adShownFlag is "true"; after a
 * dismissal the flag becomes "false" and an AdFlagResetTask is scheduled. loadBanner creates and
 * sizes the banner, and pauseBanner pauses and drops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.Objects;

public class AdManager {
    /**
     * Created lazily by getInstance and shared by every caller after that.
     */
    public static AdManager instance;


    /**
     * Holds the last interstitial that loaded; it is null before any load succeeds, after a failed
     * load and once the ad has been shown.
     */
    public FullScreenAd interstitialAd;
    public FullScreenAd rewardedAd;

    /**
     * Both show methods read this flag when isStart is 1 and set it to "false" on dismissal, so a
     * dismissed interstitial also blocks rewarded shows until the flag is "true" again.
     */
    public String adShownFlag;
    public AdView bannerView;

    public AdManager(Context context) {
        context.getApplicationContext();
    }

    /**
     * The lock on the class means concurrent first calls create only one instance; the context
     * passed on any later call is ignored.
     */
    public static AdManager getInstance(Context context) {
        synchronized (AdManager.class) {
            if (instance == null) {
                instance = new AdManager(context);
            }
            return instance;
        }
    }


    /**
     * The result arrives asynchronously and overwrites the field, so a failed load discards an
     * interstitial loaded earlier.
     */
    public void loadInterstitial(Context context, String id) {
        AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
        FullScreenAd.load(context, id, adRequest, new FullScreenLoadCallback() {
            @Override
            public void onAdLoaded(Object interstitialAdd) {
                interstitialAd = (FullScreenAd) interstitialAdd;
            }

            @Override
            public void onAdFailedToLoad(LoadError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    public void loadRewarded(Context context, String id) {
        AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
        FullScreenAd.load(context, id, adRequest, new FullScreenLoadCallback() {
            @Override
            public void onAdLoaded(Object loadedAd) {
                rewardedAd = (FullScreenAd) loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadError loadAdError) {
                rewardedAd = null;
            }
        });
    }


    /**
     * isStart 1 selects the gated path, which checks the flag, sets the cooldown and can reload;
     * isReload 1 asks for a new load after a dismissal or a failure to show.
     */
    public void showInterstitial(int isStart, int isReload, Activity activity, CompletionCallback apiCallbacks) {
        if (isStart == 1) {
            // adShownFlag must be non-null before this gated path is used, or equals throws
            // NullPointerException.
            if (adShownFlag.equals("true")) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    interstitialAd.setContentCallback(new FullScreenCallback() {
                        @Override
                        public void onDismissed() {
                            adShownFlag = "false";
                            Handler handler = new Handler();
                            // new Handler() uses the looper of the current thread, and the reset
                            // task runs 27000 ms (27 s) after the dismissal.
                            handler.postDelayed(new AdFlagResetTask(AdManager.this), 27000);
                            if (isReload == 1) {
                                // The reload uses the fixed unit id, not the id that was used to
                                // load the ad.
                                loadInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                            }
                            apiCallbacks.onComplete();
                        }

                        @Override
                        public void onFailedToShow(ShowError adError) {
                            if (isReload == 1) {
                                loadInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                            }
                            apiCallbacks.onComplete();
                        }

                        @Override
                        public void onShown() {
                            // Clearing the field on show means the same ad is never shown twice;
                            // without a reload, later calls complete at once.
                            interstitialAd = null;
                        }
                    });
                } else {
                    apiCallbacks.onComplete();
                }
            } else {
                apiCallbacks.onComplete();
            }
        } else {
            // Any isStart other than 1 ignores adShownFlag, sets no cooldown and never reloads.
            if (interstitialAd != null) {
                interstitialAd.show(activity);
                interstitialAd.setContentCallback(new FullScreenCallback() {
                    @Override
                    public void onDismissed() {
                        apiCallbacks.onComplete();
                    }

                    @Override
                    public void onFailedToShow(ShowError adError) {
                        apiCallbacks.onComplete();
                    }

                    @Override
                    public void onShown() {
                        interstitialAd = null;
                    }
                });
            } else {
                apiCallbacks.onComplete();
            }
        }
    }

    /**
     * Mirrors showInterstitial for rewardedAd, using the same shared adShownFlag and the same
     * 27-second cooldown.
     */
    public void showRewarded(int isStart, int isReload, Activity activity, CompletionCallback _apiCallbacks) {
        if (isStart == 1) {
            if (adShownFlag.equals("true")) {
                if (rewardedAd != null) {
                    rewardedAd.show(activity);
                    rewardedAd.setContentCallback(new FullScreenCallback() {
                        @Override
                        public void onDismissed() {
                            adShownFlag = "false";
                            Handler handler = new Handler();
                            handler.postDelayed(new AdFlagResetTask(AdManager.this), 27000);
                            if (isReload == 1) {
                                loadRewarded(activity, "YOUR_REWARDED_AD_UNIT_ID");
                            }
                            _apiCallbacks.onComplete();
                        }

                        @Override
                        public void onFailedToShow(ShowError adError) {
                            if (isReload == 1) {
                                loadRewarded(activity, "YOUR_REWARDED_AD_UNIT_ID");
                            }
                            _apiCallbacks.onComplete();
                        }

                        @Override
                        public void onShown() {
                            rewardedAd = null;
                        }
                    });
                } else {
                    _apiCallbacks.onComplete();
                }
            } else {
                _apiCallbacks.onComplete();
            }
        } else {
            if (rewardedAd != null) {
                rewardedAd.show(activity);
                rewardedAd.setContentCallback(new FullScreenCallback() {
                    @Override
                    public void onDismissed() {
                        _apiCallbacks.onComplete();
                    }

                    @Override
                    public void onFailedToShow(ShowError adError) {
                        _apiCallbacks.onComplete();
                    }

                    @Override
                    public void onShown() {
                        rewardedAd = null;
                    }
                });
            } else {
                _apiCallbacks.onComplete();
            }
        }
    }


    /**
     * No banner means nothing happens; a banner without a controller throws NullPointerException.
     * Every banner screen calls this at destroy, so the banner is then let go of.
     */
    public void pauseBanner() {
        BaseAdView adView = bannerView;
        if (adView != null) {
            AdViewController controller = adView.controller;
            Objects.requireNonNull(controller);
            try {
                RemoteAdManager remoteManager = controller.adManager;
                if (remoteManager != null) {
                    remoteManager.pause();
                }
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        }
        // The reference is cleared even when no banner existed, so a second call does nothing.
        bannerView = null;
    }


    public void loadBanner(FrameLayout adContainer, Activity activity, String bannerID) {
        // The listener is empty, so the banner load below does not wait for initialization to
        // finish.
        AdsInitializer.initialize(activity, new InitializationListener() {
            @Override
            public void onInitialized(InitializationResult state) {

            }
        });
        // Each load result shows or hides its own banner, not a newer one held in bannerView.
        final AdView banner = new AdView(activity);
        // Overwrites any earlier banner reference, so pauseBanner reaches only the banner created
        // most recently.
        bannerView = banner;
        bannerView.setAdUnitId(bannerID);
        adContainer.addView(bannerView);
        AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
        // The size is computed per call from the activity's current configuration.
        bannerView.setAdSize(getAdSize(activity));
        bannerView.loadAd(adRequest);
        bannerView.setAdListener(new BannerListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onImpression() {
            }

            @Override
            public void onLoadFailed(LoadError error) {
                // GONE hides a banner that failed to load and also frees the layout space it took.
                banner.setVisibility(View.GONE);
                Log.d("chekbannertest", error.message + "");
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onLoaded() {
                banner.setVisibility(View.VISIBLE);
            }
        });


    }

    // Inline adaptive banner: full screen width, height capped at 15% of the screen height (between 50 and 90 dp)
    private BannerSize getAdSize(Activity activity) {
        // The width in dp from the configuration becomes the banner width unchanged.
        int adWidth = activity.getResources().getConfiguration().screenWidthDp;
        BannerSize defaultSize = BannerSize.DEFAULT;
        Handler mainHandler = MainThread.mainHandler;

        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Converts the height to dp; for example, 1520 px at density 2.0 gives 760 dp.
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // A value of -1 marks missing metrics and selects BannerSize.INVALID below.
            screenHeightDp = -1;
        }

        BannerSize adSize;
        if (screenHeightDp == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // With a 760 dp screen, round(760 × 0.15) = 114, so the cap is 90; with a 400 dp
            // screen the cap is 60.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            // The width bands scale toward the 728x90, 468x60 and 320x50 ratios; for a 360 dp
            // width, round(360 / 320 × 50) gives 56.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // For 360 dp wide on a 760 dp screen, max(min(56, 90), 50) gives 56; for 700 dp wide
            // on a 400 dp screen, min(87, 60) gives 60.
            adSize = new BannerSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.adaptive = true;
        return adSize;
    }
}
