/*
 * Shows the privacy policy page in a full-screen WebView, with a back button that acts like the
 * system back key.
 */
package com.solralor.ringtones.ramdevpir;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class App_PrivacyPolicy extends AppCompatActivity
{
    public ImageView backButton;
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacypolicy);

        backButton = findViewById(R.id.btn_back);
        webView = findViewById(R.id.wv_privacy);
        // Overview mode together with a wide viewport scales the page to fit the screen width on
        // first load.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // With this client, links tapped in the page load inside this WebView.
        webView.setWebViewClient(new PrivacyWebViewClient());
        //displaying control isn't required.... so we disabling it
        webView.getSettings().setBuiltInZoomControls(false);
        String url = "https://policy.example/home/privacy-policy";
        webView.loadUrl(url);

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Routed through onBackPressed so the on-screen button and the system back key
                // share one path.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // The default handling finishes this activity.
        super.onBackPressed();
    }

    public class PrivacyWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning false lets the WebView load the URL itself instead of handing it to
            // another app.
            return false;
        }
    }
}
