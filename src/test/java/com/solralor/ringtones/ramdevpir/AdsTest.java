/*
 * Robolectric tests of three ad flows: the banner on the ringtone list, the interstitial that
 * gates the wallpaper grid, and the app-open ad. Each test starts from a fresh AdManager singleton
 * with adShownFlag set to "true", so gated ads may show. Ad loads and dismissals complete only
 * when the main looper runs, which is why the tests call idle() between steps. A grid tap is
 * simulated as a real down and up touch at the center of the first cell.
 */
package com.solralor.ringtones.ramdevpir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.solralor.ringtones.ramdevpir.personalads.AppOpenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import unnamed.AdLoadRequest;
import unnamed.AdManager;
import unnamed.FullScreenAd;
import unnamed.LoadError;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private AdManager ads;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a new manager, so no loaded ad or
        // flag carries over from an earlier test.
        AdManager.instance = null;
        ads = AdManager.getInstance(RuntimeEnvironment.getApplication());
        ads.adShownFlag = "true";
    }

    /** A ringtone list gets the banner in its ad container, hidden on a failed load, shown on a loaded one. */
    @Test
    public void bannerIsPlacedAndShown() {
        List_Ringtones list = Robolectric.buildActivity(List_Ringtones.class).setup().get();
        FrameLayout container = list.findViewById(R.id.ad_view_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertSame(ads.bannerView, banner);
        assertTrue(banner.isShown());
        // Calls the banner's listener directly to imitate a failed load.
        banner.adListener.onLoadFailed(new LoadError());
        assertEquals(View.GONE, banner.getVisibility());
        banner.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
        idle();
        assertTrue(banner.isShown());
    }

    /** A gated grid tap shows the ad once, opens the detail after dismissal, then waits out 27 s. */
    @Test
    public void gatedInterstitialShowsOnceThenCoolsDown() {
        RamdevpirWallpaper_List list = Robolectric.buildActivity(RamdevpirWallpaper_List.class).setup().get();
        idle();
        FullScreenAd first = ads.interstitialAd;
        assertNotNull(first);
        tapFirstWallpaper(list);
        // The detail screen must not open while the ad is up. It opens only once the ad's
        // dismissal has run on the looper.
        assertNull(app.getNextStartedActivity());
        idle();
        assertEquals(0, opened().getIntExtra("pos", -1));
        assertNull(app.getNextStartedActivity());
        // After a gated ad, the flag stays "false" until a delayed reset task sets it back.
        assertEquals("false", ads.adShownFlag);
        FullScreenAd reloaded = ads.interstitialAd;
        assertNotNull(reloaded);
        assertNotSame(first, reloaded);

        // During the cooldown a tap opens the detail screen at once, with no ad shown and no
        // reload.
        tapFirstWallpaper(list);
        assertNotNull(opened());
        idle();
        assertNull(app.getNextStartedActivity());
        assertSame(reloaded, ads.interstitialAd);

        // Idling 26999 ms and then 1 ms more pins the reset delay at exactly 27000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(26999));
        assertEquals("false", ads.adShownFlag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("true", ads.adShownFlag);
        tapFirstWallpaper(list);
        assertNull(app.getNextStartedActivity());
        idle();
        assertNotNull(opened());
        assertNull(app.getNextStartedActivity());
        // The tap after the cooldown shows the reloaded ad, so yet another ad replaces it.
        assertNotSame(reloaded, ads.interstitialAd);
    }

    /** With no interstitial loaded, the tap opens the detail screen at once. */
    @Test
    public void noAdRunsActionAtOnce() {
        RamdevpirWallpaper_List list = Robolectric.buildActivity(RamdevpirWallpaper_List.class).setup().get();
        idle();
        ads.interstitialAd = null;
        tapFirstWallpaper(list);
        assertNotNull(opened());
        assertNull(app.getNextStartedActivity());
    }

    /** The app-open ad shows over the activity that comes to the front, then the next one loads. */
    @Test
    public void appOpenAdShowsOverStartedActivityThenReloads() {
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        idle();
        FullScreenAd first = manager.appOpenAd;
        assertNotNull(first);
        // Starting an activity fires onActivityStarted. The assertions below require that the show
        // has already ended and a new ad is held by the time setup returns.
        Robolectric.buildActivity(App_PrivacyPolicy.class).setup();
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened() {
        Intent next = app.getNextStartedActivity();
        assertEquals(RamdevpirWallpaper_Detail.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void tapFirstWallpaper(RamdevpirWallpaper_List list) {
        RecyclerView grid = list.findViewById(R.id.imagegallery);
        View cell = grid.getChildAt(0);
        // Aims at the middle of the first grid cell so the touch handling registers a tap inside
        // that cell.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            grid.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
