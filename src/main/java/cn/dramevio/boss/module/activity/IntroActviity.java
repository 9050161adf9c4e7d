/*
 * Splash screen that fades in an image over three seconds and then moves on. When the fade ends,
 * gotoMain checks the saved last_version against the current version name. If they match it opens
 * MainActivity; otherwise it opens GuideActivity with IS_UPDATE set, so the guide continues to the
 * main screen afterwards. In both cases the splash finishes.
 */
package cn.dramevio.boss.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;

import com.evlarel.library.android.AppHelper;
import com.evlarel.library.android.ShareHelper;

public class IntroActviity extends BaseActivity {


    @Bind(R.id.text)
    ImageView mText;


    final void gotoMain() {

        Intent intent;

        // show the guide only when the app version changed since the last run
        if (TextUtils.equals(ShareHelper.with(mText.getContext()).load("last_version", ""),
                AppHelper.getVersionName(mText.getContext())))
        {
            // Same version as last recorded by the guide, so the guide is skipped.
            intent = new Intent(this, MainActivity.class);
        }else
        {
            intent = new Intent(this, GuideActivity.class);
            // With IS_UPDATE true, the guide's gotoMain starts MainActivity instead of only
            // closing.
            intent.putExtra(GuideActivity.IS_UPDATE,true);
        }

        startActivity(intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intro_layout);

        ButterKnife.bind(this);

        // Fade length in milliseconds; the next screen opens when the fade ends.
        final int time = 3000;
        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeIn.setDuration(time);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gotoMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mText.setAnimation(fadeIn);
        // After one second the fade is attached again, but only if it has not started yet, so a
        // running fade is not restarted.
        mText.postDelayed(() -> { if (!fadeIn.hasStarted()) mText.setAnimation(fadeIn); },1000);
    }

}
