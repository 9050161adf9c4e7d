/*
 * Checks that MoreViewHolder's guard is released by loadComplete even when the listener calls it
 * inside loadMore, so both loadMore calls reach the listener. The anonymous subclass supplies an
 * empty onLoadComplete.
 */
package com.evlarel.library.android.recyclerviewloadmoreadapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The load-more footer's guard that lets one page load run at a time. */
@RunWith(RobolectricTestRunner.class)
public class MoreViewHolderTest {

    @Test
    public void aLoadThatCompletesAtOnceLetsTheNextOneStart() {
        // A one-element array, because a lambda can only change a local through an effectively
        // final reference.
        int[] loads = {0};
        MoreViewHolder holder = new MoreViewHolder(new View(RuntimeEnvironment.getApplication())) {
            @Override
            protected void onLoadComplete() {
            }
        };
        holder.setLoadListener(() -> {
            loads[0]++;
            holder.loadComplete();
        });
        holder.loadMore();
        holder.loadMore();
        assertEquals(2, loads[0]);
    }
}
