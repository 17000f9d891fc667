package com.tornetra.net.website_module;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.tornetra.net.R;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.views.BaseAppCompatActivity;
import com.tornetra.net.databinding.ActivityWebsiteBinding;
import com.tornetra.net.utils.Tools;

/**
 * Shows the page of EXTRAS_WEBSITE_URL with a loading progress, a bottom bar of back, home, error
 * and share buttons, and downloads through checkForDownloadPermission.
 */
public class WebSiteActivity extends BaseAppCompatActivity {

    private ActivityWebsiteBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_website);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        // The page takes the whole screen, so the back button sits in the bottom bar instead:
        // toolbarHidden false keeps that button and its divider shown.
        binding.appbar.getRoot().setVisibility(View.GONE);
        binding.setToolbarHidden(false);

        // Both settings hold for every page this view loads, not just the first url.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Redirects and link taps pass here too, so url follows the page shown, not the
                // one asked for.
                binding.setUrl(url);
                binding.setLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.setLoading(false);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Not reset when loading ends, so it keeps the last value reported.
                binding.textViewProgressPercentage.setText(newProgress + "%");
            }
        });
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                checkForDownloadPermission(url, userAgent));

        // A missing bundle, key or value opens ERROR_URL instead.
        goToSite(Tools.getNullSafeStringFromBundle(getIntent().getExtras(), Constants.EXTRAS_WEBSITE_URL, Constants.ERROR_URL));
    }

    public void goToSite(String url) {
        // Set before loadUrl, so the bar shows the target and the loading state before
        // onPageStarted fires.
        binding.setUrl(url);
        binding.setLoading(true);
        binding.webView.loadUrl(url);
    }

    /**
     * Goes back in the page's history first, then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
