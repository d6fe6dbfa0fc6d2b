/*
 * Runs the personal centre screen. It shows the user's favourite and history counts, avatar, name,
 * image-cache size and app version, and turns taps into navigation, sharing, an update check,
 * cache clearing, feedback and logout. initView binds the views and creates the presenter,
 * addListener wires the clicks, and initData shows the cache size and asks for the profile. The
 * presenter answers through success or onFaild by request code, and the logout result comes back
 * through the LogoutCallback methods.
 */
package com.dalvirex.ciwuapp.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.bigkoo.alertview.OnItemClickListener;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.ciwuapp.Constans;
import com.dalvirex.ciwuapp.R;
import com.dalvirex.ciwuapp.UserUtils;
import com.dalvirex.ciwuapp.activity.AboutCiwuActivity;
import com.dalvirex.ciwuapp.activity.ComProblemActivity;
import com.dalvirex.ciwuapp.activity.LoveFootmarkActivity;
import com.dalvirex.ciwuapp.base.CiwuBaseFragment;
import com.dalvirex.ciwuapp.bean.PersonInfoBean;
import com.dalvirex.ciwuapp.pre.PersenPre;
import com.dalvirex.ciwuapp.receiver.utils.ReceiverUtils;
import com.dalvirex.ciwuapp.utils.AlertDialogUtils;
import com.dalvirex.ciwuapp.utils.AliUtils;
import com.dalvirex.ciwuapp.utils.AppUtils;
import com.dalvirex.ciwuapp.utils.DataCleanManager;
import com.dalvirex.ciwuapp.utils.ImagLoaderUtils;
import com.dalvirex.ciwuapp.utils.ShareUtils;
import com.dalvirex.ciwuapp.view.CircleImageView;
import com.dalvirex.scrollablayoutlib.OnLayoutScrollListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

/**
 * Implements LogoutCallback so it can pass itself to AliUtils.loagout and receive the logout
 * outcome in onSuccess or onFailure.
 */
public class PersonCenterFragment extends CiwuBaseFragment implements View.OnClickListener, LogoutCallback, OnItemClickListener {

    /**
     * All view fields stay null until initView binds them, so addListener and initData rely on
     * initView having run first.
     */
    LinearLayout ll_feedback;
    LinearLayout ll_favourate;
    LinearLayout ll_footer;
    LinearLayout share_app;
    LinearLayout update;
    LinearLayout com_pro;
    TextView exit_login;
    TextView person_love_num;
    TextView person_foot_num;
    CircleImageView person_imag;
    TextView person_name;
    LinearLayout about_us;
    TextView person_cache;
    TextView version;
    /**
     * Created with this fragment, so its results come back through success and onFaild, keyed by
     * request code.
     */
    PersenPre pre;

    @Override
    public void initView(View view) {
        // The presenter is created before anything else so that getData, reached from initData,
        // never finds it null.
        pre = new PersenPre(this);
        ll_feedback = (LinearLayout) view.findViewById(R.id.ll_feedback);
        ll_favourate = (LinearLayout) view.findViewById(R.id.ll_favourate);
        ll_footer = (LinearLayout) view.findViewById(R.id.ll_footer);
        person_love_num = (TextView) view.findViewById(R.id.person_love_num);
        person_foot_num = (TextView) view.findViewById(R.id.person_foot_num);
        person_imag = (CircleImageView) view.findViewById(R.id.person_imag);
        person_name = (TextView) view.findViewById(R.id.person_name);
        person_cache = (TextView) view.findViewById(R.id.person_cache);
        exit_login = (TextView) view.findViewById(R.id.exit_login);
        share_app = (LinearLayout) view.findViewById(R.id.share_app);
        about_us = (LinearLayout) view.findViewById(R.id.about_us);
        com_pro = (LinearLayout) view.findViewById(R.id.com_pro);
        update = (LinearLayout) view.findViewById(R.id.update);
        // Unlike the other views, this one is looked up through the base helper fingView rather
        // than the passed view. It shows the string from AppUtils.getVersion.
        version = (TextView) fingView(R.id.version);
        version.setText(AppUtils.getVersion(getActivity()));
    }

    @Override
    public void addListener() {
        // Every view registered here has a matching case in onClick, and a view added here without
        // one would ignore taps.
        super.addListener();
        ll_feedback.setOnClickListener(this);
        ll_favourate.setOnClickListener(this);
        ll_footer.setOnClickListener(this);
        exit_login.setOnClickListener(this);
        share_app.setOnClickListener(this);
        about_us.setOnClickListener(this);
        person_cache.setOnClickListener(this);
        com_pro.setOnClickListener(this);
        update.setOnClickListener(this);
    }

    @Override
    public void initData(View view) {
        // The cache label is filled before the login check in getData, so it shows even when the
        // user is logged out.
        setcache();
        getData();
    }

    /**
     * Measures the ImageLoader disk cache folder and formats the size with DataCleanManager. Any
     * exception is swallowed, which leaves the label with its previous text.
     */
    public void setcache()
    {
        try {
            String size = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(ImageLoader.getInstance().getDiskCache().getDirectory()));
            person_cache.setText(size);
        }catch (Exception e)
        {

        }
    }
    /**
     * Clears only ImageLoader's disk cache, not its memory cache.
     */
    public void deletecache()
    {
        ImageLoader.getInstance().getDiskCache().clear();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    public void onClick(View v) {

        // Switches on the view id, and ids with no case fall through with no action.
        switch (v.getId()) {

            // Favourites and history open the same activity, told apart by the "setion" extra (1
            // or 2). Both use FOOTER_MARKER_RESULT, so either one returning RESULT_OK refreshes the
            // counts.
            case R.id.ll_favourate:
                Bundle favData = new Bundle();
                favData.putInt("setion", 1);
                gotoActForresult(LoveFootmarkActivity.class, favData, Constans.FOOTER_MARKER_RESULT);
                break;

            case R.id.ll_footer:
                Bundle historyData = new Bundle();
                historyData.putInt("setion", 2);
                gotoActForresult(LoveFootmarkActivity.class, historyData, Constans.FOOTER_MARKER_RESULT);
                break;

            case R.id.share_app:
                ShareUtils.share(getActivity(),"此物","天下美物，尽收于此。",BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_ciwu));
                break;

            case R.id.update:
                // Registers the Pgy update manager with a listener. onUpdateAvailable parses the
                // result string into an AppBean, and a download starts only if the user confirms
                // the dialog.
                PgyUpdateManager.register(getActivity(),
                        new UpdateManagerListener() {
                            @Override
                            public void onUpdateAvailable(String result) {
                                // 将新版本信息封装到AppBean中
                                final AppBean appBean = getAppBeanFromString(result);
                                // appBean is final so that the dialog's anonymous listener can
                                // read its download URL.
                                AlertDialogUtils.showDialog("更新", "一个处女座的程序猿哥哥，连夜对用户反馈的几个bug进行了修复，为了您使用体验，跪求更新", "更新", "取消", getActivity(), new AlertDialogUtils.DialogListener() {
                                    @Override
                                    public void Dialogok() {
                                        startDownloadTask(getActivity(), appBean.getDownloadURL());
                                    }

                                    @Override
                                    public void Dialogcancel() {

                                    }
                                });
                            }

                            @Override
                            public void onNoUpdateAvailable() {
                                // Reached when the update check finds nothing newer. The toast
                                // goes through UIUtils.showToastSafe.
                                UIUtils.showToastSafe("当前为最新版本");
                            }
                        });
                break;

            case R.id.person_cache:
                AlertDialogUtils.showDialog("请确认", "是否清除缓存？", "确定", "取消", getActivity(), new AlertDialogUtils.DialogListener() {
                    @Override
                    public void Dialogok() {

                        // Clearing has to come before setcache, because re-measuring the folder
                        // afterwards is what updates the label to the smaller size.
                        deletecache();
                        setcache();
                    }

                    @Override
                    public void Dialogcancel() {

                    }
                });
                break;
            case R.id.ll_feedback:
                AliUtils.setCustom(AliUtils.getAvatar());
                AliUtils.feedback(getActivity());
                break;
            case R.id.com_pro:
                // Opens with a null bundle, so the activity gets no extras.
                gotoActivity(ComProblemActivity.class, null);
                break;
            case R.id.about_us:
                gotoActivity(AboutCiwuActivity.class, null);
                break;
            case R.id.exit_login:
                AlertDialogUtils.showDialog("请确认", "是否退出？", "退出", "取消", getActivity(), new AlertDialogUtils.DialogListener() {
                    @Override
                    public void Dialogok() {
                        // The logout outcome is reported back to this fragment as the
                        // LogoutCallback passed in.
                        AliUtils.loagout(getActivity(), PersonCenterFragment.this);
                    }

                    @Override
                    public void Dialogcancel() {

                    }
                });

                break;
        }
    }

    /**
     * The profile is only requested when logged in; otherwise (e.g. after logout) the views go back
     * to their layout defaults and no loading dialog is shown.
     */
    public void getData() {
        if (AliUtils.isLogin())
        {
            pre.getPersenInfo();
            // The dialog is dismissed by success or onFaild, whichever the presenter calls.
            showDialog(null);
        } else {
            person_name.setText("未登录");
            person_love_num.setText("0");
            person_foot_num.setText("0");
            // When logged out, the app icon stands in for the avatar.
            person_imag.setImageResource(R.mipmap.icon_ciwu);
        }

    }

    /**
     * Expects bean.getResult() to be non-null. The cache label is refreshed here too, so a profile
     * reload also updates the shown size.
     */
    public void setData(PersonInfoBean bean) {

        setcache();

        person_love_num.setText(bean.getResult().getFavorite_count());
        person_foot_num.setText(bean.getResult().getHistory_count());

        // The avatar URL from the profile is loaded into the circular image view through
        // ImagLoaderUtils.
        ImagLoaderUtils.showImage(bean.getResult().getMember_list_headpic(),person_imag,0);

        person_name.setText(bean.getResult().getMember_list_username());
    }

    @Override
    public void success(Object obj, int requestCode) {
        // super.success runs first, so the base class handling happens before the views change.
        super.success(obj, requestCode);
        switch (requestCode) {
            // PERSEN_INFO is the profile request; other codes only dismiss the dialog.
            case Constans.PERSEN_INFO:
                setData((PersonInfoBean) obj);
                break;
        }
        // Runs for every request code, including codes with no case, so the dialog shown for any
        // request closes here.
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // On failure only the dialog is closed, and the views keep whatever values they had.
        dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, if the user closes favourites with RESULT_OK, getData runs again and, when
        // logged in, sends a new PERSEN_INFO request whose answer updates both counts in setData.
        // Any other request or result code leaves the counts as they were.
        if (requestCode == Constans.FOOTER_MARKER_RESULT) {
            // RESULT_OK is Activity's static constant, here read through the instance.
            // getActivity() must be non-null at this point.
            if (resultCode == getActivity().RESULT_OK) {
                getData();
            }
        }
    }

    /**
     * 退出登录成功后回调此方法。
     */
    @Override
    public void onSuccess() {
        // The stored key is dropped so no request still acts for the old user (favourites and
        // footprints send it without a login check). Broadcasts the login change first so other
        // screens update, then returns to the home page if the host activity supports it.
        UserUtils.saveKey(null);
        ReceiverUtils.loginChanged(getActivity());
        // The instanceof check is also false when getActivity() returns null, so the cast cannot
        // throw.
        if (getActivity() instanceof OnLayoutScrollListener)
        {
            ((OnLayoutScrollListener) getActivity()).showHomePage();
        }
    }

    /**
     * 退出登录失败后回调此方法。
     *
     * @param code
     * @param message
     */
    @Override
    public void onFailure(int code, String message) {

    }

    /**
     * 点击 Item 监听回调
     *
     * @param o        点击的Item对象
     * @param position 点击第几个位置
     */
    @Override
    public void onItemClick(Object o, int position) {

    }
}
