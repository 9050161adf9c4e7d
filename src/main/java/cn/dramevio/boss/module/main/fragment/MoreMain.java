/*
 * Renders a page with a profile header filled from a JSON object and a list of rows that open
 * feedback, security, contact, version and about screens or sign the user out. The fragment is the
 * click listener for every row and hands pull-to-refresh to its presenter, whose results come back
 * through setData and setError. Sign-out goes through a confirmation dialog that clears the stored
 * login flag, opens the login screen, tells the presenter to log out and finishes the hosting
 * activity.
 */
package cn.dramevio.boss.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.activity.EmployeeActivity;
import cn.dramevio.boss.module.main.activity.LoginActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.main.presenter.MorePresenter;
import cn.dramevio.boss.module.main.views.MoreView;
import cn.dramevio.boss.module.more.activity.FeelBackActivity;
import cn.dramevio.boss.module.more.activity.SecureCheckActivity;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.data.net.ApiConnection;
import cn.dramevio.library.widget.RoundTransformation;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.evlarel.library.android.AppHelper;
import com.evlarel.library.android.ShareHelper;

import nucleus.factory.RequiresPresenter;

import org.json.JSONObject;

@RequiresPresenter(MorePresenter.class)
public class MoreMain extends BaseFragment<MorePresenter> implements View.OnClickListener, MoreView {
    @Bind(R.id.line_bt_feelback)
    LinearLayoutCompat mLineBtFeelback;
    @Bind(R.id.line_bt_version_info)
    LinearLayoutCompat mLineBtVersionInfo;
    @Bind(R.id.line_bt_contact_us)
    LinearLayoutCompat mLineBtContactUs;
    @Bind(R.id.line_bt_about_us)
    LinearLayoutCompat mLineBtAboutUs;
    @Bind(R.id.line_bt_secure)
    LinearLayoutCompat mLineBtSecure;
    @Bind(R.id.line_bt_sign_out)
    LinearLayoutCompat mLineBtSignOut;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.userProfile)
    LinearLayout userProfile;


    /**
     * Starts the login screen on top of the current activity; the sign-out path finishes the
     * hosting activity right after.
     */
    final void gotoLogin() {
        Intent i = new Intent(getActivity(), LoginActivity.class);
        startActivity(i);
    }

    /**
     * Nothing changes until the user confirms; the cancel button has no callback here.
     */
    private void sign_out() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.logout)
                .content(R.string.confirm_logout)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @SuppressWarnings("ResultOfMethodCallIgnored")
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Order: clear the stored IS_LOGIN flag, start the login screen, ask the
                        // presenter to log out, then finish the hosting activity so back
                        // navigation does not return here.
                        ShareHelper.with(dialog.getContext()).save("IS_LOGIN", false);
                        gotoLogin();
                        getPresenter().logout();
                        getActivity().finish();
                    }
                })
                .positiveColor(getResources().getColor(R.color.icon_blue))
                .negativeColor(getResources().getColor(R.color.icon_blue))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Each row id picks a target screen; sign-out and unknown ids leave intent null, so
        // nothing is started below.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.userProfile:
                intent = new Intent(getContext(), EmployeeActivity.class);
                break;

            case R.id.line_bt_feelback:
                intent = new Intent(getContext(), FeelBackActivity.class);
                break;

            case R.id.line_bt_contact_us:
                intent = new Intent(getContext(), WebViewActivity.class);
                // The contact, version and about pages share the web view screen; each URL comes
                // from an app meta-data key resolved through ApiConnection.getUrl.
                intent.putExtra("url", ApiConnection.getUrl(getActivity(), AppHelper.getAppMetaData(getActivity(), "CONTACT_HTML")));
                break;

            case R.id.line_bt_version_info:
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", ApiConnection.getUrl(getActivity(), AppHelper.getAppMetaData(getActivity(), "VERSION_HTML")));
                break;

            case R.id.line_bt_about_us:
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", ApiConnection.getUrl(getActivity(), AppHelper.getAppMetaData(getActivity(), "ABOUT_HTML")));
                break;

            case R.id.line_bt_secure:
                intent = new Intent(getContext(), SecureCheckActivity.class);
                break;

            case R.id.line_bt_sign_out:
                sign_out();
                break;

            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    public MoreMain() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile header and all rows route to onClick, which tells them apart by view id.
        userProfile.setOnClickListener(this);
        mLineBtFeelback.setOnClickListener(this);
        mLineBtContactUs.setOnClickListener(this);
        mLineBtVersionInfo.setOnClickListener(this);
        mLineBtAboutUs.setOnClickListener(this);
        mLineBtSignOut.setOnClickListener(this);
        mLineBtSecure.setOnClickListener(this);
        // Pull-to-refresh asks the presenter to reload; setData or setError later stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().refresh();
            }
        });
    }

    @Override
    public void setData(JSONObject data) {
        // optString yields an empty string for a missing key, so absent fields show as empty text;
        // the avatar shows the default drawable while loading or on failure and is drawn round.
        Glide.with(this).load(data.optString("avatar")).placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).transform(new RoundTransformation(getContext())).into(avatar);
        name.setText(data.optString("nickname"));
        email.setText(data.optString("email"));
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setError(Throwable e) {
        // The email text view is the view passed to ThrowableUtils for reporting the error.
        swipeRefreshLayout.setRefreshing(false);
        ThrowableUtils.disposeThrowable(email, e);
    }
}
