/*
 * Tests the wallpaper grid and the detail pager: a tap that opens the detail, swiping, setting
 * home and lock wallpapers, sharing, and the permission flow with request code 2000. setUp sets
 * adShownFlag to "true" on a new AdManager and sets the static currentPosition to -1, so state
 * from an earlier test can't satisfy a later check. drag() builds touches from MotionEvents, and
 * idle() runs the main looper so work posted after a click, such as an activity start or a toast,
 * has happened before the final checks.
 */
package com.solralor.ringtones.ramdevpir;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.SET_WALLPAPER;
import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdManager.instance = null;
        AdManager.getInstance(app).adShownFlag = "true";
        // -1 is not a valid page, so when a test later reads 5 it must have been set by the
        // activity.
        RamdevpirWallpaper_Detail.currentPosition = -1;
    }

    /** The grid shows the 36 wallpapers in two columns; a tap on a cell opens the detail at it once the ad is done. */
    @Test
    public void gridTapOpensDetailAtTappedCell() {
        RamdevpirWallpaper_List list = Robolectric.buildActivity(RamdevpirWallpaper_List.class).setup().get();
        idle();
        RecyclerView grid = list.findViewById(R.id.imagegallery);
        assertEquals(36, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Adapter position 3 is the fourth cell, which shows ramdevwalls_4, since the drawable
        // names count from 1.
        View cell = grid.getLayoutManager().findViewByPosition(3);
        ImageView image = cell.findViewById(R.id.img);
        assertEquals(R.drawable.ramdevwalls_4, shadowOf(image.getDrawable()).getCreatedFromResId());
        // getLeft and getTop are relative to the grid, which is the view the events go to, so this
        // is the cell's centre in grid coordinates.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // Start and end at the same point make the gesture a tap rather than a scroll.
        drag(grid, x, y, x, y);
        // Nothing starts until the looper runs, so the detail opens from posted work and not
        // during the touch.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RamdevpirWallpaper_Detail.class.getName(), next.getComponent().getClassName());
        // The pos extra carries the 0-based adapter position.
        assertEquals(3, next.getIntExtra("pos", -1));
    }

    /** The pager opens on the given wallpaper and a swipe moves the current position. */
    @Test
    public void swipeMovesCurrentPosition() {
        ViewPager pager = detail(5).findViewById(R.id.container);
        assertEquals(36, pager.getAdapter().getCount());
        assertEquals(5, pager.getCurrentItem());
        assertEquals(5, RamdevpirWallpaper_Detail.currentPosition);
        float y = pager.getHeight() / 2f;
        // Dragging from 90% to 10% of the width swipes left, which moves the pager from page 5 to
        // page 6.
        drag(pager, pager.getWidth() * 0.9f, y, pager.getWidth() * 0.1f, y);
        assertEquals(6, RamdevpirWallpaper_Detail.currentPosition);
    }

    /** Lock, Home and Both set the current image as those wallpapers, close the dialog and toast after the ad. */
    @Test
    public void setButtonsSetCurrentImageAndToast() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, SET_WALLPAPER);
        int[] buttons = {R.id.Txt_setlock, R.id.Txt_sethome, R.id.Txt_setboth};
        // Worked per button: Lock on detail(1) sets only the lock image to ramdevwalls_2 and
        // leaves home empty (-1); Home on detail(2) sets home to ramdevwalls_3 while lock keeps
        // the image from the pass before; Both on detail(3) sets both to ramdevwalls_4.
        int[] home = {-1, 2, 3}, lock = {1, 1, 3};
        WallpaperManager manager = WallpaperManager.getInstance(app);
        for (int i = 0; i < 3; i++) {
            RamdevpirWallpaper_Detail detail = detail(i + 1);
            // Clearing toasts on each pass means the null check below sees only this button's
            // toast.
            ShadowToast.reset();
            detail.findViewById(R.id.btn_wallp).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertImage(detail, home[i], shadowOf(manager).getBitmap(FLAG_SYSTEM));
            assertImage(detail, lock[i], shadowOf(manager).getBitmap(FLAG_LOCK));
            // The toast appears only once the looper runs, after the dialog has closed and the
            // wallpaper is set.
            assertNull(ShadowToast.getLatestToast());
            idle();
            assertEquals("Wallpaper Set Successfully.", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Share stores the current image in MediaStore and sends it as the stream. */
    @Test
    public void shareSendsStoredImage() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, SET_WALLPAPER);
        RamdevpirWallpaper_Detail detail = detail(4);
        // The app's MediaStore insert is expected to return row 1 of the external images table; an
        // output stream registered for that URI captures the bytes the app writes.
        Uri stored = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(detail.getContentResolver()).registerOutputStream(stored, image);
        detail.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(stored, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
    }

    /** Both buttons ask only for missing permissions; a denial toasts or shows the rationale, whose OK asks again. */
    @Test
    public void permissionsAskedOnlyWhenMissingAndDenialAnswered() {
        RamdevpirWallpaper_Detail detail = detail(0);
        detail.findViewById(R.id.btn_wallp).performClick();
        // With nothing granted, both permissions are requested in this order and no dialog opens.
        assertAsked(detail, READ_EXTERNAL_STORAGE, SET_WALLPAPER);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.btn_share).performClick();
        // With storage already granted only SET_WALLPAPER is requested, and nothing has been
        // inserted while a permission is still missing.
        PermissionsRequest asked = assertAsked(detail, SET_WALLPAPER);
        assertTrue(shadowOf(detail.getContentResolver()).getInsertStatements().isEmpty());
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A denial with no rationale flag set gives the settings toast.
        detail.onRequestPermissionsResult(2000, asked.requestedPermissions, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(SET_WALLPAPER, true);
        detail.onRequestPermissionsResult(2000, asked.requestedPermissions, denied);
        // Once the rationale flag is set, a denial shows the rationale dialog; its negative button
        // leaves the last request unchanged.
        rationaleButton(DialogInterface.BUTTON_NEGATIVE);
        assertSame(asked, shadowOf(detail).getLastRequestedPermission());
        detail.onRequestPermissionsResult(2000, asked.requestedPermissions, denied);
        // Grants are swapped before OK is pressed, so the new request naming only storage shows
        // that the check uses the current grants.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        shadowOf(app).grantPermissions(SET_WALLPAPER);
        rationaleButton(DialogInterface.BUTTON_POSITIVE);
        assertAsked(detail, READ_EXTERNAL_STORAGE);
        // Only the first denial showed a toast; later denials went to the rationale dialog.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private RamdevpirWallpaper_Detail detail(int pos) {
        Intent intent = new Intent(app, RamdevpirWallpaper_Detail.class).putExtra("pos", pos);
        RamdevpirWallpaper_Detail detail = Robolectric.buildActivity(RamdevpirWallpaper_Detail.class, intent).setup().get();
        idle();
        return detail;
    }

    private static void assertImage(RamdevpirWallpaper_Detail detail, int pos, Bitmap bitmap) {
        // A negative position means that wallpaper must still be unset; otherwise the drawable for
        // pos+1 is decoded and compared pixel by pixel.
        if (pos < 0) {
            assertNull(bitmap);
        } else {
            int id = detail.getResources().getIdentifier("ramdevwalls_" + (pos + 1), "drawable", detail.getPackageName());
            assertTrue(BitmapFactory.decodeResource(detail.getResources(), id).sameAs(bitmap));
        }
    }

    private static PermissionsRequest assertAsked(RamdevpirWallpaper_Detail detail, String... permissions) {
        // The last request must use code 2000 and name exactly these permissions in this order.
        PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
        return request;
    }

    private static void rationaleButton(int which) {
        // Casts to the androidx AlertDialog for getButton, then runs the looper so the button's
        // posted work completes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        idle();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All four events share the same down time and come 10 ms apart: down, a move to the
        // midpoint, a move to the end point, then up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
