/*
 * Shows a customer's mass-mail tasks as RecyclerView rows, each bound from one JSON object in the
 * adapter's array. addData copies rows into that array, while changeData swaps in the caller's
 * array; each of them then refreshes the whole list. The holder formats the creation time and uses
 * a sending placeholder when the subject is empty. It also summarizes the last view and opens
 * EdmDetailActivity with the task id when one is present.
 */
package cn.dramevio.boss.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.activity.EdmDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerContactEdmAdapter extends RecyclerView.Adapter<CustomerContactEdmAdapter.ViewHolder> {

    private JSONArray jsonArray = new JSONArray();

    public CustomerContactEdmAdapter() {
    }

    /**
     * Copies each element into the held array, so later changes to the argument add no rows; a
     * null argument is ignored and triggers no refresh.
     */
    public void addData(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                this.jsonArray.put(jsonArray.optJSONObject(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adopts the caller's array instance itself, so its later edits appear on the next refresh; a
     * null argument keeps the current rows but still refreshes.
     */
    public void changeData(JSONArray data) {
        if (data != null) {
            this.jsonArray = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the array, so rows appear in array order.
        holder.bindData(jsonArray.optJSONObject(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(inflater.inflate(ViewHolder.LAYOUT_ID, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = 2130968617;

        //与客户关联的ui
        @Bind(R.id.item_status)
        ImageView mItemStatus;
        @Bind(R.id.item_title)
        TextView mItemTitle;
        @Bind(R.id.item_time)
        TextView mItemTime;
        @Bind(R.id.item_subtitle)
        TextView mItemSubtitle;
        @Bind(R.id.item_summary)
        TextView mItemSummary;
        private Context mContext;
        private String task_id;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final JSONObject jsonObject) {
            mContext = itemView.getContext();

            task_id = null;

            mItemTitle.setText(jsonObject.optString("name"));

            //处理时间
            String time = DateUtil.formatDateTime(jsonObject.optString("create_time"));
            // create_time is first normalized by formatDateTime, and that result is then shortened
            // for display using the context.
            mItemTime.setText(DateUtil.formatDateTimeShort(mContext, time));

            //处理邮件标题
            String subject = jsonObject.optString("subject");
            if (TextUtils.isEmpty(subject)) {
                subject = "正在发送中...";
            }
            mItemSubtitle.setText(subject);

            //处理当前邮件的状态
            if (TextUtils.equals(jsonObject.optString("view_count"), "0")) {
                mItemSummary.setText("最近一次：未打开");
            } else {
                mItemSummary.setText("最近一次：" + jsonObject.optString("last_view_time"));
            }

            //跳转到邮件访问记录
            task_id = jsonObject.optString("task_id");
            // The lambda reads the task_id field at click time, and every bind overwrites that
            // field. An empty or missing id clears the listener so a recycled row cannot open the
            // previous row's task.
            if (!TextUtils.isEmpty(task_id)) {
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EdmDetailActivity.class);
                    intent.putExtra("task_id", task_id);
                    mContext.startActivity(intent);
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
