/*
 * Asks for the storage and wallpaper permissions and, once all are held, records the "per" flag in
 * "NRamdevpirPref" and opens MainActivity. Tapping allow checks each permission. If none is
 * missing it goes straight on; otherwise it requests the missing ones with code 2000, and the
 * decision arrives in onRequestPermissionsResult. Write access to external storage is only
 * considered on API 29 and below, in both the check and the result handling. A denial leaves the
 * user on this screen so allow can be tapped again.
 */
package com.solralor.ringtones.ramdevpir;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.SET_WALLPAPER;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Activity_Permission extends AppCompatActivity
{
	public Intent nextIntent;
    public Context context;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        context = this;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_permission);
        prefs = getSharedPreferences("NRamdevpirPref", Context.MODE_PRIVATE);

        TextView tv_allow = findViewById(R.id.tvAllow);

        tv_allow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // True only when no permission is missing; after a request, the flow continues in
                // the result callback instead.
                boolean ret_val;
                List<String> listPermissionsNeeded = new ArrayList<>();
                // On API 29 the write permission is still checked; from API 30 it is left out of
                // the list.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                {
                    int writePermission = PermissionChecker.checkSelfPermission(Activity_Permission.this, WRITE_EXTERNAL_STORAGE);

                    if (writePermission != PackageManager.PERMISSION_GRANTED)
                        listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
                }

                int readPermission = PermissionChecker.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
                int setwallpaperPermission = PermissionChecker.checkSelfPermission(context, SET_WALLPAPER);
                if (readPermission != PackageManager.PERMISSION_GRANTED)
                {
                    listPermissionsNeeded.add(READ_EXTERNAL_STORAGE);
                }

                if (setwallpaperPermission != PackageManager.PERMISSION_GRANTED)
                {
                    listPermissionsNeeded.add(SET_WALLPAPER);
                }

                if (listPermissionsNeeded.isEmpty()) ret_val = true;
                else
                {
                    // 2000 is the request code that onRequestPermissionsResult compares against,
                    // so both must change together.
                    ActivityCompat.requestPermissions(Activity_Permission.this, listPermissionsNeeded.toArray(new String[0]), 2000);
                    ret_val = false;
                }

                if(ret_val)
                {
                    // The same flag and start sequence also run in the result callback after a
                    // full grant.
                    prefs.edit().putBoolean("per", true).apply();
                    nextIntent = new Intent(context,MainActivity.class);
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(nextIntent);
                    finish();
                }
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2000)
        {
            // Every required permission starts as granted. A permission absent from the result
            // arrays therefore counts as granted, and only reported denials block.
            Map<String, Integer> perms = new HashMap<>();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
            {
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            }
            perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(SET_WALLPAPER, PackageManager.PERMISSION_GRANTED);

            // A cancelled request delivers empty result arrays, which skips all handling and
            // leaves the screen open.
            if (grantResults.length > 0)
            {
                // Each reported result overwrites the preset entry of the same name. Example: on
                // API 29 with only read storage requested and denied, the map ends as write
                // granted, read denied and wallpaper granted, so the check below fails.
                for (int i = 0; i < permissions.length; i++)
                {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                {
                    // Each get unboxes an Integer; all three keys were put into the map above in
                    // this branch, so none of them is null.
                    if (perms.get(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED)
                    {
                        // If the system would still show a rationale for any of the three
                        // permissions, the method returns silently and allow can be tapped again;
                        // otherwise a toast points the user to the system settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, SET_WALLPAPER))
                        {
                            return;
                        }
                        else
                        {
                            Toast.makeText(Activity_Permission.this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        prefs.edit().putBoolean("per", true).apply();
                        nextIntent = new Intent(context, MainActivity.class);
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(nextIntent);
                        finish();
                    }
                }
                else
                {
                    // From API 30 only read storage and wallpaper decide the outcome, matching
                    // what the allow handler requested.
                    if (perms.get(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED)
                    {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, SET_WALLPAPER))
                        {
                            return;
                        }
                        else
                        {
                            Toast.makeText(Activity_Permission.this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        prefs.edit().putBoolean("per", true).apply();
                        nextIntent = new Intent(context, MainActivity.class);
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(nextIntent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Only calls through; nothing is re-checked when the user comes back from settings, so allow
     * has to be tapped again.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }
}
