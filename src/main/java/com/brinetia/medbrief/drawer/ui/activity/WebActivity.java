/*
 * Shows the page whose address arrives as the "url" extra in an in-app WebView. A spinner is shown
 * until the page finishes loading, and the address's host name becomes the toolbar title. Links
 * followed inside the page also load in this WebView.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.ui.App;

import java.net.URL;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loader)
    ProgressBar loader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);

        bind();
        initToolbar();
        initView();
    }

    public void initView() {
        loader.setVisibility(View.VISIBLE);
        // The client is set before loadUrl so the first page's onPageFinished reaches it and hides
        // the spinner.
        webview.setWebViewClient(new CustomClient());
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        String url = getIntent().getStringExtra("url");

        // The page starts loading before the host is parsed, so a parsing failure below only
        // leaves the title unset.
        webview.loadUrl(url);

        try{
            // new URL throws MalformedURLException for a null or unparseable address, which is
            // caught and printed.
            URL u = new URL(url);
            String host = u.getHost();

            toolbar.setTitle(host);
        }catch (Exception e){
            PrintUtil.printStackTrace(e);
        }
    }

    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(App.getDrawableFromResource(R.drawable.back_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    class CustomClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the link itself instead of passing it
            // elsewhere.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loader.setVisibility(View.GONE);
        }
    }

}
