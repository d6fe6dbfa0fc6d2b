/*
 * Loads the object and situation config lists and a paged list of collections, which can be
 * filtered by the ids stored in UserUtils.config. First-page calls reset paging. loadMore requests
 * currentpage + 1, and success advances currentpage only when that page has items, so a failed or
 * empty page is requested again. islastpage() tells the view that an empty page has arrived.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.bean.ConfigObjBean;
import com.dalvirex.ciwuapp.bean.ConfigSituationBean;
import com.dalvirex.ciwuapp.bean.SAGGroupListBean;

import org.xutils.http.RequestParams;

public class SAGGroupPre extends BasePre {
    /**
     * Set when loadMore gets a 200 response with an empty list. Cleared by first-page loads and by
     * a later non-empty page.
     */
    private boolean islastpage = false;
    /**
     * currentpage is the last page confirmed to have items. lastPage is the page the pending
     * loadMore asked for.
     */
    private int currentpage = 1;
    private int lastPage = 1;

    public SAGGroupPre(GActivityCallback callback) {
        super(callback);
    }

    public void getObjectList() {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/configList");
        paramas.addBodyParameter("config", "object");
        post(paramas, Constans.CONFIG_OBJ, ConfigObjBean.class);
    }

    public void getSituationList() {
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/configList");
        paramas.addBodyParameter("config", "situation");
        post(paramas, Constans.CONFIG_SITUATION, ConfigSituationBean.class);
    }

    public void getCollectionList() {
        currentpage = 1;
        lastPage = 1;
        islastpage = false;
        // No page parameter is sent. The reset counters make the next loadMore ask for page 2.
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/collectionList");
        post(paramas, Constans.COLLECTION_CODE, SAGGroupListBean.class);
    }

    /**
     * 按对象和场景筛选的合集列表
     */
    public void getCollectionListWithParamar() {
        currentpage = 1;
        lastPage = 1;
        islastpage = false;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/collectionList");
        try {
            // If this getter chain throws, for example before the config beans are loaded, the
            // exception is swallowed and object_id is left out of the request. A null id is sent
            // as an empty string.
            String object_id = UserUtils.config.getObjBean().getResult().getGroupObjectId();
            paramas.addBodyParameter("object_id", object_id == null ? "" : object_id);
        } catch (Exception e) {

        }
        try {
            String situation_id = UserUtils.config.getSituationBean().getResult().getGroupSituationId();
            paramas.addBodyParameter("situation_id", situation_id == null ? "" : situation_id);
        } catch (Exception e) {

        }
        post(paramas, Constans.COLLECTION_CODE, SAGGroupListBean.class);
    }

    public void loadMore() {
        // Example: with currentpage 1 this requests page 2. A non-empty result then sets
        // currentpage to 2, so the next call asks for page 3.
        lastPage = currentpage + 1;
        RequestParams paramas = getParamas("http://shop.example/index.php/Mobile/Public/collectionList");
        paramas.addBodyParameter("page", "" + lastPage);
        try {
            String object_id = UserUtils.config.getObjBean().getResult().getGroupObjectId();
            paramas.addBodyParameter("object_id", object_id == null ? "" : object_id);
        } catch (Exception e) {

        }
        try {
            String situation_id = UserUtils.config.getSituationBean().getResult().getGroupSituationId();
            paramas.addBodyParameter("situation_id", situation_id == null ? "" : situation_id);
        } catch (Exception e) {

        }
        // ADD_COLLECTION lets success tell an appended page apart from a first page.
        post(paramas, Constans.ADD_COLLECTION, SAGGroupListBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constans.CONFIG_OBJ:
                callback.success(obj, requestCode);
                break;
            case Constans.CONFIG_SITUATION:
                callback.success(obj, requestCode);
                break;
            case Constans.COLLECTION_CODE:
                callback.success(obj, requestCode);
                break;
            case Constans.ADD_COLLECTION:
                SAGGroupListBean bean = (SAGGroupListBean) obj;
                // Paging state changes before the callback runs, so islastpage() read inside it
                // already reflects this page. A non-200 status changes nothing.
                if (bean.getStatus() == 200 && bean.getResult().getList().size() > 0) {
                    currentpage = lastPage;
                    islastpage = false;
                } else if (bean.getStatus() == 200 && bean.getResult().getList().size() == 0) {
                    islastpage = true;
                }
                callback.success(obj, requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }

    public boolean islastpage() {
        return islastpage;
    }
}
