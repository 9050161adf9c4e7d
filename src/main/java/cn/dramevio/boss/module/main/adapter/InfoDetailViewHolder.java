/*
 * Holds the views of a detail row: status badge, nickname, id, star rating and two counters,
 * looked up once in the constructor. The fields are package-private and are read by
 * CompanyInfoAdapter in the same package.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dramevio.boss.R;

class InfoDetailViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_rv_company_info_detail;
    TextView tv_status;
    TextView tv_nickname;
    TextView tv_id;
    RatingBar ratingBar;
    TextView tvCloudActive;
    TextView tvCloudHot;

    public InfoDetailViewHolder(View itemView) {
        super(itemView);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        // Nickname and id come from company-specific view ids in this layout.
        tv_nickname = (TextView) itemView.findViewById(R.id.tv_company_nickname);
        tv_id = (TextView) itemView.findViewById(R.id.tv_company_id);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rating);
        tvCloudActive = (TextView) itemView.findViewById(R.id.tvCloudActive);
        tvCloudHot = (TextView) itemView.findViewById(R.id.tvCloudHot);
    }

}
