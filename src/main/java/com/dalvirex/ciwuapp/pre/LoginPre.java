/*
 * Handles two login paths: posting profile fields to the LOGIN endpoint, and running the AliUtils
 * login flow, whose session or error goes back through callback.onResult. The two RESULT constants
 * serve both as the request code for the server post and as the result codes for onResult.
 */
package com.dalvirex.ciwuapp.pre;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.net.utils.GXUtils;
import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.bean.LoginBean;
import com.dalvirex.ciwuapp.utils.AliUtils;

import org.xutils.http.RequestParams;

public class LoginPre extends BasePre{
	
	public LoginPre(GActivityCallback callback) {
		super(callback);
	}

	public static final int RESULT_LOGIN_SUCCESS = 100;
	public static final int RESULT_LOGIN_FAILD = 101;
	
	/**
	 * 登录参数
	 * @param headpic 头像地址
	 * @param username 昵称
	 * @param sex 性别
	 * @param area 地区
	 * @param lang 语言
	 */
	public void login(String username, String headpic, String sex, String area,
			String lang){
		
		RequestParams paramas = getParamas(CiwuGlobalParams.LOGIN);
		paramas.addBodyParameter("username", username);
		paramas.addBodyParameter("headpic", headpic);
		paramas.addBodyParameter("sex", sex);
		paramas.addBodyParameter("area", area);
		paramas.addBodyParameter("lang", lang);
		// GXUtils.postX gets this presenter as handler and RESULT_LOGIN_SUCCESS as request code,
		// rather than the BasePre post used elsewhere.
		GXUtils.postX(paramas, this, RESULT_LOGIN_SUCCESS, LoginBean.class);
	}
	
	
	/**第三方登录*/
	public void loginBaichuan(Activity activity) {
		AliUtils.login(activity, new LoginCallback() {

		    @Override
		    public void onSuccess(Session session) {
		    	LogUtils.e("欢迎" + session.getUser().nick+session.getUser().avatarUrl);
		    	// The whole Session is handed over, so the caller reads user data from it.
		    	callback.onResult(RESULT_LOGIN_SUCCESS, session);
		    }

		    @Override
		    public void onFailure(int code, String message) {
		    	// The SDK's numeric code and message pass through unchanged with
		    	// RESULT_LOGIN_FAILD.
		    	callback.onResult(RESULT_LOGIN_FAILD, code, message);
		    }

		});
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		// The server's errstring is shown as a toast. A failed cast or a null bean is ignored, so
		// the result is still forwarded below.
		try {
			LoginBean loginBean = (LoginBean) obj;
			UIUtils.showToastSafe(loginBean.getErrstring());
		} catch (Exception e) {
		}
		
		callback.success(obj, requestCode);
	}



	@Override
	public void onFaild(int requestCode, boolean isCancell,
			Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}

}
