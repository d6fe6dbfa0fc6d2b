/*
 * Shows a web page for an id passed in the activity data, with the screen title taken from the
 * same data. The back button and the back key both either finish this screen or open HomeActivity,
 * depending on CiwuApp.isHomeOk().
 */
package com.dalvirex.ciwuapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.ciwuapp.CiwuApp;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;

public class H5Activity extends CiwuBaseActivity {
	@Bind(R.id.webView)
	WebView webView;
	@Bind(R.id.title)
	TextView tv_title;
	String id;
	String title;

	@Override
	public void initData() {
		Bundle data = getActivityData();
		// Without activity data, no page loads and the title keeps its layout text.
		if (data!=null){
			id = (String) data.get("id");
			title = (String) data.get("title");
			tv_title.setText(title);
			// The id is appended as-is to the query string, so a null id becomes the text "null".
			webView.loadUrl("http://app.example/index.php/Home/Home/index?id="+id);
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_h5;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@OnClick({R.id.rl_back})
	public void OnClick(View view){
		switch (view.getId()){
			case R.id.rl_back://返回
				//设置 是否需要重新启动主activity
				if (CiwuApp.isHomeOk())
					finish();
				else
					gotoActivity(HomeActivity.class,null);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// The base back handling runs first, and then the same home check as the back button
		// decides between finish and opening HomeActivity.
		super.onBackPressed();
		if (CiwuApp.isHomeOk()){
			finish();
		}else{
			gotoActivity(HomeActivity.class,null);
		}
	}
}
