/*
 * Builds a company detail list for a RecyclerView out of flat Item objects. Each Item carries four
 * boolean flags, and getItemViewType turns them into one of five type numbers. onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder casts the holder back and passes it,
 * with the Item, to one of the dealwith methods, which copy the Item's strings into the views. The
 * list is replaced as a whole through setDate, which then notifies the adapter so every row is
 * redrawn.
 */
package cn.dramevio.boss.module.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.utils.Color;
import cn.dramevio.library.widget.RoundTransformation;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: setDate stores the caller's list itself rather than a copy.
     */
    List<Item> items = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vH = null;
        switch (i) {
            case 0: {
                View view = LayoutInflater.from(
                        viewGroup.getContext()).inflate(titleViewHolder.LAYOUT_ID, viewGroup, false);
                vH = new titleViewHolder(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(
                        viewGroup.getContext()).inflate(infoDetailViewHolder.LAYOUT_ID, viewGroup, false);
                vH = new infoDetailViewHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(
                        viewGroup.getContext()).inflate(infoAffiliationViewHolder.LAYOUT_ID, viewGroup, false);
                vH = new infoAffiliationViewHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(
                        viewGroup.getContext()).inflate(RemarkViewHolder.LAYOUT_ID, viewGroup, false);
                vH = new RemarkViewHolder(view);
                break;
            }
            default: {
                View view = LayoutInflater.from(
                        viewGroup.getContext()).inflate(infoViewHolder.LAYOUT_ID, viewGroup, false);
                vH = new infoViewHolder(view);
                break;
            }
        }
        return vH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Item item = this.items.get(i);
        switch (getItemViewType(i)) {
            case 0: {
                dealwithTitle((titleViewHolder) viewHolder, item);
                break;
            }
            case 1: {
                dealwithInfoDetail((infoDetailViewHolder) viewHolder, item);
                break;
            }
            case 2: {
                dealwithAffiliation((infoAffiliationViewHolder) viewHolder, item);
                break;
            }
            case 3: {
                dealwithRemakeInfo((RemarkViewHolder) viewHolder, item);
                break;
            }
            default: {
                dealwithInfo((infoViewHolder) viewHolder, item);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = this.items.get(position);
        // Flags are checked in the order title, info, affiliation, remark, and the first true one
        // wins. For example, an item with both isTitle and isRemark true gets type 0, and an item
        // with no flag set gets 4. The flags are boxed Booleans and are unboxed here, so none may
        // be null when this runs.
        return item.isTitle ? 0 : item.isInfor ? 1 : item.isAffiliation ? 2 : item.isRemark ? 3 : 4;
    }

    public CompanyInfoAdapter() {
    }

    /**
     * A null list keeps the current items, but the adapter is notified either way, so every
     * visible row is bound again.
     */
    public void setDate(List<Item> list) {
        if (list != null) {
            this.items = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for type 0: a single heading text.
     */
    static class titleViewHolder extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.recycler_item_title;

        public TextView tv_title;

        public titleViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.company_info_title);
        }
    }

    /**
     * Holder for type 1: the status badge, nickname, id and star rating.
     */
    static class infoDetailViewHolder extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.recycler_item_company_info;

        TextView tv_status;
        TextView tv_nickname;
        TextView tv_id;
        RatingBar ratingBar;

        public infoDetailViewHolder(View itemView) {
            super(itemView);
            tv_status = (TextView) itemView.findViewById(R.id.company_info_status);
            tv_nickname = (TextView) itemView.findViewById(R.id.company_info_nickname);
            tv_id = (TextView) itemView.findViewById(R.id.company_info_id);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            // The rating bar's progress drawable must be a LayerDrawable for this cast to succeed.
            // Layers 1 and 2 get the same tint, while layer 0 keeps its own look.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor("#FFA200"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.parseColor("#FFA200"), PorterDuff.Mode.SRC_ATOP);

        }
    }


    /**
     * Holder for type 4, which is also the fallback for any type number not matched above.
     */
    static class infoViewHolder extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.recycler_item_infor;

        public TextView tv_title;
        public TextView tv_context;

        public infoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.company_info_item_title);
            tv_context = (TextView) itemView.findViewById(R.id.company_info_item_comment);
        }
    }


    /**
     * Uses the same view ids as infoViewHolder but is inflated from the remark layout, so only the
     * look differs.
     */
    static class RemarkViewHolder extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.recycler_item_remark;

        public TextView tv_title;
        public TextView tv_context;

        public RemarkViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.company_info_item_title);
            tv_context = (TextView) itemView.findViewById(R.id.company_info_item_comment);
        }
    }

    /**
     * Holder for type 2: a heading, up to four avatar images and a label shown when there are more
     * avatars than slots.
     */
    static class infoAffiliationViewHolder extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.recycler_item_affiliation;

        public TextView tv_title;
        public ImageView draweeView1;
        public ImageView draweeView2;
        public ImageView draweeView3;
        public ImageView draweeView4;
        public TextView more_textview;


        public infoAffiliationViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.company_info_affiliation_title);
            draweeView1 = (ImageView) itemView.findViewById(R.id.company_info_affiliation_img1);
            draweeView2 = (ImageView) itemView.findViewById(R.id.company_info_affiliation_img2);
            draweeView3 = (ImageView) itemView.findViewById(R.id.company_info_affiliation_img3);
            draweeView4 = (ImageView) itemView.findViewById(R.id.company_info_affiliation_img4);
            more_textview = (TextView) itemView.findViewById(R.id.company_info_affiliation_img_more);
        }
    }

    private void dealwithTitle(titleViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());
    }

    private void dealwithInfoDetail(infoDetailViewHolder viewHolder, Item item) {
        // Only the first character of the status name is shown; for example, "Active" becomes "A".
        // A one-character or empty name is shown as it is.
        viewHolder.tv_status.setText(item.getStatusName().length() > 1 ? item.getStatusName().substring(0, 1) : item.getStatusName());
        // An empty status color falls back to the string "#ff000000".
        viewHolder.tv_status.setBackgroundColor(
                Color.parseColor(
                        TextUtils.isEmpty(item.getStatusColor()) ?
                                "#ff000000" : item.getStatusColor()

                )
        );
        viewHolder.tv_nickname.setText(item.getNickName());
        viewHolder.tv_id.setText(item.getId());
        // Five stars and whole steps are set on every bind because holders are reused for other
        // items.
        viewHolder.ratingBar.setNumStars(5);
        viewHolder.ratingBar.setStepSize(1);
        try {
            // The rank string is parsed as a float, so "4" gives four stars. An empty or
            // non-numeric rank, such as the default "", throws; the exception is caught and the
            // bar is left at zero stars.
            viewHolder.ratingBar.setRating(Float.parseFloat(item.getRank()));
        } catch (Exception e) {
            viewHolder.ratingBar.setRating(0);
        }
    }

    private void dealwithInfo(infoViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());

        viewHolder.tv_context.setText(item.getContext());
    }


    private void dealwithAffiliation(infoAffiliationViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());
        String[] avaters = item.getAvater();

        // A null avatar array hides the whole row. Visibility is set on every branch because a
        // holder that was hidden or trimmed for one item may be reused for another.
        if (avaters != null) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // The more label appears only past four avatars. For example, six avatars fill slots 1
            // to 4 and show the label, and entries from index 4 on are not drawn. INVISIBLE rather
            // than GONE keeps the label's space in the row.
            if ((avaters.length > 4)) {
                viewHolder.more_textview.setVisibility(View.VISIBLE);
            } else {
                viewHolder.more_textview.setVisibility(View.INVISIBLE);
            }
            // Slots are filled from the fourth down to the first. Slot n is shown and loaded only
            // when the array has more than n-1 entries, so two avatars show slots 1 and 2 and
            // remove slots 3 and 4. Each image shows the default avatar while loading and on
            // failure, and is passed through RoundTransformation.
            if (avaters.length > 3) {
                viewHolder.draweeView4.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView4.getContext())
                        .load(Uri.parse(avaters[3]))
                        .placeholder(R.drawable.default_avater)
                        .error(R.drawable.default_avater)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView4);
            } else {
                viewHolder.draweeView4.setVisibility(View.GONE);
            }
            if (avaters.length > 2) {
                viewHolder.draweeView3.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView3.getContext())
                        .load(Uri.parse(avaters[2]))
                        .placeholder(R.drawable.default_avater)
                        .error(R.drawable.default_avater)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView3);
            } else {
                viewHolder.draweeView3.setVisibility(View.GONE);
            }

            if (avaters.length > 1) {
                viewHolder.draweeView2.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView2.getContext())
                        .load(Uri.parse(avaters[1]))
                        .placeholder(R.drawable.default_avater)
                        .error(R.drawable.default_avater)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView2);
            } else {
                viewHolder.draweeView2.setVisibility(View.GONE);
            }

            if (avaters.length > 0) {
                viewHolder.draweeView1.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView1.getContext())
                        .load(Uri.parse(avaters[0]))
                        .placeholder(R.drawable.default_avater)
                        .error(R.drawable.default_avater)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView1);
            } else {
                viewHolder.draweeView1.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    private void dealwithRemakeInfo(RemarkViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());
        viewHolder.tv_context.setText(item.getContext());
    }

    /**
     * One row of the list. String fields start as "", so their getters return non-null text unless
     * a setter is passed null. With no flag set, the row becomes the plain type 4.
     */
    public static class Item {
        private String title = "";

        private String context = "";

        private String statusName = "";
        private String statusColor = "";
        private String nickName = "";
        private String id = "";
        private String rank = "";

        /**
         * Left null until setAvater is called; a null array hides an affiliation row.
         */
        private String[] avater;


        /**
         * Several flags may be true at once, but only the first true one in title, info,
         * affiliation, remark order decides the row type.
         */
        Boolean isTitle = false;
        Boolean isInfor = false;
        Boolean isAffiliation = false;
        Boolean isRemark = false;


        public Boolean getIsTitle() {

            return isTitle;
        }

        public Boolean getIsInfor() {
            return isInfor;
        }

        public Boolean getIsAffiliation() {
            return isAffiliation;
        }

        public Boolean getIsRemark() {
            return isRemark;
        }

        public void setIsTitle(Boolean title) {
            this.isTitle = title;
        }

        public void setIsInfor(Boolean infor) {
            this.isInfor = infor;
        }

        public void setIsAffiliation(Boolean affiliation) {
            this.isAffiliation = affiliation;
        }

        public void setIsRemark(Boolean remark) {
            this.isRemark = remark;
        }


        public String[] getAvater() {
            return avater;
        }

        public void setAvater(String[] avater) {
            this.avater = avater;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

    }

}
