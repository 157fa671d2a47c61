/*
 * Shows the 36 bundled wallpapers in a swipeable pager that opens at the "pos" extra, with a
 * banner ad, a share button and a set-wallpaper button. Both buttons first call checkPermissions,
 * which either returns true at once or sends a request with code 2000 and returns false, so that
 * tap does nothing and the user must tap again after granting. onRequestPermissionsResult looks at
 * the answers and, where Android still offers a rationale, shows a dialog whose OK calls
 * checkPermissions again. The static currentPosition chooses which drawable both buttons act on.
 */
package com.solralor.ringtones.ramdevpir;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdManager;
import unnamed.PageChangeListener;
import unnamed.SetBothClickListener;
import unnamed.SetHomeClickListener;
import unnamed.SetLockClickListener;
import unnamed.WallpaperItem;
import unnamed.WallpaperPagerAdapter;
import unnamed.WallpaperSetCallback;

public class RamdevpirWallpaper_Detail extends AppCompatActivity
{
    /**
     * Shared helper from AdManager.getInstance; onCreate loads the banner, onResume the rewarded
     * ad, and onDestroy pauses the banner.
     */
    public AdManager adManager;
    /**
     * Index into wallpaperIds of the wallpaper both buttons act on; it is static, so every
     * instance of this activity shares it, and onCreate seeds it from position.
     */
    public static int currentPosition;
    public LinearLayout shareButton,wallpaperButton;
    public int position;
    /**
     * Content URI of the last shared image, set only when insertImage succeeds in the share
     * handler.
     */
    public Uri wallpaperUri;

    public ArrayList<WallpaperItem> wallpapers;
    public ImageView backButton;
    public DisplayMetrics displayMetrics;
    /**
     * Pixel size of the default display, read again on every set-wallpaper tap.
     */
    public int screenWidth,screenHeight;
    /**
     * The 36 drawables in pager order: index 0 is ramdevwalls_1 and index 35 is ramdevwalls_36.
     * The list screen's array holds the same entries in the same order, so the "pos" extra sent
     * from there picks the same picture here.
     */
    public final Integer[] wallpaperIds = {R.drawable.ramdevwalls_1,R.drawable.ramdevwalls_2,R.drawable.ramdevwalls_3,
            R.drawable.ramdevwalls_4,R.drawable.ramdevwalls_5,R.drawable.ramdevwalls_6,R.drawable.ramdevwalls_7,
            R.drawable.ramdevwalls_8,R.drawable.ramdevwalls_9,R.drawable.ramdevwalls_10,R.drawable.ramdevwalls_11,
            R.drawable.ramdevwalls_12,R.drawable.ramdevwalls_13,R.drawable.ramdevwalls_14,R.drawable.ramdevwalls_15,
            R.drawable.ramdevwalls_16,R.drawable.ramdevwalls_17,R.drawable.ramdevwalls_18,R.drawable.ramdevwalls_19,
            R.drawable.ramdevwalls_20,R.drawable.ramdevwalls_21,R.drawable.ramdevwalls_22,R.drawable.ramdevwalls_23,
            R.drawable.ramdevwalls_24,R.drawable.ramdevwalls_25,R.drawable.ramdevwalls_26,R.drawable.ramdevwalls_27,
            R.drawable.ramdevwalls_28,R.drawable.ramdevwalls_29,R.drawable.ramdevwalls_30,R.drawable.ramdevwalls_31,
            R.drawable.ramdevwalls_32,R.drawable.ramdevwalls_33,R.drawable.ramdevwalls_34,R.drawable.ramdevwalls_35,
            R.drawable.ramdevwalls_36};
    public FrameLayout adContainer;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramdevwallpaper_detail);

        Intent intent = getIntent();
        // With no "pos" extra the pager opens on the first wallpaper, index 0.
        position = intent.getIntExtra("pos",0);
        wallpapers = loadWallpapers();

        backButton=findViewById(R.id.btn_back);
        shareButton=findViewById(R.id.btn_share);
        wallpaperButton=findViewById(R.id.btn_wallp);

        adManager = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adManager.loadBanner(adContainer,this, "YOUR_DETAIL_BANNER_AD_UNIT_ID");

        viewPager = findViewById(R.id.container);
        // The pager gets the list that loadWallpapers builds, so page n shows wallpaperIds[n].
        viewPager.setAdapter(new WallpaperPagerAdapter(this, wallpapers));
        // The shared index is set before the page-change listener is attached, so both buttons act
        // on the opening page even if the user never swipes.
        currentPosition = position;
        viewPager.setCurrentItem(currentPosition);

        PageChangeListener pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                RamdevpirWallpaper_Detail.this.onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A false result means a permission request is now pending, so nothing is shared
                // on this tap.
                if(checkPermissions())
                {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // A wildcard type is used because the intent carries both a text extra and an
                    // image stream.
                    share.setType("*/*");
                    // The text ends with the running app's package name, whatever that name is.
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
                    try
                    {
                        // Decodes the drawable at currentPosition from a newly built list and
                        // stores it as an image in MediaStore, so the receiving app gets a content
                        // URI rather than a resource id.
                        wallpaperUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), loadWallpapers().get(currentPosition).resourceId), null, null));
                    }
                    catch (NullPointerException e)
                    {
                        // insertImage returns null when the image could not be stored, so there
                        // is nothing to share.
                        Toast.makeText(getApplicationContext(), "Failed - Check your SDCard", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The stream extra is the content URI that insertImage just returned.
                    share.putExtra(Intent.EXTRA_STREAM, wallpaperUri);
                    startActivity(share);
                }
            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if(checkPermissions())
                {
                    displayMetrics = new DisplayMetrics();
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    // getMetrics fills displayMetrics with the default display's pixel size, which
                    // is then copied into screenWidth and screenHeight.
                    defaultDisplay.getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;
                    // Decodes a full-size bitmap, using the shared currentPosition as the index
                    // into a newly built list.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), loadWallpapers().get(currentPosition).resourceId);
                    // the scaled copy is not kept; the dialog gets the decoded bitmap
                    Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, false);
                    View dialogView = LayoutInflater.from(RamdevpirWallpaper_Detail.this).inflate(R.layout.setwallpaper_dialog, null);
                    AlertDialog dialog = new AlertDialog.Builder(RamdevpirWallpaper_Detail.this).setView(dialogView).create();
                    TextView txt_home = dialogView.findViewById(R.id.Txt_sethome);
                    TextView txt_lock = dialogView.findViewById(R.id.Txt_setlock);
                    TextView txt_both = dialogView.findViewById(R.id.Txt_setboth);
                    // All three options get the same decoded bitmap and the same dialog, so
                    // whichever target the user picks gets one image.
                    txt_home.setOnClickListener(new SetHomeClickListener(RamdevpirWallpaper_Detail.this, bitmap, dialog));
                    txt_lock.setOnClickListener(new SetLockClickListener(RamdevpirWallpaper_Detail.this, bitmap, dialog));
                    txt_both.setOnClickListener(new SetBothClickListener(RamdevpirWallpaper_Detail.this, bitmap, dialog));
                    // A fully transparent window, so only the inflated layout's own background
                    // shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            }
        });
    }
    /**
     * Builds a new list on every call, one WallpaperItem per id in wallpaperIds order, so index i
     * always holds wallpaperIds[i]. The click handlers call it again instead of keeping the
     * pager's copy.
     */
    public final ArrayList<WallpaperItem> loadWallpapers()
    {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        for (int i = 0; i < this.wallpaperIds.length; i++)
        {
            WallpaperItem wallpaperItem = new WallpaperItem();
            wallpaperItem.resourceId = this.wallpaperIds[i];
            items.add(wallpaperItem);
        }
        return items;
    }

    public void onDestroy()
    {
        super.onDestroy();
        adManager.pauseBanner();
    }

    /**
     * A rewarded ad is loaded only when none is held, so coming back to the screen does not ask
     * for a second one.
     */
    public void onResume()
    {
        if(adManager.rewardedAd==null)
        {
            adManager.loadRewarded(getApplicationContext(), "YOUR_DETAIL_REWARDED_AD_UNIT_ID");
        }
        super.onResume();
    }

    /**
     * Collects each needed permission that is not yet granted and returns true only when none is
     * missing; otherwise it asks for just the missing ones and returns false.
     * WRITE_EXTERNAL_STORAGE is checked only on API 29 (Q) and below. For example, on API 28 with
     * only SET_WALLPAPER granted, the request lists WRITE and then READ.
     */
    public boolean checkPermissions()
    {
        int readPermission = PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int setWallpaperPermission = PermissionChecker.checkSelfPermission(this, "android.permission.SET_WALLPAPER");
        ArrayList<String> dangerousPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
        {
            if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
            {
                dangerousPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED)
        {
            dangerousPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (setWallpaperPermission != PackageManager.PERMISSION_GRANTED)
        {
            dangerousPermissions.add("android.permission.SET_WALLPAPER");
        }
        if (dangerousPermissions.isEmpty())
        {
            return true;

        }
        // Code 2000 must match the check in onRequestPermissionsResult, or the answer is ignored.
        ActivityCompat.requestPermissions(this, dangerousPermissions.toArray(new String[dangerousPermissions.size()]), 2000);
        return false;

    }

    /**
     * Handles only request code 2000, and an empty grantResults array skips everything. When every
     * needed permission is granted it returns without acting, so the user has to tap the button
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2000)
        {
            // Seeded as granted so permissions left out of this request count as granted; the
            // returned results overwrite them.
            HashMap<String, Integer> perms = new HashMap<>();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
            {
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            }
            perms.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            perms.put("android.permission.SET_WALLPAPER", PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0)
            {
                // permissions and grantResults are parallel, so each grant result lands on its own
                // permission name.
                for (int i = 0; i < permissions.length; i++)
                {
                    perms.put(permissions[i], grantResults[i]);
                }

                // Above Q only READ and SET_WALLPAPER count, and this branch always returns, so
                // the three-permission check below runs only on Q and below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                {
                    if (perms.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.SET_WALLPAPER") == PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // If Android offers a rationale for neither permission, the user gets a
                    // settings hint instead of another request.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.SET_WALLPAPER")) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showPermissionDialog("Permission required for this app", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Only OK asks again; Cancel just closes.
                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                checkPermissions();
                            }
                        }
                    });
                    return;
                }

                // This line is reached only on Q and below, where WRITE was seeded, so none of the
                // three lookups returns null when unboxed.
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.SET_WALLPAPER") == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The settings hint appears only when none of the three permissions has a
                // rationale; if any one has, the dialog is shown instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.SET_WALLPAPER")) {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                    return;
                }
                showPermissionDialog("Permission required for this app", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            checkPermissions();
                        }
                    }
                });
            }
        }
    }

    /**
     * OK and Cancel share one listener, which tells them apart by its which argument.
     */
    public final void showPermissionDialog(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this, R.style.PermissionTheme)
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .show();
    }

    /**
     * Shows a rewarded ad through adManager; the success toast appears only when the callback's
     * onSuccess is called.
     */
    public void setWallpaper()
    {
       adManager.showRewarded(0,0,RamdevpirWallpaper_Detail.this,new WallpaperSetCallback()
       {
           @Override
           public void onSuccess()
           {
               Toast.makeText(getApplicationContext(),"Wallpaper Set Successfully.",Toast.LENGTH_LONG).show();
           }
       });
    }
}
