/*
 * Base screen for the SDK's activities that fixes the set-up order in onCreate. It requests window
 * features, sets the layout the subclass picks, lets the subclass build its views, then records
 * screen metrics in shared static fields. Subclasses supply getContentViewID (or getContentView),
 * initView and onViewClick, and get every click through onClick when they register this activity
 * as the listener. One progress dialog per activity is handled by the show and dismiss helpers.
 */
package com.telbevo.sdk.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telbevo.sdk.ui.weight.maskview.util.DisplayUtil;
import com.telbevo.sdk.util.ResourceUtil;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected LayoutInflater inflater;
    private ProgressDialog progressDialog;
    /**
     * These metrics are static, so every activity in the process reads the values written by the
     * latest getDensity call.
     */
    public static float density;
    public static int densityDpi;
    public static int SCREEN_HEIGHT;
    public static int SCREEN_WIDTH;

    /**
     * Runs before setContentView in onCreate, which is where window features must be requested;
     * overrides should call super to keep the title bar removed.
     */
    protected void beforeSetLayout() {
        setFullScreen(false);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * dismiss soft keyboard
     *
     * @param acitvity the activity whose focused view holds the keyboard
     */
    protected void dismissSoftKeyboard(Activity acitvity) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If no view in the given activity has focus, getCurrentFocus returns null, and the
            // resulting exception is caught and printed instead of thrown.
            imm.hideSoftInputFromWindow(acitvity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only when getContentViewID returns 0 or -1; subclasses that take that path must
     * override it.
     */
    protected View getContentView() {
        return null;
    }

    protected abstract int getContentViewID();

    public void getDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getApplicationContext().getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        // Example: a 1920-pixel display height with a 126-pixel navigation bar gives SCREEN_HEIGHT
        // 1794; without a bar it stays 1920.
        if (DisplayUtil.checkDeviceHasNavigationBar(this)) {
            SCREEN_HEIGHT = dm.heightPixels
                    - DisplayUtil.getNavigationBarHeight(this);
        } else {
            SCREEN_HEIGHT = dm.heightPixels;
        }
        density = dm.density;
        densityDpi = dm.densityDpi;
    }

    public int getTopHeight() {
        // Offset of the content frame from the top of the window; before the first layout pass
        // getTop returns 0.
        return getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onClick(View v) {
        // Any view given this activity as its listener ends up in the subclass's onViewClick.
        onViewClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetLayout();
        if (getContentViewID() != -1 && getContentViewID() != 0) {
            setContentView(getContentViewID());
        } else {
            setContentView(getContentView());
        }
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView(savedInstanceState);
        // Metrics are stored only after initView returns, so code inside initView sees values from
        // an earlier call, or 0 if none has run in this process.
        getDensity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    protected abstract void onViewClick(View v);

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle adds no extras; the action-based overloads below follow the same rule.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    protected void openActivity(String pAction, Bundle pBundle) {
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void setFullScreen(boolean flag) {
        // Both branches drop the title bar, and true also hides the status bar; like any
        // requestWindowFeature call, this must run before the content view is set.
        if (flag) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * show soft keyboard
     *
     * @param v the view that receives the input
     */
    protected void showKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {

        View view = LayoutInflater.from(this).inflate(ResourceUtil.getLayoutId(
                getApplicationContext(), "telbevo_loading_layout"), null);

        // A dialog still on screen is closed and dropped, so each activity shows at most one at a
        // time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new ProgressDialog(this);
        // The back key cancels the dialog, but a touch outside does not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        try {
            // show() throws BadTokenException when the activity's window is no longer valid, for
            // instance while it is finishing; that case is caught, and the custom view is applied
            // only after show() succeeds.
            progressDialog.show();
            if (view != null) {
                progressDialog.setContentView(view);
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    /**
     * The short and long variants each take either a string resource id or literal text.
     */
    public void showToast(int pResId) {
        Toast.makeText(this, pResId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String pMsg) {
        Toast.makeText(this, pMsg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(int pResId) {
        Toast.makeText(this, pResId, Toast.LENGTH_LONG).show();
    }

    public void showToastLong(String pMsg) {
        Toast.makeText(this, pMsg, Toast.LENGTH_LONG).show();
    }
}
