/*
 * Runs the full-screen home menu. Six tiles open, in turn, the ringtone list, the wallpaper list,
 * this app's store page, a share sheet with a store link, a developer store page and the privacy
 * policy. onCreate also builds a native ad loader and requests one ad, logging each step that
 * fails. It then reads the rating-prompt state from private preferences into static fields.
 * onBackPressed uses those fields to decide whether to show the rate dialog or exit, and the
 * dialog's buttons write them back.
 */
package com.solralor.ringtones.ramdevpir;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.zzbnw;

import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.AdEventListener;
import unnamed.AdListenerAdapter;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilderDelegate;
import unnamed.AdLoaderBuilderTask;
import unnamed.AdLog;
import unnamed.AdRequestConverter;
import unnamed.AdRequestData;
import unnamed.AdRequestOptions;
import unnamed.MediationAdapterCreator;
import unnamed.NativeAdItem;
import unnamed.NativeAdLoadedListenerAdapter;
import unnamed.NativeAdLoader;
import unnamed.NoOpAdLoader;
import unnamed.NoOpAdLoaderBuilder;

public class MainActivity extends AppCompatActivity {

    public LinearLayout ringtoneLayout, wallpaperLayout,rateLayout,shareLayout,moreLayout,privacyLayout;
    /**
     * These are filled from the preference keys "rate", "true" and "no". They are assigned only
     * when the key exists, and since they are static, a value read earlier in the same process
     * stays until it is overwritten.
     */
    public static String rateState, laterState, noState;
    public SharedPreferences prefs;
    public Context context;
    public Intent intent;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    public boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is made full-screen before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        context = this;


        ringtoneLayout = findViewById(R.id.llRingtone);
        wallpaperLayout = findViewById(R.id.llWallpaper);
        rateLayout = findViewById(R.id.llRate);
        shareLayout = findViewById(R.id.llShare);
        moreLayout = findViewById(R.id.llMore);
        CardView adContainer = findViewById(R.id.ad_view);
        privacyLayout = findViewById(R.id.llPrivacy);

        // Each builder step below has its own try block. A RemoteException in one step is logged,
        // and the later steps still run.
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientFactory, this,
                "ca-app-pub-0000000000000000/1111111111", adapterCreator).execute(this, false);

        NativeAdItem.OnLoadedListener nativeAdListener = new NativeAdItem.OnLoadedListener() {
        };
        try {
            builder.addNativeAdListener(new NativeAdLoadedListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.logSetupFailure("Failed to add google native ad listener", e);
        }

        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onAdLoadFailed(AdLoadError loadAdError) {
            }
        };
        try {
            builder.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLog.logSetupFailure("Failed to set AdListener.", e);
        }

        try {
            builder.setNativeAdOptions(new zzbnw(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLog.logSetupFailure("Failed to specify native ad options", e);
        }

        NativeAdLoader adLoader;
        try {
            // If building fails, a loader built around NoOpAdLoader takes its place. adLoader is
            // therefore always assigned, and the load call below always runs.
            adLoader = new NativeAdLoader(this, builder.buildLoader(), AdRequestConverter.DEFAULT);
        } catch (RemoteException e) {
            AdLog.logLoadFailure("Failed to build AdLoader.", e);
            // Fall back to a loader that does nothing
            NoOpAdLoaderBuilder noOpBuilder = new NoOpAdLoaderBuilder();
            adLoader = new NativeAdLoader(this, new NoOpAdLoader(noOpBuilder), AdRequestConverter.DEFAULT);
        }

        AdRequestOptions requestOptions = new AdRequestOptions();
        requestOptions.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request = new AdRequestData(requestOptions);

        // Fetch a native ad
        try {
            // The request is converted with the loader's own context and then loaded. A failure is
            // only logged.
            adLoader.loaderDelegate.loadAd(adLoader.requestConverter.convert(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.logLoadFailure("Failed to load ad.", e);
        }

        ringtoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, List_Ringtones.class);
                // The activity is started with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        wallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, RamdevpirWallpaper_List.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store address is built from this app's package name, so it follows the
                // installed package.
                String s = "http://play.google.com/store/apps/details?id=" + getPackageName();
                Uri uri = Uri.parse(s);
                Intent rate = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page off the back stack. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task. Without an app for the address, a
                // toast says so.
                rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text ends with the same store address, built from the package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Ramdevpir Ringtones & Wallpapers: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://play.google.com/store/apps/developer?id=Example+Developer";
                Uri uri = Uri.parse(url);
                Intent morelink = new Intent(Intent.ACTION_VIEW, uri);

                // Uses the same task flags and missing-app toast as the rate tile.
                morelink.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(morelink);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gotoprivacy = new Intent(MainActivity.this, App_PrivacyPolicy.class);
                startActivity(gotoprivacy);
            }

        });
        rateLayout.setClickable(true);
        shareLayout.setClickable(true);
        moreLayout.setClickable(true);

        // The rating-prompt state lives in the private preferences file "NRamdevpirPref".
        prefs = getSharedPreferences("NRamdevpirPref", Context.MODE_PRIVATE);

        if (prefs.contains("rate")) {
            rateState = prefs.getString("rate", null);
            Log.d("check sharedPref1", String.valueOf(rateState));
        }
        if (prefs.contains("true")) {
            laterState = prefs.getString("true", null);
            Log.d("check sharedPref2", String.valueOf(laterState));
        }
        if (prefs.contains("no")) {
            noState = prefs.getString("no", null);
            Log.d("check sharedPref2", String.valueOf(noState));
        }
    }

    @Override
    public void onBackPressed() {
        // Second press within two seconds: ask for a rating or exit
        if (doubleBackToExitPressedOnce) {
            // Because && binds tighter than ||, this reads as "no state is set, or later is set".
            // On a fresh install all three fields are null, so the dialog opens. After Rate has
            // been chosen, rate is "rateThisApp" and the app exits. Any other mix of values does
            // nothing.
            if (!"rateThisApp".equals(rateState) && !"laterThisApp".equals(laterState) && !"noThisApp".equals(noState)
                    || "laterThisApp".equals(laterState)) {
                showRateDialog();
            } else if ("noThisApp".equals(noState) || "rateThisApp".equals(rateState)) {
                finishAffinity();
            }
            // Returning here leaves the flag true, so another press within the same two seconds
            // acts the same way.
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(context, "Please Click Again", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the flag is reset on that thread after
        // 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {

            // Home is handled as a back press and then also passed to the superclass.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void showRateDialog() {
        // The view is inflated with no parent, so the dialog supplies its container.
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_rateus, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setView(view);
        final AlertDialog alert = dialog.create();

        Button exit = view.findViewById(R.id.tvExit);
        Button rate = view.findViewById(R.id.tvRateit);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = prefs.edit();
                // Putting null into SharedPreferences removes the key. Rate and no stay unset, so
                // the dialog appears again on the next double back.
                editor.putString("true", null);
                editor.commit();
                finishAffinity();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = prefs.edit();
                // Rate writes both "rate" and "no" so later double backs exit at once. commit()
                // writes synchronously, before finishAffinity() closes the task.
                editor.putString("rate", "rateThisApp");
                editor.putString("no", "noThisApp");
                editor.putString("true", null);
                editor.commit();
                String s = "http://play.google.com/store/apps/details?id=" + getPackageName();
                Uri uri = Uri.parse(s);
                Intent myintent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myintent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                // This runs even when no app could open the store link.
                finishAffinity();
            }
        });

        // A transparent window background leaves only the inflated layout visible.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alert.show();
    }
}
