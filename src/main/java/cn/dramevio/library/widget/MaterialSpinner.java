/*
 * Wraps every adapter given to the spinner in HintAdapter, which inserts the hint as row 0 and
 * shifts each real row down by one. The selection listener is wrapped too, so callers see
 * unshifted positions. The hint row is disabled, drawn in its own text colour, and tagged so its
 * view is never handed to the wrapped adapter for reuse.
 */
package cn.dramevio.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import cn.dramevio.library.R;

/**
 * A spinner with a hint row (android:hint, or "请选择") at position 0 ahead of the adapter's rows.
 * Selection positions (getSelectedItemPosition, setSelection) count the hint row; the item
 * selected listener gets positions without it, so the hint is -1.
 */
public class MaterialSpinner extends AppCompatSpinner {

    private final CharSequence hint;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-entry attribute array makes android:hint index 0; when that attribute is absent,
        // the string resource is used instead.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence text = a.getText(0);
        a.recycle();
        hint = text != null ? text : context.getString(R.string.spinner_hint);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Null passes through unwrapped, so clearing the adapter still works.
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    /**
     * Before any adapter is set the spinner shows only its hint, which is position 0.
     */
    @Override
    public int getSelectedItemPosition() {
        return getAdapter() == null ? 0 : super.getSelectedItemPosition();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shifts back past the hint: with rows A and B, picking B is spinner position 2
                // and the listener sees 1. The id passes through unchanged, and it is -1 for the
                // hint.
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            // An empty wrapped adapter still gives one row, the hint.
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(android.R.layout.simple_spinner_item, parent)
                    : adapter.getView(position - 1, reusable(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(android.R.layout.simple_spinner_dropdown_item, parent)
                    : adapter.getDropDownView(position - 1, reusable(convertView), parent);
        }

        @Override
        public boolean isEnabled(int position) {
            // A disabled hint row cannot be picked from the drop-down.
            return position != 0;
        }

        private View reusable(View convertView) {
            // A view tagged with the hint belongs to the hint row. It is dropped to null so the
            // wrapped adapter inflates its own row rather than reusing it.
            return convertView == null || convertView.getTag() == hint ? null : convertView;
        }

        private View hintView(int layout, ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            view.setText(hint);
            view.setTextColor(0x61000000);
            // The tag is the same hint object, which reusable() compares by reference.
            view.setTag(hint);
            return view;
        }
    }
}
