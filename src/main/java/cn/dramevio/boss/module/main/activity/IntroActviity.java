/*
 * Full-screen splash that fades in one image over three seconds, then routes the user onward once
 * the fade ends. The route depends on a version check: the version saved under last_version is
 * compared with the installed version name. A difference opens GuideActivity flagged as an update,
 * and a match opens MainActivity. Either way the splash then finishes.
 */
package cn.dramevio.boss.module.main.activity;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //去掉信息栏
        setContentView(R.layout.activity_intro);
        // Binding must follow setContentView, because mText is looked up in the inflated layout.
        ButterKnife.bind(this);
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Navigation hangs on the end of the animation, so the splash lasts as long as the
                // fade, which is set to 3000 ms above.
                gotoMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mText.setAnimation(animation);
        mText.postDelayed(() -> mText.setAnimation(animation), 1000);
    }

    final void gotoMain() {
        // Show the guide when the stored version differs from the installed one
        boolean first = !TextUtils.equals(ShareHelper.with(mText.getContext()).load("last_version", ""), AppHelper.getVersionName(mText.getContext()));
        Intent intent;
        if (first) {
            intent = new Intent(this, GuideActivity.class);
            // The isUpdate extra is set only on this branch, so the guide screen gets true here
            // and no extra when opened elsewhere.
            intent.putExtra("isUpdate",true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Calling finish right after startActivity keeps the splash off the back stack, so Back
        // from the next screen does not return here.
        finish();
    }

}
