/*
 * Turns a list of statistics items into RecyclerView rows under one sticky header that shows a
 * title string. Each item's numeric type (1 to 4) chooses both the holder and layout built in
 * onCreateContentItemViewHolder and the branch that fills it in onBindContentItemView. Types 1, 3
 * and 4 show price and product count and open a web page. Type 2 shows mail counts and opens the
 * EDM detail screen, and any other type gets an empty, unclickable row. changeData swaps the list,
 * requests a rebind and fetches the config whose base URL the click handlers use, and setTitleName
 * supplies the header text.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.EdmDetailActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.main.adapter.viewholder.EmptyHolder;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Order;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Pi;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Quotation;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;
import cn.dramevio.domain.repository.DataConfig;
import cn.dramevio.library.utils.DateUtil;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class StatisticsAdapter extends BaseAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Null until changeData runs; the count and header id methods treat null as an empty list.
     */
    private List<StatisticsEntity.Item> list;
    /**
     * Only changeData assigns this, so clicks on type 1, 3 and 4 rows rely on changeData having
     * run first.
     */
    private DataConfig dataConfig;
    /**
     * Read at each header bind; setTitleName sends no notification, so a new title appears only
     * when the header is bound again.
     */
    private String titleName;

    /**
     * Keeps the caller's list reference as is, so later edits to that same list reach the adapter
     * without any notification.
     */
    public void changeData(List<StatisticsEntity.Item> list) {
        this.list = list;
        notifyDataSetChanged();
        // Click listeners read this field only when a row is tapped, so assigning it after the
        // notify call still serves them.
        dataConfig = AndroidApplication.getGraph().dataConfig();
    }


    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int getContentItemCount() {
        return null != list ? list.size() : 0;
    }

    @Override
    public int getContentItemType(int position) {
        // The raw type drives both creation and binding: type 2 yields the mail-stats holder,
        // while a value such as 7 falls through to EmptyHolder.
        return list.get(position).getType();
    }

    // Every item yields the same id, so the whole list shares a single header.
    @Override
    public long getHeaderId(int position) {
        return null != list ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The parent supplies layout params, but attachToRoot is false so the header view is
        // returned unattached.
        final View view = LayoutInflater.from(parent.getContext()).inflate(HeaderHolder.LAYOUT_ID, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * The header's count view receives the title name rather than a number, and the same text is
     * bound at every position.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeaderHolder) holder).bind(titleName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        // These cases must match the types returned by getContentItemType and the casts in
        // onBindContentItemView; any other value, including 0 or a negative one, gets an
        // EmptyHolder so the row still renders.
        switch (viewType) {
            case 1:
                vh = new TimeLine_Item_Pi(layoutInflater.inflate(2130968615, parent, false));
                break;
            case 2:
                vh = new TimeLine_Item_Edm(layoutInflater.inflate(TimeLine_Item_Edm.LAYOUT_ID, parent, false));
                break;
            case 3:
                vh = new TimeLine_Item_Quotation(layoutInflater.inflate(2130968616, parent, false));
                break;
            case 4:
                vh = new TimeLine_Item_Order(layoutInflater.inflate(2130968614, parent, false));
                break;
            default:
                vh = new EmptyHolder(layoutInflater.inflate(EmptyHolder.LAYOUT_ID, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindContentItemView(RecyclerView.ViewHolder holder, int position) {

        final StatisticsEntity.Item item = list.get(position);

        // Returning here skips the type lookup, which would otherwise dereference the null item.
        if (null == item) return;

        // Uses the same type that chose the holder at creation, so each cast below matches the
        // holder built for that position.
        switch (getContentItemType(position)) {
            case 1: {
                TimeLine_Item_Pi pi = ((TimeLine_Item_Pi) holder);
                pi.mItemTitle.setText(item.getTitle());
                pi.mItemSubtitle.setText(item.getSubTitle());
                pi.mItemTime.setText(DateUtil.formatDateTimeShort(pi.itemView.getContext(), DateUtil.formatDateTime(item.getDate())));
                // The pattern has no grouping separator and always two decimals, e.g. price 1234.5
                // with currency USD shows "1234.50 USD".
                pi.mItemPiCount.setText(new DecimalFormat("###0.00").format(item.getPrice()) + " " + item.getPriceCurrency());
                // The count is embedded in fixed text, e.g. 3 becomes "共3项产品".
                pi.mItemProductCount.setText("共" + item.getProductionCount() + "项产品");
                // The lambda captures this item, so rebinding a recycled holder replaces the
                // listener with one for the new item.
                holder.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    // The URL is the base URL, then "/pi/", then the item id, e.g. id 42 gives
                    // base + "/pi/42".
                    intent.putExtra("url", dataConfig.baseUrl() + "/pi/" + item.getId());
                    view.getContext().startActivity(intent);
                });

                break;
            }
            case 2: {
                TimeLine_Item_Edm edm = ((TimeLine_Item_Edm) holder);
                edm.mItemTitle.setText(item.getTitle());
                edm.mItemSubtitle.setText(item.getSubTitle());
                edm.mItemTime.setText(DateUtil.formatDateTimeShort(edm.itemView.getContext(), DateUtil.formatDateTime(item.getDate())));
                // Concatenating with "" turns each count into a string, so setText never receives
                // an int it would treat as a resource id.
                edm.itemEdmMail.setText("" + item.getSendCount());
                edm.itemEdmSuccess.setText("" + item.getSuccessCount());
                edm.itemEdmOpen.setText("" + item.getOpenCount());
                holder.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), EdmDetailActivity.class);
                    // The extras are passed under plain string keys, so the receiving screen must
                    // read these exact names.
                    intent.putExtra("task_id", item.getId());
                    intent.putExtra("user_id", item.getUserId());
                    intent.putExtra("DATA_TITLE", item.getSubTitle());
                    view.getContext().startActivity(intent);
                });

                break;
            }

            case 3: {
                TimeLine_Item_Quotation quotation = ((TimeLine_Item_Quotation) holder);

                quotation.mItemTitle.setText(item.getTitle());
                quotation.mItemSubtitle.setText(item.getSubTitle());
                quotation.mItemTime.setText(DateUtil.formatDateTimeShort(quotation.itemView.getContext(), DateUtil.formatDateTime(item.getDate())));
                quotation.mItemPiCount.setText(new DecimalFormat("###0.00").format(item.getPrice()) + " " + item.getPriceCurrency());
                quotation.mItemProductCount.setText("共" + item.getProductionCount() + "项产品");
                holder.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    // Built like the PI link, but under the "/quotation/" path.
                    intent.putExtra("url", dataConfig.baseUrl() + "/quotation/" + item.getId());
                    view.getContext().startActivity(intent);
                });

                break;
            }
            case 4: {
                TimeLine_Item_Order order = ((TimeLine_Item_Order) holder);
                order.mItemTitle.setText(item.getTitle());
                order.mItemSubtitle.setText(item.getSubTitle());
                order.mItemTime.setText(DateUtil.formatDateTimeShort(order.itemView.getContext(), DateUtil.formatDateTime(item.getDate())));
                order.mItemPiCount.setText(new DecimalFormat("###0.00").format(item.getPrice()) + " " + item.getPriceCurrency());
                order.mItemProductCount.setText("共" + item.getProductionCount() + "项产品");
                holder.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    // Built like the PI link, but under the "/order/" path.
                    intent.putExtra("url", dataConfig.baseUrl() + "/order/" + item.getId());
                    view.getContext().startActivity(intent);
                });

                break;
            }
            default: {
                // A recycled holder may still carry a listener from an earlier binding; clearing
                // it keeps rows of unknown type unclickable.
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Holds the single sticky header row, whose one text view displays the title passed to bind.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public static int LAYOUT_ID = R.layout.triangle_header_layout;

        @Bind(R.id.count)
        TextView count;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Until this call runs, count is null; the generated binder assigns it from the
            // inflated view.
            ButterKnife.bind(this, itemView);
        }

        void bind(String countNumber) {
            count.setText(countNumber);
        }
    }

    /**
     * Holder for type 2 mail-campaign rows; the bound fields are not private so the adapter and
     * the generated binder can assign and read them.
     */
    class TimeLine_Item_Edm extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.main_timeline_edm;

        @Bind(R.id.item_status)
        public ImageView mItemStatus;
        @Bind(R.id.item_title)
        public TextView mItemTitle;
        @Bind(R.id.item_title_last)
        public TextView itemTitlelast;
        @Bind(R.id.item_time)
        public TextView mItemTime;
        @Bind(R.id.item_subtitle)
        public TextView mItemSubtitle;
        @Bind(R.id.item_edm_mail)
        TextView itemEdmMail;
        @Bind(R.id.item_edm_success)
        TextView itemEdmSuccess;
        @Bind(R.id.item_edm_open)
        TextView itemEdmOpen;


        private Context mContext;
        private String task_id;
        private String user_id;

        public TimeLine_Item_Edm(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
