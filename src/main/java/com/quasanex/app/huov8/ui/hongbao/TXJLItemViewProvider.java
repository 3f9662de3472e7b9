/*
 * Renders one TXJLBean.DataBean.ListBean per row in the activity_txjl_item layout. The ViewHolder
 * gets its four TextViews through ButterKnife when it is created. On bind, the operation column
 * shows a fixed label, money and create_time are formatted from the item, and a numeric status of
 * 0, 1 or 2 maps to one of three fixed labels.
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

public class TXJLItemViewProvider extends ItemViewProvider<TXJLBean.DataBean.ListBean,TXJLItemViewProvider.ViewHolder> {
  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    View root = layoutInflater.inflate(R.layout.activity_txjl_item,viewGroup,false);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TXJLBean.DataBean.ListBean item) {
    // Every row gets the same fixed text here, not a value taken from the item.
    holder.caozuo.setText("提现申请");
    // Appending "" turns the money value into a String before it is shown.
    holder.money.setText(item.getMoney()+"");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // create_time is in seconds, so it is scaled by 1000; 1600000000 becomes 1600000000000 ms,
    // shown as "yyyy-MM-dd HH:mm" in the default time zone.
    holder.time.setText(sdf.format(new Date(item.getCreate_time()*1000l)));
    // Only statuses 0, 1 and 2 set text; any other value leaves the status view with whatever text
    // it already held.
    if(item.getStatus()==0){
      //未处理
      holder.status.setText("审核中");
    }else if(item.getStatus()==1){
      //已处理
      holder.status.setText("已打款");
    }else if(item.getStatus()==2){
      holder.status.setText("已拒绝");
    }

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
      ButterKnife.bind(this, view);
    }
  }
}
