/*
 * A full-size overlay that shows a centred 60dp progress spinner on a faint translucent
 * background. setLoading switches it between VISIBLE and GONE. The spinner is built once during
 * construction, because every constructor delegates down to the three-argument form, which calls
 * init.
 */
package cn.dramevio.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.dramevio.boss.utils.Color;

@SuppressWarnings("ALL")
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ProgressBar progressBar = new ProgressBar(getContext());

        // Converts the 60dp size to pixels, so the spinner keeps the same physical size on any
        // screen density.
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(Dp2Px(getContext(), 60), Dp2Px(getContext(), 60));
        progressBar.setLayoutParams(lp);
        // Gravity is set on the same params object already attached to the progress bar, and
        // before addView, so the centring still takes effect.
        lp.gravity = Gravity.CENTER;
        addView(progressBar);
        // An ARGB colour with a low alpha, so content behind the overlay stays faintly visible.
        setBackgroundColor(Color.parseColor("#1FEEEEEE"));
    }

    /**
     * dp转换px
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 60dp at
        // density 1.5 gives 90.5, which becomes 90.
        return (int) (dp * scale + 0.5f);
    }

    public void setLoading(boolean loading) {
        // GONE removes the view from layout entirely, instead of only hiding it.
        if (loading) setVisibility(View.VISIBLE);
        else setVisibility(View.GONE);
    }
}
