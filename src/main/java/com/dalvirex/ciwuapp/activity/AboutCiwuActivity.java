/*
 * Shows the About page: a WebView loads the fixed CiwuGlobalParams.ABOUT_CIWU address under a
 * title set in code. The back button only finishes the activity.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvirex.ciwuapp.CiwuGlobalParams;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;

/**
 * 关于此物
 */
public class AboutCiwuActivity extends CiwuBaseActivity implements View.OnClickListener {

	WebView webView;
	TextView tv_title;

	@Override
	public int setLayoutId() {
		return R.layout.activity_h5;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		webView = (WebView) findViewById(R.id.webView);
		tv_title = (TextView) findViewById(R.id.title);
	}

	@Override
	public void addListener() {
		super.addListener();
		// rl_back is the back view in the shared title bar, and its click goes to onClick.
		findViewById(R.id.rl_back).setOnClickListener(this);
	}

	@Override
	public void initData() {
		tv_title.setText("关于此物");
		// The page content comes entirely from this remote address.
		webView.loadUrl(CiwuGlobalParams.ABOUT_CIWU);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back://返回
			finish();
			break;
		}
	}
}
