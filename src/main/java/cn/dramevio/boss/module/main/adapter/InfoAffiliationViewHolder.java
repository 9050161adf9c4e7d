/*
 * Holds the views of one affiliation row: a heading, four avatar slots each made of a container,
 * an image and a name, and a label for extra avatars. The constructor looks every view up once.
 * CompanyInfoAdapter then reads the public fields directly to fill the slots and toggle their
 * visibility.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dramevio.boss.R;

class InfoAffiliationViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_rv_company_info_adf;
    public TextView tv_title;
    /**
     * Slot containers numbered 1 to 4 in display order. The adapter shows or hides each slot
     * through its container's visibility.
     */
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    public LinearLayout linearLayout3;
    public LinearLayout linearLayout4;
    public ImageView draweeView1;
    public ImageView draweeView2;
    public ImageView draweeView3;
    public ImageView draweeView4;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView more_textview;

    public InfoAffiliationViewHolder(View itemView) {
        super(itemView);
        // The heading comes from the view with id tv_remarkphone in this layout.
        tv_title = (TextView) itemView.findViewById(R.id.tv_remarkphone);
        linearLayout1 = (LinearLayout) itemView.findViewById(R.id.ll_adv1);
        linearLayout2 = (LinearLayout) itemView.findViewById(R.id.ll_adv2);
        linearLayout3 = (LinearLayout) itemView.findViewById(R.id.ll_adv3);
        linearLayout4 = (LinearLayout) itemView.findViewById(R.id.ll_adv4);
        draweeView1 = (ImageView) itemView.findViewById(R.id.av_adv_avater1);
        draweeView2 = (ImageView) itemView.findViewById(R.id.av_adv_avater2);
        draweeView3 = (ImageView) itemView.findViewById(R.id.av_adv_avater3);
        draweeView4 = (ImageView) itemView.findViewById(R.id.av_adv_avater4);
        textView1 = (TextView) itemView.findViewById(R.id.tv_adv_avater1);
        textView2 = (TextView) itemView.findViewById(R.id.tv_adv_avater2);
        textView3 = (TextView) itemView.findViewById(R.id.tv_adv_avater3);
        textView4 = (TextView) itemView.findViewById(R.id.tv_adv_avater4);
        more_textview = (TextView) itemView.findViewById(R.id.more_textview);
    }
}
