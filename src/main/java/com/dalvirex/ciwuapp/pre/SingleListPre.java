/*
 * Loads a category's goods list in default, ascending-price or descending-price order, pages
 * through it, and adds or removes favorites through UserPre. First-page methods reset paging, and
 * each reports under its own request code. loadMore asks for currentpage + 1 under
 * LOAD_SINGLELIST. A load-more page with items advances currentpage and is passed on as a success.
 * An empty or non-200 page is reported to the callback as a cancelled failure instead.
 */
package com.dalvirex.ciwuapp.pre;

import android.content.Context;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.SingleListLoadMoreBean;
import com.dalvirex.ciwuapp.bean.SingleListSortBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class SingleListPre extends BasePre {
    /**
     * currentpage is the highest page confirmed to have items. lastpage is the page requested by
     * the pending load-more.
     */
    int currentpage = 1;
    int lastpage = 1;
    /**
     * Set when a load-more page comes back empty with status 200. Reset by the first-page methods
     * or by setIslastpage.
     */
    boolean islastpage = false;

    public boolean islastpage() {
        return islastpage;
    }

    public void setIslastpage(boolean islastpage) {
        this.islastpage = islastpage;
    }

    public SingleListPre(GActivityCallback callback) {
        super(callback);
    }

    public void getNormal(String plug_category_id) {
        currentpage = 1;
        lastpage = 1;
        islastpage = false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        // category_id is sent as given on every request, including load-more, so the caller passes
        // the same category each time.
        paramas.addBodyParameter("category_id", plug_category_id);
        post(paramas, Constans.SINGLE_NORAML, SingleListSortBean.class);
    }

    public void getPriceUp(String plug_category_id) {
        currentpage = 1;
        lastpage = 1;
        islastpage = false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        paramas.addBodyParameter("category_id", plug_category_id);
        paramas.addBodyParameter("sort", "goods_price asc");
        post(paramas, Constans.SINGLE_UP, SingleListSortBean.class);
    }

    public void getPriceDown(String plug_category_id) {
        currentpage = 1;
        lastpage = 1;
        islastpage = false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        paramas.addBodyParameter("category_id", plug_category_id);
        paramas.addBodyParameter("sort", "goods_price desc");
        post(paramas, Constans.SINGLE_DOWN, SingleListSortBean.class);
    }

    /**
     * 加载更多
     */
    public void loadMore(String plug_category_id, String sort) {
        // Example: after getPriceUp currentpage is 1, so page 2 is requested. The sort is not
        // stored, so the caller passes the first page's sort again, or null for none.
        lastpage = currentpage + 1;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        paramas.addBodyParameter("category_id", plug_category_id);
        paramas.addBodyParameter("page", lastpage + "");
        if (sort != null) {
            paramas.addBodyParameter("sort", sort);
        }
        post(paramas, Constans.LOAD_SINGLELIST, SingleListLoadMoreBean.class);
    }


    /**
     * 添加收藏
     */
    public void addFav(Context context, String goods_id) {
        // Each call builds a new UserPre with this presenter's callback and the given context.
        new UserPre(callback, null, context).addFav(goods_id);
    }

    /**
     * 删除收藏
     */
    public void delFav(Context context,String goods_id) {
        new UserPre(callback, null, context).delFav(goods_id);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constans.LOAD_SINGLELIST:
                SingleListLoadMoreBean bean = (SingleListLoadMoreBean) obj;
                // currentpage advances before the callback sees the data. The break skips the
                // failure report below.
                if (bean.getStatus() == 200 && bean.getResult().getList().size() > 0) {
                    currentpage = lastpage;
                    callback.success(obj, requestCode);
                    break;
                } else if (bean.getStatus() == 200 && bean.getResult().getList().size() == 0) {
                    islastpage = true;
                }
                // Reached for an empty page or a non-200 status. The callback gets onFaild with
                // isCancell true and a null throwable, so its failure handler must accept a null
                // exception. currentpage is unchanged, so the next loadMore repeats the same page.
                callback.onFaild(requestCode,true,null);
                break;
            default:
                // First-page responses under SINGLE_NORAML, SINGLE_UP and SINGLE_DOWN, and any
                // other code, pass straight through.
                callback.success(obj, requestCode);
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
