/*
 * Shows a privacy text in a WebView on the about-us layout, with the app version, a support-line
 * dial option and a link to the service agreement. onCreate binds the views, sets up the WebView,
 * and only then asks the presenter for the agreement content. The presenter returns the content
 * through bindData, which adjusts the HTML for screen width before loading it.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.iview.IAboutUsView;
import com.branelix.park.presenter.IAboutUsPresenter;
import com.branelix.park.presenter.impl.AboutUsPresenter;
import com.branelix.park.utils.SystemUtil;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.widget.EaseTitleBar;

// 隐私协议
public class LockApplyBookActivity extends BaseActivity implements View.OnClickListener, IAboutUsView {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_about_us_level)
    TextView tv_level;
    private WebView wv_comDetails;
    /**
     * The presenter gets this activity as its view, so the agreement content arrives in bindData.
     */
    private IAboutUsPresenter presenter = new AboutUsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐私协议用的activity_about_us布局
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("隐私协议");
        titleBar.leftBack(this);
        // The version string comes from SystemUtil and is shown after the app name.
        tv_level.setText("智慧停车" + SystemUtil.getVersion(this));
        // The WebView must be looked up before the request is sent, because bindData writes into
        // wv_comDetails.
        initView();
        getData();

        createStatusBarTextIconColorDepth(true); // 状态栏字体颜色加深
    }

    @Override
    @OnClick({R.id.layout_my_contact, R.id.activity_about_us_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_my_contact: // 客服事热线
                // The dialog text is the stored support number, read from preferences each time it
                // is opened.
                DialogUtil.showCustomDialog(this, MyApplication.getInstance().getBaseSharePreference().readConsultNumber(), "呼叫", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        // When no number is stored, the fixed fallback number is dialled instead.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readConsultNumber()) ? MyApplication.getInstance().getBaseSharePreference().readConsultNumber() : "400-0000000")));
                        // The intent is started as a new task from inside the dialog callback.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void no(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.activity_about_us_agreement: // 注册协议
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", "服务协议及隐私条款");
                // The agreement page address is built from the shared base URL plus fixed query
                // parameters.
                intent.putExtra("url", BaseContent.mBaseUrl + "api.php?m=h5&mid=8&id=1&f=userAgreement");
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        // Unlike the other views, the WebView is found by hand because it has no bound field.
        wv_comDetails = (WebView) findViewById(R.id.wv);
// 设置和js的关联
        wv_comDetails.getSettings().setJavaScriptEnabled(true);
        wv_comDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView open tapped links itself instead of passing
                // them to another app.
                return false;
            }
        });
    }

    private void getData() {
        presenter.getDeviceAgreement("1");
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void bindData(JsonObject bean) {
        String content = bean.get("content").getAsString();
        if (TextUtils.isEmpty(content)) return;
        // A literal "null" string from the server is shown as an empty page.
        content = content.equals("null") ? "" : content;
        // Fixed pixel sizes are relaxed. For example, width="640" becomes width="100%" and
        // height="480" becomes height="auto", so images fit the screen.
        content = content.replaceAll("width=\"\\d+\"", "width=\"100%\"");
        content = content.replaceAll("height=\"\\d+\"", "height=\"auto\"");
        // The HTML is loaded with an empty base URL, as UTF-8 text/html.
        wv_comDetails.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
    }
}
