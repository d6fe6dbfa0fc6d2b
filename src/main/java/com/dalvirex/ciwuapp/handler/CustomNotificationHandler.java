/*
 * Opens the activity named in a push message when its notification is tapped. putextra first
 * copies every extra pair onto the intent as a top-level extra, then eight known keys are copied
 * again into a Bundle stored under "data", so the receiver can read either form.
 * FLAG_ACTIVITY_NEW_TASK is added because the start may come from a non-Activity context. Any
 * exception, for example a missing activity name, is caught and the tap then opens nothing.
 */
package com.dalvirex.ciwuapp.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvirex.baseproject.utils.LogUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CustomNotificationHandler extends UmengNotificationClickHandler {
    @Override
    public void openActivity(Context context, UMessage msg) {
        try {
            //自定义打开Activity,跳转逻辑
            Intent intent = new Intent();
            intent=putextra(intent,msg);
            intent.setClassName(context,msg.activity);
            Bundle bundle=new Bundle();
            // A key missing from the extra map puts a null string into the bundle.
            bundle.putString("id",msg.extra.get("id"));
            bundle.putString("shop_id",msg.extra.get("shop_id"));
            bundle.putString("image",msg.extra.get("image"));
            bundle.putString("topic_id",msg.extra.get("topic_id"));
            bundle.putString("topic_title",msg.extra.get("topic_title"));
            bundle.putString("goods_id",msg.extra.get("goods_id"));
            bundle.putString("collection_id",msg.extra.get("collection_id"));
            bundle.putString("page",msg.extra.get("page"));
            intent.putExtra("data",bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {}
    }
    private Intent putextra(Intent intent,UMessage msg){
        // Returns the intent unchanged when the message or its extra map is null; entries with a
        // null key are skipped, but null values are still added.
        if (intent!=null&&msg!=null&&msg.extra!=null){
            Set<Map.Entry<String,String>> set = msg.extra.entrySet();
            for(Iterator<Map.Entry<String,String>> it = set.iterator();it.hasNext();){
                Map.Entry<String,String> entry = it.next();
                String key =entry.getKey();
                String value = entry.getValue();
                LogUtils.e("putextra:"+key+"-"+value);
                if (key!=null){
                    intent.putExtra(key,value);
                }
            }
        }
        return intent;
    }
}
