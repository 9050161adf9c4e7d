/*
 * Runs a full-screen guide. onCreate reads guide drawable ids from a typed array resource and
 * inflates one page per id, with its image decoded by readBitMap. The pages go into pageViews,
 * which GuidePageAdapter reads to fill the ViewPager, and a circle indicator tracks the pager.
 * Only the last page shows a button. That button saves the current version name under last_version
 * and finishes, first opening MainActivity when the intent set the update flag.
 */
package cn.dramevio.boss.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;

import com.evlarel.library.android.AppHelper;
import com.evlarel.library.android.ShareHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    public static final String IS_UPDATE = "isUpdate";

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Shared with GuidePageAdapter, which reads pages by index, so it must be filled before the
     * adapter is set.
     */
    ArrayList<View> pageViews;

    private boolean isupdate = false;

    private void gotoMain() {
        ShareHelper.with(this).save("last_version", AppHelper.getVersionName(this));
        // Without the update flag the guide only finishes, returning to whatever started it.
        if (isupdate) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four for ARGB_8888, halving memory for the
     * full-screen images. The stream is closed in finally even when decoding throws, and close
     * errors are ignored.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isupdate = getIntent().getBooleanExtra(IS_UPDATE, false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        TypedArray array = getResources().obtainTypedArray(R.array.guide);
        View view;
        Button btn;
        pageViews = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                view = getLayoutInflater().inflate(R.layout.guide_item, null);
                btn = (Button) view.findViewById(R.id.button);
                ((ImageView) view.findViewById(R.id.image)).setImageBitmap(readBitMap(this, array.getResourceId(i, -1)));
                // Only the last page gets a visible button, while INVISIBLE on the others keeps
                // the same layout space. Example: with three images, pages 0 and 1 hide it and
                // page 2 shows it.
                if (i == array.length() - 1) {
                    btn.setVisibility(View.VISIBLE);
                    btn.setOnClickListener(v -> gotoMain());
                } else {
                    btn.setVisibility(View.INVISIBLE);
                }
                pageViews.add(view);
            }
            mViewPager.setAdapter(new GuidePageAdapter(this));
            // Recycled only after the loop has read every id.
            array.recycle();
        }
        // With an empty or missing array no adapter is set, yet the indicator is still attached to
        // the pager.
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);
    }
}
