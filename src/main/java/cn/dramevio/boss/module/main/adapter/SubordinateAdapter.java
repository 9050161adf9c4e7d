/*
 * Shows a list of subordinates in a RecyclerView with sticky letter headers. It is both the row
 * adapter and the header adapter of the sticky-headers library, over one shared items list.
 * changeData replaces that list, and row binding, header id and header binding all index into it
 * by the same position, so a header and its row come from the same subordinate. letter derives the
 * header text, and its first character also serves as the header id.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.domain.interactor.module.user.bean.Subordinate;
import cn.dramevio.library.widget.RoundTransformation;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The subordinates, in the order given, under sticky headers of their names' first letters.
 * A tap on a row hands that subordinate to the click listener.
 */
public class SubordinateAdapter extends RecyclerView.Adapter<SubordinateAdapter.Holder>
        implements StickyRecyclerHeadersAdapter<SubordinateAdapter.HeaderHolder> {

    /**
     * Receives the tapped subordinate's fields one by one rather than the Subordinate itself.
     */
    public interface OnClickListener {
        void click(String user_id, String nickname, String avatar, String email);
    }

    /**
     * The adapter's own list: changeData copies the caller's elements into it, so changes to the
     * caller's list don't reach the rows until changeData is called again.
     */
    private final List<Subordinate> items = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces every row at once; a null list leaves the adapter empty.
     */
    public void changeData(List<Subordinate> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The header letter: the name's first character in upper case, or "#" for anything but a
     * Latin letter.
     */
    static String letter(Subordinate subordinate) {
        String name = subordinate.getNickname();
        // A null or empty name goes straight to '#'. Upper-casing first lets "bob" and "Bob" share
        // the header "B".
        char first = TextUtils.isEmpty(name) ? '#' : Character.toUpperCase(name.charAt(0));
        // Anything outside A to Z after upper-casing, such as a digit or a Chinese character,
        // falls back to "#"; e.g. "7up" gives '7' and then "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subordinate, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Subordinate subordinate = items.get(position);
        holder.name.setText(subordinate.getNickname());
        holder.email.setText(subordinate.getEmail());
        // The default icon shows while the avatar loads and stays if loading fails; the avatar is
        // drawn round.
        Glide.with(holder.itemView.getContext()).load(subordinate.getAvatar())
                .placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default)
                .transform(new RoundTransformation(holder.itemView.getContext())).into(holder.avatar);
        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still gets taps.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click(subordinate.getUser_id(), subordinate.getNickname(),
                        subordinate.getAvatar(), subordinate.getEmail());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the letter's char code, e.g. 'A' gives 65 and '#' gives 35. The library starts
        // a new header wherever adjacent rows have different ids, so one letter gets two headers
        // if its rows aren't next to each other.
        return letter(items.get(position)).charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subordinate_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // The text is recomputed from the row at this position, giving the same letter as
        // getHeaderId.
        holder.letter.setText(letter(items.get(position)));
    }

    /**
     * Looks up the three row views once per holder, so binding needs no findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView email;

        Holder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            email = (TextView) itemView.findViewById(R.id.email);
        }
    }

    /**
     * Holds the header's TextView, which has the id text.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView letter;

        HeaderHolder(View itemView) {
            super(itemView);
            letter = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
