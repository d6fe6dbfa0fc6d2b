/*
 * Shows one shop. The shop_id from the launch bundle is sent to ShopPre, and the SHOP_INFO
 * response fills the goods grid and a cover image sized to the screen. Tapping a goods item opens
 * its Taobao page and records it in the user's history through UserPre. A receiver registered in
 * addListener and removed in onDestroy reloads the shop when the login-changed broadcast arrives.
 * Leaving the screen opens HomeActivity when CiwuApp.isHomeOk() is false.
 */
package com.dalvirex.ciwuapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.CiwuApp;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.ShopAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.ShopInfoBean;
import com.dalvirex.ciwuapp.impl.ShowNoteListener;
import com.dalvirex.ciwuapp.pre.ShopPre;
import com.dalvirex.ciwuapp.pre.UserPre;
import com.dalvirex.ciwuapp.receiver.utils.ReceiverUtils;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;
import com.dalvirex.ciwuapp.utils.PopUtils;
import com.dalvirex.ciwuapp.view.WrapHeightGridView;

public class ShopActivity extends CiwuBaseActivity implements ShowNoteListener, AdapterView.OnItemClickListener{
    @Bind(R.id.ff_gridview)
    WrapHeightGridView listView;
    @Bind(R.id.singel_title_container)
    RelativeLayout container;
    @Bind(R.id.shop_cover)
    ImageView cover;
    ShopAdapter shopAdapter;
    BroadcastReceiver receiver;
    ShopPre pre;
    String shop_id;
    @Override
    public int setLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initView() {
       pre=new ShopPre(this);
    }

    @Override
    public void addListener() {
        super.addListener();
        listView.setOnItemClickListener(this);
        regist();
    }

    @Override
    public void initData() {
        Bundle data =getActivityData();
        if(data!=null){
            // Without a bundle shop_id stays null, and reloadData still sends the request with it.
            shop_id=(String) data.get("shop_id");
        }
        shopAdapter=new ShopAdapter(this,this);
        listView.setAdapter(shopAdapter);
        reloadData();
    }

    /**
     * 请求数据
     */
    private void reloadData(){
        // The dialog shown here is closed by dismissDialog in either success or onFaild.
        pre.getShopList(shop_id);
        showDialog(null);
    }

    public void setData(ShopInfoBean bean){
        // The adapter receives the bean even when it is null; only the cover load is skipped then.
        // The cover is drawn at full screen width and half that height, e.g. 1080 wide gives 1080
        // by 540.
        shopAdapter.setBean(bean);
        if(bean!=null){
            int width= ScreenUtils.getScreenWidth(this);
            ImagLoaderUtils.showImage(this,bean.getResult().getShop_cover(),cover,width,width/2);
        }
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only SHOP_INFO is handled, but the dialog is dismissed for every code.
        switch (requestCode){
            case Constans.SHOP_INFO:
                setData((ShopInfoBean) obj);
                break;
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                // When CiwuApp.isHomeOk() is false, HomeActivity is started instead of only
                // finishing.
                if(CiwuApp.isHomeOk()){
                    finish();
                }else{
                    gotoActivity(HomeActivity.class,null);
                }
                break;
        }
    }

    @Override
    public void showNote(int position,boolean flag, String url) {
        if(flag){
            PopUtils.getInstance().showColectionSuc(this,container,url);
        }else{
            PopUtils.getInstance().showColectionFail(this,container,url);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both ids come from the same position: the goods id goes into history, and the Taobao id
        // opens the item page.
        String goodid = shopAdapter.getId(position);
        AliUtils.showItemDetailPage(this,shopAdapter.getTaobaoId(position),"true");
        new UserPre(null,null,this).addHistory(goodid);
    }

    public void regist(){
        receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadData();
            }
        };
        // Any broadcast with this action reloads the shop data.
        //注册广播
        registerReceiver(receiver, new IntentFilter(ReceiverUtils.ACTION_LOGIN_CHANGED));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created in addListener, so the null check covers a destroy that happens
        // before it ran.
        if(receiver!=null)
            unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; after it, the same home check as the title back button
        // applies.
        super.onBackPressed();
        if(CiwuApp.isHomeOk()){
            finish();
        }else{
            gotoActivity(HomeActivity.class,null);
        }
    }
}
