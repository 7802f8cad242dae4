/*
 * Shows the details of one motor home identified by the "carid" intent extra. onCreate binds the
 * views and wires the clicks, then getDetailData posts a car-detail request; on success it fills
 * the banner, text fields, parameter grid and album list, and stores the phone number, codex text
 * and favourite state for later clicks. Three collapsible sections (intro text, grid, list) each
 * pair an ExpandLayout with an arrow and a label, toggled in onClick through an isExpand flag.
 * Their collapsed heights come from measured rows or from line counts. The star toggles a
 * favourite with a second request, the share icon opens a popup filled from the loaded bean, and
 * the reserve button forwards the route extras.
 */
package com.branelix.park.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.branelix.park.R;
import com.branelix.park.adapter.DetailGridAdapter;
import com.branelix.park.adapter.DetailListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.CarsDetailsBean;
import com.branelix.park.holder.StringBannerHolderView;
import com.branelix.park.photo.activity.PhotoActivity;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.Utility;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.utils.popup.PopupUtils;
import com.branelix.park.utils.popup.SharePopupWindow;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.ExpandLayout;
import com.branelix.park.widget.NoScrollGridView;
import com.branelix.park.widget.NoScrollListView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MotorHomesActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, IWXAPIEventHandler {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.detail_banner)
    ConvenientBanner banner;
    @BindView(R.id.banner_position)
    TextView bannerPosition;
    @BindView(R.id.motor_homes_name)
    TextView motorHomesName;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.cars_type)
    TextView carsType;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.noScroll_gridView)
    NoScrollGridView noScrollGridView;
    @BindView(R.id.layout_grid_more)
    RelativeLayout layoutGridMore;
    @BindView(R.id.layout_list_more)
    RelativeLayout layoutListMore;
    @BindView(R.id.noScroll_listView)
    NoScrollListView noScrollListView;
    @BindView(R.id.must_know_message)
    TextView mustKnowMessage;
    @BindView(R.id.grid_image)
    ImageView gridImage;
    @BindView(R.id.grid_text)
    TextView gridText;
    @BindView(R.id.list_image)
    ImageView listImage;
    @BindView(R.id.list_text)
    TextView listText;
    @BindView(R.id.text_image)
    ImageView textImage;
    @BindView(R.id.text_text)
    TextView textText;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_star)
    LinearLayout layoutStar;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.expand_text_layout)
    ExpandLayout expandTextLayout;
    @BindView(R.id.layout_text_more)
    RelativeLayout layoutTextMore;
    @BindView(R.id.layout_look_price)
    LinearLayout layoutLookPrice;
    @BindView(R.id.expand_grid_Layout)
    ExpandLayout expandGridLayout;
    @BindView(R.id.expand_list_Layout)
    ExpandLayout expandListLayout;
    @BindView(R.id.layout_helper)
    LinearLayout layoutHelper;

    /**
     * Collapsed height (first listNumber rows) and full height (-1, all rows) of the album list,
     * set in setGridListNumber; only the collapsed one is handed to expandListLayout.
     */
    private int startListHeight;
    private int viewListHeight;
    /**
     * Collapsed and full heights of the parameter grid, set in setGridListNumber the same way as
     * the list heights above.
     */
    private int startHeight;
    private int viewHeight;
    /**
     * Heights of the intro text, set once layout has run in getTextLinesCount: the collapsed one
     * is four lines and the full one is the real line count, both times baseHeight.
     */
    private int viewTextHight;
    private int startTextHight;
    /**
     * Line count of introText after layout; more than 4 shows the expand row under the intro.
     */
    private int counts;
    /**
     * Route extras read in onCreate and passed on unchanged to CarReserveActivity.
     */
    private String carid, startCityId, endCityId, startCity, endCity;
    /**
     * Message for the look-price dialog; stays null until the detail request succeeds.
     */
    private String codex;
    /**
     * Switches layoutHelper between the loading, error and data views.
     */
    private VaryViewHelper helper;
    /**
     * Starts as an empty bean so showShare can read it before the detail arrives; it is replaced
     * by the parsed "rst" object.
     */
    private CarsDetailsBean bean = new CarsDetailsBean();
    /**
     * Each flag tells whether its section is expanded, which picks the arrow direction and label
     * on the next click.
     */
    private boolean isExpandText, isExpandGrid, isExpandList;
    private SharePopupWindow sharePopupWindow;
    private DetailGridAdapter gridAdapter;
    private DetailListAdapter listAdapter;
    /**
     * Image URLs from the album, used by the banner pages, the position label, the photo viewer
     * and the share image.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Pixel height of one 14sp text line, from getFontHeight.
     */
    private int baseHeight;
    private String telPhoneNumber;

    /**
     * ButterKnife.bind must run before helper and titleBar touch the bound views. The adapters are
     * created before getDetailData because its response callback fills them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motor_homes);
        ButterKnife.bind(this);
        helper = new VaryViewHelper(layoutHelper);
        titleBar.leftBack(this);
        titleBar.setTitle("房车详情");
        titleBar.setRightImageResource(R.drawable.share_icon);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        // getStringExtra returns null for an absent extra, and a null carid goes into the request
        // parameters as it is.
        Intent intent = getIntent();
        carid = intent.getStringExtra("carid");
        startCityId = intent.getStringExtra("startCityId");
        endCityId = intent.getStringExtra("endCityId");
        startCity = intent.getStringExtra("startCity");
        endCity = intent.getStringExtra("endCity");
        layoutLookPrice.setOnClickListener(this);
        layoutTextMore.setOnClickListener(this);
        layoutGridMore.setOnClickListener(this);
        layoutListMore.setOnClickListener(this);
        layoutService.setOnClickListener(this);
        layoutStar.setOnClickListener(this);
        button.setOnClickListener(this);
        gridAdapter = new DetailGridAdapter();
        listAdapter = new DetailListAdapter(MotorHomesActivity.this, UIUtils.getScreenWidth());
        getDetailData();
    }


    // 属性动画显示箭头
    private void doArrowAnim(View iv, boolean isExpand) {
        // Expanding turns the arrow from 0° to 180°. Collapsing starts at -180°, which looks the
        // same as 180°, and goes up to 0°, so the arrow keeps turning the same way each time.
        if (isExpand) {
            ObjectAnimator.ofFloat(iv, "rotation", 0f, 180f).start();
        } else {
            ObjectAnimator.ofFloat(iv, "rotation", -180f, 0f).start();
        }
    }

    /**
     * One handler for all clicks registered in onCreate, dispatched on view id. Each expand case
     * first sets the label and arrow from the old flag, then flips the flag and toggles the
     * layout. Flag and layout must therefore start in step, both collapsed through
     * initExpand(false).
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button:
                // Forwards the same five extras this screen received.
                intent = new Intent(this, CarReserveActivity.class);
                intent.putExtra("carid", carid);
                intent.putExtra("startCityId", startCityId);
                intent.putExtra("endCityId", endCityId);
                intent.putExtra("startCity", startCity);
                intent.putExtra("endCity", endCity);
                startActivity(intent);
                break;
            case R.id.layout_grid_more:
                if (!isExpandGrid) {
                    doArrowAnim(gridImage, true);
                    gridText.setText("点击收回");
                } else {
                    doArrowAnim(gridImage, false);
                    gridText.setText("展开更多");
                }
                isExpandGrid = !isExpandGrid;
                expandGridLayout.toggleExpand();
                break;
            case R.id.layout_list_more:
                if (!isExpandList) {
                    doArrowAnim(listImage, true);
                    listText.setText("点击收回");
                } else {
                    doArrowAnim(listImage, false);
                    listText.setText("展开更多");
                }
                isExpandList = !isExpandList;
                expandListLayout.toggleExpand();
                break;
            case R.id.layout_look_price:
                // Shows codex as the message with a single "确定" button; both listener callbacks
                // are empty, so closing it has no further effect here.
                DialogUtil.showCustomDialog(this, codex, "确定", null, new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {

                    }

                    @Override
                    public void no(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.layout_service://联系客服电话
                //拨号：激活系统的拨号组件
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.layout_star: //收藏
                // Passes the current star state: selected means already a favourite.
                goCollect(layoutStar.isSelected());
                break;
            case R.id.layout_text_more://介绍
                if (!isExpandText) {
                    doArrowAnim(textImage, true);
                    textText.setText("点击收回");
                } else {
                    doArrowAnim(textImage, false);
                    textText.setText("展开更多");
                }
                isExpandText = !isExpandText;
                expandTextLayout.toggleExpand();
                break;

        }
    }

    /**
     * Posts the favourite toggle for carid behind a progress dialog. is_com true, meaning
     * currently a favourite, sends "0"; false sends "1". Both callbacks hide the dialog first so
     * it does not stay up after either outcome.
     */
    private void goCollect(final boolean is_com) {
        CustomProgress.show(this, "加载中", true, null);
        PostFormBuilder post = OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=my.iscollection");
        post.params(S_RequestParams.handleCollect(carid, is_com ? "0" : "1")).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求网络失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // A reply with errno "0" flips the star to the opposite of is_com; any other reply
                // leaves it as it is.
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!TextUtils.equals("0", obj.getString("errno"))) {
                        showToast("操作失败");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("操作失败");
                    return;
                }
                if (is_com) {
                    layoutStar.setSelected(false);
                } else {
                    layoutStar.setSelected(true);
                }
            }
        });
    }

    /**
     * Loads the detail for carid, showing the loading view first. A network error shows the error
     * view, whose retry calls this method again.
     */
    private void getDetailData() {
        helper.showLoadingView();
        PostFormBuilder post = OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=car.cardetail");
        post.params(S_RequestParams.getCarDetails(carid)).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDetailData();
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("=============", response);
                // This is shown before parsing; when errno is not "0" or the JSON throws, the
                // error view with retry replaces it.
                helper.showDataView();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("0", obj.getString("errno"))) {
                        // "rst" holds the detail object. Its album, parameter and dealbum values
                        // are each parsed again into a list of CarsDetailsBean: banner images,
                        // grid rows and list rows.
                        bean = FastJsonUtils.parseObject(obj.getString("rst"), CarsDetailsBean.class);
                        List<CarsDetailsBean> banners = FastJsonUtils
                                .getObjectsList(bean.getAlbum(), CarsDetailsBean.class);
                        List<CarsDetailsBean> gridBeans = FastJsonUtils
                                .getObjectsList(bean.getParameter(), CarsDetailsBean.class);
                        List<CarsDetailsBean> listBeans = FastJsonUtils
                                .getObjectsList(bean.getDealbum(), CarsDetailsBean.class);
                        for (int i = 0; i < banners.size(); i++) {
                            bannerList.add(banners.get(i).getUrl());
                        }
                        // The label starts at the first page, e.g. 3 images give "1/3";
                        // onPageSelected updates it after that.
                        bannerPosition.setText("1/" + bannerList.size());
                        initBanner();
                        motorHomesName.setText(bean.getTitle());
                        carPrice.setText(bean.getPrice());
                        carsType.setText(bean.getBednum() + "个床位 · 乘坐" + bean.getPeople() + "人");
                        // Size 14 is set here so that baseHeight, computed below for 14sp, matches
                        // the text's real line height.
                        introText.setTextSize(14);
                        introText.setText(bean.getIntro());
                        //获取单行Text高度
                        baseHeight = getFontHeight(UIUtils.sp2px(MotorHomesActivity.this, 14f));
                        //获取实际Text4行的高度
                        getTextLinesCount(introText);
                        gridAdapter.setList(gridBeans);
                        noScrollGridView.setAdapter(gridAdapter);
                        listAdapter.setList(listBeans);
                        noScrollListView.setAdapter(listAdapter);
                        // Heights are set only when both lists are non-empty. Grid of 3 gives 4
                        // collapsed rows and grid of 10 gives 8; list of 6 gives 4 and list of 2
                        // gives 2. A grid of 5 to 8 uses 8, which is all of it, matching the more
                        // row being hidden up to 8.
                        if (gridBeans.size() > 0 && listBeans.size() > 0) {
                            setGridListNumber(gridBeans.size() <= 4 ? 4 : 8, listBeans.size() > 4 ? 4 : listBeans.size());
                        }
                        if (gridBeans.size() <= 8) {
                            layoutGridMore.setVisibility(View.GONE);
                        } else {
                            layoutGridMore.setVisibility(View.VISIBLE);
                        }
                        if (listBeans.size() <= 4) {
                            layoutListMore.setVisibility(View.GONE);
                        } else {
                            layoutListMore.setVisibility(View.VISIBLE);
                        }
                        // The star is selected when is_com is "1", and goCollect later reads that
                        // as the current favourite state.
                        layoutStar.setSelected(TextUtils.equals(bean.getIs_com(), "1"));
                        telPhoneNumber = bean.getTel();
                        codex = bean.getCodex();
                        mustKnowMessage.setText(bean.getNotice());
                    } else {
                        showDetailError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDetailError();
                }
            }
        });
    }

    private void showDetailError() {
        helper.showErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
    }

    /**
     * Pages come from bannerList with looping on. Tapping a page opens PhotoActivity with the
     * tapped index as "ID" and the whole list as "drr".
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator<StringBannerHolderView>() {
            @Override
            public StringBannerHolderView createHolder() {
                return new StringBannerHolderView();
            }
        }, bannerList)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The page index is 0-based, so index 2 of 5 shows "3/5".
                        bannerPosition.setText((i + 1) + "/" + bannerList.size());

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(MotorHomesActivity.this, PhotoActivity.class);
                        intent.putExtra("ID", position);
                        intent.putStringArrayListExtra("drr", bannerList);
                        startActivity(intent);
                    }
                })
                .setCanLoop(true);
    }

    //设置网格、列表默认收缩和展开的高度
    private void setGridListNumber(int gridNumber, int listNumber) {
        // -1 asks for the height of all rows. Both layouts start collapsed through
        // initExpand(false), matching isExpandGrid and isExpandList being false.
        startHeight = Utility.getGridHeight(noScrollGridView, gridNumber); //设置起始高度
        viewHeight = Utility.getGridHeight(noScrollGridView, -1); //获得全部的高度
        startListHeight = Utility.getListHeight(noScrollListView, listNumber);
        viewListHeight = Utility.getListHeight(noScrollListView, -1);
        expandGridLayout.setHeight(startHeight, 0);
        expandListLayout.setHeight(startListHeight, 0);
        expandListLayout.setViewDimensions();
        expandGridLayout.setViewDimensions();
        expandListLayout.initExpand(false);
        expandGridLayout.initExpand(false);

    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Builds a new popup on each tap from the current bean. The share image is the first banner
     * URL made complete, or "" when there are no images, as before the detail has loaded.
     */
    private void showShare() {
        sharePopupWindow = new SharePopupWindow(this, MotorHomesActivity.this, new SharePopupWindow.ShapePopupLisenter() {
            @Override
            public void ok() {

            }

            @Override
            public void no() {

            }
        });
        sharePopupWindow.setShareData(bean.getDetail(), bean.getTitle(), bean.getIntro(), bannerList.size() > 0 ? BaseContent.getCompleteImageUrl(bannerList.get(0)) : "");
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, sharePopupWindow);
    }

    /**
     * Returns the pixel height of one line at fontSize px: descent minus the negative ascent,
     * rounded up. E.g. ascent -37.1 and descent 9.8 give ceil(46.9) = 47.
     */
    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * The line count is known only after layout, so the work runs in a one-shot global layout
     * listener that removes itself first, so it does not run again on later layout passes. With
     * baseHeight 47 the collapsed height is 188 px. A 6-line intro gives viewTextHight 282 and
     * shows the more row.
     */
    public void getTextLinesCount(final TextView mTv) {
        ViewTreeObserver observer = mTv.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                counts = mTv.getLineCount();
                startTextHight = (int) Math.ceil(baseHeight * 4);
                viewTextHight = (int) Math.ceil(counts * baseHeight);
                expandTextLayout.setHeight(startTextHight, 0);
                expandTextLayout.setViewDimensions();
                expandTextLayout.initExpand(false);
                if (counts <= 4) {
                    layoutTextMore.setVisibility(View.GONE);
                } else {
                    layoutTextMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The WeChat and share-platform callbacks below have empty bodies, so share results are not
     * acted on here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
