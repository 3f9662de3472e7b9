/*
 * Shows a game's detail header, a list of similar games, a star-rating summary and a paged comment
 * list in one RecyclerView with pull-to-refresh. Each page load chains three requests: game
 * detail, then that page's comments, then similar games. Only the last callback builds the page's
 * rows and hands them to the refresh helper. The fields gameDetail and commentList carry results
 * between these callbacks, and a "refreshComment" string posted on the default EventBus makes the
 * refresh helper refresh.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean1;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameDetail1;
import com.quasanex.app.huov7.provider.LikeGameHeadViewProvider;
import com.quasanex.app.huov7.provider.V8GamedetilIimgViewProvider1;
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.model.CommentBeanList;
import com.quasanex.app.huov8.model.CommentTop;
import com.quasanex.app.huov8.provider.CommentEmptyViewProvider;
import com.quasanex.app.huov8.provider.CommentStarTopViewProvider;
import com.quasanex.app.huov8.provider.ItemCommentViewProvider;
import com.quasanex.app.huov8.provider.LikeGameViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotCommentsFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRefreshLayout refreshHelper;

    /**
     * items is the adapter's backing list that the helper receives with every result, while
     * pageItems gathers only the rows of the page currently loading.
     */
    Items items = new Items();
    Items pageItems = new Items();
    private MultiTypeAdapter adapter;

    private String gameId = null;


    GameDetail1 gameDetail;
    CommentBeanList commentList;


    /**
     * Stores gameId in the arguments Bundle; setupViews reads it back and falls back to "0" when
     * the key is absent.
     */
    public static HotCommentsFragment newInstance(String gameId) {

        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        HotCommentsFragment fragment = new HotCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_comments);
        // Registration is paired with the unregister in onDestroyViewLazy, so events stop reaching
        // refreshHelper once the view is destroyed.
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String type) {
        // Every String posted on the default bus arrives here, but only "refreshComment" triggers
        // a reload.
        if ("refreshComment".equals(type)) {
            refreshHelper.refresh();
        }
    }

    private void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameId = arguments.getString("gameId", "0");
        }

        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh, "暂无评论，抢沙发！");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        // Rows are matched to providers by class: the plain new Object() rows added in
        // onLikeGamesLoaded go with the Object.class registration, and the Integer 0 row goes with
        // the empty-comment provider.
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean1.class, new V8GamedetilIimgViewProvider1(getActivity()));
        adapter.register(Comment.class, new ItemCommentViewProvider(gameId, adapter));
        adapter.register(CommentTop.class, new CommentStarTopViewProvider(gameId));
		adapter.register(Integer.class, new CommentEmptyViewProvider());
		adapter.register(GameBeanList.DataBean.class, new LikeGameViewProvider());
		adapter.register(Object.class, new LikeGameHeadViewProvider());
		
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }

    /**
     * First link of the chain; if the detail or its data is null it returns without requesting
     * comments.
     */
    private void loadGameDetail(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        params.put("gameid", "" + gameId);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail1>() {
            @Override
            public void onDataSuccess(GameDetail1 data) {
                onDetailLoaded(data);
            }

            public void onDetailLoaded(GameDetail1 resultBean) {
                if (resultBean == null || resultBean.getData() == null) {
                    return;
                }
                gameDetail = resultBean;
                loadComments(page);
            }
        });
    }

    public void loadComments(final int page) {
        //加载评论信息
        pageItems.clear();
        HttpParams params = AppApi.getCommonHttpParams("game/commentlist");
        params.put("gameid", gameId);
        params.put("page", page);
        // Page size 10, the same divisor used to compute pageCount in onLikeGamesLoaded.
        params.put("offset", 10);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/commentlist"), new HttpJsonCallBackDialog<CommentBeanList>() {
            @Override
            public void onDataSuccess(CommentBeanList data) {
                onCommentsLoaded(data);
            }

            public void onCommentsLoaded(CommentBeanList resultBean) {
                commentList = resultBean;
                loadLikeGames(page);
            }

            // Both this override and onFailure pass null rows and a null page count to the helper,
            // ending the load without showing an error.
            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                //不提示错误信息
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                //不提示错误信息
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * Reads gameDetail for the category, so it must run after loadGameDetail has succeeded; the
     * request itself always asks for page 1 with 10 items, and page is used only when building
     * rows.
     */
    public void loadLikeGames(final int page) {
        //同类游戏列表
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("rand", 1);
        params.put("cnt", 10);
        params.put("page", 1);
        params.put("category", gameDetail.getData().getCategory());
        params.put("like_id", gameId);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {

            @Override
            public void onDataSuccess(GameBeanList data) {
                onLikeGamesLoaded(data);
            }

            // On page 1 the row order is detail header, optional similar-games header plus list,
            // rating summary, then comments; later pages append comments only.
            public void onLikeGamesLoaded(GameBeanList likeGames) {
                if (commentList != null && commentList.getData() != null && commentList.getData().getList() != null) {
                    if (1 == page) {
                        pageItems.add(gameDetail.getData());
                        if (likeGames != null && likeGames.getData() != null) {
                            pageItems.add(new Object());
                            pageItems.add(likeGames.getData());
                        }
                        pageItems.add(new CommentTop(commentList.getData().getTotal_score(),
                                commentList.getData().getStar1(),
                                commentList.getData().getStar2(),
                                commentList.getData().getStar3(),
                                commentList.getData().getStar4(),
                                commentList.getData().getStar5()));
                        pageItems.addAll(commentList.getData().getList());
                    } else {
                        pageItems.addAll(commentList.getData().getList());
                    }
                    // The total count is rounded up to whole pages of 10, e.g. a count of 23 gives
                    // 23/10 = 2.3, so 3 pages.
                    int pageCount = (int) Math.ceil((double)commentList.getData().getCount() /10);
                    refreshHelper.resultLoadData(items, pageItems, pageCount);
                } else {
                    if (1 == page) {
                        pageItems.add(gameDetail.getData());
						// Unlike the branch above, this check also requires the similar-games list
						// itself to be non-null.
						if(likeGames != null && likeGames.getData() != null && likeGames.getData().getList() != null) {
							pageItems.add(new Object());
							pageItems.add(likeGames.getData());
						}
                        pageItems.add(new CommentTop(0, 0, 0, 0, 0, 0));
                        pageItems.add(new Integer(0));
                    }
                    // Passes page - 1 as the page count, e.g. page 1 gives 0 and page 3 gives 2.
                    refreshHelper.resultLoadData(items, pageItems, page - 1);
                }
            }
        });


    }

    @Override
    public void getPageData(int page) {
        loadGameDetail(page);
    }
}
