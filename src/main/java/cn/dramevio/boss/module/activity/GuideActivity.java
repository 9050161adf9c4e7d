/*
 * Shows a full-screen swipeable guide with one page per image in the welcome_image_array resource.
 * onCreate inflates a page for each image, decodes its bitmap through readBitMap, and stores the
 * pages in pageViews. The nested adapter reads that list directly. Only the last page gets a
 * visible enter button, which calls gotoMain. gotoMain saves the current version name as
 * last_version, which IntroActviity compares on later launches. It then opens MainActivity when
 * started with IS_UPDATE, and finishes.
 */
package cn.dramevio.boss.module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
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
    @Bind(R.id.view_pager_view)
    ViewPager mViewPager;

    /**
     * Filled once in onCreate before the adapter is attached; the adapter indexes into it by pager
     * position.
     */
    ArrayList<View> pageViews;

    /**
     * Read from the IS_UPDATE extra. When false, gotoMain only closes the guide without starting
     * MainActivity.
     */
    private boolean isupdate = false;
    public static final String IS_UPDATE = "isUpdate";


    /**
     * Serves the prebuilt pages. instantiateItem adds the view at a position to the pager and
     * returns that same view as its key, which is why isViewFromObject compares by identity.
     */
    static class GuidePageAdapter extends PagerAdapter {
        final GuideActivity activity;

        GuidePageAdapter(GuideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(activity.pageViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return activity.pageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(activity.pageViews.get(position));
            return activity.pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View container, Object object) {
            return container == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is kept; pages are rebuilt from resources in onCreate.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

    }


    private void gotoMain() {
        ShareHelper.with(this).save("last_version", AppHelper.getVersionName(this));

        if (isupdate) {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }

    /**
     * Decodes a raw image resource in RGB_565, which uses two bytes per pixel instead of four. For
     * example, 1080x1920 takes 4,147,200 bytes rather than 8,294,400. The stream is closed in
     * finally even when decoding throws, and a failed close is ignored.
     */
    public static Bitmap readBitMap(Context mContext, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = mContext.getResources().openRawResource(resId);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isupdate = getIntent().getBooleanExtra(IS_UPDATE,false);

        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_pager);
        ButterKnife.bind(this);
        final TypedArray typedArray = getResources().obtainTypedArray(R.array.welcome_image_array);
        pageViews = new ArrayList<>();
        View page;

        // With a missing or empty array no adapter is set and the pager stays empty.
        if (typedArray != null && typedArray.length() > 0) {
            for (int i = 0; i < typedArray.length(); i++) {
                page = getLayoutInflater().inflate(R.layout.viewpage_layout, null);
                Button mEnterMainBtn = (Button) page.findViewById(R.id.main_enter_btn);
                ImageView mEnterImageView = (ImageView) page.findViewById(R.id.main_enter_image);
                // getResourceId returns -1 when the entry is not a resource reference.
                final int resId = typedArray.getResourceId(i, -1);
                mEnterImageView.setImageBitmap(readBitMap(this, resId));
                // only the last page shows the enter button
                if (i == typedArray.length() - 1) {
                    mEnterMainBtn.setVisibility(View.VISIBLE);
                    mEnterMainBtn.setOnClickListener(v -> gotoMain());
                }
                pageViews.add(page);
            }
            mViewPager.setAdapter(new GuidePageAdapter(this));
            typedArray.recycle();
        }
        // The indicator is attached whether or not any pages were added.
        CirclePageIndicator pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(mViewPager);

    }
}
