package com.dalvirex.ciwuapp.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * 收藏、足迹的增删结果，只有status和errstring
 */
public class DelFavBean extends BaseBean {
}
