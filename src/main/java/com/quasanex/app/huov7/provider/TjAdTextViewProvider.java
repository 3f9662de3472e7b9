/*
 * Turns a TjAdText into a MarqueeView of text lines. A tap on line i goes to
 * TjAdTopViewProvider.open with the i-th AdImage, so notices and banners share one dispatch.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov8.view.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/** The notice row: each notice as "name  content", flipping one line at a time. */
public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_ad_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TjAdText tjAdText) {
        // lines is built in the same order as getAdTextList, and the click handler relies on that
        // to map a position back to its notice. A null list throws in the loop; an empty one
        // passes an empty list to the marquee.
        List<String> lines = new ArrayList<>();
        for (AdImage notice : tjAdText.getAdTextList()) {
            // For example, name "A" and content "B" make "A  B", two spaces apart.
            lines.add(notice.getName() + "  " + notice.getContent());
        }
        holder.marqueeView.startWithList(lines);
        holder.marqueeView.setOnItemClickListener((position, view) ->
                TjAdTopViewProvider.open(view.getContext(), tjAdText.getAdTextList().get(position)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MarqueeView<String> marqueeView;

        ViewHolder(View itemView) {
            super(itemView);
            marqueeView = itemView.findViewById(R.id.marque_view);
        }
    }
}
