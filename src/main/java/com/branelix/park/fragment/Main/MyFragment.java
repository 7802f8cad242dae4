/*
 * Shows the signed-in user's profile page (avatar, nickname, income, liveness, car and
 * parking-space counts, user type) and a menu of rows that open other screens. Loading runs in
 * stages. getData fetches the current user, saves its fields to shared preferences and caches them
 * in bean. It then asks the presenter for the detail block and finally fetches the avatar by user
 * id. EventBus events and later resumes trigger fresh loads, while logout, account deactivation
 * and the update check all end in network calls or a local session wipe. Callbacks from the plain
 * OkHttp clients post back through a Handler before touching views.
 */
package com.branelix.park.fragment.Main;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.AboutUsActivity;
import com.branelix.park.activity.CarManagerListActivity;
import com.branelix.park.activity.CommonProblemActivity;
import com.branelix.park.activity.CommonWebActivity;
import com.branelix.park.activity.ContactKefuActivity;
import com.branelix.park.activity.EmptyActivity;
import com.branelix.park.activity.IncomeActivity;
import com.branelix.park.activity.LivenessRecordActivity;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.activity.MyFeedbackActivity;
import com.branelix.park.activity.MyIwantCommentListActivity;
import com.branelix.park.activity.NewsActivity;
import com.branelix.park.activity.ParkListActivity;
import com.branelix.park.activity.PersonalInfoActivity;
import com.branelix.park.activity.ServiceRuleActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.PersonalInfoBean;
import com.branelix.park.entity.UserDetailEntity;
import com.branelix.park.event.FlushHomeEntity;
import com.branelix.park.event.PersonalInfoEvent;
import com.branelix.park.event.RefreshMyEvent;
import com.branelix.park.iview.IMyView;
import com.branelix.park.presenter.IMyPresenter;
import com.branelix.park.presenter.impl.MyPresenter;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, IMyView {

    @BindView(R.id.fragment_my_civ)
    CircleImageView civ_portrait;//用户头像
    @BindView(R.id.name_text)
    TextView nameText;//用户名

    @BindView(R.id.the_vip_money)
    TextView theVipMoney;//vip可提现

    @BindView(R.id.vLivess)
    TextView vLivess;//活跃度

    @BindView(R.id.vCars)
    TextView vCars;//车辆
    @BindView(R.id.vParks)
    TextView vParks;//车位
    @BindView(R.id.vUserType)
    TextView vUserType;//用户类型
    /**
     * Wrapped by helper, which swaps this content for a loading view and back.
     */
    @BindView(R.id.fragment_my_sv)
    ScrollView mScrollView;

    @BindView(R.id.fragment_my_ll_info)
    LinearLayout fragmentMyLlInfo;//个人资料
    @BindView(R.id.layout_three)
    LinearLayout layoutThree;//常见问题
    @BindView(R.id.layout_four)
    LinearLayout layoutFour;//我的意见

    @BindView(R.id.fragment_my_message)
    LinearLayout fragmentMyMessage;//消息通知
    @BindView(R.id.fragment_my_about)
    LinearLayout fragmentMyAbout;//关于我们

    @BindView(R.id.textview_Logout)
    TextView textview_Logout;//退出登录

    @BindView(R.id.fragment_my_ll_income)
    LinearLayout vipLayout;//vip提现

    @BindView(R.id.linear_contact_kefu)
    View linear_contact_kefu;//联系客服

    @BindView(R.id.linear_iwantComment)
    View linear_iwantComment;//我想评论

    @BindView(R.id.linear_menu2_test1)
    View linear_menu2_test1;//我要账号注销
    @BindView(R.id.linear_menu2_test2)
    View linear_menu2_test2;
    @BindView(R.id.linear_menu2_test3)
    View linear_menu2_test3;

    @BindView(R.id.linear_liveness)
    View linear_liveness;//活跃值记录

    @BindView(R.id.linear_vehicle)
    View linear_vehicle;//车辆信息

    @BindView(R.id.linear_chewei)
    View linear_chewei;//车位管家

    @BindView(R.id.linear_cheweiZhuOrder)
    View linear_cheweiZhuOrder;//车位主订单

    @BindView(R.id.linear_myParkingRecord)
    View linear_myParkingRecord;//我的停车记录

    @BindView(R.id.vCheckUpdate)
    LinearLayout vCheckUpdate;//更新

    /**
     * Timestamps of the last five taps on vUserType, oldest first. It starts as zeros, so nothing
     * can trigger until five real taps have been recorded.
     */
    private long[] mHits = new long[5];

    Unbinder unbinder;
    private VaryViewHelper helper;//缺省页
    /**
     * Receives this fragment as its IMyView. getData calls its getUserDetail after each successful
     * profile load.
     */
    private IMyPresenter presenter = new MyPresenter(this);

    @Override
    protected void initClick() {
        // Sends every menu row to the shared onClick switch, sets up the hidden tap gesture on the
        // user-type label, and starts the first profile load when a session exists.
        super.initClick();
        vipLayout.setOnClickListener(this);

        fragmentMyLlInfo.setOnClickListener(this);
        // layout_two has no bound field, so it is looked up in mRootView directly.
        mRootView.findViewById(R.id.layout_two).setOnClickListener(this);
        layoutThree.setOnClickListener(this);
        layoutFour.setOnClickListener(this);

        fragmentMyMessage.setOnClickListener(this);
        fragmentMyAbout.setOnClickListener(this);

        textview_Logout.setOnClickListener(this);
        linear_contact_kefu.setOnClickListener(this);

        linear_iwantComment.setOnClickListener(this);
        linear_menu2_test1.setOnClickListener(this);
        linear_menu2_test2.setOnClickListener(this);
        linear_menu2_test3.setOnClickListener(this);

        linear_liveness.setOnClickListener(this);//活跃值记录

        linear_vehicle.setOnClickListener(this);//车辆信息

        linear_chewei.setOnClickListener(this);//车位管家
        linear_cheweiZhuOrder.setOnClickListener(this);//车位主订单
        linear_myParkingRecord.setOnClickListener(this);//我的停车记录


        vCheckUpdate.setOnClickListener(this);

        vUserType.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*       连续点击         */
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Compares the newest tap with the one four taps earlier. For example, taps at
                // 100, 300, 500, 700 and 900 ms give 900 - 100 = 800 < 1000, so the fifth tap
                // opens developer mode, while a 1200 ms spread does not.
                if (mHits[mHits.length - 1] - mHits[0] < 1000) {//1秒内连点5下，进入开发者模式
                    EmptyActivity.startUI(getActivity(), "DeveloperMode");
                }
            }
        });

        // Flag -1 covers the page with the loading view. Logged-out users see only the static
        // layout.
        if (BaseMethod.getInstance().isLogin()) {
            getData(-1);
        }

    }

    @Override
    protected void initData() {
        super.initData();

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // helper must exist before getData runs, since both of its callbacks call showDataView on
        // it.
        helper = new VaryViewHelper(mScrollView);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.my_fragment_top;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Most rows just open a screen, while logout and account
        // deactivation ask for confirmation first.
        switch (v.getId()) {
            case R.id.fragment_my_ll_income:
                Intent intent = new Intent(getActivity(), IncomeActivity.class);
                // Passes the income exactly as displayed, so IncomeActivity sees whatever the last
                // profile or detail load wrote there.
                intent.putExtra("money", theVipMoney.getText().toString());
                startActivity(intent);
                break;
            case R.id.fragment_my_ll_info:
                // Editing the profile needs a session; without one, the user is sent to log in
                // instead.
                if (BaseMethod.getInstance().isLogin()) {
                    startActivity(PersonalInfoActivity.class);
                } else {
                    showToast("尚未登录账号");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.layout_one://新手指导
                Intent intent00 = new Intent(getActivity(), CommonWebActivity.class);
                intent00.putExtra("url", BaseContent.mBaseUrl + "index.php?m=H5.newshand");
                intent00.putExtra("title", "新手指导");
                startActivity(intent00);
                break;
            case R.id.layout_two:
                startActivity(ServiceRuleActivity.class);
                break;
            case R.id.layout_three://常见问题
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));

                break;
            case R.id.layout_four://我的反馈
                startActivity(MyFeedbackActivity.class);
                break;

            case R.id.fragment_my_message://消息通知
                startActivity(NewsActivity.class);
                break;

            case R.id.fragment_my_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.textview_Logout:
                DialogUtil.showCustomDialog(getActivity(), "是否确定退出登录", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        exitLogin();
                    }

                    @Override
                    public void no(DialogInterface dialog) {
                    }
                });
                break;
            case R.id.linear_contact_kefu:
                startActivity(new Intent(getActivity(), ContactKefuActivity.class));
                // Replaces the default transition with a centered fade for this screen only.
                getActivity().overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.linear_iwantComment:
                startActivity(new Intent(getActivity(), MyIwantCommentListActivity.class));
                break;
            case R.id.linear_vehicle:
                startActivity(new Intent(getActivity(), CarManagerListActivity.class));
                break;
            case R.id.linear_chewei:
                startActivity(new Intent(getActivity(), ParkListActivity.class));
                break;
            case R.id.linear_cheweiZhuOrder:
                EmptyActivity.startUI(getContext(), "2");
                break;
            case R.id.linear_myParkingRecord:
                EmptyActivity.startUI(getContext(), "1");
                break;
            case R.id.linear_liveness:
                startActivity(new Intent(getActivity(), LivenessRecordActivity.class));
                break;

            case R.id.linear_menu2_test1:
                // The body is built at click time, so it carries the user id stored when the row
                // was tapped, along with enabled=false and siteId "1".
                Map<String, Object> registParams = new HashMap<>();
                registParams.put("enabled", false);
                registParams.put("id", MyApplication.getInstance().getBaseSharePreference().readUserId());
                registParams.put("siteId", "1");
                DialogUtil.showCustomDialog(getActivity(), "是否确定注销该账户", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        // Sent as a JSON string body only after the user confirms in the dialog.
                        OkHttpUtils
                                .postString()
                                .url(BaseContent.mBaseUrl + "api-m/multiuser-anon/updateBlackList")
                                .content(JSONObject.toJSONString(registParams))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // Network failures are only printed; the user stays logged
                                        // in and sees no message.
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            // Success requires ret to equal the string "200". Any
                                            // other value, or a body that is not JSON, shows the
                                            // failure toast and keeps the session.
                                            if (!"200".equals(new org.json.JSONObject(response).optString("ret"))) {
                                                ToastUtils.showShortToast("账户注销失败");
                                                return;
                                            }
                                        } catch (JSONException e) {
                                            ToastUtils.showShortToast("账户注销失败");
                                            return;
                                        }
                                        ToastUtils.showShortToast("账户已注销");
                                        // Deactivation ends in the same local logout as the logout
                                        // row.
                                        exitLogin();
                                    }
                                });
                    }

                    @Override
                    public void no(DialogInterface dialog) {
                    }
                });
                break;
            case R.id.linear_menu2_test2:

                break;
            case R.id.linear_menu2_test3:

                break;
            case R.id.vCheckUpdate:
                editionInspect();
                break;
        }

    }

    /**
     * @param flag -1 时显示加载页
     */
    public void getData(final int flag) {
        // Any flag other than -1, such as the -2 sent for RefreshMyEvent, refreshes silently
        // behind the current content.
        if (flag == -1) {
            helper.showLoadingView();
        }
        OkHttpUtils.get()
                .url(BaseContent.mBaseUrl + "api-m/users/current")
                .tag(this)
                .params(Z_RequestParams.getTokenParams())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Restores the content view first, so the page does not stay on loading
                        // even when the fragment has detached.
                        helper.showDataView();
                        e.printStackTrace();
                        LogUtils.e("==========个人资料", "err");
                        // Without a host activity there is nothing to toast into or finish, so
                        // handling stops here.
                        if (getActivity() == null) {
                            return;
                        }
                        // Timeouts, unknown hosts and refused connections count as network trouble
                        // and keep the session.
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException
                                || e instanceof ConnectException) {
                            showToast("网络异常，请稍后重试");
                            return;
                        }
                        // Any other failure is treated as an expired login: stored user data and
                        // the token are wiped, LoginActivity opens with mainIndex 2, and the host
                        // activity finishes.
                        showToast("登录失效请重新登录");

                        MyApplication.getInstance().removeUserAllinfomation();
                        MyApplication.getInstance().getBaseSharePreference().saveToken("");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("mainIndex", 2);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("==========个人资料", response);
                        helper.showDataView();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(response);

                            // Only ret equal to "200" counts as success; otherwise the page keeps
                            // its previous values and a toast appears.
                            if ("200".equals(object.getString("ret"))) {
                                // Cached in bean so a later PersonalInfoEvent can patch its avatar
                                // and nickname.
                                bean = FastJsonUtils.parseObject(object.getString("data"), PersonalInfoBean.class);
                                nameText.setText(bean.getNickname());


                                // Persists the profile for other screens. The id must be saved
                                // here before readUserId reads it back for getUserDetail below.
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(bean.getId());
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(bean.getUsername());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(bean.getNickname());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(bean.getHeadImgUrl());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(bean.getSex());
                                MyApplication.getInstance().getBaseSharePreference().saveUserBirthday(bean.getBirthday());
                                MyApplication.getInstance().getBaseSharePreference().saveUUId(bean.getUuid());
                                // An empty income shows "0.00" until bindData writes the detail
                                // money over it.
                                theVipMoney.setText(TextUtils.isEmpty(bean.getIncome()) ? "0.00" : bean.getIncome());
                                //免费指标区块的数据它要在这里赋值！
                                String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                                // Requests the detail block with the saved id, "1" and the push
                                // registration id from JPush.
                                presenter.getUserDetail(userId, "1", JPushInterface.getRegistrationID(getContext()));

                                // Posted sticky, so a subscriber that registers later still
                                // receives the latest flush request.
                                EventBus.getDefault().postSticky(new FlushHomeEntity());

                                // The avatar comes from a separate lookup by id; an empty id skips
                                // that lookup.
                                if (!TextUtils.isEmpty(bean.getId())) {
                                    getUserHeadicon(bean.getId());
                                }
                            } else {
                                ToastUtils.showShortToast("个人资料获取失败");
                            }

                        } catch (JSONException e) {
                            // Malformed JSON is only printed; the content view is already showing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 接收个人信息改变的通知
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(PersonalInfoEvent event) {
        // Keeps the cached bean in step with edits made on other screens. Before the first
        // successful load bean is null, and only the portrait is updated.
        if (bean != null) {
            bean.setHeadImgUrl(event.getAvatar());
            bean.setNickname(event.getName());
        }
        // Uses the application context, so the load follows the app's lifecycle rather than this
        // fragment's. The stored path is completed by getCompleteImageUrl first.
        Glide.with(MyApplication.getInstance()).load(BaseContent.getCompleteImageUrl(event.getAvatar()))
                .into(civ_portrait);
    }

    @Subscribe
    public void onEventMainThread(RefreshMyEvent event) {
        // Flag -2 refreshes without the loading view covering the page.
        getData(-2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; without it EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Last profile parsed by getData; null until the first successful load.
     */
    private PersonalInfoBean bean;


    private void exitLogin() {
        // Returns to the MainActivity task with CLEAR_TOP and mainIndex 0. It then wipes stored
        // user data and the token and finishes the current host activity.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mainIndex", 0);
        startActivity(intent);
        MyApplication.getInstance().removeUserAllinfomation();
        MyApplication.getInstance().getBaseSharePreference().saveToken("");
        showToast("退出成功！");
        getActivity().finish();
    }

    /**
     * Null or empty input becomes "". Anything longer than seven characters keeps its first three
     * and last four, so 13812345678 gives 138****5678, and shorter input comes back unchanged.
     */
    private String telNumAddPwd(String tel) {
        if (TextUtils.isEmpty(tel)) {
            tel = "";
        }
        if (tel.length() > 7) {
            return tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
        }
        return tel;
    }

    @Override
    public void bindData(UserDetailEntity data, String inviter) {
        // Shows content in case the loading view is still up. A non-null detail then overwrites
        // the income and name that getData set, and also fills liveness, car and space counts.
        helper.showDataView();
        if (data != null) {
            // Concatenating "" turns each value into its string form for the text view.
            theVipMoney.setText(data.getMoney() + "");
            vLivess.setText(data.getLiveness() + "");
            vCars.setText(data.getCarNumber() + "");
            vParks.setText(data.getSpaceNumber() + "");
            nameText.setText(data.getNickName() + "");
        }

        JPushInterface.getRegistrationID(getContext());//获取推送注册ID
    }

    @Override
    public void bindParkingOwner(Boolean owner) {
        // Sets the label on the row that also hosts the developer-mode tap gesture.
        if (owner) {
            vUserType.setText("车位主");
        } else {
            vUserType.setText("普通用户");
        }
    }


    /**
     * Compares the versionCode published by the update server with the installed one, then either
     * offers a download link or reports that the app is current.
     */
    private void editionInspect() {
        /**
         * 处理UI显示的
         */
        final Handler handler = new Handler();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(BaseContent.updateServerBaseUrl + "android/youyoutingche/android_code.php")
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A zero delay simply queues the toast on the handler's thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("检测失败");
                    }
                }, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is only closed, with no toast.
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    try {
                        final org.json.JSONObject json = new org.json.JSONObject(str);
                        /**
                         * 检测网络的版本号
                         */
                        final int androidCode = Integer.parseInt(json.getString("versionCode"));
                        /**
                         * 检测本地的版本号
                         */
                        String packName = getActivity().getPackageName();
                        PackageManager pm = getActivity().getPackageManager();
                        PackageInfo packgeInfo = pm.getPackageInfo(packName, 0);
                        int versionCode = packgeInfo.versionCode;
                        // For example, server 12 against installed 11 opens the dialog, while
                        // equal or lower shows the up-to-date toast.
                        if (androidCode > versionCode) {
                            // A missing downurl throws into the catch, and an empty one becomes an
                            // empty link.
                            final String downurl_net = json.getString("downurl");
                            final String finalDownurl_net;
                            if (TextUtils.isEmpty(downurl_net))
                                finalDownurl_net = "";
                            else
                                finalDownurl_net = downurl_net;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle("存在新版本:").setMessage("是否跳转更新")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent("android.intent.action.VIEW",
                                                    Uri.parse(finalDownurl_net));
                                            // Aims the link at the stock browser first. If that
                                            // activity is absent, the component is cleared so any
                                            // app handling VIEW can open it.
                                            intent.setClassName("com.android.browser",
                                                    "com.android.browser.BrowserActivity");
                                            try {
                                                getContext().startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                intent.setComponent(null);
                                                getContext().startActivity(intent);
                                            }
                                        }
                                    });
                                    AlertDialog dialog = builder.show();
                                    // The buttons are only available once show has run, so the
                                    // colors are set afterwards.
                                    Button noButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    Button yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    noButton.setTextColor(Color.parseColor("#0000ff"));
                                    yesButton.setTextColor(Color.parseColor("#0000ff"));
                                }
                            }, 0);

                        } else {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("已是最新版本");
                                }
                            }, 0);
                        }

                    } catch (Exception e) {
                        // Covers JSON, number-parsing and package-lookup failures alike.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLongToast("检测异常");
                            }
                        }, 0);
                    }

                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Counts resumes so the first one can be skipped and the initial load left to getData. For
     * example, the count reaches 2 when the user comes back from another screen, and the avatar is
     * fetched again.
     */
    private int onResumeExe = 0;

    @Override
    public void onResume() {
        super.onResume();
        onResumeExe++;
        if (onResumeExe > 1) {
            String user_id = MyApplication.getInstance().getBaseSharePreference().readUserId();
            // No stored id, as after logout, means no avatar request.
            if (!TextUtils.isEmpty(user_id)) {
                getUserHeadicon(user_id);
            }
        }
    }

    private void getUserHeadicon(String user_id) {
        // Posts {"id": user_id} as JSON to getUserById and loads data.headImgUrl into the
        // portrait. Failures of any kind leave the current image in place.
        OkHttpClient client = new OkHttpClient();
        Map<String, Object> registParams = new HashMap<>();
        registParams.put("id", user_id);
        okhttp3.RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(registParams));
        Request request = new Request.Builder()
                .post(body)
                .url(BaseContent.mBaseUrl + "api-m/multiuser-anon/getUserById")
                .build();
        // Bound to the thread calling this method; the Glide load is posted to it rather than run
        // on OkHttp's callback thread.
        final Handler handler = new Handler();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(str);
                        String headImgUrl = json.getJSONObject("data").getString("headImgUrl");
                        String finalHeadImgUrl = BaseContent.getCompleteImageUrl(headImgUrl);
                        // An empty completed URL skips the load and keeps the current image.
                        if (!TextUtils.isEmpty(finalHeadImgUrl)) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(MyApplication.getInstance()).load(finalHeadImgUrl).into(civ_portrait);
                                }
                            }, 0);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    response.close();
                }
            }
        });
    }
}
