/*
 * Renders one ShareMoneyBean.DataBean.ListBean per RecyclerView row using the activity_txjl_item
 * layout. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife
 * fills. onBindViewHolder then writes the operation, money, formatted time and status of the item
 * into those fields.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ShareMoneyItemViewProvider1 extends ItemViewProvider<ShareMoneyBean.DataBean.ListBean,ShareMoneyItemViewProvider1.ViewHolder> {
  @NonNull
  @Override
  protected ShareMoneyItemViewProvider1.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View root = layoutInflater.inflate(R.layout.activity_txjl_item,viewGroup,false);
    return new ShareMoneyItemViewProvider1.ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ShareMoneyItemViewProvider1.ViewHolder holder, @NonNull ShareMoneyBean.DataBean.ListBean item) {
    holder.caozuo.setText(item.getOperation());
    // Concatenating with "" produces a String, so setText shows the money value as text.
    holder.money.setText(item.getMoney()+"");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // The item time is in seconds and is multiplied by 1000 for Date; 1500000000 becomes
    // 1500000000000 ms. The result is formatted in the device's default time zone.
    holder.time.setText(sdf.format(new Date(item.getTime()*1000l)));
    holder.status.setText(item.getStatus());
  }
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(core.base.R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.caozuo)
    TextView caozuo;
    @BindView(R.id.status)
    TextView status;
    public ViewHolder(View view) {
      super(view);
      // Fills time, money, caozuo and status through the matching ViewHolder binding class.
      ButterKnife.bind(this, view);
    }
  }
}
