/*
 * Feeds a RecyclerView from a list of Item rows, each of which picks its row layout through
 * boolean flags. getItemViewType maps the flags to a type number and onCreateViewHolder inflates
 * the matching holder. onBindViewHolder asks for the same type again so its cast matches that
 * holder, then fills it through one dealwith method per type. Item is a single flat class carrying
 * the fields of every row kind, and each binder reads only the fields its layout shows. setDate
 * replaces the list and redraws everything.
 */
package cn.dramevio.boss.module.main.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dramevio.boss.R;
import cn.dramevio.boss.utils.Color;
import cn.dramevio.library.widget.RoundTransformation;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setDate this holds the caller's list by reference, so later changes to that list show
     * up at the next rebind. It starts empty, so getItemCount is 0 before any data arrives.
     */
    List<Item> items = new ArrayList<>();

    public void setDate(List<Item> items) {
        // A null argument keeps the current list but still triggers a full redraw.
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Flags are tested in a fixed order and the first true one wins: an item with both isTitle
        // and isInfor set renders as a title (0). An item with no flag set gets type 4, the plain
        // InfoViewHolder row.
        Item item = items.get(position);
        if (item.getIsTitle()) {
            return 0;
        } else if (item.getIsInfor()) {
            return 1;
        } else if (item.getIsAffiliation()) {
            return 2;
        } else if (item.getIsRemark()) {
            return 3;
        } else {
            return  4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type numbers must match getItemViewType. Type 4 and any other value fall to the default
        // InfoViewHolder.
        switch (viewType) {
            case 0:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(TitleViewHolder.LAYOUT_ID, parent, false));
            case 1:
                return new InfoDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(InfoDetailViewHolder.LAYOUT_ID, parent, false));
            case 2:
                return new InfoAffiliationViewHolder(LayoutInflater.from(parent.getContext()).inflate(InfoAffiliationViewHolder.LAYOUT_ID, parent, false));
            case 3:
                return new RemarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(RemarkViewHolder.LAYOUT_ID, parent, false));
            default:
                return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(InfoViewHolder.LAYOUT_ID, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // Re-derives the type from the item at this position. That matches the holder's type
        // because the same position produced it.
        switch (getItemViewType(position)) {
            case 0:
                dealwithTitle((TitleViewHolder) holder, item);
                break;
            case 1:
                dealwithInfoDetail((InfoDetailViewHolder) holder, item);
                break;
            case 2:
                dealwithAffiliation((InfoAffiliationViewHolder) holder, item);
                break;
            case 3:
                dealwithRemakeInfo((RemarkViewHolder) holder, item);
                break;
            default:
                dealwithInfo((InfoViewHolder) holder, item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void dealwithInfoDetail(InfoDetailViewHolder viewHolder, Item item) {
        // Keeps only the first character of the status name, so "Active" shows as "A". Names of
        // zero or one character pass through unchanged.
        viewHolder.tv_status.setText(item.getStatusName().length() <= 1 ? item.getStatusName() : item.getStatusName().substring(0, 1));
        // An empty or null status color falls back to the fixed "#ff000000" string.
        viewHolder.tv_status.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(item.getStatusColor()) ? "#ff" + "000000" : item.getStatusColor()));
        viewHolder.tv_nickname.setText(item.getNickName());
        viewHolder.tv_id.setText(item.getId());
        // Star count and step are set on every bind because holders are recycled.
        viewHolder.ratingBar.setNumStars(5);
        viewHolder.ratingBar.setStepSize(1);
        // Counts are Integers and are shown with String.valueOf.
        viewHolder.tvCloudActive.setText(String.valueOf(item.getCloudActive()));
        viewHolder.tvCloudHot.setText(String.valueOf(item.getCloudHot()));
        // Rank arrives as text. "3" becomes rating 3.0, while an empty or non-numeric rank throws
        // during parsing and resets the rating to 0.
        try {
            viewHolder.ratingBar.setRating(Float.parseFloat(item.getRank()));
        } catch (Exception e) {
            viewHolder.ratingBar.setRating(0);
        }
    }

    private void dealwithTitle(TitleViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());
    }

    private void dealwithAffiliation(InfoAffiliationViewHolder viewHolder, Item item) {
        // Fills up to four avatar slots and hides those beyond the array length. With 2 avatars,
        // slots 1 and 2 show while 3, 4 and the more label are hidden; with 6, all four slots and
        // the more label show. Every slot gets an explicit visibility on each bind because
        // recycled holders keep the state of their previous row. avaterNames is read at the same
        // indices as avaters, so it needs at least as many entries.
        viewHolder.tv_title.setText(item.getTitle());
        String[] avaters = item.getAvater();
        String[] avaterNames = item.getAvaterName();
        if (avaters != null) {
            // A null avatar array hides the whole row. A non-null one shows it again in case a
            // recycled holder was hidden.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // The length check after the slots makes the same decision.
            if (avaters.length > 4) {
                viewHolder.more_textview.setVisibility(View.VISIBLE);
            } else {
                viewHolder.more_textview.setVisibility(View.GONE);
            }
            if (avaters.length > 3) {
                viewHolder.linearLayout4.setVisibility(View.VISIBLE);
                // Each slot loads its URL with Glide, shows the grey account icon while loading
                // and on failure, and applies RoundTransformation.
                Glide.with(viewHolder.draweeView4.getContext())
                        .load(Uri.parse(avaters[3]))
                        .placeholder(R.drawable.ic_account_box_grey_500_24dp)
                        .error(R.drawable.ic_account_box_grey_500_24dp)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView4);
                viewHolder.textView4.setText(avaterNames[3]);
            } else {
                viewHolder.linearLayout4.setVisibility(View.GONE);
            }
            if (avaters.length > 2) {
                viewHolder.linearLayout3.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView3.getContext())
                        .load(Uri.parse(avaters[2]))
                        .placeholder(R.drawable.ic_account_box_grey_500_24dp)
                        .error(R.drawable.ic_account_box_grey_500_24dp)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView3);
                viewHolder.textView3.setText(avaterNames[2]);
            } else {
                viewHolder.linearLayout3.setVisibility(View.GONE);
            }
            if (avaters.length > 1) {
                viewHolder.linearLayout2.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView2.getContext())
                        .load(Uri.parse(avaters[1]))
                        .placeholder(R.drawable.ic_account_box_grey_500_24dp)
                        .error(R.drawable.ic_account_box_grey_500_24dp)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView2);
                viewHolder.textView2.setText(avaterNames[1]);
            } else {
                viewHolder.linearLayout2.setVisibility(View.GONE);
            }
            if (avaters.length > 0) {
                viewHolder.linearLayout1.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.draweeView1.getContext())
                        .load(Uri.parse(avaters[0]))
                        .placeholder(R.drawable.ic_account_box_grey_500_24dp)
                        .error(R.drawable.ic_account_box_grey_500_24dp)
                        .transform(new RoundTransformation(viewHolder.draweeView4.getContext()))
                        .into(viewHolder.draweeView1);
                viewHolder.textView1.setText(avaterNames[0]);
            } else {
                viewHolder.linearLayout1.setVisibility(View.GONE);
            }
            // Final rule: more_textview is visible only when there are more than four avatars.
            if (avaters.length > 4) {
                viewHolder.more_textview.setVisibility(View.VISIBLE);
            } else {
                viewHolder.more_textview.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Plain rows and remark rows bind the same two fields but inflate different layouts.
     */
    private void dealwithInfo(InfoViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());
        viewHolder.tv_context.setText(item.getContext());
    }

    private void dealwithRemakeInfo(RemarkViewHolder viewHolder, Item item) {
        viewHolder.tv_title.setText(item.getTitle());
        viewHolder.tv_context.setText(item.getContext());
    }

    /**
     * One row model for all five row kinds, where the flags select the layout. Text fields default
     * to empty strings and counts to 0, so a field never set shows empty text or 0. Avatar arrays
     * default to null, which hides an affiliation row.
     */
    public static class Item {
        /**
         * Row kind flags, checked in getItemViewType in the order title, info, affiliation,
         * remark.
         */
        Boolean isTitle = false;
        Boolean isRemark = false;
        private String title = "";
        private String context = "";

        Boolean isInfor = false;
        private String statusName = "";
        private String statusColor = "";
        private String nickName = "";
        private String id = "";
        /**
         * Kept as text and parsed into a star rating when bound; unparseable values show 0 stars.
         */
        private String rank = "";
        private Integer cloudActive = 0;
        private Integer cloudHot = 0;

        Boolean isAffiliation = false;
        /**
         * Parallel arrays: avatar image URLs and the names shown with them at the same index.
         */
        private String[] avater;
        private String[] avaterName;

        public void setIsTitle(Boolean isTitle) {
            this.isTitle = isTitle;
        }

        public Boolean getIsTitle() {
            return isTitle;
        }

        public void setIsRemark(Boolean isRemark) {
            this.isRemark = isRemark;
        }

        public Boolean getIsRemark() {
            return isRemark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getContext() {
            return context;
        }

        public void setIsInfor(Boolean isInfor) {
            this.isInfor = isInfor;
        }

        public Boolean getIsInfor() {
            return isInfor;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRank() {
            return rank;
        }

        public void setCloudActive(Integer cloudActive) {
            this.cloudActive = cloudActive;
        }

        public Integer getCloudActive() {
            return cloudActive;
        }

        public void setCloudHot(Integer cloudHot) {
            this.cloudHot = cloudHot;
        }

        public Integer getCloudHot() {
            return cloudHot;
        }

        public void setIsAffiliation(Boolean isAffiliation) {
            this.isAffiliation = isAffiliation;
        }

        public Boolean getIsAffiliation() {
            return isAffiliation;
        }

        public void setAvater(String[] avater) {
            this.avater = avater;
        }

        public String[] getAvater() {
            return avater;
        }

        public void setAvaterName(String[] avaterName) {
            this.avaterName = avaterName;
        }

        public String[] getAvaterName() {
            return avaterName;
        }
    }

}
