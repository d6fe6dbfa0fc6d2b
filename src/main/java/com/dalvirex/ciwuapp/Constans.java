/*
 * Groups the app's integer codes and an app key as interface constants, so a class that implements
 * Constans can use them without qualification. Most codes are multiples of 100, but the values are
 * not all unique: HOT_SEARCH_CODE and POP_NORMAL are both 11100, so code that compares by value
 * cannot tell those two apart.
 */
package com.dalvirex.ciwuapp;

public interface Constans {
    String APP_KE = "YOUR_APP_KEY";
    int DEL_HISTORY = 2800;
    int ADD_HISTORY = 2700;
    int HISTORY_LIST = 2300;
    int ADD_FAV = 2500;
    int DEL_FAV = 2600;
    int FAV_LIST = 2200;
    int BEAUTY_LIST = 2000;
    int BEAUTY_INFO = 2100;
    int PERSEN_INFO = 1900;

    int LOGIN_CODE = 100;
    /**
     * Derived from LOGIN_CODE: 100 + 10 = 110. Changing LOGIN_CODE moves this value too.
     */
    int LOGIN_SUCCESS = LOGIN_CODE + 10;
    int KEY_SEARCH = 2400;

    int ADD_LISTFRAGMENT = 3100;
    int LOAD_HISTORY = 3300;
    int LOAD_FAV = 3500;
    int ADD_COLLECTION = 3200;
    int TOPICK_INFO = 3000;
    int SHOP_INFO = 2900;
    int LOAD_SAGSINGLE = 3400;
    int LOAD_SINGLELIST = 3600;
    int SINGLE_LIST_DEL_FAV = 3900;
    int ADD_SERACH = 3700;
    int HOT_SEARCH_CODE = 11100;
    int ADD_TOPICK = 3800;
    int FOOTER_MARKER_RESULT = 4000;
    int SINGLE_NORAML = 4100;
    int SINGLE_UP = 4200;
    int SINGLE_DOWN = 4300;
    int LOAD_BEAUTY = 4400;
    int SINGLE_INFO_RESULT = 4500;
    int DEL_ALL_HISTORY = 4600;
    int FRESH_LISTFRAGMENT = 4700;
    int SAG_SINGLE_RESULT = 4800;
    int COM_PRO_CODE = 4900;
    int COLLECTION_CODE = 1400;
    int CONFIG_CATEGORY = 800;
    int CONFIG_OBJ = 900;
    int CONFIG_SITUATION = 1000;
    int CONFIG_TOPIC = 1100;
    int CONFIG_SHOP = 1200;
    int CONFIG_PRICE = 1300;
    int CONFIG_GOBJ = 1500;
    int CONFIG_GSITUATION = 1600;
    int SINGLE_SORT = 1700;
    int GROUP_SORT = 1800;
    int SAG_SINGLE_LIST = 700;
    int POP_H2LOW = 11200;
    int POP_LOW2H = 11300;
    int POP_NORMAL = 11100;
    int ALL_COLLECTION = 200;
    int NEW_LIST = 300;
    int SINGLE_LIST = 400;
    int SINGLE_INFO = 500;
    /**
     * The forward reference to GROUP_INFO is legal because it is qualified; the value is
     * 600 + 10 = 610.
     */
    int GROUP_INFO_RELOAD = Constans.GROUP_INFO + 10;
    /**
     * GROUP_INFO_RELOAD is derived from this value, so changing it also changes the reload code.
     */
    int GROUP_INFO = 600;

}
