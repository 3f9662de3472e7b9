/*
 * Renders the heading row of a home-list column. The title comes from the column's type code, and
 * a single action label on the right either reloads the whole list through the shared refresh
 * layout or opens the bookings list. Each bind sets the title, the label's visibility and text,
 * and its click handler afresh, so a recycled holder keeps nothing from the column it showed
 * before.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov8.ui.GameBookListActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A column's title (TjColumnHead type: 3 new games, 16 and 19 recommended, 17 bookings). The
 * recommended columns offer 换一批, which reloads the list for a new pick; the bookings column
 * offers 更多, the full reservation list.
 */
public class TjColumnHeadViewProvider extends ItemViewProvider<TjColumnHead, TjColumnHeadViewProvider.ViewHolder> {
    /**
     * The refresh layout of the list that hosts these rows. Tapping 换一批 calls its refresh, so the
     * whole list reloads, not just this column.
     */
    private final BaseRefreshLayout baseRefreshLayout;

    public TjColumnHeadViewProvider(BaseRefreshLayout baseRefreshLayout) {
        this.baseRefreshLayout = baseRefreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_column_head, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjColumnHead head) {
        holder.tvTitle.setText(title(head.getType()));
        // Type 3 and any unknown type hide tvMore. For example, type 19 shows the refresh label,
        // and type 17 shows the more label.
        boolean recommended = head.getType() == 16 || head.getType() == 19;
        final boolean booking = head.getType() == 17;
        holder.tvMore.setVisibility(recommended || booking ? View.VISIBLE : View.GONE);
        holder.tvMore.setText(booking ? R.string.home_more : R.string.home_refresh);
        // A new listener is set on each bind and captures this head's booking flag, replacing the
        // one a recycled holder had from a previous item.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booking) {
                    GameBookListActivity.start(v.getContext());
                } else {
                    baseRefreshLayout.refresh();
                }
            }
        });
    }

    /**
     * An unknown type gets an empty title rather than null, so setText always gets a string.
     */
    private static String title(int type) {
        switch (type) {
            case 3:
                return "新游首发";
            case 16:
                return "精品推荐";
            case 17:
                return "新游预约";
            case 19:
                return "BT推荐";
            default:
                return "";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvMore;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMore = itemView.findViewById(R.id.tv_more);
        }
    }
}
