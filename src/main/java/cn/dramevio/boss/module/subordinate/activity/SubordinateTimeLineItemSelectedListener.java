/*
 * Passes spinner selections to the activity's refresh. A selection that arrives while the
 * activity's isChangeAdapter flag is set only clears the flag, so the event caused by installing
 * an adapter starts no query.
 */
package cn.dramevio.boss.module.subordinate.activity;

import android.view.View;
import android.widget.AdapterView;

class SubordinateTimeLineItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SubordinateTimeLineActivity activity;
    SubordinateTimeLineItemSelectedListener(SubordinateTimeLineActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // a selection caused by setting a new adapter is skipped once
        if(!activity.isChangeAdapter) {
            activity.refresh();
        }else {
            activity.isChangeAdapter=!activity.isChangeAdapter;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
