/*
 * Robolectric tests of the first-run path and the home screen: splash routing, the disclaimer and
 * permission screens, the home tiles, the back-press and rating dialog rules, and the privacy
 * page. State passes between screens through the "NRamdevpirPref" preferences ("inst", "per" and
 * "rate") and through MainActivity's static rateState, laterState and noState. setUp clears those
 * statics so that no state carries over from an earlier test. Started activities are read from the
 * application's queue, so the helpers drain or clear it between steps.
 */
package com.solralor.ringtones.ramdevpir;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.SET_WALLPAPER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the screens write, read back here to check the stored flags.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("NRamdevpirPref", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        MainActivity.rateState = null;
        MainActivity.laterState = null;
        MainActivity.noState = null;
    }

    /** The splash waits 3 s, then routes by "inst", "per" and read storage. */
    @Test
    public void splashRoutesByFlagsAndStorage() {
        // With no flags set, the splash routes to the disclaimer.
        assertEquals(Activity_Disclaimer.class.getName(), routeFromSplash());
        prefs.edit().putBoolean("inst", true).commit();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // "inst" with read storage granted but no "per" routes to the permission screen.
        assertEquals(Activity_Permission.class.getName(), routeFromSplash());
        prefs.edit().putBoolean("per", true).commit();
        // Both flags together with read storage reach home.
        assertEquals(MainActivity.class.getName(), routeFromSplash());
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        // Losing read storage sends the user back to the permission screen even when both flags
        // are set.
        assertEquals(Activity_Permission.class.getName(), routeFromSplash());
    }

    /** Not now only closes the disclaimer; Allow does nothing until the terms are ticked, then stores "inst" and opens the permission screen. */
    @Test
    public void disclaimerButtons() {
        Activity_Disclaimer notNow = Robolectric.buildActivity(Activity_Disclaimer.class).setup().get();
        notNow.findViewById(R.id.tv_notnow).performClick();
        assertTrue(notNow.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(prefs.getBoolean("inst", false));

        Activity_Disclaimer allow = Robolectric.buildActivity(Activity_Disclaimer.class).setup().get();
        allow.findViewById(R.id.tv_allow).performClick();
        assertFalse(allow.isFinishing());
        // Allow without the terms ticked neither stores a flag nor opens anything.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(prefs.getBoolean("inst", false));
        allow.findViewById(R.id.checkterm).performClick();
        allow.findViewById(R.id.tv_allow).performClick();
        assertTrue(prefs.getBoolean("inst", false));
        assertOpened(Activity_Permission.class);
        assertTrue(allow.isFinishing());
    }

    /** Allow asks for what is missing, and with everything granted stores "per" and opens home. */
    @Test
    public void permissionAllowAsksForMissingThenOpensHome() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        Activity_Permission screen = Robolectric.buildActivity(Activity_Permission.class).setup().get();
        screen.findViewById(R.id.tvAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        // Only the missing permission is requested, under request code 2000.
        assertArrayEquals(new String[] {SET_WALLPAPER}, request.requestedPermissions);
        assertFalse(screen.isFinishing());
        assertFalse(prefs.getBoolean("per", false));
        // Clears whatever the first click queued, so the later assertOpened sees only the start of
        // home.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(SET_WALLPAPER);
        screen.findViewById(R.id.tvAllow).performClick();
        assertTrue(prefs.getBoolean("per", false));
        assertOpened(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    /** A denial waits if it can be asked again, else shows the settings toast; a grant opens home. */
    @Test
    public void permissionResultAfterDenial() {
        Activity_Permission screen = Robolectric.buildActivity(Activity_Permission.class).setup().get();
        String[] asked = {READ_EXTERNAL_STORAGE, SET_WALLPAPER};
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(SET_WALLPAPER, true);
        // The codes {0, -1} mean the first permission was granted and the second denied, since 0
        // is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. While a rationale may still be shown,
        // the screen waits without a toast.
        screen.onRequestPermissionsResult(2000, asked, new int[] {0, -1});
        assertNull(ShadowToast.getLatestToast());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(SET_WALLPAPER, false);
        screen.onRequestPermissionsResult(2000, asked, new int[] {0, -1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertFalse(prefs.getBoolean("per", false));

        // When every permission is granted, the screen stores "per", opens home and closes itself.
        screen.onRequestPermissionsResult(2000, asked, new int[] {0, 0});
        assertTrue(prefs.getBoolean("per", false));
        assertOpened(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    /** The six home tiles open their screens, the store page, a text share and the developer page. */
    @Test
    public void homeTiles() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String store = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        assertEquals(List_Ringtones.class.getName(), click(home, R.id.llRingtone).getComponent().getClassName());
        assertEquals(RamdevpirWallpaper_List.class.getName(), click(home, R.id.llWallpaper).getComponent().getClassName());
        assertEquals(App_PrivacyPolicy.class.getName(), click(home, R.id.llPrivacy).getComponent().getClassName());
        Intent rate = click(home, R.id.llRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        Intent share = click(home, R.id.llShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // substring(4) removes the leading "http", leaving "://play..." so the check passes
        // whichever scheme the share text uses.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store.substring(4)));
        Intent more = click(home, R.id.llMore);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());
    }

    /** One press toasts, two within 2 s show the rating dialog (Exit, Rate it), and once rated two leave. */
    @Test
    public void backPressRule() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertEquals("Please Click Again", ShadowToast.getTextOfLatestToast());
        // Waiting the full 2 s lets the first press expire, so the next press shows a toast again
        // instead of counting as a second press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A press within 2 s of the previous one opens the dialog.
        home.onBackPressed();
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exitDialog.isShowing());
        // Exit closes home without starting anything.
        exitDialog.findViewById(R.id.tvExit).performClick();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        home.onBackPressed();
        AlertDialog rateDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(exitDialog, rateDialog);
        // Rate it stores "rateThisApp" under "rate", opens the store page and closes home.
        rateDialog.findViewById(R.id.tvRateit).performClick();
        assertEquals("rateThisApp", prefs.getString("rate", null));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(home.isFinishing());

        // Clears these in-memory states while the stored "rate" value remains. With the app
        // already rated, two presses then finish home.
        MainActivity.rateState = null;
        MainActivity.noState = null;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The latest dialog is still the earlier one, which shows that no new dialog was built.
        assertSame(rateDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The privacy page loads its address in the WebView, and its back button closes it. */
    @Test
    public void privacyPage() {
        App_PrivacyPolicy page = Robolectric.buildActivity(App_PrivacyPolicy.class).setup().get();
        WebView web = page.findViewById(R.id.wv_privacy);
        assertEquals("https://policy.example/home/privacy-policy", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    private String routeFromSplash() {
        Activity splash = Robolectric.buildActivity(Activity_SplashScreen.class).setup().get();
        // Idling for 3 s lets the splash delay run out. The route is read from the activity it
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent last = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        return last.getComponent().getClassName();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
