/*
 * Shows one Comment per row with avatar, name, star rating, relative time, text and a like icon,
 * and sends a like or unlike request when the icon is tapped. onBindViewHolder hands each item to
 * bindComment, whose click listener calls toggleLike. The game id and MultiTypeAdapter given to
 * the constructor are shared by every row: the id goes into each request, and the adapter is
 * redrawn after a toggle succeeds. The like state lives in the Comment itself, so a success flips
 * its status in place.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.util.FormatCurrentData;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemCommentViewProvider extends ItemViewProvider<Comment, ItemCommentViewProvider.ViewHolder> {

    private String gameId;
    /**
     * Redrawn in full after a successful toggle so that the tapped row picks up its new icon.
     */
    private MultiTypeAdapter adapter;

    public ItemCommentViewProvider(String gameId, MultiTypeAdapter adapter) {
        this.gameId = gameId;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Comment item) {
        bindComment(holder, item);
    }


    protected void bindComment(@NonNull ViewHolder holder, @NonNull final Comment comment) {
        holder.tvName.setText(comment.getUsername());
        holder.tvComment.setText(comment.getCont());
        // The time is multiplied by 1000 before formatTimeAgo, so 1,500,000,000 becomes
        // 1,500,000,000,000. The long literal keeps the product in long arithmetic.
        holder.tvTime.setText(FormatCurrentData.formatTimeAgo(comment.getCreate_time() * 1000l));
        holder.starRating.setRate(comment.getScore());
        // Status 2 picks the selected like icon, and any other value shows the plain one.
        holder.ivLike.setImageResource(comment.getStatus() == 2 ? R.mipmap.game_icon_zan_selected : R.mipmap.icon_dianzang);
        GlideDisplay.display(holder.rivHead,comment.getPortrait(),R.mipmap.icon_load);
        // The listener is replaced on every bind, so a recycled row's icon acts on the comment it
        // currently shows.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLike(view.getContext(), comment);
            }
        });

    }

    /**
     * The type parameter is 1 when the comment has status 2 and 0 otherwise. The status changes
     * only after a reply with code 200, so status 2 sends 1 and becomes 0, and status 0 sends 0
     * and becomes 2.
     */
    private void toggleLike(final Context context, final Comment comment) {

        HttpParams params = AppApi.getCommonHttpParams("game/commentlike");
        params.put("gameid", gameId);
        params.put("commentid", comment.getGc_id());
        params.put("type", comment.getStatus() == 2 ? 1 : 0);

        NetRequest.with(this)
                .setParams(params)
                .showDialog(true)

                .execute(AppApi.getUrl("game/commentlike"),
                        new HttpJsonCallBackDialog<ResultBean>() {

                            @Override
                            public void onDataSuccess(ResultBean data) {
                                handleResult(data);
                            }

                            public void handleResult(ResultBean result) {
                                if (result != null && result.getCode()==200) {
                                    T.show(context, comment.getStatus() == 2 ? "已取消" : "已点赞");
                                    // The toast text is chosen from the old status before the
                                    // flip. Any status other than 2 becomes 2.
                                    comment.setStatus(comment.getStatus() == 2 ? 0 : 2);
                                    adapter.notifyDataSetChanged();
                                } else if (result != null) {
                                    T.show(context, result.getMsg());
                                }
                            }

                            // These two paths and a non-200 result only show a message and leave
                            // the status unchanged. A null result shows nothing.
                            @Override
                            public void onJsonSuccess(int errorNo, String errorMessage, String t) {
                                T.show(context, errorMessage);
                            }

                            @Override
                            public void onFailure(int errorNo, String message, String errorMsg) {
                                T.show(context, message);
                            }
                        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        RoundedImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.star_rating)
        StarRatingView starRating;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_zan)
        ImageView ivLike;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
