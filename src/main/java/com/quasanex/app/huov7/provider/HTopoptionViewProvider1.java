/*
 * Provides a RecyclerView row for a multitype adapter whose item type is TjGameType, showing five
 * category buttons from layout_tj_top_new_game_book2. onCreateViewHolder inflates that layout and
 * binds s1 to s5 by id. onBindViewHolder casts the holder and passes it to bindData. bindData
 * gives every button a listener that starts BigSingleGameActivity with an integer "ids" extra and
 * a fixed "name" string extra. Every button goes to the same activity, which tells the categories
 * apart by these two extras.
 */
package com.quasanex.app.huov7.provider;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.TjGameType;
import com.quasanex.app.huov8.ui.singlegame.BigSingleGameActivity;

import me.drakeet.multitype.ItemViewProvider;

public class HTopoptionViewProvider1 extends
        ItemViewProvider<TjGameType, RecyclerView.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s1)
        LinearLayout s1;
        @BindView(R.id.s2)
        LinearLayout s2;
        @BindView(R.id.s3)
        LinearLayout s3;
        @BindView(R.id.s4)
        LinearLayout s4;
        @BindView(R.id.s5)
        LinearLayout s5;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Used as the Intent context and to start BigSingleGameActivity.
     */
    private Activity activity;

    public HTopoptionViewProvider1(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the layout params of the root and
        // leaves adding the row to RecyclerView.
        View root = inflater.inflate(R.layout.layout_tj_top_new_game_book2, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder
            , @NonNull TjGameType item) {
        // This cast is valid because onCreateViewHolder here always returns this class's
        // ViewHolder.
        bindData((ViewHolder) holder, item);
    }

    protected void bindData(@NonNull ViewHolder holder
            , @NonNull TjGameType item) {

        // Each button's "ids" value equals its number, so s1 sends 1 and s5 sends 5. A new button
        // would need the next value for the target screen to treat it as a separate category.
        holder.s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BigSingleGameActivity.class);
                // The extra is put as an int, so the receiving side has to read "ids" as an int.
                intent.putExtra("ids",1);
                intent.putExtra("name","\u5927\u578b\u5355\u673a");
                activity.startActivity(intent);

            }
        });
        holder.s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BigSingleGameActivity.class);
                intent.putExtra("ids",2);
                intent.putExtra("name","\u5973\u751f\u6e38\u620f");
            // Like the other listeners, this one builds a new Intent on each click, so extras
            // never carry over between buttons.
            activity.startActivity(intent);

            }
        });
        holder.s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BigSingleGameActivity.class);
                intent.putExtra("ids",3);
                intent.putExtra("name","\u7537\u751f\u6e38\u620f");
                activity.startActivity(intent);

            }
        });
        holder.s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BigSingleGameActivity.class);
                intent.putExtra("ids",4);
                intent.putExtra("name","\u4e2d\u6587\u6c49\u5316");
                activity.startActivity(intent);

            }
        });
        holder.s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BigSingleGameActivity.class);
                intent.putExtra("ids",5);
                intent.putExtra("name","\u53e6\u7c7b\u65b0\u9896");
                activity.startActivity(intent);

            }
        });

    }


}
