/*
 * Renders a customer's profile as a RecyclerView list of mixed rows: section titles, a detail card
 * with nickname, email, two counters and two tappable contact entries, remark rows, and plain
 * title/content rows. Each Item carries three flags, which getItemViewType turns into a type from
 * 0 to 3. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * holder back to the same class and fills it through the matching dealwith method. The row list is
 * the only shared state; setDate swaps it in and redraws every row.
 */
package cn.dramevio.boss.module.main.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.CustomerContactActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows and getItemCount returns 0 until setDate supplies
     * data.
     */
    List<Item> items = new ArrayList<>();

    /**
     * One row of the list. Its kind comes from the flags, checked in the order title, detail,
     * remark, so if several are true the first one wins; with none true the row is a plain info
     * row.
     */
    public static class Item {
        /**
         * getItemViewType unboxes these Boolean flags, so none may be set to null, or that call
         * throws NullPointerException.
         */
        Boolean isTitle = false;
        Boolean isInfor = false;
        Boolean isRemark = false;
        private String title = "";
        private String context = "";
        private String id = "";
        private String nickName = "";
        private String email = "";
        /**
         * The counters are shown by concatenating them with "", so a null set here would show the
         * text "null" rather than a number.
         */
        private Integer cloudActive = 0;
        private Integer cloudHot = 0;

        public Integer getCloudActive() {
            return cloudActive;
        }

        public Integer getCloudHot() {
            return cloudHot;
        }

        public String getContext() {
            return context;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public Boolean getIsInfor() {
            return isInfor;
        }

        public Boolean getIsRemark() {
            return isRemark;
        }

        public Boolean getIsTitle() {
            return isTitle;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTitle() {
            return title;
        }

        public void setCloudActive(Integer cloudActive) {
            this.cloudActive = cloudActive;
        }

        public void setCloudHot(Integer cloudHot) {
            this.cloudHot = cloudHot;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsInfor(Boolean isInfor) {
            this.isInfor = isInfor;
        }

        public void setIsRemark(Boolean isRemark) {
            this.isRemark = isRemark;
        }

        public void setIsTitle(Boolean isTitle) {
            this.isTitle = isTitle;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holder for type 3, the plain title/content row.
     */
    static class InfoViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_customer_info;

        public TextView tv_title;
        public TextView tv_context;

        public InfoViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_titlel);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
        }
    }

    /**
     * Holder for type 1, the customer card; the two LinearLayouts are the tap targets for
     * contacting the customer.
     */
    static class InfoDetailViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_customer_info_detail;

        TextView tv_nickname;
        TextView tv_email;
        LinearLayout line_mail;
        LinearLayout line_edm;
        TextView tv_cloud_active;
        TextView tv_cloud_hot;

        public InfoDetailViewHolder(View itemView) {
            super(itemView);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
            line_mail = (LinearLayout) itemView.findViewById(R.id.line_mail);
            line_edm = (LinearLayout) itemView.findViewById(R.id.line_edm);
            tv_cloud_active = (TextView) itemView.findViewById(R.id.tv_cloud_active);
            tv_cloud_hot = (TextView) itemView.findViewById(R.id.tv_cloud_hot);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_customer_title;

        public TextView tv_title;

        public TitleViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }


    }

    /**
     * Holder for type 2; it looks up the same view ids as InfoViewHolder but inflates the remark
     * layout.
     */
    static class RemarkViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_customer_remark;

        public TextView tv_title;
        public TextView tv_context;

        public RemarkViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_titlel);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
        }
    }

    private void dealwithInfo(InfoViewHolder holder, Item item) {
        holder.tv_title.setText(item.getTitle());
        holder.tv_context.setText(item.getContext());
    }

    /**
     * Listeners are set afresh on every bind and replace those left by the view's previous item,
     * so after recycling a tap opens CustomerContactActivity for the item now shown. Both entries
     * pass the same id and nickname and differ only in the "select" extra, "mail" or "edm".
     */
    private void dealwithInfoDetail(InfoDetailViewHolder holder, Item item) {
        holder.tv_nickname.setText(item.getNickName());
        holder.tv_email.setText(item.getEmail());

        holder.line_mail.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), CustomerContactActivity.class);
            intent.putExtra("customer_id", item.getId());
            intent.putExtra("customer_name", item.getNickName());
            intent.putExtra("select", "mail");
            holder.itemView.getContext().startActivity(intent);
        });

        holder.line_edm.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), CustomerContactActivity.class);
            intent.putExtra("customer_id", item.getId());
            intent.putExtra("customer_name", item.getNickName());
            intent.putExtra("select", "edm");
            holder.itemView.getContext().startActivity(intent);
        });
        // The concatenation is needed because passing the Integer straight to setText would pick
        // the int overload, which treats the number as a string resource id.
        holder.tv_cloud_active.setText("" + item.getCloudActive());
        holder.tv_cloud_hot.setText("" + item.getCloudHot());
    }

    private void dealwithTitle(TitleViewHolder holder, Item item) {
        holder.tv_title.setText(item.getTitle());
    }

    private void dealwithRemark(RemarkViewHolder holder, Item item) {
        holder.tv_title.setText(item.getTitle());
        holder.tv_context.setText(item.getContext());
    }

    /**
     * The default branch covers type 3 and any other value. These cases must stay in step with
     * onBindViewHolder, whose casts throw ClassCastException if a holder of another class arrives.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(TitleViewHolder.LAYOUT_ID, parent, false));
                break;
            case 1:
                holder = new InfoDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(InfoDetailViewHolder.LAYOUT_ID, parent, false));
                break;
            case 2:
                holder = new RemarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(RemarkViewHolder.LAYOUT_ID, parent, false));
                break;
            default:
                holder = new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(InfoViewHolder.LAYOUT_ID, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // The type is recomputed from the item rather than read from the holder; both agree as
        // long as the item's flags did not change between creation and binding.
        switch (getItemViewType(position)) {
            case 0:
                dealwithTitle((TitleViewHolder) holder, item);
                break;
            case 1:
                dealwithInfoDetail((InfoDetailViewHolder) holder, item);
                break;
            case 2:
                dealwithRemark((RemarkViewHolder) holder, item);
                break;
            default:
                dealwithInfo((InfoViewHolder) holder, item);
                break;

        }
    }

    // 0: title, 1: info detail, 2: remark, 3: plain info row
    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // Example: an item with isInfor and isRemark both true gets type 1, the detail card,
        // because isInfor is tested first.
        return item.isTitle ? 0 : item.isInfor ? 1 : item.isRemark ? 2 : 3;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null argument keeps the current list but still redraws. The given list is stored by
     * reference, so later changes the caller makes to it show only after another refresh.
     */
    public void setDate(List<Item> items) {
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
