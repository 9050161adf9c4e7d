/*
 * Footer holder that shows a load-more button and swaps it for a progress bar while a load runs;
 * it goes back to the button state when the load completes.
 */
package cn.dramevio.boss.module.main.adapter.base;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;

import com.evlarel.library.android.widget.ExtendedRecyclerView.MoreViewHolder;

public class BaseMoreHolder extends MoreViewHolder {
    public final static int LAYOUT_ID = R.layout.layout_load_more_button;

    @Bind(R.id.button)
    Button button;
    @Bind(R.id.progress)
    ProgressBar progress;

    public BaseMoreHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);

        reset();
        // A click calls loadMore(), then hides the button and shows the progress bar. bind() goes
        // through this same click, so binding the footer starts a load without a tap.
        button.setOnClickListener(v -> {
            loadMore();
            button.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        });
    }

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
