/*
 * Shows a list of tracking records passed in as a JSON array string. onCreate parses the extra and
 * sets up a vertical list whose adapter reads the array directly, then shows the number of
 * records. Each row shows a formatted view time and the viewing country. A missing extra ends
 * creation with a RuntimeException. A string that fails to parse leaves the array null, which
 * gives an empty list and a count of 0.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailTrackInfoActivity extends BaseActivity {
    /**
     * Extra key whose value is a JSON array in string form, one object per record, read for its
     * view_time and view_country fields.
     */
    public static final String TRACK_INFO_LIST = "track_info_list";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.times)
    TextView mTimes;
    JSONArray entityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(TRACK_INFO_LIST)) {
            try {
                // On a parse error the exception is only printed and entityList stays null; the
                // adapter and the count below both handle that case.
                entityList = new JSONArray(getIntent().getStringExtra(TRACK_INFO_LIST));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            throw new RuntimeException("");
        }
        setContentView(R.layout.activity_mail_track_info);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle("追踪记录");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(new Adapter(entityList));
        if (entityList != null) {
            mTimes.setText(entityList.length() + "");
        } else {
            mTimes.setText("0");
        }
    }

    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The constructor replaces this initial array, so mlist is null when the activity passes
         * null; getItemCount then returns 0 and no row is bound.
         */
        private JSONArray mlist = new JSONArray();

        public Adapter(JSONArray list) {
            mlist = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Holder.LAYOUT, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            JSONObject item = mlist.optJSONObject(i);
            // The raw time string goes through DateUtil.formatDateTime and then formatDateTimeLong
            // with the row's context before it is shown.
            if (item.optString("view_time") != null) {

                ((Holder) holder).time.setText(DateUtil.formatDateTimeLong(holder.itemView.getContext(), DateUtil.formatDateTime(item.optString("view_time"))));
            }
            // An empty country clears the address view's text.
            if (!TextUtils.isEmpty(item.optString("view_country"))) {
                ((Holder) holder).address.setText(item.optString("view_country"));
            } else {
                ((Holder) holder).address.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return mlist == null ? 0 : mlist.length();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            /**
             * Row layout inflated by onCreateViewHolder; it must contain the time and address text
             * views looked up in the constructor.
             */
            public static final int LAYOUT = R.layout.item_mailtrackinfo;
            public TextView time, address;

            public Holder(View view) {
                super(view);
                time = (TextView) view.findViewById(R.id.time);
                address = (TextView) view.findViewById(R.id.address);
            }
        }
    }
}
