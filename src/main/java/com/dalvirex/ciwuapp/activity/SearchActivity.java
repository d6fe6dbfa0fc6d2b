/*
 * Runs the search screen. The user types a keyword or taps a hot or history tag, SearchPre fetches
 * matching goods, and the answer arrives in success or onFaild keyed by request code. The status
 * field switches the screen between three states: hot and history tags (HOT), a results grid
 * (RESULT) and a no-results message (EMPTY). Back navigation steps from the latter two to HOT
 * before closing. The sort popup callbacks and paging share the last keyword in kword and the
 * chosen sort option in currenttab. Paging requests the next page when the grid is scrolled to its
 * last item, and each searched keyword is added to a stored history list.
 */
package com.dalvirex.ciwuapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.KeySearchAdapter;
import com.dalvirex.ciwuapp.adapter.SearchHistoryAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.HistoryBean;
import com.dalvirex.ciwuapp.bean.HotSearchBean;
import com.dalvirex.ciwuapp.bean.KeySearchBean;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.pre.SearchPre;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.PopUtils;
import com.dalvirex.ciwuapp.utils.SharePreUtils;
import com.dalvirex.ciwuapp.utils.SortUtils;
import com.dalvirex.ciwuapp.utils.ViewUtils;
import com.dalvirex.ciwuapp.view.GridviewWithNote;
import com.dalvirex.ciwuapp.view.flowtag.FlowTagLayout;
import com.dalvirex.ciwuapp.view.flowtag.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends CiwuBaseActivity implements AdapterView.OnItemClickListener, PopUtils.OnPopSortUtilsListener, ShowNoteListener, TextWatcher
, AbsListView.OnScrollListener{
    @Bind(R.id.ff_gridview)
    GridviewWithNote key_list;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.search_edit)
    EditText editText;
    @Bind(R.id.search_sort)
    ImageView search_sort;
    @Bind(R.id.history_container)
    LinearLayout history_container;
    @Bind(R.id.title_home_searchcontainer)
    LinearLayout search_container;
    @Bind(R.id.search_delete)
    ImageView iv_delete;
    @Bind(R.id.search_empty)
    TextView search_empty;
    PopUtils popUtils;
    SearchHistoryAdapter adapter_history;
    SearchHistoryAdapter adapter_hot;
    private SearchPre pre;
    /**
     * Id of the sort option last chosen in the popup. Every new keyword search resets it to the
     * normal order, and the sort callbacks compare against it, so choosing the current option
     * again sends no request.
     */
    private int currenttab=R.id.item_single_pop_normal;
    private int status;//HOT 是热搜界面，RESULT 是搜索结果界面，EMPTY 是无结果界面
    /**
     * True while a next-page request is pending, so scrolling does not send a second one; cleared
     * on both success and failure of that request.
     */
    private boolean isLoading;//是加载更多
    boolean isInited=false;
    KeySearchBean keySearchBean;
    HistoryBean history;
    KeySearchAdapter adapter_key;
    @Bind(R.id.lab_history)
    FlowTagLayout lab_history;
    @Bind(R.id.lab_hot)
    FlowTagLayout lab_hot;
    private static final int HOT=100;
    private static final int RESULT=200;
    private static final int EMPTY=300;
    /**
     * Keyword of the last search, reused by the sort callbacks and by paging; it changes only when
     * a search starts, not while the user types.
     */
    private String kword="";
    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        pre=new SearchPre(this);
        popUtils=PopUtils.getInstance();
        // The keyboard's search action runs doSearch and returns true to consume the event; any
        // other action returns false and gets the default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag=false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    flag=true;
                }
                return flag;
            }
        });
    }

    @Override
    public void addListener() {
        super.addListener();
        key_list.setOnScrollListener(this);
        key_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //搭配进入搭配详情，有图文简介进入单品详情，否则直接打开淘宝商品页
                KeySearchBean.ResultBean.ListBean goods = adapter_key.getGoods(position);
                if( goods!=null){
                    Bundle data=new Bundle();
                    if(goods.getIs_match()==1){
                        data.putString("collection_id",goods.getCollection_id());
                        gotoActivity(BeautyInfoActivity.class,data);
                    }else if(goods.getGoods_brief()==null||goods.getGoods_brief().equals("")){
                        AliUtils.showItemDetailPage(SearchActivity.this,goods.getTaobao_id(),"true");
                    }else{
                        data.putString("goods_id",goods.getGoods_id());
                        gotoActivity(SingleInfoActivity.class,data);
                    }
                }
            }
        });
        // In single-check mode selectedList carries one index, the tapped tag; the loop then marks
        // only that child as selected, clearing the look of any tag picked before.
        lab_history.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        lab_history.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                ScreenUtils.dismissSoftKeyboard(SearchActivity.this);
                int position=selectedList.get(0);
                for(int i=0;i<parent.getChildCount();i++)
                {
                    parent.getChildAt(i).setSelected(i==position);
                }
                // Setting the edit text fires afterTextChanged, which shows the search button and
                // hides the sort icon until results arrive. The sort is reset to normal because
                // this is a new keyword.
                kword=adapter_history.getKeyWord(position);
                editText.setText(kword);
                currenttab=R.id.item_single_pop_normal;
                pre.getSearchList(kword);
                showDialog(null);
            }
        });
        lab_hot.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        lab_hot.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                ScreenUtils.dismissSoftKeyboard(SearchActivity.this);
                int position=selectedList.get(0);
                for(int i=0;i<parent.getChildCount();i++)
                {
                    parent.getChildAt(i).setSelected(i==position);
                }
                // Same flow as the history tags, but the keyword comes from the hot-word adapter.
                kword=adapter_hot.getKeyWord(position);
                editText.setText(kword);
                currenttab=R.id.item_single_pop_normal;
                pre.getSearchList(kword);
                showDialog(null);
            }
        });
        // From here on every text change, including setText from a tag tap, runs afterTextChanged.
        editText.addTextChangedListener(this);

        }

    @Override
    public void initData() {
        // Focus goes to the edit box and the soft keyboard is shown so the user can type at once.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        ViewUtils.showSoftInput(this,editText);

        // The result grid gets its adapter before any search; success later hands it each result
        // through setBean or loadmore.
        adapter_key=new KeySearchAdapter(this,this,null);
        key_list.setAdapter(adapter_key);
        //提前获取热搜消息，等待用户输入
        pre.getHotSearch();
        // The dialog shown here is dismissed in success or onFaild when the hot-word request ends.
        showDialog(null);
        adapter_hot=new SearchHistoryAdapter(this);
        adapter_history=new SearchHistoryAdapter(this);

        lab_history.setAdapter(adapter_history);
        lab_hot.setAdapter(adapter_hot);

        // Any exception while adding the stored list is swallowed so the screen still opens; if
        // history is null, saveKey creates a new HistoryBean later.
        history = SharePreUtils.getUtils().get();
        try{
            adapter_history.onlyAddAll(history.getHistorylist());
        }catch (Exception e){

        }

        // The screen starts in the HOT state, showing the tag area.
        setKeySearchVis(HOT);


    }

    /**
     * 设置热搜标签标签
     * @param bean
     */
    public void initHotSearch(HotSearchBean bean){
        List<String> hotWords=new ArrayList<>();
        // A null bean yields an empty word list, so the hot tags are cleared rather than left
        // stale.
        for(int i=0;bean!=null&&i<bean.getResult().size();i++){
            hotWords.add(bean.getResult().get(i).getPlug_hotwords_title());
        }
        adapter_hot.clearAndAddAll(hotWords);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Every branch, unknown codes included, reaches dismissDialog, so each request that showed
        // the dialog closes it here.
        switch (requestCode){
            case Constans.KEY_SEARCH:
                 keySearchBean = (KeySearchBean) obj;
                // Results count only when the bean, its result and its list all exist and the list
                // has at least one item. For example, a list of size 0 leads to EMPTY with the
                // search button shown, while size 12 fills the grid, sets RESULT and swaps in the
                // sort icon.
                if(keySearchBean!=null&&keySearchBean.getResult()!=null&&keySearchBean.getResult().getList()!=null&&keySearchBean.getResult().getList().size()!=0){
                    adapter_key.setBean(keySearchBean);
                    setKeySearchVis(RESULT);
                    changeIcon(R.id.search_sort);
                }else{
                    setKeySearchVis(EMPTY);
                    changeIcon(R.id.search_tv);
                }
                // The keyword is recorded whether or not anything was found.
                saveKey();
                break;
            case Constans.ADD_SERACH:
                // A next page is appended to the grid; clearing isLoading lets
                // onScrollStateChanged ask for the following page.
                adapter_key.loadmore((KeySearchBean) obj);
                isLoading=false;
                break;
            case Constans.HOT_SEARCH_CODE:
                initHotSearch((HotSearchBean) obj);
                break;
            default:
                break;
        }
        dismissDialog();
    }

    /**
     * Records the current edit-box text, not kword, refreshes the history tags from the updated
     * list and writes the list back through SharePreUtils. A null history, after a delete or on
     * first use, is first replaced by a new HistoryBean.
     */
    public void saveKey(){
        if(history==null)
            history=new HistoryBean();
        history.addHistoryWork(editText.getText().toString());
        adapter_history.clearAndAddAll(history.getHistorylist());
        SharePreUtils.getUtils().save(history);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed keyword search still records the keyword, as the success path does. A failed
        // page load only clears isLoading, so paging can be retried on the next scroll stop.
        switch (requestCode){
            case Constans.KEY_SEARCH:
                saveKey();
                break;
            case Constans.ADD_SERACH:
                isLoading=false;
                break;
        }
        dismissDialog();
    }

    @OnClick({R.id.search_back,R.id.search_tv,R.id.search_delete,R.id.search_history_delete,R.id.search_sort})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.search_tv:
                doSearch();
                break;
            case R.id.search_back:
                // From RESULT or EMPTY this returns to the tag area instead of closing; only in
                // HOT does it finish.
                if(status!=HOT){
                    setKeySearchVis(HOT);
                }else{
                  finish();
                }
                break;
            case R.id.search_delete:
                if(editText!=null){
                    // Clearing the text runs afterTextChanged, which hides this delete icon again.
                    editText.setText("");
                }
                break;
            case R.id.search_history_delete:

                // The in-memory history is dropped only if the stored copy was deleted, so tags
                // and storage stay in step; on failure both are kept and the user is asked to
                // retry.
                if(SharePreUtils.getUtils().deleteHistory()){
                    UIUtils.showToastSafe("删除成功");
                    history=null;
                    adapter_history.clear();
                }else{
                    UIUtils.showToastSafe("删除失败，请重试");
                }
                break;
            case R.id.search_sort:
                // The popup gets currenttab to mark the active sort option. This activity is
                // passed as the listener whose onNormalClick, onH2LowClick and onLow2HClick handle
                // the choice.
                PopUtils.getInstance().showPopWindow(this,search_container,this,currenttab);
                break;
        }
    }

    private void doSearch(){
        // The keyboard is hidden even when the box is empty; an empty keyword sends no request and
        // shows no dialog.
        ScreenUtils.dismissSoftKeyboard(this);
        kword=editText.getText().toString();
        if(!kword.equals("")){
            currenttab=R.id.item_single_pop_normal;
            pre.getSearchList(kword);
            showDialog(null);
        }
    }

    /**
     * Exactly one of the search button and the sort icon is visible. INVISIBLE rather than GONE
     * keeps the hidden one's space, so the title bar does not shift.
     */
    public void changeIcon(int id){
        search_tv.setVisibility(search_tv.getId()==id?View.VISIBLE:View.INVISIBLE);
        search_sort.setVisibility(search_sort.getId()==id?View.VISIBLE:View.INVISIBLE);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * Records the state in status and shows only the matching view: the grid for RESULT, the tag
     * area for HOT, the empty message for EMPTY. Any other flag hides all three.
     */
    public void setKeySearchVis(int flag){
        status=flag;
        key_list.setVisibility(flag== RESULT?View.VISIBLE:View.GONE);
        history_container.setVisibility(flag== HOT?View.VISIBLE:View.GONE);
        search_empty.setVisibility(flag== EMPTY?View.VISIBLE:View.GONE);
    }
    @Override
    public void onOutsidClick() {

    }

    @Override
    public void onNormalClick(int id) {
        // The three sort callbacks rerun the current keyword's search in the chosen order only
        // when the option changed. For example, picking high-to-low while normal is active sets
        // currenttab and calls getSearchListPriceDown; picking it again does nothing.
        if(currenttab!=id){
            currenttab=id;
            pre.getSearchList(kword);
            showDialog(null);
        }
    }

    @Override
    public void onH2LowClick(int id) {
        if(currenttab!=id){
            currenttab=id;
            pre.getSearchListPriceDown(kword);
            showDialog(null);
        }
    }

    @Override
    public void onLow2HClick(int id) {
        if(currenttab!=id){
            currenttab=id;
            pre.getSearchListPriceUp(kword);
            showDialog(null);
        }
    }

    @Override
    public void showNote(int position,boolean flag, String url) {
        if(flag){
            popUtils.showColectionSuc(this,search_container,url);
        }else{
            popUtils.showColectionFail(this,search_container,url);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit brings back the search button so the new text can be searched; the delete icon
        // shows only while there is text.
        changeIcon(R.id.search_tv);
        if (s != null&&!s.toString().equals("")) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged( AbsListView view,  int scrollState) {
        // Paging runs only when SearchPre reports more pages, no page request is pending and the
        // adapter exists.
        if(pre.isLast()==false&&!isLoading&&adapter_key!=null){
            // If every item already fits on screen there is no hidden end to reach, so nothing is
            // requested.
            if(adapter_key.getCount()==view.getChildCount()){

            }else if((view.getLastVisiblePosition() == adapter_key.getCount() - 1) ){//当滚动到末尾，加载下一页
                //是最后一行，但是最后一行被遮挡了，而且也已经全部划上来了
                pre.loadMore(kword,SortUtils.getSortStr(currenttab));
                showDialog(null);
                isLoading=true;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen stops, such as when a detail page opens on top.
        super.onStop();
        ScreenUtils.dismissSoftKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title bar's back button: from RESULT or EMPTY go back to HOT, otherwise
        // close.
        if(status!=HOT){
            setKeySearchVis(HOT);
        }else{
            finish();
        }
    }

}
