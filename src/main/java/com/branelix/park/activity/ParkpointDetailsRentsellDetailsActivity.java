/*
 * Displays one parking space's number, location, phone and price, all taken from intent extras and
 * written into four labels. initData must run before initView, since initView reads the fields it
 * fills. The class also holds a GET request routine that parses a JSON reply, plus a custom toast
 * helper.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.R;
import com.branelix.park.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkpointDetailsRentsellDetailsActivity extends Activity implements View.OnClickListener{


    private Context context;
    private TextView tv_parkingLotNumber,tv_location,tv_tel,tv_price;
    private String parkingLotNumber,location,tel;
    private int price;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkpointdetails_rentselldetails);
        context = this;
        initData();
        initView();
    }

    private void initData() {
            parkingLotNumber = getIntent().getStringExtra("parkingLotNumber");
            location = getIntent().getStringExtra("location");
            tel = getIntent().getStringExtra("tel");
            // A missing price extra gives -1, which is then shown as the price.
            price = getIntent().getIntExtra("price",-1);
            // Empty or missing number and location become "", so their labels show only the
            // prefix.
            if(TextUtils.isEmpty(parkingLotNumber)){
                parkingLotNumber = "";
            }
        if(TextUtils.isEmpty(location)){
            location = "";
        }
    }

    private void initView() {
        tv_parkingLotNumber = (TextView) findViewById(R.id.tv_parkingLotNumber);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_price = (TextView) findViewById(R.id.tv_price);

        tv_parkingLotNumber.setText("车位号："+parkingLotNumber);
        tv_location.setText("位置："+location);
        tv_tel.setText("联系电话："+tel);
        tv_price.setText("价位："+price+"元");
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    // ===============================================================以下是自定义事件方法

    public void all_click(View view){
        finish();
    }

    public void card_click(View view){

    }
    private void getNetRequsetTemplateMethod(){
        String url = "";
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Tagging the request with this activity lets OkHttpUtils cancel it by that tag.
        GetBuilder getBuilder = OkHttpUtils.get().url(url).tag(this);
        RequestCall request = getBuilder.params(params).build();

        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Data is read only when return_code equals "success"; any other code is
                    // ignored without a message.
                    if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        String xx = data.optString("xx");
                        // 根据实际情况显示

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void showToast(String msg){
        View layout = LayoutInflater.from(this).inflate(R.layout.toast,null);
        TextView toast_tv = (TextView) layout.findViewById(R.id.toast_tv);
        toast_tv.setText(msg);
        Toast toast = new Toast(this);
        // With TOP gravity and a y offset of half the screen height, the toast sits near the
        // vertical middle; on a 1920-pixel screen it is 960 pixels from the top.
        toast.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight()/2);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
