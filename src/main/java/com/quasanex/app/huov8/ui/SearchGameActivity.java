/*
 * Lets the user search either games or game accounts, depending on the "searchType" extra, and
 * offers game types, hot games and past searches as tappable tags. setupUI wires the three tag
 * groups, the type grid and the result list, then loads history, types and hot games from the
 * server. Pressing the keyboard's search key, tapping the search button or tapping any tag leads
 * to search, which swaps the tag panel for the result list and calls refresh on baseRefreshLayout.
 * As the registered AdvRefreshListener, getPageData then receives page numbers, and the matching
 * request method passes each reply to resultLoadData, which fills gameItems. Emptying the text box
 * brings the tag panel back.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.util.SearchGameHistoryUtil;
import com.quasanex.app.huov8.provider.AccountGameViewProvider;
import com.quasanex.app.huov8.provider.SearchTypeViewBinder;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.gujun.android.taggroup.TagGroup;

/**
 * 功能描述：游戏搜索
 */
public class SearchGameActivity extends ImmerseActivity implements
        SearchTypeViewBinder.IOnClickListener<GameClassifyListModel.GameClassify>,
        AdvRefreshListener, TagGroup.OnTagClickListener {

    /**
     * Values of the "searchType" extra; any other value, or no extra at all, takes the account
     * path in setupUI, itemClick and getPageData.
     */
    public static final String TYPE_SEARCH_GAME = "game";
    public static final String TYPE_SEARCH_ACCOUNT = "gameAccount";

    @BindView(R.id.et_keyword)
    EditText etSearch;
    @BindView(R.id.tag_type)
    TagGroup tagType;
    @BindView(R.id.tag_group_history)
    TagGroup tagGroupHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.scv_search_game)
    ScrollView scvSearchGame;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tag_hot)
    TagGroup tag_hot;

    /**
     * Result rows behind gameMultiTypeAdapter; both search methods pass this list to
     * resultLoadData together with each reply.
     */
    private Items gameItems = new Items();
    /**
     * Game types shown in the rv_type grid; they are appended when the type request succeeds.
     */
    private Items typeItems = new Items();
    private MultiTypeAdapter typeAdapter = new MultiTypeAdapter(typeItems);
    MultiTypeAdapter gameMultiTypeAdapter;
    BaseRefreshLayout baseRefreshLayout;

    /**
     * Trimmed text of the last search, sent as "q" or "word" by the page requests; it is reset to
     * empty when the text box is cleared.
     */
    private String searchKey = "";
    private List<GameClassifyListModel.GameClassify> classifyList;
    private String searchType;
    /**
     * Static, so it holds the value from the most recent call to either start method; the
     * two-argument start sets it back to false.
     */
    public static  boolean isTG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        // Null when the activity is launched without the extra, and null counts as an account
        // search below.
        searchType = getIntent().getStringExtra("searchType");
        tagGroupHistory.setOnTagClickListener(this);
        tagType.setOnTagClickListener(this);
        tag_hot.setOnTagClickListener(this);
        // The account search shows the types as SearchTypeViewBinder rows instead: a tapped type
        // opens its games through itemClick.
        RecyclerView rvType = findViewById(R.id.rv_type);
        // The type grid has four columns.
        rvType.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter.register(GameClassifyListModel.GameClassify.class, new SearchTypeViewBinder(this));
        rvType.setAdapter(typeAdapter);
        if (!TYPE_SEARCH_GAME.equals(searchType)) {
            tagType.setVisibility(View.GONE);
            rvType.setVisibility(View.VISIBLE);
        }
        // Wraps swrefresh; refreshes and page loads come back through getPageData once this
        // activity is registered below.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        gameMultiTypeAdapter = new MultiTypeAdapter(gameItems);
        // Both modes show GameBean rows, but game searches use GameItemViewProvider and account
        // searches use AccountGameViewProvider.
        if(TYPE_SEARCH_GAME.equals(searchType)){
            gameMultiTypeAdapter.register(GameBean.class, new GameItemViewProvider());
        }else{
            gameMultiTypeAdapter.register(GameBean.class, new AccountGameViewProvider(true));
        }


        baseRefreshLayout.setAdapter(gameMultiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false keeps the editor's default handling of the action.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only emptying the box is handled: it drops the key and shows the tag panel
                // again, while other edits keep the current results until the next search.
                if(TextUtils.isEmpty(etSearch.getText())){
                    searchKey = "";
                    swrefresh.setVisibility(View.GONE);
                    scvSearchGame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // History is shown at once; types and hot games each fill their own views when their
        // replies arrive.
        getNetData();
        getHotGame();
    }

    private void search(){
        // The keyboard is hidden on every call, even when the text is blank and no search runs.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // Blank or whitespace-only text is ignored; "  abc " is searched and stored as "abc".
        if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
            swrefresh.setVisibility(View.VISIBLE);
            scvSearchGame.setVisibility(View.GONE);
            searchKey = etSearch.getText().toString().trim();
            // searchKey is set before refresh because the page requests read it.
            baseRefreshLayout.refresh();
            SearchGameHistoryUtil.getInstance(this).addHistory(searchKey);
            // The history tags are reloaded from SearchGameHistoryUtil, so they show exactly what
            // it returns after the add.
            tagGroupHistory.setTags(SearchGameHistoryUtil.getInstance(this).getHistory());
        }
    }

    private void getNetData(){
        tagGroupHistory.setTags(SearchGameHistoryUtil.getInstance(this).getHistory());
        HttpParams httpParams = AppApi.getCommonHttpParams("game/gametype");
        httpParams.put("page", 1);
        // Page 1 with offset Integer.MAX_VALUE asks for every type in a single page.
        httpParams.put("offset", Integer.MAX_VALUE);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {

            @Override
            public void onDataSuccess(GameClassifyListModel data) {

                // If the body or list is missing nothing changes; otherwise type names and
                // typeItems are filled in the same order.
                if(data != null && data.getData() != null && data.getData().getList() != null) {
                    classifyList = data.getData().getList();
                    List<String> typeNames = new ArrayList<String>();
                    for (GameClassifyListModel.GameClassify classify : classifyList){
                        typeNames.add(classify.getTypename());
                    }
                    tagType.setTags(typeNames);
                    typeItems.addAll(classifyList);
                    typeAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void getHotGame(){
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        // Asks for the first five games with hot set to 2; only their names are used, as tags that
        // start a search for that name.
        httpParams.put("hot", 2);
        httpParams.put("page", 1);
        httpParams.put("offset", 5);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {

            @Override
            public void onDataSuccess(GameBeanList data) {
                if(data != null && data.getData() != null && data.getData().getList() != null) {

                    List<String> gameNames = new ArrayList<String>();
                    for (GameBean game : data.getData().getList()){
                        gameNames.add(game.getGamename());
                    }
                    tag_hot.setTags(gameNames);
                }
            }
        });
    }

    /**
     * Starts a search screen of the given type with isTG cleared.
     */
    public static void start(Context context, String searchType) {
        isTG = false;
        Intent starter = new Intent(context, SearchGameActivity.class);
        starter.putExtra("searchType", searchType);
        context.startActivity(starter);
    }
    /**
     * Same as the two-argument form, but sets isTG from Tg.
     */
    public static void start(Context context, String searchType,boolean Tg) {
        isTG = Tg;
        Intent starter = new Intent(context, SearchGameActivity.class);
        starter.putExtra("searchType", searchType);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_back, R.id.tv_clear_history, R.id.fl_search})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clears the stored history first, then empties the shown tags without reading the
            // store again.
            case R.id.tv_clear_history:
                SearchGameHistoryUtil.getInstance(this).clearHistory();
                tagGroupHistory.setTags(Collections.<String>emptyList());
                break;
            case R.id.fl_search:
                search();
                break;
        }
    }

    private void setSearchContentToEditText(String title) {
        // An empty tag leaves the text as it is, but onTagClick still searches with that text;
        // otherwise the cursor goes to the end of the new text.
        if (!TextUtils.isEmpty(title)) {
            etSearch.setText(title);
            etSearch.setSelection(title.length());
        }
    }

    /**
     * Handles taps on all three tag groups, so tapping a type tag searches for the type name as
     * text rather than opening that type.
     */
    @Override
    public void onTagClick(String tag) {
        setSearchContentToEditText(tag);
        search();
    }

    @Override
    public void itemClick(GameClassifyListModel.GameClassify item) {
        if(TYPE_SEARCH_GAME.equals(searchType)){
            GameListActivity.start(this, item.getTypename(),0,
                    0,0,0,0,null,item.getTypeid(), 5);

        }else{
            GameAccountListActivity.start(this, item.getTypename(), item.getTypeid());
        }
    }

    @Override
    public void getPageData(int requestPageNo) {
        if(TYPE_SEARCH_GAME.equals(searchType)){
            searchGame(requestPageNo);
        }else{
            searchGameAccount(requestPageNo);
        }
    }

    /**
     * Sends searchKey as "q" to search/index, asking for 20 results per page.
     */
    private void searchGame(final int requestPageNo){
        HttpParams httpParams = AppApi.getCommonHttpParams("search/index");
        httpParams.put("searchtype", searchType);
        httpParams.put("q", searchKey);
        httpParams.put("page", requestPageNo);
        httpParams.put("offset", 20);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("search/index"), new HttpJsonCallBackDialog<GameBeanList>() {

            @Override
            public void onDataSuccess(GameBeanList data) {

                if(data != null && data.getData() != null && data.getData().getList() != null) {
                    // Total pages from the result count at 20 per page: a count of 45 gives
                    // ceil(2.25) = 3, and a count of 40 gives exactly 2.
                    int totalpage = (int)Math.ceil(data.getData().getCount()/20.0);
                    baseRefreshLayout.resultLoadData(gameItems, data.getData().getList(), totalpage);
                }else{
                    // With no list, nothing is added and requestPageNo - 1 is reported as the page
                    // total, e.g. 0 on a first page and 2 when page 3 comes back empty.
                    baseRefreshLayout.resultLoadData(gameItems, new ArrayList(), requestPageNo - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // Here, as in onFailure, resultLoadData gets a null list and a null total.
                baseRefreshLayout.resultLoadData(gameItems, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(gameItems, null, null);
            }
        });

    }

    /**
     * Pages like searchGame, but calls deal/account/game_list and sends the key as "word".
     */
    private void searchGameAccount(final int requestPageNo){
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/game_list");
        httpParams.put("searchtype", searchType);
        httpParams.put("word", searchKey);
        httpParams.put("page", requestPageNo);
        httpParams.put("offset", 20);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<GameBeanList>() {

            @Override
            public void onDataSuccess(GameBeanList data) {

                if(data != null && data.getData() != null && data.getData().getList() != null) {
                    // Same page count as searchGame, 20 per page.
                    int totalpage = (int)Math.ceil(data.getData().getCount()/20.0);
                    baseRefreshLayout.resultLoadData(gameItems, data.getData().getList(), totalpage);
                }else{
                    baseRefreshLayout.resultLoadData(gameItems, new ArrayList(), requestPageNo - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(gameItems, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(gameItems, null, null);
            }
        });
    }
}
