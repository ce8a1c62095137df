/*
 * Shows a full-screen splash screen. On each resume it runs startup initialization and schedules,
 * 2.5 seconds later, a move to the main screen if the device is online, or to the network screen
 * if not. Tapping the privacy policy text cancels that move and opens the policy page, or the
 * network screen when offline. onPause drops the pending move, and onStop finishes the activity
 * only while the automatic move is still on, so after viewing the policy the user can come back
 * here.
 */
package com.evletra.dohprincess;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.dohprincess.Advertisement.Admob;
import com.evletra.dohprincess.Device.HardWare;

public class LoginActivity extends AppCompatActivity
{
    public TextView PrivacyPolicyTextView;
    public Context context;
    // true while the splash screen should move on by itself
    public boolean autoMove;
    // holds the timed move, so that a pause can take it back
    public Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, including a return from the policy page or the network screen.
        com.evletra.dohprincess.Device.System.initialization(this);

        // Reset on each resume so that coming back from the policy page starts a new countdown.
        autoMove=true;

        PrivacyPolicyTextView=findViewById(R.id.loginPrivacyPolicyTextView);

        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                autoMove=false;
                if(HardWare.isDeviceConnectedToInternet(context))
                {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }
                else
                {
                    Intent intent = new Intent(context, WifiActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Set after the listener is created but before it can fire, because clicks and the delayed
        // runnable both run later on the main thread.
        context=this;

        // Posted on every resume and removed on pause, so only this resume's runnable is pending.
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                if(autoMove)
                {
                    if(HardWare.isDeviceConnectedToInternet(context))
                    {
                        // Ads are set up only on the online path, just before the main screen
                        // starts.
                        Admob.init(context);

                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        Intent intent = new Intent(context, WifiActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 2500);
    }
    @Override
    public void onPause()
    {
        super.onPause();

        // Removing every pending message cancels the scheduled move, so leaving during the 2.5
        // seconds never launches a screen from the background.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onStop()
    {
        super.onStop();

        // When the user opened the policy, autoMove is false and the activity stays in the back
        // stack; otherwise the splash closes once it is hidden.
        if(autoMove)
        {
            finish();
        }
    }
}
