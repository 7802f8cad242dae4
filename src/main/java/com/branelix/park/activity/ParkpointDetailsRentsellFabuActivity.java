/*
 * Lets the signed-in user publish a rent or sale listing for one of their parking spaces at the
 * parking point whose id arrives as the "villageId" intent extra. On creation it loads the user's
 * existing listings and shows only those whose spotsId matches that id. Tapping the space-number
 * view fetches the user's spaces and keeps those at the same point. It then opens SelectActivity
 * with their numbers, and onActivityResult maps the chosen number back to a space, storing its id
 * and owner name. fabu_click asks whether to rent or sell, and fabu_net checks the phone, price
 * and chosen space before posting the listing and closing the page on success.
 */
package com.branelix.park.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.ParkpointDetailsRentsellFabuAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.ParkpointDetailsRentsellListBean;
import com.branelix.park.bean.ParkpointDetailsRentsellUserParkinglotBean;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ParkpointDetailsRentsellFabuActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_parkingLotNumber)
    TextView tv_parkingLotNumber;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Parking point id read from the intent, or -1 when the extra is absent; it filters both the
     * listings and the user's spaces, and is sent as spotsId.
     */
    private int villageId;
    /**
     * Id of the chosen space. It stays -1 until onActivityResult matches a selection, and fabu_net
     * refuses to post while it is -1.
     */
    private int parkingLotId=-1;
    /**
     * Owner name of the chosen space, sent as userName; it is set only together with parkingLotId,
     * and only when non-empty.
     */
    private String parkingLotMainRealname="";

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkpointdetails_rentsellfabu);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;
        titleBar.setTitle("信息发布");
        titleBar.leftBack(this);
        // initData runs first so villageId is set before initView starts the listing request whose
        // response filters on it.
        initData();
        initView();
        createStatusBarTextIconColorDepth(true);
    }

    private void initData() {
        villageId=getIntent().getIntExtra("villageId",-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initView() {
        //设置“车位号”点击事件
        tv_parkingLotNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserParkinglotListData();
            }
        });
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(context);
        noScrollLinearLayoutManager.setScrollEnabled(false);
        rv.setLayoutManager(noScrollLinearLayoutManager);
        getUserRentsellListData();
    }


    /**
     * Posts siteId and the stored user id as form parameters, then keeps only the listings for
     * this parking point. A response whose ret is not 200 or that fails to parse only shows a
     * toast and leaves the list as it was.
     */
    private void getUserRentsellListData() {
        Map<String,String> params=new HashMap<>();
        params.put("siteId","1");
        params.put("userId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils.post().url(BaseContent.mBaseUrl + "api-car/yytcRentSell/findByUserId").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取已发布信息数据失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ParkpointDetailsRentsellListBean bean = new Gson().fromJson(response, ParkpointDetailsRentsellListBean.class);
                    if (bean.getRet()==200){
                        List<ParkpointDetailsRentsellListBean.DataBean> data=bean.getData();
                        // A null list becomes empty so the filter still runs and an adapter is
                        // still set, which shows an empty list.
                        if (data==null){
                            data= new ArrayList<ParkpointDetailsRentsellListBean.DataBean>();
                        }
                        //匹配villageId
                        List<ParkpointDetailsRentsellListBean.DataBean> resultList= new ArrayList<ParkpointDetailsRentsellListBean.DataBean>();
                        // For example, with villageId 7 and listings whose spotsId values are 7, 3
                        // and 7, the adapter receives the first and third.
                        for (int i=0;i<data.size();i++){
                            if (data.get(i).getSpotsId()==villageId){
                                resultList.add(data.get(i));
                            }
                        }
                        //添加数据
                        ParkpointDetailsRentsellFabuAdapter parkpointDetailsRentsellFabuAdapter = new ParkpointDetailsRentsellFabuAdapter(context, resultList);
                        rv.setAdapter(parkpointDetailsRentsellFabuAdapter);
                    }else {
                        showToast("获取已发布信息数据异常");
                    }

                } catch (Exception e) {
                    showToast("获取已发布信息数据异常,数据解析异常");
                }

            }
        });
    }

    /**
     * Shows a three-button dialog: the positive button ("出租") posts with state 1, the negative
     * ("出售") with state 2, and the neutral one only closes the dialog.
     */
    public void fabu_click(View view){
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("发布");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "出租", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                fabu_net(1);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "出售", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                fabu_net(2);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
        // The buttons are looked up after show(), because AlertDialog creates them only when it is
        // shown and getButton returns null before that.
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button btnNeutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        btnPositive.setTextColor(context.getResources().getColor(R.color.textColor_blue));
        btnNegative.setTextColor(context.getResources().getColor(R.color.textColor_blue));
        btnNeutral.setTextColor(context.getResources().getColor(R.color.textColor_blue));
    }

    /**
     * Sends siteId and the user id as a JSON body rather than as form fields, using a new
     * OkHttpClient. OkHttp runs its callbacks on a background thread, so every UI step is posted
     * through a Handler created here on the calling main thread.
     */
    private void getUserParkinglotListData() {
        OkHttpClient okHttpClient=new OkHttpClient();
        Map<String,String> keyValue=new HashMap<String,String>();
        keyValue.put("siteId","1");
        keyValue.put("userId",MyApplication.getInstance().getBaseSharePreference().readUserId());
        final RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(keyValue));
        Request requset=new Request.Builder().post(requestBody).url(BaseContent.mBaseUrl + "api-car/yoyoParkingspace/selectUserParking").build();
        final Handler handler = new Handler();
        okHttpClient.newCall(requset).enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("获取用户车位列表数据失败,请检查您的网络情况");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    // The body is read on the background thread before posting, because string()
                    // consumes it and can be read only once.
                    final String result=response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("停车点详情租售发布","getUserParkinglotListData.onResponse="+result);
                            try {
                                ParkpointDetailsRentsellUserParkinglotBean bean = new Gson().fromJson(result, ParkpointDetailsRentsellUserParkinglotBean.class);
                                if (bean.getRet()==200){
                                    List<ParkpointDetailsRentsellUserParkinglotBean.DataBean> data=bean.getData();
                                    if (data==null){
                                        data= new ArrayList<ParkpointDetailsRentsellUserParkinglotBean.DataBean>();
                                    }
                                    //停车点匹配
                                    List<ParkpointDetailsRentsellUserParkinglotBean.DataBean> resultData = new ArrayList<ParkpointDetailsRentsellUserParkinglotBean.DataBean>();
                                    List<String> resultParkinglotList = new ArrayList<String>();
                                    // Both lists grow in step, so a number at index i in
                                    // resultParkinglotList belongs to the space at index i in
                                    // resultData. An empty space number is listed as "".
                                    for (int i=0;i<data.size();i++){
                                        int villageId=data.get(i).getVillageId();
                                        String parkingLot=data.get(i).getParkingLot();
                                        if (TextUtils.isEmpty(parkingLot)){
                                            parkingLot="";
                                        }
                                        // The local villageId hides the field, so the field is
                                        // reached through the outer instance.
                                        if (villageId==ParkpointDetailsRentsellFabuActivity.this.villageId){
                                            resultData.add(data.get(i));
                                            resultParkinglotList.add(parkingLot);
                                        }
                                    }
                                    // The filtered spaces are kept so onActivityResult can map the
                                    // picked number back to a full space record.
                                    userParkingLotListData=resultData;
                                    Intent intent = new Intent(context, SelectActivity.class);
                                    intent.putExtra("strlist", (Serializable) resultParkinglotList);
                                    // Sent as a string extra; onActivityResult only handles this
                                    // request when the result code is the int 4869.
                                    intent.putExtra("resultCode", "4869");
                                    startActivityForResult(intent,userParkinglotPageRequestCode);
                                }else {
                                    showToast("获取用户车位列表数据异常");
                                }
                            } catch (Exception e) {
                                showToast("获取用户车位列表数据异常,数据解析异常");
                            }

                        }
                    });

                }else{
                    // An unsuccessful response is closed here because its body is never read.
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("获取用户车位列表数据失败");
                        }
                    });

                }
            }
        });

    }

    //用户车位列表数据
    final private static int userParkinglotPageRequestCode=0;
    /**
     * Spaces at this parking point from the last fetch. Each fetch replaces the list, and
     * onActivityResult searches it by space number.
     */
    private List<ParkpointDetailsRentsellUserParkinglotBean.DataBean> userParkingLotListData=new ArrayList<ParkpointDetailsRentsellUserParkinglotBean.DataBean>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 0 with code 4869 is handled; any other result leaves
        // the current selection unchanged.
        if(requestCode==userParkinglotPageRequestCode&&resultCode==4869){
            //获得返回的车位号
            String parkinglotNumber=data.getStringExtra("str");
            String homeName="";
            String currentAddress="";
            String realName="";
            int parkingSpaceId=-1;
            // The loop does not stop at a match, so if two spaces share a number the last one
            // wins. For example, with spaces A and B both numbered "B12", picking "B12" selects
            // B's id, home name, address and owner name.
            for (int i=0;i<userParkingLotListData.size();i++){
                String parkingLot = userParkingLotListData.get(i).getParkingLot();
                if (TextUtils.isEmpty(parkingLot)){
                    parkingLot="";
                }
                if (parkingLot.equals(parkinglotNumber)){
                    parkingSpaceId=userParkingLotListData.get(i).getParkingSpaceId();
                     homeName=userParkingLotListData.get(i).getHomeName();
                     currentAddress=userParkingLotListData.get(i).getCurrentAddress();
                     realName=userParkingLotListData.get(i).getRealName();
                     if (TextUtils.isEmpty(homeName)){
                         homeName="";
                     }
                    if (TextUtils.isEmpty(currentAddress)){
                        currentAddress="";
                    }
                }
            }
            // -1 means no space had the picked number. A match with an empty owner name is
            // rejected and the earlier selection is kept, because the owner name is required as
            // userName when posting.
            if (parkingSpaceId!=-1){
                if (TextUtils.isEmpty(realName)){
                    showToast("车位主姓名不存在,选择失败,请先完善车位主姓名");
                    return;
                }
                parkingLotId =parkingSpaceId;
                parkingLotMainRealname=realName;
                tv_parkingLotNumber.setText(parkinglotNumber);
                // The shown address is the home name followed directly by the current address,
                // each replaced by "" when empty.
                tv_address.setText(homeName+currentAddress);
            }else {
                showToast("车位选择失败请重新选择");
            }
        }
    }

    /**
     * Checks the phone, then the price, then the chosen space, stopping with a toast at the first
     * failure, and only then posts JSON to the save endpoint. type becomes the "state" field: 1
     * from the rent button, 2 from the sell button.
     */
    private void fabu_net(int type){
        final String tel = et_tel.getText().toString();
        if(TextUtils.isEmpty(tel)){
            showToast("您的联系电话还未填写");
            return;
        }
        final String moneyStr = et_money.getText().toString();
        if(TextUtils.isEmpty(moneyStr)){
            showToast("您的价位还未填写");
            return;
        }else {
            try {
                // Integer.valueOf throws both for non-numeric text and for values outside the int
                // range, such as 3000000000; either case shows the over-maximum toast and stops.
                Integer.valueOf(moneyStr);
            }catch (Exception e){
                showToast("您设置的价位已超出最大值,请重新设置");
                return;
            }
        }
        if(parkingLotId==-1){
            showToast("您还没有选择车位,请点击车位号进行选择");
            return;
        }
        OkHttpClient okHttpClient=new OkHttpClient();
        Map<String,Object> keyValue=new HashMap<String,Object>();
        keyValue.put("siteId",Integer.valueOf("1"));
        keyValue.put("phone",tel);
        keyValue.put("price",Integer.valueOf(moneyStr));
        keyValue.put("spaceId",parkingLotId);
        keyValue.put("spotsId",villageId);
        keyValue.put("state",type);
        // The stored user id is converted to an integer so the JSON carries a number rather than a
        // string.
        keyValue.put("userId",Integer.valueOf(MyApplication.getInstance().getBaseSharePreference().readUserId()));
        keyValue.put("userName",parkingLotMainRealname);
        final RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(keyValue));
        Request requset=new Request.Builder().post(requestBody).url(BaseContent.mBaseUrl + "api-car/yytcRentSell/save").build();
        final Handler handler = new Handler();
        Log.e("停车点详情租售发布","fabu_net.map="+new Gson().toJson(keyValue));
        okHttpClient.newCall(requset).enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("发布失败,请检查您的网络情况");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    final String result=response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("停车点详情租售发布","fabu_net.onResponse="+result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Only ret 200 counts as success; the page then finishes, which
                                // leads to onDestroy and the close listener.
                                if(jsonObject.getInt("ret")==200){
                                    showToast("发布成功");
                                    finish();
                                }else {
                                    showToast("发布异常");
                                }
                            } catch (Exception e) {
                                showToast("发布异常,数据解析异常");
                            }
                        }
                    });

                }else{
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("发布失败");
                        }
                    });

                }
            }
        });
    }


    /**
     * Callback invoked from onDestroy when this page closes.
     */
    public interface PageCloseListener{
        void pageCloseListen();
    }
    /**
     * Static, so a single listener is shared by all instances of this page and stays referenced
     * until it is replaced.
     */
    private static PageCloseListener pageCloseListener;

    public static void setPageCloseListener(PageCloseListener listener){
        pageCloseListener=listener;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is called without a null check, so setPageCloseListener must be called
        // before this page is destroyed.
        pageCloseListener.pageCloseListen();
    }

    /**
     * webView相关数据
     */
    private void webViewCreate() {

    }



}
