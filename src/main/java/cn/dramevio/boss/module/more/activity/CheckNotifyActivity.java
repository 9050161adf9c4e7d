/*
 * Shows a hint screen before a face or voice training or verification step, chosen by the "type"
 * string in the launching intent's extras. onCreate reads that extra once into type and keeps the
 * whole extras bundle. The type then picks the toolbar title, the hint image and the button label,
 * and both face types share one look, as do both voice types. Pressing the button opens the
 * matching SDK activity, hands it the same extras and closes this screen.
 */
package cn.dramevio.boss.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;

import com.telbevo.sdk.open.FaceTrainActivity;
import com.telbevo.sdk.open.FaceVertifyActivity;
import com.telbevo.sdk.open.VoiceTrainActivity;
import com.telbevo.sdk.open.VoiceVertifyActivity;

public class CheckNotifyActivity extends BaseActivity {
    /**
     * Extra key whose value should be one of the four TYPE_ constants below; the launching intent
     * also carries whatever extras the next SDK screen needs, since every extra is forwarded.
     */
    public static final String TYPE = "type";
    public static final String TYPE_FACE_VERTIFY = "type_face_vertify";
    public static final String TYPE_FACE_INPUT = "type_face_input";
    public static final String TYPE_VOICE_VERTIFY = "type_voice_vertify";
    public static final String TYPE_VOICE_INPUT = "type_voice_input";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.button)
    Button button;
    private String type;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_notify);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Kept as a field because the click handler forwards this same bundle to the next
        // activity.
        bundle = getIntent().getExtras();
        type = bundle.getString(TYPE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Input and verify types of the same kind share one title; a type matching neither
            // branch leaves the default title.
            if (TextUtils.equals(type, TYPE_FACE_INPUT) || TextUtils.equals(type, TYPE_FACE_VERTIFY)) {
                actionBar.setTitle("人脸认证");
            }
            if (TextUtils.equals(type, TYPE_VOICE_INPUT) || TextUtils.equals(type, TYPE_VOICE_VERTIFY)) {
                actionBar.setTitle("声音验证");
            }
        }

        if (TextUtils.equals(type, TYPE_FACE_INPUT) || TextUtils.equals(type, TYPE_FACE_VERTIFY)) {
            imageView.setImageResource(R.drawable.icon_face_hint);
            button.setText("开始扫描");
        }
        if (TextUtils.equals(type, TYPE_VOICE_INPUT) || TextUtils.equals(type, TYPE_VOICE_VERTIFY)) {
            imageView.setImageResource(R.drawable.icon_voice_hint);
            button.setText("开始录音");
        }

        // Only here do input and verify types diverge: for example type_voice_vertify opens
        // VoiceVertifyActivity while type_voice_input opens VoiceTrainActivity.
        button.setOnClickListener(view -> {
            Intent i = new Intent();
            if (TextUtils.equals(type, TYPE_FACE_INPUT)) {
                i = new Intent(getBaseContext(), FaceTrainActivity.class);
            }
            if (TextUtils.equals(type, TYPE_FACE_VERTIFY)) {
                i = new Intent(getBaseContext(), FaceVertifyActivity.class);
            }
            if (TextUtils.equals(type, TYPE_VOICE_INPUT)) {
                i = new Intent(getBaseContext(), VoiceTrainActivity.class);
            }
            if (TextUtils.equals(type, TYPE_VOICE_VERTIFY)) {
                i = new Intent(getBaseContext(), VoiceVertifyActivity.class);
            }
            //根据type传包含的bundle
            if (i != null) {
                i.putExtras(bundle);
                startActivity(i);
                // Finishing removes this hint screen, so going back from the SDK screen skips it.
                finish();
            }
        });
    }
}
