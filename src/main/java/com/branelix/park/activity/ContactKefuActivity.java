/*
 * Customer-service contact screen. On creation it asks the server for the contact of site "1" and
 * shows the returned phone number. Tapping the background or cancel closes it with a fade.
 * Confirming dials the shown number: the dialer opens at once if phone permission is already held,
 * otherwise only after the user grants it through PermissionUtil. onRequestPermissionsResult hands
 * the grant outcome back to PermissionUtil.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.utils.PermissionUtil;
import com.branelix.park.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactKefuActivity extends Activity implements View.OnClickListener {
    private Context context;
    private TextView textview_tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_kefu);
        context=this;
        initView();
        getData();
    }

    private void initView() {
        findViewById(R.id.relative_all).setOnClickListener(this);
        // Clicks on the card reach onClick but match no case, so they do nothing.
        findViewById(R.id.linear_card).setOnClickListener(this);
        findViewById(R.id.textview_cancel).setOnClickListener(this);
        findViewById(R.id.textview_ok).setOnClickListener(this);
        textview_tel = (TextView) findViewById(R.id.textview_tel);
    }

    private void getData() {
        LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
        // GET request with siteId=1. The param map is empty, and the request is tagged with this
        // activity.
        OkHttpUtils.get().url(BaseContent.mBaseUrl + "api-m/yytcCustomer/findBySiteId").tag(this).params(param)
                .addParams("siteId","1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a "ret" of "200" updates the number. optString yields "" when "phone"
                    // is absent. A missing "ret" or "data" throws a JSONException, which is only
                    // printed.
                    if(TextUtils.equals(jsonObject.getString("ret"),"200")){
                        jsonObject.getJSONObject("data").optString("name");
                        String phone= jsonObject.getJSONObject("data").optString("phone");
                        textview_tel.setText(phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showToast(String s) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView toastTv = (TextView) toastRoot.findViewById(R.id.toast_tv);
        toastTv.setText(s);
        Toast toast = new Toast(this);
        // Anchored at the top and pushed down by half the screen height, so the toast appears
        // around the middle.
        toast.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_all:
            case R.id.textview_cancel:
                finish();
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.textview_ok:
                callBefore(textview_tel.getText().toString());
                break;
        }
    }
    private void callBefore(final String tel) {
        // An empty number shows a toast instead of dialing.
        if (TextUtils.isEmpty(tel)) {
            showToast("联系方式不能为空");
            return;
        }
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE)) {
            call(tel);
        } else {
            PermissionUtil.req(this, PermissionUtil.PHONE);
            // The listener is registered right after the request. The answer only arrives later
            // through onRequestPermissionsResult, so the listener is in place by then.
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    call(tel);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了拨打电话的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * Closes this screen with the fade first, then opens the dialer with the number filled in.
     * ACTION_DIAL leaves the actual call to the user.
     */
    private void call(String tel) {
        finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode, grantResults);
    }
}
