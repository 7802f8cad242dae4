/*
 * Displays either a supplied HTML string or a web page in a WebView, with an optional share button
 * in the title bar. All input arrives as intent extras read in onCreate. The HTML path is taken
 * only when the url extra is an empty string and content is present. Otherwise the url is loaded
 * with JavaScript on, through a client that sends dial links and the user agreement link
 * elsewhere. Page start and finish toggle a loading view over the WebView, the back key walks the
 * WebView history first, and the lifecycle methods pass resume, pause and destroy on to the
 * WebView.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.popup.PopupUtils;
import com.branelix.park.utils.popup.SharePopupWindow;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

/**
 * 普通的webview
 * 可以直接加载url  也可以直接显示文本字符
 */
public class CommonWebActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener,IWXAPIEventHandler {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.common_webview)
    WebView mCommonWebview;
    private String url;
    private String content;
    private String title;
    private String is_share;
    private String description;
    private String imgurl;
    private String params;
    private SharePopupWindow sharePopupWindow;
    /**
     * Read from the same url extra before any scheme is added, so a shared link keeps the value
     * exactly as it was passed in.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareImg;
    private VaryViewHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        // The loading view covers the WebView itself and is driven by the page callbacks below.
        helper=new VaryViewHelper(mCommonWebview);
        is_share = getIntent().getStringExtra("is_share");
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("contents");
        imgurl = getIntent().getStringExtra("imgurl");
        description = getIntent().getStringExtra("description");
        title = getIntent().getStringExtra("title");
        params = getIntent().getStringExtra("params");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDescription = getIntent().getStringExtra("shareDescription");
        shareImg = getIntent().getStringExtra("shareImg");


        // A missing title extra shows an empty title.
        titleBar.setTitle(title==null?"":title);
        titleBar.leftBack(this);
        // Any value of is_share, even an empty string, turns the share button on. Only a missing
        // extra leaves it off.
        if (is_share != null) {
            titleBar.setRightImageResource(R.drawable.share_icon);
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on each tap, and its ok and no callbacks do nothing.
                    sharePopupWindow = new SharePopupWindow(CommonWebActivity.this, CommonWebActivity.this, new SharePopupWindow.ShapePopupLisenter() {
                        @Override
                        public void ok() {

                        }

                        @Override
                        public void no() {

                        }
                    });
                    // Shares the share-specific extras when given, else the title, description and
                    // image extras, with the image name completed into a full URL.
                    sharePopupWindow.setShareData(shareUrl == null ? url : shareUrl,
                            shareTitle == null ? title : shareTitle,
                            shareDescription == null ? description : shareDescription,
                            BaseContent.getCompleteImageUrl(shareImg == null ? imgurl : shareImg));
                    sharePopupWindow.showAtLocation(mCommonWebview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    PopupUtils.popBackground(CommonWebActivity.this, sharePopupWindow);
                }
            });
        }
        // A null url fails the equals check, so the HTML path needs an empty url string, not a
        // missing one.
        if ("".equals(url) && content!=null) {
            mCommonWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            mCommonWebview.getSettings().setJavaScriptEnabled(true);
            mCommonWebview.getSettings().setUseWideViewPort(false);
            if (!url.startsWith("http://") && !url.startsWith("https://")){
                url="http://"+url;
            }
            mCommonWebview.loadUrl(url);
            mCommonWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                  LogUtils.e("===========",requestUrl);
                    // Only the first three characters are compared, so any URL that begins with
                    // tel opens the dialer with the full URL and is not loaded.
                    String tel = requestUrl.substring(0, 3);
                    if ("tel".equals(tel)) {
                        Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse(requestUrl));
                        intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentTel);
                    } else if(requestUrl.contains("userAgreement")){
                        Intent intent=new Intent(CommonWebActivity.this,CommonWebActivity.class);
                        intent.putExtra("title","服务协议及隐私条款");
                        intent.putExtra("url",BaseContent.mBaseUrl + "api.php?m=h5&mid=8&id=1&f=userAgreement");
                        startActivity(intent);
                    } else {
                        view.loadUrl(requestUrl);
                    }
                    // Returning true tells the WebView the load was handled here, which is why
                    // URLs that fall through are loaded explicitly in the else branch.
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    helper.showLoadingView();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    helper.showDataView();
                }
            });
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any, and closes the activity only
        // from the first page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mCommonWebview.canGoBack()) {
            mCommonWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (mCommonWebview != null) {
            mCommonWebview.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mCommonWebview != null) {
            mCommonWebview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mCommonWebview != null) {
            // The WebView is destroyed and the field set to null before super.onDestroy, and the
            // null checks in onResume and onPause rely on this field.
            mCommonWebview.destroy();
            mCommonWebview = null;
        }
        super.onDestroy();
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

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
