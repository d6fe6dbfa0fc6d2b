/*
 * Shows the app's popup windows through one lazily created instance: a three-option sort menu, a
 * grid of selectable titles, and timed collection success or failure notices. Every popup is
 * stored in the single popupWindow field, so opening a new one replaces the reference, and
 * dismissPP closes only the latest. The sort menu reports taps through OnPopSortUtilsListener; the
 * grid reports the chosen position through onGrideItemClickListener when it is dismissed; the
 * collection notices close themselves two seconds later through handler and runnable.
 */
package com.dalvirex.ciwuapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.PopoupUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.adapter.PopGridAdapter;
import com.dalvirex.ciwuapp.bean.ConfigObjBean;
import com.dalvirex.ciwuapp.bean.ConfigSituationBean;

import java.util.ArrayList;
import java.util.List;

public class PopUtils implements AdapterView.OnItemClickListener {
    /**
     * Created on the first getInstance call and then kept in this static field.
     */
    private static PopUtils utils;
    RadioGroup group;
    OnPopSortUtilsListener listener;
    PopupWindow popupWindow;
    LinearLayout ll_normal, ll_h2low, ll_low2h;
    GridView gridView;
    Handler handler;
    /**
     * The auto-dismiss task for the collection popups, kept as one instance so removeCallbacks can
     * cancel a post made by an earlier call.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissPP();
        }
    };
    PopGridAdapter adapter;
    List<String> data;
    /**
     * Grid position to report on dismiss: set from the caller's position when the grid opens, then
     * overwritten by each item click.
     */
    int currentP = 0;
    onGrideItemClickListener gridlistener;

    private PopUtils() {
    }

    public static PopUtils getInstance() {
        if (utils == null) {
            utils = new PopUtils();
        }
        return utils;
    }

    /**
     * Each call inflates a new popup and reassigns the listener and the three option views, so
     * changeTab and the getters always refer to the latest menu.
     */
    public PopupWindow showPopWindow(Context context, View v, final OnPopSortUtilsListener listener, int tabID) {
        this.listener = listener;
        popupWindow = PopoupUtils.initPop(context, R.layout.item_single_pop, 0, 0);
        View contentView = popupWindow.getContentView();
        group = (RadioGroup) contentView.findViewById(R.id.item_single_pop_group);
        // The container serves as the area outside the options, so a tap there notifies the
        // listener and closes the popup right away.
        contentView.findViewById(R.id.item_single_pop_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOutsidClick();//回调空间恢复原状
                }
                dismissPP();
            }
        });
        ll_normal = (LinearLayout) contentView.findViewById(R.id.item_single_pop_normal);
        ll_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option marks itself selected, passes its own view id to the listener, and
                // closes 50 ms later through dismissPPDelay.
                changeTab(R.id.item_single_pop_normal);
                if (listener != null) {
                    listener.onNormalClick(R.id.item_single_pop_normal);
                }
                dismissPPDelay();
            }
        });
        ll_h2low = (LinearLayout) contentView.findViewById(R.id.item_single_pop_h2low);
        ll_h2low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(R.id.item_single_pop_h2low);
                if (listener != null) {
                    listener.onH2LowClick(R.id.item_single_pop_h2low);
                }
                dismissPPDelay();
            }
        });
        ll_low2h = (LinearLayout) contentView.findViewById(R.id.item_single_pop_low2h);
        ll_low2h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(R.id.item_single_pop_low2h);
                if (listener != null) {
                    listener.onLow2HClick(R.id.item_single_pop_low2h);
                }
                dismissPPDelay();
            }
        });
        // Marks the initial option from tabID before showing; an id that matches none of the three
        // leaves all of them unselected.
        changeTab(tabID);
        showPP(v);
        return popupWindow;
    }

    /**
     * Works as a toggle on the current popupWindow: if it is already showing, this call dismisses
     * it instead. A freshly built popup is not showing yet, so the builders here always get it
     * displayed.
     */
    public void showPP(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }

    public void dismissPP() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs dismissPP on the shared UI handler 50 ms later, so it closes whichever popup
     * popupWindow refers to at that moment, not necessarily the one that was tapped.
     */
    public void dismissPPDelay() {
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPP();
            }
        }, 50);
    }

    /**
     * Selects the option whose view id equals id and clears the other two, so at most one is
     * selected.
     */
    public void changeTab(int id) {
        ll_normal.setSelected(id == ll_normal.getId());
        ll_low2h.setSelected(id == ll_low2h.getId());
        ll_h2low.setSelected(id == ll_h2low.getId());
    }

    public LinearLayout getLl_normal() {
        return ll_normal;
    }

    public LinearLayout getLl_low2h() {
        return ll_low2h;
    }

    public LinearLayout getLl_h2low() {
        return ll_h2low;
    }

    public RadioGroup getGroup() {
        return group;
    }

    /**
     * 具体business
     *
     * @param plugObjBean
     */
    public void showObjecGrid(ConfigObjBean plugObjBean, Context context, View v, int tag, int position, onGrideItemClickListener gridlistener) {
        // Collects each entry's plug object title in list order and shows them in the selection
        // grid; getResult and getList have to return non-null.
        List<ConfigObjBean.ResultBean.ListBean> objs = plugObjBean.getResult().getList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            titles.add(objs.get(i).getPlug_object_title());

        }
        showSelectionGrid(titles, context, v, tag, position, gridlistener);
    }
    /**
     * 具体business
     *
     * @param plugSitBean
     */
    public void showSituationGrid(ConfigSituationBean plugSitBean, Context context, View v, int tag, int position, onGrideItemClickListener gridlistener) {
        // Same as showObjecGrid, but with situation titles.
        List<ConfigSituationBean.ResultBean.ListBean> objs = plugSitBean.getResult().getList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            titles.add(objs.get(i).getPlug_situation_title());

        }
        showSelectionGrid(titles, context, v, tag, position, gridlistener);
    }

    /**
     * Stores the data, position and listener on the shared instance, then builds the grid popup
     * with an adapter that starts highlighted at position. The choice is reported only when the
     * popup is dismissed, whether by an outside tap, an item click or any other dismissal.
     */
    public void showSelectionGrid(List<String> data, Context context, View v, final int tag, int position, onGrideItemClickListener gridlistener) {
        this.data = data;
        this.currentP = position;
        this.gridlistener = gridlistener;

        popupWindow = PopoupUtils.initPop(context, R.layout.pop_grid, 0, 0);
        View view = popupWindow.getContentView();
        gridView = ((GridView) view.findViewById(R.id.pop_grid));
        adapter = new PopGridAdapter(context, data, tag, position);
        gridView.setAdapter(adapter);
        view.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPP();
            }
        });
        gridView.setOnItemClickListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the field rather than the parameter, so a listener set later through
                // setListener or by a newer grid receives the callback.
                if (PopUtils.this.gridlistener != null) {
                    PopUtils.this.gridlistener.onGridItemClick(currentP, -1, tag);
                }
            }
        });
        showPP(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the click and moves the adapter's highlight; the listener gets this position
        // only when the delayed dismiss fires onDismiss.
        currentP = position;
        if (adapter != null) {
            adapter.setPosition(position);
        }
        dismissPPDelay();
    }

    public void setListener(onGrideItemClickListener gridlistener) {
        this.gridlistener = gridlistener;
    }

    /**
     * oldPosition is -1 in every call made from this class.
     */
    public interface onGrideItemClickListener {
        public void onGridItemClick(int position, int oldPosition, int tag);
    }


    public void showColectionSuc(Context context, View view, String url) {
        // Cancels a pending auto-dismiss from an earlier popup so it cannot close this new one
        // early, and closes that popup before its reference is replaced.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            dismissPP();
        }
        // A new handler on the calling thread's looper; its callback handles no messages, and it
        // is used only to post runnable.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        popupWindow = PopoupUtils.initPop(context, R.layout.pop_colection, 0, 0);
        View contentView = popupWindow.getContentView();
        ImageView iv = (ImageView) contentView.findViewById(R.id.pop_colection_iv);
        // The thumbnail edge is a fifth of the screen width; for example, 1080 px gives a 216 px
        // square.
        int width = ScreenUtils.getScreenWidth(context) / 5;

        TextView colectionTv = (TextView) contentView.findViewById(R.id.pop_colection_tv);
        colectionTv.setText(TextColorUtils.changTextColor());

        contentView.findViewById(R.id.pop_colection_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPP();
            }
        });
        // The popup is shown before the image loads, and the auto-dismiss is posted last, so the
        // two seconds count from display.
        showPP(view);
        ImagLoaderUtils.showImage(context, url, iv, width, width);
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Same sequence as showColectionSuc, using the failure layout with no text change; the image
     * goes into pop_delete.
     */
    public void showColectionFail(Context context, View view, String url) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            dismissPP();
        }
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        popupWindow = PopoupUtils.initPop(context, R.layout.pop_colection_failed, 0, 0);
        View contentView = popupWindow.getContentView();
        ImageView iv = (ImageView) contentView.findViewById(R.id.pop_delete);
        int width = ScreenUtils.getScreenWidth(context) / 5;
        contentView.findViewById(R.id.pop_colection_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPP();
            }
        });
        showPP(view);
        ImagLoaderUtils.showImage(context, url, iv, width, width);
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Shows the footer delete layout centered in the window of view; like the others, it replaces
     * popupWindow.
     */
    public void deleteFooterMark(Context context, View view) {
        popupWindow = PopoupUtils.initPop(context, R.layout.item_footer_delete, 0, 0);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * Callbacks from the sort menu; the three click methods receive the id of the option view that
     * was tapped.
     */
    public interface OnPopSortUtilsListener {
        public void onNormalClick(int id);

        public void onH2LowClick(int id);

        public void onLow2HClick(int id);

        public void onOutsidClick();
    }
}
