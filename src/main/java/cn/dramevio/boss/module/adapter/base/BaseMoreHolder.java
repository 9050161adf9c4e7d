/*
 * Footer row for a load-more list, switching between a button and a progress bar. A click, real or
 * triggered by bind(), calls loadMore() and shows the spinner. onLoadComplete brings the button
 * back so the next page can be requested.
 */
package cn.dramevio.boss.module.adapter.base;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;

import com.evlarel.library.android.recyclerviewloadmoreadapter.MoreViewHolder;

public class BaseMoreHolder extends MoreViewHolder {

    public static final int LAYOUT_ID = 2130968646;
    /**
     * These fields are package-private because the view binder in this package assigns them
     * directly.
     */
    @Bind(R.id.base_item_button)
    Button button;
    @Bind(R.id.base_item_progress)
    ProgressBar progress;

    public BaseMoreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The footer starts in the idle state, with the button shown and the spinner hidden.
        reset();
        // Hiding the button right after loadMore() keeps a second tap from starting another load
        // while this one runs.
        button.setOnClickListener(clickView -> {
            loadMore();
            button.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        });
    }

    // Starts loading as soon as the footer is bound
    public void bind() {
        button.callOnClick();
    }

    @Override
    protected void onLoadComplete() {
        reset();
    }

    public void reset() {
        button.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }
}
