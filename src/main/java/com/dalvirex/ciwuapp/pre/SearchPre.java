/*
 * Loads hot search words and runs keyword searches of the goods list, with an optional ascending
 * or descending price sort and paged load-more. The three first-page search methods reset paging
 * and report under KEY_SEARCH. loadMore requests currentpage + 1 under ADD_SERACH. success
 * advances currentpage only when that page returns items, and sets isLast when it returns none.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.HotSearchBean;
import com.dalvirex.ciwuapp.bean.KeySearchBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class SearchPre extends BasePre {
    /**
     * currentpage is the highest page confirmed to have results. lastpage is the page requested by
     * the pending load-more.
     */
    int currentpage = 1;
    int lastpage = 1;

    public boolean isLast() {
        return isLast;
    }

    /**
     * True once a load-more page returns status 200 with an empty list. Cleared by the next
     * non-empty page or by a new search.
     */
    boolean isLast=false;
    public SearchPre(GActivityCallback callback) {
        super(callback);
    }

    public void getHotSearch() {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/hotwords");
        post(paramas, Constans.HOT_SEARCH_CODE, HotSearchBean.class);
    }

    public void getSearchList(String keyword) {
        currentpage = 1;
        lastpage = 1;
        isLast=false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        // First-page searches send no page parameter. The reset counters treat the response as
        // page 1.
        paramas.addBodyParameter("keyword", keyword);
        post(paramas, Constans.KEY_SEARCH, KeySearchBean.class);
    }

    /**
     * The keyword and sort are not stored here, so the caller passes the ones used for the first
     * page; a null sort sends none. Example: currentpage 3 makes this request page 4.
     */
    public void loadMore(String kword,String sortStr) {
        lastpage = currentpage + 1;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        paramas.addBodyParameter("keyword", kword);
        paramas.addBodyParameter("page", lastpage + "");
        if (sortStr != null) {
            paramas.addBodyParameter("sort",  sortStr);
        }
        post(paramas, Constans.ADD_SERACH, KeySearchBean.class);
    }

    public void getSearchListPriceUp(String keyword) {
        currentpage = 1;
        lastpage = 1;
        isLast=false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        paramas.addBodyParameter("keyword", keyword);
        paramas.addBodyParameter("sort", "goods_price asc");
        post(paramas, Constans.KEY_SEARCH, KeySearchBean.class);
    }

    public void getSearchListPriceDown(String keyword) {
        currentpage = 1;
        lastpage = 1;
        isLast=false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        paramas.addBodyParameter("keyword", keyword);
        paramas.addBodyParameter("sort", "goods_price desc");
        post(paramas, Constans.KEY_SEARCH, KeySearchBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The callback is invoked before isLast and currentpage change. Reading isLast() inside it
        // gives the state from before this page.
        callback.success(obj, requestCode);
        switch (requestCode) {
            case Constans.ADD_SERACH:
                KeySearchBean bean = (KeySearchBean) obj;
                // A non-200 status leaves both fields alone, so the next loadMore asks for the
                // same page again.
                if (bean.getStatus() == 200 && bean.getResult().getList().size() > 0) {
                    currentpage = lastpage;
                    isLast=false;
                } else if (bean.getStatus() == 200 && bean.getResult().getList().size() == 0) {
                    isLast=true;
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
