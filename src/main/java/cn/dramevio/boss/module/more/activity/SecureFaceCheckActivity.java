/*
 * Screen that switches face recognition for login on or off, and lets the user enter a face again
 * or test one. onCreate fills the layout shared with the voice screen using face texts, gives the
 * SDK a handler for training and verification results, and asks the presenter for settings with
 * parameter 1. Settings arrive through success, which stores the token, user name and face-input
 * flag that onClick and the handler read. Failures arrive through setError. When the flag is
 * false, ticking the box first opens CheckNotifyActivity in input mode, and the handler then saves
 * the switch or unticks it depending on how training ends.
 */
package cn.dramevio.boss.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.more.entity.SecureInfo;
import cn.dramevio.boss.module.more.presenter.SecureCheckPresenter;
import cn.dramevio.boss.module.more.views.SecureCheckView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;
import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.ui.TelbevoUISDK;
import com.telbevo.sdk.util.ToastUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SecureCheckPresenter.class)
public class SecureFaceCheckActivity extends BaseActivity<SecureCheckPresenter> implements View.OnClickListener, SecureCheckView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.line_bt_switch)
    LinearLayoutCompat lineBtSwitch;
    @Bind(R.id.line_tv_secure_setting)
    TextView lineTvSecureSetting;
    @Bind(R.id.line_bt_secure_setting)
    LinearLayoutCompat lineBtSecureSetting;
    @Bind(R.id.line_bt_secure_check)
    LinearLayoutCompat lineBtSecureCheck;
    @Bind(R.id.line_tv_switch)
    TextView lineTvSwitch;
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.icon_type)
    ImageView iconType;
    @Bind(R.id.type_text)
    TextView typeText;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @Bind(R.id.line_secure_setting)
    LinearLayoutCompat lineSecureSetting;


    /**
     * Both come from the last success call and are passed as extras to CheckNotifyActivity. Both
     * stay null until the first success.
     */
    private String token;
    private String userName;
    /**
     * Copy of SecureInfo.isFaceInput(). While it is false, ticking the box opens face input first,
     * and face-training results save the switch or untick it. While it is true, the box goes
     * straight to the presenter, and training results leave the box alone.
     */
    boolean input;

    /**
     * Callbacks arrive only while this handler is registered, from onCreate until onDestroy. Codes
     * 10020, 10021 and 10022 change state. Every other code just shows a toast.
     */
    private android.os.Handler handler = new android.os.Handler() {
        // A Handler built without a Looper uses the thread that creates the activity, which is the
        // main thread, so this code may change views directly.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TelbevoCode.FACE_TRAIN_SUCCESS://人脸训练成功
                    // Completes a tick that onClick turned into an input request. It sends the
                    // box's current state to the presenter, normally true. When the flag is true,
                    // a training success saves nothing and shows no toast.
                    if (!input) {
                        getPresenter().setFaceOn(checkbox.isChecked());
                    }
                    break;
                case TelbevoCode.FACE_TRAIN_FAIL://人脸训练失败
                    // Training did not finish, so the tick is undone on screen only. The presenter
                    // is not called.
                    if (!input) checkbox.setChecked(false);
                    ToastUtils.showToast(getBaseContext(), "训练人脸失败");
                    break;
                case TelbevoCode.FACE_TRAIN_CANCEL://人脸训练取消
                    if (!input) checkbox.setChecked(false);
                    ToastUtils.showToast(getBaseContext(), "取消训练人脸");
                    break;
                case TelbevoCode.VOICE_TRAIN_SUCCESS://语音训练成功
                    ToastUtils.showToast(getBaseContext(), "训练声音成功");
                    break;
                case TelbevoCode.VOICE_TRAIN_FAIL://语音训练失败
                    ToastUtils.showToast(getBaseContext(), "训练声音失败");
                    break;
                case TelbevoCode.VOICE_TRAIN_CANCEL://语音训练取消
                    ToastUtils.showToast(getBaseContext(), "取消训练声音");
                    break;

                case TelbevoCode.VERTIFY_SUCCESS://验证成功
                    Bundle bundleFaceSuccess = msg.getData();
                    String token = bundleFaceSuccess.getString("auth_token");
                    ToastUtils.showToast(getBaseContext(), "验证成功");
                    break;
                case TelbevoCode.VERTIFY_FAIL://验证失败
                    ToastUtils.showToast(getBaseContext(), "验证失败");
                    break;
                case TelbevoCode.VERTIFY_CANCEL://验证取消
                    ToastUtils.showToast(getBaseContext(), "取消验证");
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.line_bt_secure_check:
                intent = new Intent(this, CheckNotifyActivity.class);
                intent.putExtra("type", "type_face_vertify");
                break;
            case R.id.line_bt_secure_setting:
                intent = new Intent(this, CheckNotifyActivity.class);
                intent.putExtra("type", "type_face_input");
                break;
            case R.id.checkbox:
                // CompoundButton toggles its checked state before it calls the click listener, so
                // isChecked() already holds the new value. Example with the flag false: a tick
                // gives true, so CheckNotifyActivity opens with type_face_input and nothing is
                // saved yet. An untick gives false, so the progress bar shows and setFaceOn(false)
                // is sent. With the flag true, both directions go straight to setFaceOn.
                if (!input && checkbox.isChecked()) {
                    intent = new Intent(this, CheckNotifyActivity.class);
                    intent.putExtra("type", "type_face_input");
                } else {
                    progress.setVisibility(View.VISIBLE);
                    getPresenter().setFaceOn(checkbox.isChecked());
                }
                break;
        }
        // Reached only when a screen should open. The direct-save branch leaves intent null and
        // starts nothing.
        if (intent != null) {
            intent.putExtra("token", token);
            intent.putExtra("username", userName);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and fails if any is missing.
        setContentView(R.layout.activity_secure_check);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("人脸识别");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Both screens use the same layout, so these texts and the icon are what make this the
        // face screen.
        lineTvSwitch.setText("人脸识别");
        lineTvSecureSetting.setText("重设人脸识别");
        iconType.setImageResource(R.drawable.lianpuyou);
        typeText.setText("登录系统时，需要进行人脸识别验证");
        lineBtSecureSetting.setOnClickListener(this);
        lineBtSecureCheck.setOnClickListener(this);
        // The checkbox has a click listener, not a checked-change listener, so the setChecked
        // calls in success and in the handler do not run onClick again.
        checkbox.setOnClickListener(this);
        // Gives the SDK the handler above. onDestroy passes null in its place.
        TelbevoUISDK.setHandler(handler);
        // The value this screen passes to the shared presenter. The voice screen passes 2.
        getPresenter().setParam(1);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null to the SDK in place of this screen's handler, because the activity is
        // ending.
        TelbevoUISDK.setHandler(null);

    }

    @Override
    public void setError(Throwable e) {
        // ThrowableUtils decides how the failure shows, using the state view.
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    @Override
    public void success(SecureInfo secureInfo) {
        token = secureInfo.getToken();
        userName = secureInfo.getUserName();
        checkbox.setChecked(secureInfo.isFaceOpen());
        if (checkbox.isChecked()) {
            lineSecureSetting.setVisibility(View.VISIBLE);
        } else {
            lineSecureSetting.setVisibility(View.GONE);
        }
        input = secureInfo.isFaceInput();
        progress.setVisibility(View.GONE);
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }
}
