/*
 * Turns each GameBean into a list row for a MultiType adapter. It inflates the row and lets
 * ButterKnife fill the holder fields. It then writes the name, period_star, teststatus and icon,
 * and rebuilds a strip of tag chips from the comma-separated type string. The Activity passed to
 * the constructor is the context for the tag views, and it also launches the game detail screen
 * when a row is tapped.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class NewResevationProvider extends ItemViewProvider<GameBean, NewResevationProvider.ViewHolder> {

    private Activity activity;

    private int[] colors = {R.color.class_color6, R.color.class_color7,
            R.color.class_color8, R.color.class_color9,
            R.color.class_color3, R.color.class_color4,
            R.color.class_color5};

    public NewResevationProvider(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new NewResevationProvider.ViewHolder(inflater.inflate(R.layout.xyyy, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull NewResevationProvider.ViewHolder holder
            , @NonNull final GameBean gameBean) {
        holder.gamename.setText(gameBean.getGamename());
        holder.pf.setText(String.valueOf(gameBean.getPeriod_star()));
        holder.time.setText(gameBean.getTeststatus());
        addGameTags(holder.gameTagView,gameBean.getType());
        GlideDisplay.display(holder.gameimg, gameBean.getIcon(), R.mipmap.icon_load);

        // A new listener is set on every bind, so a recycled row opens the game it currently
        // shows. The ids are turned into strings by concatenating them with "".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV8Activity.startWithStatus(activity , gameBean.getGameid() +"",
                        gameBean.getCan_book(), gameBean.getPeriod_star() + "");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gameimg)
        ImageView gameimg;
        @BindView(R.id.gamename)
        TextView gamename;
        @BindView(R.id.pf)
        TextView pf;
        @BindView(core.base.R.id.time)
        TextView time;
        @BindView(R.id.gameTagView)
        FlowLayout gameTagView;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated ViewHolder_ViewBinding, which throws if any of
            // the five ids is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }


    private void addGameTags(FlowLayout flowLayout, String tags) {
        // Clearing first matters because holders are recycled and would otherwise keep the
        // previous game's tags.
        flowLayout.removeAllViews();
        if (TextUtils.isEmpty(tags)) {
            return;
        }

        String[] typeTags = tags.split(",");
        // A string of only commas, such as ",", passes the empty check but splits to zero
        // elements, since String.split drops trailing empty strings. A string like "a,,b" still
        // yields an empty middle tag.
        if (typeTags.length <= 0) {
            return;
        }
        for (int i = 0; i < typeTags.length; i++) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, SizeUtil.dp2px(activity, 8), 0);

            TextView tv = new TextView(activity);
            int padding = SizeUtil.dp2px(activity, 8);
            // Vertical padding is a third of the horizontal padding, using integer division; for
            // example, 25 px gives 8 px.
            tv.setPadding(padding, padding / 3, padding, padding / 3);
            tv.setTextColor(Color.parseColor("#b4b1b1"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(typeTags[i]);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLines(1);

            tv.setBackgroundResource(R.drawable.border11);

            flowLayout.addView(tv, lp);
        }
    }



}
