/*
 * Wraps the Alibaba SDK services the app uses: asynchronous SDK start-up, the login service (show
 * login, session check, avatar, logout), the trade service's item detail page and the feedback
 * API. All methods are static and keep no state of their own; the login and trade helpers look
 * their service up through AlibabaSDK.getService on every call. showItemDetailPage relies on
 * isLogin and opens LoginActivity instead of the trade page when there is no session. The feedback
 * helpers configure and open the feedback screen through FeedbackAPI.
 */
package com.dalvirex.ciwuapp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.ciwuapp.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ali to login or pay or more
 */
public class AliUtils {

    /**
     * 初始化百川登录
     *
     * @param context
     */
    public static void initAli(Application context) {
        // Start-up is asynchronous, and both outcomes only write a log line, so callers are never
        // told whether it succeeded.
        AlibabaSDK.asyncInit(context, new InitResultCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("百川sdk初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                // The code and message passed in are not logged; only the fixed text is.
                LogUtils.e("百川sdk初始化失败");
            }
        });
    }

    /**
     * login
     *
     * @param activity
     * @param callback
     */
    public static void login(Activity activity, LoginCallback callback) {
        // Nothing is returned; the login result reaches the caller only through the given
        // callback.
        AlibabaSDK.getService(LoginService.class).showLogin(activity, callback);
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Starts as false so that any exception while fetching the service or its session gives
        // "not logged in" instead of propagating.
        boolean isLogin = false;
        try {
            LoginService service = AlibabaSDK.getService(LoginService.class);
            isLogin = service.getSession().isLogin();
        } catch (Exception e) {
        }
        return isLogin;
    }

    /**
     * Reads the avatar URL of the current session's user; unlike isLogin it catches nothing, so a
     * missing session or user throws here.
     */
    public static String getAvatar() {
        LoginService service = AlibabaSDK.getService(LoginService.class);
        return service.getSession().getUser().avatarUrl;
    }

    /**
     * 注销
     *
     * @param activity
     * @param callback 回调接口
     */
    public static void loagout(Activity activity, LogoutCallback callback) {
        // Delegates to the login service's logout; the outcome arrives through the callback.
        AlibabaSDK.getService(LoginService.class).logout(activity, callback);
    }

    /**
     * 商品详情
     *
     * @param activity
     * @param item_id
     * @param isv_code
     */
    public static void showItemDetailPage(Activity activity, String item_id, String isv_code) {
        // Only a logged-in user gets the trade page; otherwise the item is not shown at all and
        // LoginActivity is opened, so the caller has to request the item again after login.
        if (isLogin()) {
            TradeService tradeService = AlibabaSDK.getService(TradeService.class);

            Map<String, String> exParams = new HashMap<>();
            exParams.put("isv_code", isv_code);//isv_code参数按接入渠道填写（重要参数）
            // Every item is opened with the same fixed view type.
            exParams.put("itemDetailViewType", "taobaoH5");
            ItemDetailPage page = new ItemDetailPage(item_id, exParams);

            // The same Taoke pid is attached to every item page opened here.
            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = "YOUR_TAOKE_PID";

            tradeService.show(page, taokeParams, activity, null, new TradeProcessCallback() {
                @Override
                public void onPaySuccess(TradeResult tradeResult) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * The JSONObject constructor declares the checked JSONException, so it has to be caught even
     * for the literal "{}"; a failure is only printed and logged.
     */
    public static void initFeedBack(Application context) {
        FeedbackAPI.initAnnoy(context, "YOUR_FEEDBACK_APP_KEY");

        try {
            FeedbackAPI.setAppExtInfo(new JSONObject("{}"));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("初始化出问题");
        }
    }


    /**
     * 打开反馈页面
     *
     * @param activity
     */
    public static void feedback(Activity activity) {
        FeedbackAPI.openFeedbackActivity(activity);
    }

    /**
     * 设置反馈界面
     *
     * @param avatar 头像的url
     */
    public static void setCustom(String avatar) {
        // Builds the string map the feedback UI reads: voice input is always off and the
        // login-success notice always hidden, while the avatar key is added only for a non-null,
        // non-empty URL, so null or "" leaves that key unset.
        Map<String, String> customUIConfigMap = new HashMap<>();
        customUIConfigMap.put("enableAudio", "0");//是否开启语音输入功能。"0":关闭

        if (avatar != null && !avatar.equals("")) {
            customUIConfigMap.put("avatar", avatar);
        }
        customUIConfigMap.put("hideLoginSuccess", "true");

        FeedbackAPI.setUICustomInfo(customUIConfigMap);
    }
}
