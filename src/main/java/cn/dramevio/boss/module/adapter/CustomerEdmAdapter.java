/*
 * Lists mass-mail tasks sent to a customer by filling in BaseAdapter's content hooks: item count,
 * one view type, holder creation and binding. setmList replaces the data array wholesale. The name
 * stored by setCustomerName is passed to every bind. The holder shows the nickname from user_info,
 * the task date, the open count and the subject. Tapping opens EdmDetailActivity with the task id,
 * the user id and that name as DATA_TITLE.
 */
package cn.dramevio.boss.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.activity.EdmDetailActivity;
import cn.dramevio.boss.module.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.adapter.viewholder.customer_timeline.TimeLineBindData;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerEdmAdapter extends BaseAdapter<CustomerEdmAdapter.ViewHolder> {
    JSONArray jsonArray = new JSONArray();

    /**
     * Passed as the second argument of every bind and sent on as DATA_TITLE; it stays null until
     * setCustomerName is called.
     */
    private String customerName;



    @Override
    public int getContentItemType(int position) {
        // Every content row uses the same type, so one holder layout serves the whole list.
        return 0;
    }

    @Override
    public void onBindContentItemView(ViewHolder holder, int position) {
        // A null or non-object element is skipped, leaving the recycled holder's previous content
        // on screen.
        JSONObject jsonObject = jsonArray.optJSONObject(position);
        if (jsonObject != null) {
            holder.bindData(jsonObject, customerName);
        }
    }

    @Override
    public int getContentItemCount() {
        return jsonArray.length();
    }

    @Override
    public ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ViewHolder.LAYOUT_ID, parent, false);
        return new ViewHolder(view);
    }

    public void setCustomerName(String customerName){
        this.customerName = customerName;
    }
    /**
     * A null argument is ignored with no refresh; otherwise the caller's array itself becomes the
     * data.
     */
    public void setmList(JSONArray mLists) {
        if (null != mLists) {
            this.jsonArray = mLists;
            notifyDataSetChanged();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements TimeLineBindData {
        public final static int LAYOUT_ID = 2130968624;

        //与客户关联的ui
        @Bind(R.id.item_title)
        TextView mItemTitle;
        @Bind(R.id.item_time)
        TextView mItemTime;
        @Bind(R.id.item_subtitle)
        TextView mItemSubtitle;
        @Bind(R.id.item_summary)
        TextView mItemSummary;
        private Context mContext;
        private String task_id, user_id;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final JSONObject jsonObject, final String s) {
            mContext = itemView.getContext();
            task_id = null;
            user_id = null;

            //处理用户昵称
            JSONObject user_info = jsonObject.optJSONObject("user_info");
            if (user_info != null) {
                mItemTitle.setText(user_info.optString("nickname"));
            } else {
                mItemTitle.setText("");
            }

            //处理时间
            String time = DateUtil.formatDateTime(jsonObject.optString("task_date"));
            mItemTime.setText(DateUtil.formatDateTimeShort(mContext, time));

            //处理当前邮件的状态
            if (TextUtils.equals(jsonObject.optString("view_count"), "0")) {
                mItemSummary.setText("最近打开：未打开");
            } else {
                mItemSummary.setText("最近打开：" + jsonObject.optString("view_count") + "次");
            }

            //处理邮件标题
            String subject = jsonObject.optString("task_subject");
            if (TextUtils.isEmpty(subject)) {
                subject = "正在发送中...";
            }
            mItemSubtitle.setText(subject);

            // The click lambda reads these fields when tapped, and the customer name s is captured
            // per bind. All three are sent as extras.
            task_id = jsonObject.optString("task_id");
            user_id = jsonObject.optString("user_id");

            // An empty or missing task id removes the listener, so the row is not clickable.
            if (!TextUtils.isEmpty(task_id)) {
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EdmDetailActivity.class);
                    intent.putExtra("task_id", task_id);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("DATA_TITLE", s);
                    mContext.startActivity(intent);
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
