/*
 * Renders one GameBean1 row of a multi-type list as a horizontal strip of images above an
 * expandable description. onCreateViewHolder inflates v8_gamedetail, and the ViewHolder binds its
 * views with ButterKnife. onBindViewHolder passes the holder and item to bindDetail, which hides
 * the strip when there are no images. Otherwise bindDetail installs a new layout manager and
 * GameImageAdapter on every bind. The Activity given to the constructor is the context for that
 * layout manager.
 */
package com.quasanex.app.huov7.provider;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.model.GameBean1;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;

public class V8GamedetilIimgViewProvider1 extends ItemViewProvider<GameBean1, V8GamedetilIimgViewProvider1.ViewHolder> {

  /**
   * Context for the LinearLayoutManager created in bindDetail.
   */
  private Activity activity;


  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean1 item) {
    bindDetail(holder, item);
  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    return inflateViewHolder(inflater, parent);
  }

  public V8GamedetilIimgViewProvider1(Activity activity) {
    this.activity = activity;
  }

  @NonNull
  protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false because the RecyclerView attaches item views itself, while parent
    // still supplies the layout params.
    View itemView = inflater.inflate(R.layout.v8_gamedetail, parent, false);
    return new ViewHolder(itemView);
  }

  /**
   * 游戏详情图展示
   */
  protected void bindDetail(@NonNull ViewHolder holder, @NonNull GameBean1 gameBean1) {
    // items is used only to count the images, and a null image list counts as empty. For example,
    // a null list gives size 0, so the strip is hidden.
    Items items = new Items();
    if (gameBean1.getImage() != null) {
      items.addAll(gameBean1.getImage());
    }

    if (items.size() == 0) {
      // GONE rather than INVISIBLE, so an empty strip takes no space in the row.
      holder.recyclerView.setVisibility(View.GONE);
    } else {
      holder.recyclerView.setVisibility(View.VISIBLE);
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      holder.recyclerView.setLayoutManager(layoutManager);
      // Nested scrolling is turned off and the strip cannot take focus.
      holder.recyclerView.setNestedScrollingEnabled(false);
      holder.recyclerView.setFocusableInTouchMode(false);
      holder.recyclerView.setFocusable(false);
      // The adapter gets the bean's own list, not items. That list is non-null here, since items
      // is non-empty only when getImage() returned a list.
      GameImageAdapter adapter = new GameImageAdapter(gameBean1.getImage());
      holder.recyclerView.setAdapter(adapter);
    }
      // The description is set in both branches, whether or not there are images.
      holder.expandTextView.setText(gameBean1.getDesc());

  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rcy_game_imgs)
    RecyclerView recyclerView;

    @BindView(R.id.expandable_text)
    TextView expandableText;

    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
     @BindView(R.id.expand_text_view)
     ExpandableTextView expandTextView;

    ViewHolder(View itemView) {
      super(itemView);
      // Assigns the four @BindView fields, which stay null until this runs.
      ButterKnife.bind(this, itemView);
    }
  }
}
