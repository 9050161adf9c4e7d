/*
 * Second-step login screen. The caller passes an email through the intent, and the user picks face
 * or voice verification, which launches the matching Telbevo screen with the current token and the
 * email. The SDK reports back through a handler set on TelbevoUISDK in onCreate and cleared in
 * onDestroy. A VERTIFY_SUCCESS message hands the auth token to the presenter, and its loginSuccess
 * or setError callback ends the request. The presenter also pushes security settings, which decide
 * which verification rows are shown and supply the token that onClick forwards.
 */
package cn.dramevio.boss.module.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.presenter.LoginVertifyPresenter;
import cn.dramevio.boss.module.main.views.LoginVertifyView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.ShareHelper;
import com.evlarel.library.android.widget.MultiStateView;
import com.telbevo.sdk.open.FaceVertifyActivity;
import com.telbevo.sdk.open.VoiceVertifyActivity;
import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.ui.TelbevoUISDK;
import com.telbevo.sdk.util.ToastUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LoginVertifyPresenter.class)
public class LoginVertifyActivity extends BaseActivity<LoginVertifyPresenter> implements View.OnClickListener, LoginVertifyView {
    /**
     * Intent extra key under which callers pass the account email; onCreate reads it and gives it
     * to the presenter.
     */
    public static final String EMAIL = "email";
    String email;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.bt_login_face)
    LinearLayout btLoginFace;
    @Bind(R.id.line_login_face)
    LinearLayout lineLoginFace;
    @Bind(R.id.bt_voice_face)
    LinearLayout btVoiceFace;
    @Bind(R.id.line_voice_face)
    LinearLayout lineVoiceFace;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.dial)
    TextView dial;
    /**
     * Stays null until setSecuritySetting receives a non-null model, so a verification started
     * before that is launched with a null token.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_vertify);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle("二次认证");
        }
        email = getIntent().getStringExtra(EMAIL);
        getPresenter().setEmail(email);
        btLoginFace.setOnClickListener(this);
        btVoiceFace.setOnClickListener(this);
        dial.setOnClickListener(this);
        // Registered after the views are bound, because the VERTIFY_SUCCESS branch of the handler
        // touches progress and both buttons.
        TelbevoUISDK.setHandler(handler);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clearing the handler stops SDK results from being delivered to this activity after it is
        // destroyed.
        TelbevoUISDK.setHandler(null);
    }

    // Receives the result messages of the Telbevo verification screens
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TelbevoCode.FACE_TRAIN_SUCCESS:
                    ToastUtils.showToast(getBaseContext(), "训练人脸成功");
                    break;
                case TelbevoCode.FACE_TRAIN_FAIL:
                    ToastUtils.showToast(getBaseContext(), "训练人脸失败");
                    break;
                case TelbevoCode.FACE_TRAIN_CANCEL:
                    ToastUtils.showToast(getBaseContext(), "取消训练人脸");
                    break;
                case TelbevoCode.VOICE_TRAIN_SUCCESS:
                    ToastUtils.showToast(getBaseContext(), "训练声音成功");
                    break;
                case TelbevoCode.VOICE_TRAIN_FAIL:
                    ToastUtils.showToast(getBaseContext(), "训练声音失败");
                    break;
                case TelbevoCode.VOICE_TRAIN_CANCEL:
                    ToastUtils.showToast(getBaseContext(), "取消训练声音");
                    break;
                case TelbevoCode.VERTIFY_SUCCESS:
                    Bundle bundle = msg.getData();
                    String auth_token = bundle.getString("auth_token");
                    // Both buttons stay disabled and the spinner stays visible until the presenter
                    // calls loginSuccess or setError, so a second verification cannot start a
                    // parallel login meanwhile.
                    progress.setVisibility(View.VISIBLE);
                    btLoginFace.setEnabled(false);
                    btVoiceFace.setEnabled(false);
                    getPresenter().onLogin(email, auth_token);
                    break;
                case TelbevoCode.VERTIFY_FAIL:
                    ToastUtils.showToast(getBaseContext(), "验证失败");
                    break;
                case TelbevoCode.VERTIFY_CANCEL:
                    ToastUtils.showToast(getBaseContext(), "取消验证");
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Stays null in the dial case, which starts its own intent, so only the face and voice
        // branches reach the extras below.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.bt_login_face:
                intent = new Intent(this, FaceVertifyActivity.class);
                break;
            case R.id.bt_voice_face:
                intent = new Intent(this, VoiceVertifyActivity.class);
                break;
            case R.id.dial:
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + "4000000000"));
                // resolveActivity returns null when no app can handle the dial intent; skipping
                // startActivity then avoids an ActivityNotFoundException.
                if (i.resolveActivity(getPackageManager()) != null) {
                    startActivity(i);
                }
                break;
        }
        if (intent != null) {
            intent.putExtra("token", token);
            intent.putExtra("username", email);
            startActivity(intent);
        }
    }


    @Override
    public void loginSuccess() {
        btLoginFace.setEnabled(true);
        btVoiceFace.setEnabled(true);
        progress.setVisibility(View.GONE);
        // Marks the session as logged in and stores the account email before opening MainActivity;
        // finish keeps this screen off the back stack.
        ShareHelper.with(this).save("IS_LOGIN", true);
        ShareHelper.with(this).save("account", email);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void setError(Throwable e) {
        btLoginFace.setEnabled(true);
        btVoiceFace.setEnabled(true);
        progress.setVisibility(View.GONE);
        // The controls are re-enabled before the error is shown, so the user can retry, and
        // ThrowableUtils renders the error in the multi-state view.
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    @Override
    public void setSecuritySetting(LoginVertifyPresenter.SecuritySettingLogin showmodel) {
        // A null model leaves both option rows and the token unchanged, but the view is still
        // switched to the CONTENT state below.
        if (showmodel != null) {
            if (showmodel.isFaceOn()) {
                lineLoginFace.setVisibility(View.VISIBLE);
            } else {
                lineLoginFace.setVisibility(View.GONE);
            }
            if (showmodel.isVoiceOn()) {
                lineVoiceFace.setVisibility(View.VISIBLE);
            } else {
                lineVoiceFace.setVisibility(View.GONE);
            }
            token = showmodel.getToken();
        }
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }
}
