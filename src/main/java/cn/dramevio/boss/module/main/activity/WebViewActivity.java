/*
 * Shows one web page in an in-app WebView, taking the address from the "url" intent extra and an
 * optional fixed toolbar title from "title". onCreate checks the extras, binds the views,
 * configures the WebView and its callbacks, then loads the page. Every load, including link
 * navigations caught by the WebViewClient, carries the app version headers. The visitUrl field is
 * shared between the loading callbacks and the share and copy menu actions, so those actions use
 * the last address loaded this way. Back presses walk the WebView history before closing, and
 * downloads are passed on as an ACTION_VIEW intent.
 */
package cn.dramevio.boss.module.main.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.common.BasePresenter;

import com.evlarel.library.android.AppHelper;

import java.util.HashMap;
import java.util.Map;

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
    @Bind(R.id.progress)
    ProgressBar mProgress;
    /**
     * Last address loaded, set by onCreate and by shouldOverrideUrlLoading and read by the share
     * and clipboard actions.
     */
    String visitUrl;
    /**
     * Stays null unless the TITLE extra is present. When it is non-null it takes precedence over
     * page titles.
     */
    String title = null;
    /**
     * Extra request headers attached to every loadUrl call, filled in onCreate before the first
     * load.
     */
    Map<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled first so the header map is complete before any load below uses it.
        headers.put("X-Version", AppHelper.getVersionName(this));
        headers.put("X-VersionCode", String.valueOf(AppHelper.getVersionCode(this)));
        Bundle extras = getIntent().getExtras();
        // A missing URL extra fails fast with an exception before any layout is set, so the
        // activity never shows an empty page.
        if (extras != null && extras.containsKey(URL)) {
            visitUrl = extras.getString(URL);
            if (extras.containsKey(TITLE)) {
                title = extras.getString(TITLE);
            }
        } else {
            throw new RuntimeException("Start WebViewActvity must be input URL");
        }
        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. The WebView setup below depends on the bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (title != null) {
            setTitle(title);
        }

        mWebview.getSettings().setJavaScriptEnabled(true);
        // The cache is bypassed, so each load fetches the page again.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden. Wide viewport with
        // overview mode fits wide pages to the screen width.
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.getSettings().setDisplayZoomControls(false);
        mWebview.getSettings().setSupportZoom(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. A later load reporting less than 100 makes it visible
                // again, so the bar reappears on every navigation.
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
            public void onReceivedTitle(WebView view, String theTitle) {
                // Page titles only apply when no TITLE extra was passed.
                if (title == null) {
                    setTitle(theTitle);
                }
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Intercepting navigation and loading it here is what attaches the headers to
                // followed links, and returning true marks the load as handled. visitUrl changes
                // here but not on goBack.
                visitUrl = s;
                webView.loadUrl(visitUrl, headers);
                return true;
            }
        });
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Downloads are not handled in the WebView: the URL goes to whatever app answers
                // ACTION_VIEW, and this activity closes.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                WebViewActivity.this.finish();
            }
        });

        mWebview.loadUrl(visitUrl, headers);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Children are removed and the WebView destroyed after the base teardown, so mWebview must
        // not be used after this.
        mWebview.removeAllViewsInLayout();
        mWebview.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back navigates the WebView history while there is any. On the first page the key
                // falls through to the default handling.
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Shares visitUrl as plain text through a system chooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, visitUrl);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "分享给"));
                return true;
            case R.id.action_clipboard:
                // Before Honeycomb only the older text ClipboardManager exists. Later versions
                // store the URL as a plain-text ClipData with no label.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(visitUrl);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, visitUrl);
                    clipboard.setPrimaryClip(clip);
                }
                // Confirmation message anchored to the WebView.
                Snackbar.make(mWebview, "已将链接地址复制到剪切板", Snackbar.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
