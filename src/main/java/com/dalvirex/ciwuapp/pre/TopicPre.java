/*
 * Loads a topic's collection list one page at a time. getTopicInfo restarts at page 1, and
 * loadmoreTopicInfo asks for the page after the last one that returned items. success moves the
 * page counters only for ADD_TOPICK responses with status 200, and islastpage() reports whether
 * the last load-more came back empty.
 */
package com.dalvirex.ciwuapp.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.bean.TopickBean;

import org.xutils.http.RequestParams;

public class TopicPre extends BasePre {
	private boolean islastpage=false;
	public TopicPre(GActivityCallback callback) {
		super(callback);
	}

	/**
	 * currentpage is the last page confirmed to contain items; lastpage is the page asked for by
	 * the latest load-more.
	 */
	int currentpage=1;
	int lastpage=1;
	/**
	 * 获取专题信息，参数 topic_id 专题id
	 */
	public void getTopicInfo(String topic_id ) {
		// Resetting here means paging starts over for a new topic. This request sends no page
		// parameter.
		currentpage=1;
		islastpage=false;
		String url = "http://api.shop.example/index.php/Mobile/Public/collectionList";
		RequestParams params = getParamas(url);
		params.addBodyParameter("topic_id", topic_id);
		post(params, Constans.TOPICK_INFO, TopickBean.class);
	}
	/**
	 * 加载专题的下一页，参数 topic_id 专题id
	 */
	public void loadmoreTopicInfo(String topic_id) {
		// Example: with currentpage 1 this requests page 2. If page 2 comes back empty,
		// currentpage stays 1, so the next call asks for page 2 again.
		lastpage=currentpage+1;
		islastpage=false;
		String url = "http://api.shop.example/index.php/Mobile/Public/collectionList";
		RequestParams params = getParamas(url);
		params.addBodyParameter("topic_id", topic_id);
		params.addBodyParameter("page", ""+lastpage);
		post(params, Constans.ADD_TOPICK, TopickBean.class);
	}
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		// The callback runs before the paging state below is updated, so islastpage() read inside
		// it still holds the value from before this response.
		callback.success(obj, requestCode);
		switch (requestCode) {
		case Constans.ADD_TOPICK:
			TopickBean bean=(TopickBean) obj;
			// A status other than 200 leaves both counters and islastpage unchanged.
			if (bean.getStatus()==200) {
				if (bean.getResult().getList().size()>0) {
					currentpage=lastpage;
					islastpage=false;
				}else {
					islastpage=true;
				}
			}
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

	public boolean islastpage(){
		return islastpage;
	}
	
}
