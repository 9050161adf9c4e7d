/*
 * Shows a single web page inside the app. The starting address comes from the launching intent's
 * URL extra, and an optional TITLE extra can fix the toolbar title. The web view is set up for
 * JavaScript, zoom and wide-viewport fit, and its clients drive the progress bar, the toolbar
 * title and in-view navigation. The last address loaded through the view is kept in visitUrl,
 * which the copy and share menu actions hand on. The back key walks the web history before leaving
 * the screen.
 */
package cn.dramevio.boss.module.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.common.BasePresenter;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(BasePresenter.class)
public class WebViewActivity extends BaseActivity<BasePresenter> {
    /**
     * Intent extra keys: URL is required and TITLE is optional.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.webview)
    WebView mWebview;
    /**
     * Stays null when no TITLE extra was given, which lets the page's own title fill the toolbar
     * instead.
     */
    String title = null;
    @Bind(R.id.progress)
    ProgressBar mProgress;


    /**
     * Starts as the intent URL and is replaced by each link the view follows, so copy and share
     * act on the current page rather than the first one.
     */
    String visitUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        // Launching without a URL extra fails at once with a RuntimeException instead of showing
        // an empty page.
        if (bundle == null || !bundle.containsKey(URL)) {
            throw new RuntimeException("Start WebViewActvity must be input URL");
        }
        visitUrl = bundle.getString(URL);


        if (bundle.containsKey(TITLE)) {
            title = bundle.getString(TITLE);
        }


        // ButterKnife.bind must come after setContentView, because the bound views exist only once
        // the layout is inflated; every step below uses them.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (title != null) {
            setTitle(title);
        }


        //支持JavaScript
        mWebview.getSettings().setJavaScriptEnabled(true);
        // 缓存
        mWebview.getSettings().setCacheMode(2);
        // 支持缩放
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.getSettings().setDisplayZoomControls(false);
        mWebview.getSettings().setSupportZoom(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);


        //进度条展示
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is done and the bar is hidden. Any lower value shows the bar
                // again, as when a new page starts after it was hidden, and moves it to the new
                // value.
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE);
                } else {
                    if (mProgress.getVisibility() == View.GONE) {
                        mProgress.setVisibility(View.VISIBLE);
                    }
                    mProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title passed in the intent takes precedence, so the page title is used only
                // when none was passed.
                if (WebViewActivity.this.title == null) {
                    setTitle(title);
                }
            }
        });


        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Records the followed link and loads it in this same view, so copy and share see
                // it and navigation stays inside this screen.
                visitUrl = url;
                view.loadUrl(visitUrl);
                return false;
            }
        });

        //支持短暂下载功能
        mWebview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Downloads are not handled here: the file URL is handed to whatever app answers
            // ACTION_VIEW, and this page is closed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        });

        mWebview.loadUrl(visitUrl);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the child views and destroys the web view so it is released together with the
        // activity.
        mWebview.removeAllViewsInLayout();
        mWebview.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back steps through the page history first; only when there is no earlier page
                // does the key fall through and close the activity.
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.copy:
                // Before Honeycomb only the older text clipboard service exists; from Honeycomb
                // on, the URL is stored as a plain-text clip.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(visitUrl);
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, visitUrl));
                }
                Snackbar.make(mWebview, "已将链接地址复制到剪切板", Snackbar.LENGTH_SHORT).show();
                return true;

            case R.id.share:
                // Offers the current URL as plain text, through the system chooser, to any app
                // that accepts ACTION_SEND.
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.putExtra(Intent.EXTRA_TEXT, visitUrl);
                textIntent.setType("text/plain");
                startActivity(Intent.createChooser(textIntent, "分享给"));
                return true;


        }
        return super.onOptionsItemSelected(item);
    }
}
