/*
 * Renders a section header for one special-list entry: the entry's title and a "more" view that
 * opens GameListActivity for that entry. ButterKnife finds the holder's two text views.
 * bindSpecialItem sets the title and the click handler each time the row is bound.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov8.model.SpecialListBean;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialListProvider extends ItemViewProvider<SpecialListBean.DataBean.ListBeanX, SpecialListProvider.ViewHolder> {

    @Override
    protected @NonNull SpecialListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected SpecialListProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_special_list, parent, false);
        return new SpecialListProvider.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SpecialListProvider.ViewHolder holder, @NonNull SpecialListBean.DataBean.ListBeanX item) {
        bindSpecialItem(holder, item);
    }

    protected void bindSpecialItem(final @NonNull SpecialListProvider.ViewHolder holder, final @NonNull SpecialListBean.DataBean.ListBeanX item) {
        // A null item leaves the row untouched. A reused row then keeps the title and listener of
        // the item it showed before.
        if (item == null){
            return;
        }
        holder.tvHead.setText(item.getTitle());
        // The listener sits on tv_more only, so a tap elsewhere in the header does nothing here.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read from tvHead at the moment of the tap, not from item, so it is
                // whatever text was last set on this row. The item id is passed as a string, and
                // the other arguments are fixed values.
                GameListActivity.start(v.getContext(), holder.tvHead.getText().toString(), 0, 0, 0, 0, 0, item.getId() +"", null,5);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.tv_more)
        TextView tv_more;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
