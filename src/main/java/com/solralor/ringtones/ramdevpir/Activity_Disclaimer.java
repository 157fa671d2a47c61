/*
 * Shows a terms screen that must be accepted before anything else opens. Ticking the checkbox and
 * tapping allow stores the "inst" flag in the shared "NRamdevpirPref" preferences and then opens
 * the permission screen. The splash screen reads that flag on later launches to skip this screen.
 * Tapping not now just closes the screen.
 */
package com.solralor.ringtones.ramdevpir;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Disclaimer extends AppCompatActivity
{
    public SharedPreferences prefs;
    public Context context;
    public Intent nextIntent;
    public TextView tv_appterms, tv_notnow, tv_allow;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        context = this;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_disclaimer);
        prefs = getSharedPreferences("NRamdevpirPref",Context.MODE_PRIVATE);

        tv_notnow = findViewById(R.id.tv_notnow);
        tv_allow = findViewById(R.id.tv_allow);
        tv_appterms = findViewById(R.id.tv_appterms);
        CheckBox cb_check_term = findViewById(R.id.checkterm);

        tv_notnow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Closing without storing the flag means the splash screen routes here again on
                // the next launch.
                finish();
            }
        });

        tv_allow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Nothing is stored or opened until the terms checkbox is ticked.
                if (!cb_check_term.isChecked())
                {
                    return;
                }
                // apply() writes in the background; the flag only has to be saved before a later
                // launch reads it.
                prefs.edit().putBoolean("inst", true).apply();
                nextIntent = new Intent(context, Activity_Permission.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(nextIntent);
                finish();
            }
        });

        // LinkMovementMethod makes links inside the terms text respond to taps.
        tv_appterms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
