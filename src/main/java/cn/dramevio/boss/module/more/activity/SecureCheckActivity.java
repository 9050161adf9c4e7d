/*
 * Shows whether face and voice checks are set for the account and opens the screen for either one.
 * onCreate wires both rows to onClick, which maps the clicked row to SecureFaceCheckActivity or
 * SecureVoiceCheckActivity. SecureSettingPresenter reports back through success, which switches
 * the multi-state view to its content state and sets each row's tick icon. It can also report
 * through setError, which passes the failure to ThrowableUtils with that view.
 */
package cn.dramevio.boss.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.more.presenter.SecureSettingPresenter;
import cn.dramevio.boss.module.more.views.SecureSettingView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SecureSettingPresenter.class)
public class SecureCheckActivity extends BaseActivity<SecureSettingPresenter> implements SecureSettingView, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.line_bt_facecheck)
    LinearLayoutCompat lineBtFacecheck;

    @Bind(R.id.line_bt_voicecheck)
    LinearLayoutCompat lineBtVoicecheck;

    @Bind(R.id.face_status)
    ImageView faceStatus;

    @Bind(R.id.voice_status)
    ImageView voiceStatus;

    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;

    @Override
    public void onClick(View v) {
        // Stays null for any view other than the two rows, so such clicks start nothing.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.line_bt_facecheck:
                intent = new Intent(this, SecureFaceCheckActivity.class);
                break;

            case R.id.line_bt_voicecheck:
                intent = new Intent(this, SecureVoiceCheckActivity.class);
                break;

            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure_check);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("安全验证");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        lineBtFacecheck.setOnClickListener(this);
        lineBtVoicecheck.setOnClickListener(this);
    }


    @Override
    public void success(boolean needFaceCheck, boolean needVoiceCheck) {
        // Content is shown only once the presenter has answered, and both icons are set on every
        // call so a later result replaces an earlier one.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);

        // A true flag gives the tick icon, false the untick icon; for example (true, false) ticks
        // face and unticks voice.
        if (needFaceCheck) {
            faceStatus.setImageResource(R.drawable.tick_circle);
        } else {
            faceStatus.setImageResource(R.drawable.untick_circle);
        }
        if (needVoiceCheck) {
            voiceStatus.setImageResource(R.drawable.tick_circle);
        } else {
            voiceStatus.setImageResource(R.drawable.untick_circle);
        }
    }

    @Override
    public void setError(Throwable error) {
        ThrowableUtils.disposeThrowable(multiStateView, error);
    }
}
