/*
 * Builds requests for the single-item goods list: an unfiltered first page, filtered first pages,
 * paged loads, and the object and situation config lists. Filtered pages use the object and
 * situation ids and the price in UserUtils.config, and can be sorted by price either way.
 * First-page methods reset paging and report under SAG_SINGLE_LIST. loadMore asks for currentpage
 * + 1 under LOAD_SAGSINGLE, and success advances currentpage only when that page has items. Every
 * response is forwarded to the callback.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.ConfigObjBean;
import com.dalvirex.ciwuapp.bean.ConfigSituationBean;
import com.dalvirex.ciwuapp.bean.SAGSingleListBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class SAGSinglePre extends BasePre {
    /**
     * The view reads this to stop paging. setIslastpage lets it clear or force the flag.
     */
    public boolean islastpage() {
        return islastpage;
    }

    public void setIslastpage(boolean islastpage) {
        this.islastpage = islastpage;
    }

    /**
     * Becomes true when a load-more page returns status 200 with no items. A later non-empty page
     * leaves it true; only a first-page method or setIslastpage resets it.
     */
    private boolean islastpage = false;
    /**
     * The highest page confirmed to have items. It is package-private, so classes in this package
     * can read or change it directly.
     */
    int currentpage = 1;
    /**
     * The page requested by the pending load-more. It is copied into currentpage only on a
     * non-empty result.
     */
    int lastpage = 1;

    public SAGSinglePre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取单品列表
     */
    public void getSingleList() {
        // Sends only the key: no object, situation, price, sort or page parameter.
        islastpage = false;
        currentpage = 1;
        lastpage = 1;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        post(paramas, Constans.SAG_SINGLE_LIST, SAGSingleListBean.class);
    }

    /**
     * 获取对象列表
     */
    public void getObjectList() {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/configList");
        paramas.addBodyParameter("config", "object");
        post(paramas, Constans.CONFIG_OBJ, ConfigObjBean.class);
    }

    /**
     * 获取场景列表
     */
    public void getSituationList() {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/configList");
        paramas.addBodyParameter("config", "situation");
        post(paramas, Constans.CONFIG_SITUATION, ConfigSituationBean.class);
    }

    /**
     * 带参数的获取单品列表
     */
    public void getSingleListWithParamar() {
        currentpage = 1;
        lastpage = 1;
        islastpage = false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        // These start as null, so a failed lookup below is still sent as an empty string rather
        // than left out.
        String single_object_id = null;
        String single_situation_id = null;
        try {
            // Any exception in this chain, such as config parts not loaded yet, is swallowed and
            // the id stays null.
            single_object_id = UserUtils.config.getObjBean().getResult().getSingleObjectId();
        } catch (Exception e) {

        }
        try {
            single_situation_id = UserUtils.config.getSituationBean().getResult().getSingleSituationId();
        } catch (Exception e) {

        }
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        // A current price of zero means no price filter, and the parameter is left out.
        if (UserUtils.config.getCurrent_price() != 0) {
            paramas.addBodyParameter("price", UserUtils.config.getCurrent_price() + "");
        }
        // object_id and situation_id are sent on every filtered request, as empty strings when
        // unknown.
        paramas.addBodyParameter("object_id", single_object_id != null ? single_object_id : "");
        paramas.addBodyParameter("situation_id", single_situation_id != null ? single_situation_id : "");
        post(paramas, Constans.SAG_SINGLE_LIST, SAGSingleListBean.class);
    }

    /**
     * 加载更多
     *
     * @param sort 排序方式
     */
    public void loadMore(String sort) {
        // Example: after a first-page load currentpage is 1, so page 2 is requested. Only a
        // non-empty response moves currentpage to 2. A failed or empty one leaves it at 1, so the
        // next call asks for page 2 again.
        lastpage = currentpage + 1;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/goodsList");
        paramas.addBodyParameter("page", "" + lastpage);
        String single_object_id = null;
        String single_situation_id = null;
        try {
            single_object_id = UserUtils.config.getObjBean().getResult().getSingleObjectId();
        } catch (Exception e) {

        }
        try {
            single_situation_id = UserUtils.config.getSituationBean().getResult().getSingleSituationId();
        } catch (Exception e) {

        }
        if (AliUtils.isLogin()) {
            String key = UserUtils.getKey();
            if (key != null) {
                paramas.addBodyParameter("key", key);
            }
        }
        if (UserUtils.config.getCurrent_price() != 0) {
            paramas.addBodyParameter("price", UserUtils.config.getCurrent_price() + "");
        }
        paramas.addBodyParameter("object_id", single_object_id != null ? single_object_id : "");
        paramas.addBodyParameter("situation_id", single_situation_id != null ? single_situation_id : "");
        // The sort is not stored between calls, so the caller supplies it each time. Null sends no
        // sort.
        if (sort != null) {
            paramas.addBodyParameter("sort", sort);
        }
        post(paramas, Constans.LOAD_SAGSINGLE, SAGSingleListBean.class);
    }

    /**
     * 带参数的获取单品列表(降序)
     */
    public void getSingleListWithParamarDesc() {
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
        String single_object_id = null;
        String single_situation_id = null;
        try {
            single_object_id = UserUtils.config.getObjBean().getResult().getSingleObjectId();
        } catch (Exception e) {

        }
        try {
            single_situation_id = UserUtils.config.getSituationBean().getResult().getSingleSituationId();
        } catch (Exception e) {

        }
        if (UserUtils.config.getCurrent_price() != 0) {
            paramas.addBodyParameter("price", UserUtils.config.getCurrent_price() + "");
        }
        // Descending price order. Pass the same string to loadMore to keep later pages in this
        // order.
        paramas.addBodyParameter("sort", "goods_price desc");
        paramas.addBodyParameter("object_id", single_object_id != null ? single_object_id : "");
        paramas.addBodyParameter("situation_id", single_situation_id != null ? single_situation_id : "");
        post(paramas, Constans.SAG_SINGLE_LIST, SAGSingleListBean.class);
    }

    /**
     * 带参数的获取单品列表(升序)
     */
    public void getSingleListWithParamarAsc() {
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
        String single_object_id = null;
        String single_situation_id = null;
        try {
            single_object_id = UserUtils.config.getObjBean().getResult().getSingleObjectId();
        } catch (Exception e) {

        }
        try {
            single_situation_id = UserUtils.config.getSituationBean().getResult().getSingleSituationId();
        } catch (Exception e) {

        }
        if (UserUtils.config.getCurrent_price() != 0) {
            paramas.addBodyParameter("price", UserUtils.config.getCurrent_price() + "");
        }
        // Ascending price order. loadMore needs this same string to continue in the same order.
        paramas.addBodyParameter("sort", "goods_price asc");
        paramas.addBodyParameter("object_id", single_object_id != null ? single_object_id : "");
        paramas.addBodyParameter("situation_id", single_situation_id != null ? single_situation_id : "");
        post(paramas, Constans.SAG_SINGLE_LIST, SAGSingleListBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The callback runs before paging state is updated below. Reading islastpage() inside it
        // still gives the value from before this response.
        callback.success(obj, requestCode);
        switch (requestCode) {
            case Constans.LOAD_SAGSINGLE:
                SAGSingleListBean bean = (SAGSingleListBean) obj;
                // A null bean or a non-200 status leaves paging state untouched, so the same page
                // is requested again.
                if (bean != null && bean.getStatus() == 200 && bean.getResult().getList().size() > 0) {
                    currentpage = lastpage;
                } else if (bean != null && bean.getStatus() == 200 && bean.getResult().getList().size() == 0) {
                    islastpage = true;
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
