/*
 * Runs a two-stage login screen. A click on login_taobao shows the progress view and starts the
 * SDK login through LoginPre. That login's session result arrives in onResult, which passes the
 * user's nick and avatar on to the app's own login call. When that call succeeds, the returned key
 * and username are saved, ReceiverUtils is told the login changed, and the screen closes. Any
 * failure hides the progress view again, and onActivityResult logs each result before forwarding
 * it to CallbackContext.
 */
package com.dalvirex.ciwuapp.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.LoginBean;
import com.dalvirex.ciwuapp.pre.LoginPre;
import com.dalvirex.ciwuapp.receiver.utils.ReceiverUtils;
import com.dalvirex.ciwuapp.utils.UmengAnylize;

public class LoginActivity extends CiwuBaseActivity {

	@Bind(R.id.item_progress_ll)
	View progress;

	private LoginPre pre;
	private View contentView;

	@Override
	public int setLayoutId() {
		return 0;
	}

	@Override
	public View setLayoutView() {
		contentView = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
		return contentView;
	}

	@Override
	public void initView() {
		// Created here because both onButtonClick and onResult call pre.
		pre = new LoginPre(this);

		progress.setVisibility(View.GONE);
	}

	@Override
	public void initData() {

	}

	@OnClick({ R.id.login_taobao, R.id.login_close })
	public void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.login_taobao:
			progress.setVisibility(View.VISIBLE);
			pre.loginBaichuan(this);
			break;
		case R.id.login_close:
			finish();
			break;
		}
	}

	@Override
	public void onResult(int code, Object... params) {
		super.onResult(code, params);
		switch (code) {
		// Baichuan login succeeded
		case LoginPre.RESULT_LOGIN_SUCCESS:
			// This cast assumes params[0] is a Session. Only the nick and avatar come from it; the
			// other three login arguments are fixed values.
			Session session = (Session) params[0];
			User user = session.getUser();
			pre.login(user.nick, user.avatarUrl, "1", "山东临沂", "汉语");
			break;
		// Baichuan login failed or was cancelled
		case LoginPre.RESULT_LOGIN_FAILD:
			progress.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void success(Object object, int code) {
		super.success(object, code);
		switch (code) {
		case LoginPre.RESULT_LOGIN_SUCCESS:
			// The same constant that marks the SDK step's success in onResult also marks the app
			// login's success here, so this cast expects a LoginBean.
			LoginBean bean = (LoginBean) object;

			UserUtils.saveKey(bean.getResult().getMember_list_key());
			UserUtils.saveName(bean.getResult().getMember_list_username());

			ReceiverUtils.loginChanged(this);

			UmengAnylize.signinProvider(bean.getResult().getMember_list_username());
			finish();
			break;
		}
	}

	@Override
	public void onFaild(int code, boolean isCancell, Throwable error) {
		super.onFaild(code, isCancell, error);
		// Hides the progress view for any failed request, whatever its code, so the user can tap
		// again.
		progress.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			LogUtils.e("淘宝返回成功：" + data.getStringExtra("result"));
		} else if (resultCode == RESULT_CANCELED) {
			LogUtils.e("用户主动取消操作");
		} else if (resultCode == -2) {
			LogUtils.e("淘宝返回error：" + data.getStringExtra("result"));
		}
		// Forwarded for every result code, including codes not logged above.
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

}
