package com.dalvirex.ciwuapp;

import com.dalvirex.baseproject.BaseGlobalParams;

/**
 * Extending BaseGlobalParams means the inherited static members can also be reached through this
 * class name.
 */
public class CiwuGlobalParams extends BaseGlobalParams {

    /**
     * This root stops at Public and has no index.php/Mobile/ segment, so it differs from BASE_URL,
     * which the API constants below are built on.
     */
    public static final String URL = "http://api.example/Public";

    /**
     * 辞梧App服务器链接
     */
    public static final String BASE_URL = "http://api.example/index.php/Mobile/";

    /**
     * 美女列表
     */
    public static final String COLLECTION = BASE_URL + "Public/collectionList";
    /**
     * 查看美女个人信息
     */
    public static final String GROUP_INFO = BASE_URL + "Public/collectionDetail";
    /**
     * 查看美女搭配列表
     */
    public static final String MATCH_INFO = BASE_URL + "Public/collectionDetailMatch";
    /**
     * 单品详情
     */
    public static final String SINGLE_INFO = BASE_URL + "Public/goodsDetail";
    /**
     * 查看单品列表
     */
    public static final String SINGLE_LIST = BASE_URL + "Public/goodsList";
    /**
     * 惊喜列表
     */
    public static final String NEW_LIST = BASE_URL + "Public/newsList";
    /**
     * 热门搜索标签
     */
    public static final String HOT_SEARCH = BASE_URL + "Public/hotwords";
    /**
     * 登陆接口
     */
    public static final String LOGIN = BASE_URL + "Public/login";
    /**
     * 获取Banner列表
     */
    public static final String BANNER_LIST = BASE_URL + "Public/bannerList";
    /**
     * 获取配置分类列表
     */
    public static final String CONFIG_INFO = BASE_URL + "Public/configList";
    /**
     * 添加收藏
     */
    public static final String ADD_FAV = BASE_URL + "User/addFav";
    /**
     * 删除收藏
     */
    public static final String DEL_FAV = BASE_URL + "User/delFav";
    /**
     * 收藏列表
     */
    public static final String FAV_LIST = BASE_URL + "User/favList";
    /**
     * 添加历史
     */
    public static final String ADD_HISTORY = BASE_URL + "User/addHistory";
    /**
     * 删除历史
     */
    public static final String DEL_HISTORY = BASE_URL + "User/delHistory";
    /**
     * 历史搜索列表
     */
    public static final String HISTORY_LIST = BASE_URL + "User/historyList";
    /**
     * 用户资料查询
     */
    public static final String PERSEN_INFO = BASE_URL + "User/info";
    /**
     * 获取H5 Url
     */
    public static final String H5_URL = "http://api.example/index.php/Home/Home/index?id=";
    /**
     * 关于辞梧 Url
     */
    public static final String ABOUT_CIWU = "http://api.example/index.php/Home/Home/index?id=6";
}
