/*
 * Makes a SplitLine row as a plain colored View built in code; the row has no data to bind.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewProvider;

/** The gap between two blocks of a list; App registers it for every adapter. */
public class SplitLineViewProvider extends ItemViewProvider<SplitLine, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View line = new View(parent.getContext());
        line.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.split_line));
        // The gap is 8 dp high, converted to pixels for the LayoutParams, and spans the full
        // width.
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(parent.getContext(), 8)));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(line) {
        };
    }

    /**
     * Nothing to bind: every divider looks the same, and its look was fixed when the view was
     * made.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull SplitLine splitLine) {
    }
}
