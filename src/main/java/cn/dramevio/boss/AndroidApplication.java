/*
 * Application singleton that builds the dependency graph at startup and exposes it, plus the
 * injected analytics and update helpers, through static accessors. onCreate sets the static
 * instance, builds the graph and injects this object before registering analytics, so the static
 * getters return null until it has run. Two static methods clear the stored login flag and show
 * one shared, non-cancelable dialog whose only button sends the user to LoginActivity. Because the
 * dialog field is shared, a second prompt cannot stack on one still showing. A further static
 * helper shows an error message as a toast just below the action bar.
 */
package cn.dramevio.boss;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.dramevio.boss.injections.Graph;
import cn.dramevio.boss.module.main.activity.LoginActivity;
import cn.dramevio.boss.utils.AnalyzeUtils;
import cn.dramevio.boss.utils.UpdateUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evlarel.library.android.ShareHelper;

import javax.inject.Inject;

public class AndroidApplication extends Application {

    /**
     * Built once in onCreate and null before that, so callers such as presenter field initializers
     * depend on onCreate having run.
     */
    private static Graph graph;
    static AndroidApplication  application = null;
    /**
     * Shows the throwable's message in a short toast pinned to the top of the screen, pushed down
     * by the action bar height resolved from the view's theme.
     */
    public static void ModuleAuthorization(View v,Throwable e) {
        /**
         * Set Ui
         */
        int[] attrs;
        // From API 11 the platform attribute is used, and older versions fall back to the app's
        // own actionBarSize attribute.
        if (Build.VERSION.SDK_INT >= 11) {
            attrs = new int[]{android.R.attr.actionBarSize};
        } else {
            attrs = new int[]{R.attr.actionBarSize};
        }
        TypedArray ta = v.getContext().obtainStyledAttributes(attrs);
        // Yields -1 when the theme does not define the attribute, and that -1 then becomes the
        // toast's vertical offset.
        int actionBarHeight = ta.getDimensionPixelSize(0, -1);
        ta.recycle();
        Toast toast = Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, actionBarHeight);
        toast.show();
    }

    public static Graph getGraph() {
        return graph;
    }

    public static AndroidApplication getInstance() {
        return application;
    }

    /**
     * True when the dialog's window has been removed, for example because its Activity was
     * destroyed.
     */
    private static boolean isDialogGone(MaterialDialog d) {
        return d.getWindow() == null || d.getWindow().getDecorView().getParent() == null;
    }

    /**
     * Requires onCreate to have run, since the static instance is dereferenced. The flag is
     * cleared before the dialog check, so it is stored as false even when a dialog is already
     * showing and no new one is built.
     */
    public static void loginAuthorization(final Context context){
        ShareHelper.with(context).save("IS_LOGIN",false);
        // Double-checked: the unsynchronized test skips the lock in the common case, and the
        // repeat inside the lock stops two threads from each building a dialog.
        if (application.dialog == null || isDialogGone(application.dialog)) {
            synchronized (AndroidApplication.class) {
                if (application.dialog == null || isDialogGone(application.dialog)) {
                    application.dialog = new MaterialDialog.Builder(context)
                            .title("权限信息")
                            .content("没有权限使用")
                            .positiveText(R.string.yes_re_login)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    // Clearing the field under the same lock lets the next call
                                    // build a fresh dialog.
                                    synchronized (AndroidApplication.class) {
                                        application.dialog.dismiss();
                                        application.dialog = null;
                                    }
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    context.startActivity(intent);
                                    // Finishing the calling Activity takes it off the back stack,
                                    // so Back from the login screen does not return to it.
                                    if (context instanceof Activity) {
                                        ((Activity) context).finish();
                                    }
                                }
                            })
                            .positiveColor(context.getResources().getColor(R.color.material_red_500))
                            .build();
                    // Not cancelable, because only the positive button resets the field and
                    // leads on to the login screen.
                    application.dialog.setCancelable(false);
                    application.dialog.show();
                }
            }
        }
    }

    /**
     * Same flow as loginAuthorization with different title and text resources. Because both share
     * the dialog field, whichever prompt is showing blocks the other.
     */
    public static void loginTimeOut(final Context context){
        ShareHelper.with(context).save("IS_LOGIN",false);
        if (application.dialog == null || isDialogGone(application.dialog)) {
            synchronized (AndroidApplication.class) {
                if (application.dialog == null || isDialogGone(application.dialog)) {
                    application.dialog = new MaterialDialog.Builder(context)
                            .title(R.string.sorry)
                            .content(R.string.no_re_login)
                            .positiveText(R.string.yes_re_login)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    synchronized (AndroidApplication.class) {
                                        application.dialog.dismiss();
                                        application.dialog = null;
                                    }
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((Activity) context).finish();
                                    }
                                }
                            })
                            .positiveColor(context.getResources().getColor(R.color.material_red_500))
                            .build();
                    application.dialog.setCancelable(false);
                    application.dialog.show();
                }
            }
        }
    }

    /**
     * The one dialog shared by loginAuthorization and loginTimeOut; null, or a dialog whose
     * window is gone, means none is showing.
     */
    MaterialDialog dialog = null;

    @Inject
    AnalyzeUtils  analyzeUtils;

    @Inject
    UpdateUtils updateUtils;

    public AnalyzeUtils getAnalyzeUtils() {
        return analyzeUtils;
    }

    public UpdateUtils getUpdateUtils() {
        return updateUtils;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        graph = Graph.Initializer.init(this);
        getGraph().inject(this);
        analyzeUtils.register(this);
    }
}
