/*
 * Lists common questions. initData creates an empty ComProAdapter, asks ComProPre for the list and
 * shows the loading dialog. When the COM_PRO_CODE reply arrives, the adapter gets the bean. The
 * dialog is closed on any success or failure.
 */
package com.dalvirex.ciwuapp.activity;

import android.view.View;
import android.widget.ListView;

import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.ComProAdapter;
import com.dalvirex.ciwuapp.base.CiwuBaseActivity;
import com.dalvirex.ciwuapp.bean.ComProBean;
import com.dalvirex.ciwuapp.pre.ComProPre;

/**
 * 常见问题
 */
public class ComProblemActivity extends CiwuBaseActivity implements View.OnClickListener {

	ListView listView;
	ComProPre pre;
	ComProAdapter adapter;

	@Override
	public int setLayoutId() {
		return R.layout.activity_com_problem;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		// The presenter is created here with this activity as its callback, so that initData can
		// use it.
		pre = new ComProPre(this);
		listView = (ListView) findViewById(R.id.act_compro_list);
	}

	@Override
	public void addListener() {
		super.addListener();
		findViewById(R.id.rl_back).setOnClickListener(this);
	}

	@Override
	public void initData() {
		// The adapter starts with a null bean and is filled only in success.
		adapter = new ComProAdapter(null);
		listView.setAdapter(adapter);
		pre.getList();
		showDialog(null);
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		switch (requestCode) {
		case Constans.COM_PRO_CODE:
			adapter.setBean((ComProBean) obj);
			break;
		}
		// This runs for every request code, so an unexpected code still closes the dialog.
		dismissDialog();
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		// Failures close the dialog too, so it never stays open after a failed request.
		dismissDialog();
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
