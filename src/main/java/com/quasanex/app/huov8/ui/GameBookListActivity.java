package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.provider.ItemNewGameBookingViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 预约列表(新游预约)
 */

public class GameBookListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in setupUI. getTestData passes its rows through it together with items.
     */
    BaseRefreshLayout baseRefreshLayout;
    /**
     * Item list shared with multiTypeAdapter.
     */
    Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameBookListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_book_list);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("新游预约");
        ivTitleDown.setVisibility(View.VISIBLE);
        ivTitleDown.setImageResource(R.mipmap.icon_xinyoulibao);

        // The helper wraps swrefresh. The adapter and this listener are handed to it before refresh() is
        // called on it.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_game_divider));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // GameBean rows are paired with ItemNewGameBookingViewProvider, and every row that
        // getTestData adds is a GameBean.
        multiTypeAdapter.register(GameBean.class, new ItemNewGameBookingViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_title_down})
    public void actionClick(View view) {
        final int i = view.getId();
        // Only the back icon has a branch. Taps on iv_title_down reach this method and match none.
        if (i == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    public void getPageData(int p) {
        getTestData();
    }

    /**
     * 测试用数据
     */
    private void getTestData() {
        List<GameBean> gameBeans = new ArrayList<>();
        GameBean gameBean = new GameBean();
        gameBean.setIcon("https://gss1.bdstatic.com/-vo3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=8fa6745028738bd4c421b53799b0e0eb/3b292df5e0fe9925e92362dd32a85edf8db1710b.jpg");
        gameBean.setGamename("王者荣耀");
        gameBean.setBookcount(1000);
        gameBean.setIsbook(0);
        ArrayList<String> images = new ArrayList<>();
        images.add("https://gss3.bdstatic.com/7Po3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=a7ce5b8204f3d7ca08f63874c21ebe3c/ac345982b2b7d0a233181821c3ef76094a369abc.jpg");
        images.add("https://gss2.bdstatic.com/-fo3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=ec3cceee1cd5ad6eaef963e8b1cb39a3/8b82b9014a90f6034daa696d3e12b31bb051ed86.jpg");
        gameBean.setImage(images);
        // One GameBean instance is added ten times, so a change to it shows in all ten rows.
        for (int i = 0; i < 10; i++) {
            gameBeans.add(gameBean);
        }
        baseRefreshLayout.resultLoadData(items, gameBeans, 1);
    }
}
