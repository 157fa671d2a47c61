/*
 * Shows a splash layout for three seconds, then routes to the next screen based on two flags in
 * "NRamdevpirPref". Without "inst" it opens the disclaimer. With "inst" it checks storage
 * permissions and opens MainActivity only if none are missing and "per" is set; otherwise it opens
 * the permission screen. The flags are read once in onCreate, so changes made during the delay are
 * not seen. Each route starts its target as a new task and finishes the splash.
 */
package com.solralor.ringtones.ramdevpir;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;

public class Activity_SplashScreen extends AppCompatActivity
{
    /**
     * Copies of the "inst" and "per" preference flags, filled in onCreate and read by the delayed
     * runnable.
     */
    public boolean installed = false, permissionGranted = false;
    public Intent nextIntent;
    public SharedPreferences prefs;

	@Override
	public void onBackPressed()
	{
        // finish() marks the activity as finishing, which the delayed runnable checks to skip
        // navigation.
        finish();
		moveTaskToBack(true);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash_screen);
		

		AdManager adManager= AdManager.getInstance(Activity_SplashScreen.this);
        // Sets the flag on the shared AdManager instance before any routing happens.
        adManager.adShownFlag="true";

        prefs = getSharedPreferences("NRamdevpirPref",Context.MODE_PRIVATE);
        installed = prefs.getBoolean("inst",false);
        permissionGranted = prefs.getBoolean("per", false);

        // Posted to the main looper, so the route is chosen and started on the UI thread after
        // 3000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // A back press within the delay finished the splash; then nothing opens.
                if (isFinishing())
                {
                    return;
                }
                if (installed)
                {
                    List<String> listPermissionsNeeded = new ArrayList<>();
                    // Only storage access is checked here; the wallpaper permission is left to the
                    // permission screen.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                    {
                        int writePermission = PermissionChecker.checkSelfPermission(Activity_SplashScreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        if (writePermission != PackageManager.PERMISSION_GRANTED)
                            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    int readPermission = PermissionChecker.checkSelfPermission(Activity_SplashScreen.this, Manifest.permission.READ_EXTERNAL_STORAGE);


                    if (readPermission != PackageManager.PERMISSION_GRANTED)
                    {
                        listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    boolean runHome;
                    if (listPermissionsNeeded.isEmpty())
                    {
                        runHome = true;
                    }
                    else
                    {
                        // The request is issued, and this same run still goes on to open the
                        // permission screen and finish the splash.
                        ActivityCompat.requestPermissions(Activity_SplashScreen.this, listPermissionsNeeded.toArray(new String[0]), 2000);
                        runHome = false;
                    }
                    // Example: on API 30 and above with "inst" true and read storage granted but
                    // "per" false, the permission screen still opens.
                    if (runHome && permissionGranted)
                    {
                        nextIntent = new Intent(getApplicationContext(), MainActivity.class);
                    }
                    else nextIntent = new Intent(getApplicationContext(), Activity_Permission.class);
                }
                else nextIntent = new Intent(getApplicationContext(), Activity_Disclaimer.class);

                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(nextIntent);
                finish();
            }
        },3000);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

}
