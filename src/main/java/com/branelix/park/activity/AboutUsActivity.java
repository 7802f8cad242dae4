package com.branelix.park.activity;

import com.branelix.park.base.BaseContent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.iview.IAboutUsView;
import com.branelix.park.presenter.IAboutUsPresenter;
import com.branelix.park.presenter.impl.AboutUsPresenter;
import com.branelix.park.utils.SystemUtil;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.widget.EaseTitleBar;

/**
 * 关于我们（与 UserSecretActivity 同一布局，内容来自 AboutUsPresenter.getData）
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener, IAboutUsView {

    private EaseTitleBar titleBar;
    private WebView wv_comDetails;
    private IAboutUsPresenter presenter = new AboutUsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        titleBar = (EaseTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("关于我们");
        titleBar.leftBack(this);
        ((TextView) findViewById(R.id.activity_about_us_level)).setText("智慧停车" + SystemUtil.getVersion(this));
        findViewById(R.id.activity_about_us_agreement).setOnClickListener(this);
        findViewById(R.id.layout_my_contact).setOnClickListener(this);
        // WebView 先建好，bindData 才能写入
        wv_comDetails = (WebView) findViewById(R.id.wv);
        wv_comDetails.getSettings().setJavaScriptEnabled(true);
        wv_comDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        presenter.getData("1");
        createStatusBarTextIconColorDepth(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_about_us_agreement:
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", "服务协议及隐私条款");
                intent.putExtra("url", BaseContent.mBaseUrl + "api.php?m=h5&mid=8&id=1&f=userAgreement");
                startActivity(intent);
                break;
            case R.id.layout_my_contact:
                final String number = MyApplication.getInstance().getBaseSharePreference().readConsultNumber();
                DialogUtil.showCustomDialog(this, number, "呼叫", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        Intent call = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + (!TextUtils.isEmpty(number) ? number : "400-0000000")));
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
    public void bindData(JsonObject jb) {
        if (jb == null || !jb.has("content") || jb.get("content").isJsonNull()) return;
        String content = jb.get("content").getAsString();
        if (TextUtils.isEmpty(content)) return;
        if (content.equals("null")) {
            content = "";
        }
        String data = content.replaceAll("width=\"\\d+\"", "width=\"100%\"")
                .replaceAll("height=\"\\d+\"", "height=\"auto\"");
        wv_comDetails.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
    }
}
