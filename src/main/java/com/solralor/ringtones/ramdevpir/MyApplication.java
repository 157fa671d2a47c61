/*
 * At process start, the Application object is stored in a static field, ad SDK initialization
 * begins with a listener that ignores the result, and an AppOpenManager is created with this
 * application.
 */
package com.solralor.ringtones.ramdevpir;

import android.app.Application;

import com.solralor.ringtones.ramdevpir.personalads.AppOpenManager;

import unnamed.AdsInitializer;
import unnamed.InitializationListener;
import unnamed.InitializationResult;

public class MyApplication extends Application {

    /**
     * A singleton instance of the application class for easy access in other places
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static field is set before ad setup, so it is available while the setup runs.
        instance = this;

        AdsInitializer.initialize(
                this,
                new InitializationListener() {
                    @Override
                    public void onInitialized(InitializationResult config) {
                    }
                });


        new AppOpenManager(this);
    }

}
