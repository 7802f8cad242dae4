/*
 * Shows a detail page made of a web page header above a paged list of comments, where the user can
 * post a comment or share the page. onCreate reads the intent extras, sets up the list and its
 * load-more listener, then calls getData(-1). Each page-1 response rebuilds the WebView header
 * through initHeadView and sets the comment count, and later pages are appended to the adapter. A
 * comment sent from the send button or from CommentDialogFragment goes through setDataComment,
 * which inserts it at the top of the list when the server accepts it. The shared state is page,
 * adapter, helper and webview, and onDestroy destroys the WebView and cancels requests tagged with
 * this activity.
 */
package com.branelix.park.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.ActivityDetailsAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.CommentBean;
import com.branelix.park.fragment.Dialog.CommentDialogFragment;
import com.branelix.park.fragment.Interface.DialogFragmentDataCallback;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.popup.PopupUtils;
import com.branelix.park.utils.popup.SharePopupWindow;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollWebView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精彩活动详情页面，新闻详情页面（h5）
 */

public class ActivityDetailsActivity extends BaseActivity implements View.OnClickListener ,DialogFragmentDataCallback,PlatformActionListener, IWXAPIEventHandler {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.article_details_rl_helper)
    RelativeLayout rl_helper;
    @BindView(R.id.article_details_recycleview)
    RecyclerView recycleview;
    @BindView(R.id.activity_activity_details_tv_content)
    TextView tv_content;  //评论
    @BindView(R.id.activity_activity_details_tv_send)
    TextView tv_send;  //发送

    /**
     * id and type are sent with both the comment-list and the comment-post requests, url is loaded
     * in the header WebView and is also the share link, and imgUrl, content and title are used
     * only for sharing.
     */
    private String id;  //文章id
    private String type;
    private String url;
    private String imgUrl;
    private String content;
    private String title;

    /**
     * headview and webview are replaced each time page 1 loads, and they stay null until the first
     * response arrives.
     */
    private LinearLayout headview;
    NoScrollWebView webview;
    private ActivityDetailsAdapter adapter;
    private SharePopupWindow sharePopupWindow;
    private VaryViewHelper helper;
    /**
     * The comment list uses 1-based page numbers. page is incremented before a load-more request
     * and decremented when a page comes back empty, so 0 means the first page was empty.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details);
        // bind has to run first, because VaryViewHelper and everything else below use the bound
        // views.
        ButterKnife.bind(this);
        helper = new VaryViewHelper(rl_helper);
        // getStringExtra returns null for a missing extra; a null or empty url makes initHeadView
        // skip loading the web page.
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("details");
        type = getIntent().getStringExtra("type");
        imgUrl = getIntent().getStringExtra("thumb");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        titleBar.leftBack(this);
        titleBar.setTitle("详情");
        titleBar.setRightImageResource(R.drawable.share_icon);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showShare();
            }
        });
        manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        adapter = new ActivityDetailsAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested only when the adapter already holds at least 10
                // comments; fewer is taken as the whole list. For example, 7 comments after page 1
                // end loading with no request, while 10 comments move page to 2.
                if(adapter.getData().size() < 10){
                    adapter.loadMoreEnd(false);
                }else {
                    page ++;
                    // -2 marks a load-more request, so getData leaves the full-screen loading view
                    // hidden; only -1 shows it.
                    getData(-2);
                }
            }
        },recycleview);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycleview.setAdapter(adapter);
        getData(-1);
    }

    /**
     * Removes any previous header and destroys its WebView before inflating a new one, so repeated
     * page-1 loads, such as the empty view's retry, don't stack headers.
     */
    private void initHeadView(){
        if(headview != null){
            adapter.removeHeaderView(headview);
            if(webview != null){
                webview.destroy();
            }
        }
        headview = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_activity_details_headview,null);
        webview = (NoScrollWebView) headview.findViewById(R.id.article_details_web);
        adapter.addHeaderView(headview);
        WebSettings w = webview.getSettings();
        w.setJavaScriptEnabled(true);  //开启JS支持，
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setBuiltInZoomControls(false);  //设置提供缩放支持
        webview.getSettings().setLoadWithOverviewMode(true);  //缩放至屏幕大小
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setUseWideViewPort(true);  //将图片调整到适合webView大小
        // Without a url no page-load callbacks will ever fire, so the data view is shown at once.
        if(!TextUtils.isEmpty(url)){
            webview.loadUrl(url);
            webview.setWebViewClient(new WebViewClient(){
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;  //防止页面跳转时，将url用默认的浏览器加载，返回ture表示不用
                }

                @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // These callbacks run for every navigation inside the WebView, including
                    // followed links, so each one covers the screen with the loading view until
                    // the page finishes.
                    helper.showLoadingView();
                }

                @Override public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    helper.showDataView();
                }
            });
        }else{
            helper.showDataView();
        }

    }

    /**
     * Assigned and used only in onCreate.
     */
    LinearLayoutManager manager;

    /**
     * The ViewBinding class sets these listeners on both views and passes every click to this
     * method.
     */
    @OnClick({R.id.activity_activity_details_tv_content,R.id.activity_activity_details_tv_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_activity_details_tv_content:  //评论内容
                // The dialog reads and writes the draft through getCommentText and setCommentText
                // and posts through sendComment, so it shares its text with tv_content.
                CommentDialogFragment fragment = new CommentDialogFragment();
                fragment.show(getSupportFragmentManager(),"CommentDialogFragment");
                break;
            case R.id.activity_activity_details_tv_send:  //发送
                // Text made only of spaces counts as non-empty here and is sent as typed.
                if(!TextUtils.isEmpty(tv_content.getText().toString())){
                    setDataComment(tv_content.getText().toString());
                }else{
                    showToast("请输入评论内容！");
                }
            // The send case has no break and falls through to this one, which does nothing more.
            default:
                break;
        }
    }

    /**
     * loadType -1 is a full load that shows the loading view; any other value, such as -2 from
     * load-more, fetches without it. The request always asks for the current value of page.
     */
    private void getData(int loadType){
        if(-1 == loadType){
            helper.showLoadingView();
        }
        // The tag lets onDestroy cancel requests that are still running by calling
        // cancelTag(this).
        PostFormBuilder builder = OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=news.commentList").tag(this);
        builder.params(Z_RequestParams.getCommentListParams(id,type,String.valueOf(page))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // page is not changed here, so the retry asks for the same page number again with
                // the loading view shown.
                helper.showErrorView(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        getData(-1);
                    }
                });
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    LogUtils.e("=======评论列表",response);
                    // The header and count are refreshed before errno is checked, so the web page
                    // loads even when the list call reports an error. If comnum is missing,
                    // getString throws and the rest of the handler is skipped.
                    if(page == 1){
                        initHeadView();
                        adapter.setCommentNum(object.getString("comnum"));
                    }
                    // errno "0" means success, and rst holds the comments. Any other errno leaves
                    // the list as it was and only turns load-more back on.
                    if("0".equals(object.getString("errno"))){
                        List<CommentBean> beanList = FastJsonUtils.getObjectsList(object.getString("rst"), CommentBean.class);
                        if(beanList != null && beanList.size() > 0){
                            adapter.addData(beanList);
                            adapter.loadMoreComplete();
                        }else{
                            // An empty page undoes the increment. A first load with page 1 drops
                            // to 0 and shows the empty view. An empty page 3 during load-more goes
                            // back to 2 and ends loading.
                            page-- ;
                            if(page == 0){
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        page = 1;
                                        // The list is cleared before reloading, so comments
                                        // already shown don't appear twice.
                                        adapter.getData().clear();
                                        getData(-1);
                                    }
                                });
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }
                    adapter.setEnableLoadMore(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dialog uses these three callbacks, so a draft typed there shows in tv_content and is
     * cleared after a successful post.
     */
    @Override
    public String getCommentText() {
        return tv_content.getText().toString();
    }

    @Override
    public void setCommentText(String comment) {
        tv_content.setText(comment);
    }

    @Override
    public void sendComment(String comment) {
        setDataComment(comment);
    }

    /**
     * Posts one comment. On errno "0" it builds a local CommentBean and inserts it at position 0
     * rather than reloading the list, then clears the input and adds one to the count. Any other
     * errno only shows errmsg, and a network error leaves the screen unchanged.
     */
    private void setDataComment(final String comment){
        PostFormBuilder builder = OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=news.comment").tag(this);
        builder.params(Z_RequestParams.getCommentParams(id,type,comment)).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {

            }

            @Override public void onResponse(String response, int id) {
                LogUtils.e("==========评论",response);
                try {
                    JSONObject object = new JSONObject(response);
                    if(TextUtils.equals(object.getString("errno"),"0")){
                        CommentBean bean = new CommentBean();
                        bean.setAvatar(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                        // An empty stored real name is shown as "匿名".
                        bean.setRealname(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readRealname()) ? "匿名" : MyApplication.getInstance().getBaseSharePreference().readRealname());
                        bean.setContents(comment);
                        // The time is stored in whole seconds, for example 12,345 ms becomes "12".
                        bean.setInputtime(String.valueOf(System.currentTimeMillis() / 1000));
                        adapter.addData(0,bean);
                        showToast(object.getString("errmsg"));
                        tv_content.setText("");
                        hideKeyboard();
                        // The count is kept as a string, so it is parsed, incremented and stored
                        // back, for example "5" becomes "6".
                        adapter.setCommentNum(String.valueOf(Integer.parseInt(adapter.getCommentNum()) + 1));
                    }else{
                        showToast(object.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * webview is null until the first page-1 response and again after onDestroy, so each lifecycle
     * call is guarded.
     */
    @Override protected void onResume() {
        if(webview != null){
            webview.onResume();
        }
        super.onResume();
    }

    @Override protected void onPause() {
        if(webview != null){
            webview.onPause();
        }
        hideKeyboard();
        super.onPause();
    }

    /**
     * Cancelling the tagged requests stops their callbacks from reaching views after the activity
     * is gone.
     */
    @Override protected void onDestroy() {
        if(webview != null){
            webview.destroy();
            webview = null;
        }
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    //分享
    private void showShare() {
        // Each tap creates a new popup, and its ok and no callbacks do nothing.
        sharePopupWindow = new SharePopupWindow(this, this, new SharePopupWindow.ShapePopupLisenter() {
            @Override
            public void ok() {
            }

            @Override
            public void no() {

            }
        });
        // The share link is the page url, and the image path is first made complete by
        // BaseContent.getCompleteImageUrl.
        sharePopupWindow.setShareData(url,title,content, BaseContent.getCompleteImageUrl(imgUrl));
        sharePopupWindow.showAtLocation(titleBar,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this,sharePopupWindow);
    }

    /**
     * These three methods turn the PlatformActionListener results into toasts.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        showToast("取消分享");
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }
    /**
     * Only ERR_OK and ERR_USER_CANCEL set a message; any other code passes the empty string to
     * showToast.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消分享";
                break;
        }

        showToast(result);
    }
}
