/*
 * Privacy-agreement screen that shows the app version, fetches the agreement HTML through a
 * presenter and renders it in a WebView. onCreate binds the views, then initView sets up the
 * WebView, then getData asks the presenter for the content. The presenter answers through
 * bindData, which uses the WebView that initView prepared, so initView has to run before getData.
 * Two clickable rows open the agreement web page or a dial dialog for the consult number.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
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

/**
 * 隐私协议
 */
public class UserSecretActivity extends BaseActivity implements View.OnClickListener, IAboutUsView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Created when the field is initialised, with this activity as its view, before onCreate runs.
     */
    IAboutUsPresenter presenter = new AboutUsPresenter(this);
    private Context context;
    /**
     * Looked up by hand in initView rather than bound by Butter Knife.
     */
    private WebView wv_comDetails;

    /**
     * 当前版本号
     */
    @BindView(R.id.activity_about_us_level)
    TextView tv_level;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("隐私协议");
        titleBar.leftBack(this);
        tv_level.setText("智慧停车" + SystemUtil.getVersion(this));
        initView();
        // Must come after initView, because the presenter's reply reaches bindData, which loads
        // into wv_comDetails.
        getData();
        createStatusBarTextIconColorDepth(true);
    }


    @Override
    @OnClick({R.id.activity_about_us_agreement, R.id.layout_my_contact})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.activity_about_us_agreement:
                intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", "服务协议及隐私条款");
                intent.putExtra("url", BaseContent.mBaseUrl + "api.php?m=h5&mid=8&id=1&f=userAgreement");
                startActivity(intent);
                break;
            case R.id.layout_my_contact:
                // The dialog shows the stored consult number and offers to call it or cancel.
                DialogUtil.showCustomDialog(this,
                        MyApplication.getInstance().getBaseSharePreference().readConsultNumber(),
                        "呼叫",
                        "取消",
                        new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                // Dials the stored number, or a fixed fallback number when the
                                // stored value is empty. ACTION_DIAL only opens the dialer with
                                // the number filled in; it does not place the call.
                                Intent call = new Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse("tel:" +
                                                (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readConsultNumber()) ?
                                                        MyApplication.getInstance().getBaseSharePreference().readConsultNumber() : "400-0000000"))
                                );
                                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(call);
                            }

                            @Override
                            public void no(DialogInterface dialog) {

                            }
                        });
                break;

        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    private void initView() {
        wv_comDetails = (WebView) findViewById(R.id.wv);
        WebSettings settings = wv_comDetails.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        wv_comDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link the page follows inside this WebView instead of
                // handing it to another app.
                return false;
            }
        });
    }

    void getData() {
        presenter.getUserSecretData("1");
    }

    @Override
    public void bindData(JsonObject jb) {

        String content = jb.get("content").getAsString();
        // An empty string leaves the WebView unchanged, while the literal text "null" goes on to
        // load an empty page.
        if (TextUtils.isEmpty(content)) return;
        if (content.equals("null")) {
            content = "";
        }
        // Makes fixed sizes fit the screen: width="640" becomes width="100%" and height="480"
        // becomes height="auto". Only quoted all-digit values match.
        String data = content.replaceAll("width=\"\\d+\"", "width=\"100%\"")
                .replaceAll("height=\"\\d+\"", "height=\"auto\"");
        wv_comDetails.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
    }
}
