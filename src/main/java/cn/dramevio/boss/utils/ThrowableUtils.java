/*
 * Turns errors from data calls into feedback on a given view. disposeThrowable checks the
 * exception type in a fixed order, and the first match wins. Login and authorization failures are
 * handed to AndroidApplication. Other errors become a Snackbar, or in the XMultiStateView overload
 * a state change or message that depends on the view's current state. toast shows a short Toast
 * placed under the action bar; that overload uses it when the view belongs to MainActivity. A null
 * throwable does nothing in either overload.
 */
package cn.dramevio.boss.utils;

import android.content.res.TypedArray;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.domain.exception.LoginAuthorizationException;
import cn.dramevio.domain.exception.ModuleAuthorizationException;
import cn.dramevio.domain.exception.NetworkConnectionException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.domain.exception.UserNotLoginException;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

public class ThrowableUtils {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ThrowableUtils() {
    }

    /**
     * Plain-view variant. Every case other than the three login and authorization ones ends in a
     * short Snackbar anchored to view.
     */
    public static void disposeThrowable(View view, Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof UserNotLoginException) {
                AndroidApplication.loginTimeOut(view.getContext());
            } else if (throwable instanceof LoginAuthorizationException) {
                AndroidApplication.loginAuthorization(view.getContext());
            } else if (throwable instanceof ModuleAuthorizationException) {
                AndroidApplication.ModuleAuthorization(view, throwable);
            } else if (throwable instanceof RepositoryErrorException) {
                Snackbar.make(view, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
            } else if (throwable instanceof NetworkConnectionException) {
                // Network failures show a fixed text ("Network access failed, please try again
                // later") instead of the exception message.
                Snackbar.make(view, "网络访问出错，请稍后重试", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(view, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * State-aware variant. Errors during LOADING replace the content with an error state. Errors
     * while CONTENT is shown keep the content and only show a message. In any other state,
     * repository and network errors produce no feedback.
     */
    public static void disposeThrowable(XMultiStateView multiStateView, Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof UserNotLoginException) {
                AndroidApplication.loginTimeOut(multiStateView.getContext());
            } else if (throwable instanceof LoginAuthorizationException) {
                AndroidApplication.loginAuthorization(multiStateView.getContext());
            } else if (throwable instanceof ModuleAuthorizationException) {
                // Permission errors switch to ERROR_PERMISSION whatever the current state is.
                multiStateView.setState(MultiStateView.ContentState.ERROR_PERMISSION);
            } else if (throwable instanceof RepositoryErrorException) {
                if (multiStateView.getState() == MultiStateView.ContentState.LOADING) {
                    multiStateView.setState(MultiStateView.ContentState.ERROR_GENERAL);
                } else if (multiStateView.getState() == MultiStateView.ContentState.CONTENT) {
                    // Inside MainActivity the message is a top-aligned Toast from toast();
                    // anywhere else it is a Snackbar on this view.
                    if (multiStateView.getContext() instanceof MainActivity) {
                        toast(multiStateView, throwable.getMessage());
                    } else {
                        Snackbar.make(multiStateView, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                }
            } else if (throwable instanceof NetworkConnectionException) {
                if (multiStateView.getState() == MultiStateView.ContentState.LOADING) {
                    multiStateView.setState(MultiStateView.ContentState.ERROR_NETWORK);
                } else if (multiStateView.getState() == MultiStateView.ContentState.CONTENT) {
                    if (multiStateView.getContext() instanceof MainActivity) {
                        toast(multiStateView, "网络访问出错，请稍后重试");
                    } else {
                        Snackbar.make(multiStateView, "网络访问出错，请稍后重试", Snackbar.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Unrecognised exception types always get a Snackbar, whatever the view's state.
                Snackbar.make(multiStateView, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows msg as a short Toast at the top, pushed down by the theme's action bar height so it
     * sits just under the bar. For example, a 56dp bar on a 3x-density screen gives a 168 px
     * offset.
     */
    public static void toast(View view, String msg) {
        int actionBarSize;

        // 适配android版本
        int[] attrs;
        // API 11 and later read the platform attribute, while older releases read the app's own
        // attribute id.
        if (Build.VERSION.SDK_INT >= 11) {
            attrs = new int[]{android.R.attr.actionBarSize};
        } else {
            // app-level actionBarSize attribute for older platforms
            attrs = new int[]{2130772240};
        }

        // The attribute is resolved against the theme of the view's context.
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs);
        // Index 0 is the only requested attribute. If the theme does not define it, the Toast's y
        // offset becomes -1.
        actionBarSize = typedArray.getDimensionPixelSize(0, -1);
        // Returns the TypedArray to the framework, so it must not be read after this point.
        typedArray.recycle();

        Toast toast = Toast.makeText(view.getContext(), msg,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, actionBarSize);
        toast.show();
    }
}
