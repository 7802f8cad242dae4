/*
 * Lets the user reserve a vehicle: choose pickup and return cities and start and end times, then
 * move on to ConfirmOrderActivity. onCreate reads the car id and optional cities from the intent,
 * fills the city labels via setInitValue, then getDetailData(-1) posts startid and carid to the
 * car.selectcar endpoint. The response fills bean, the total price, the date picker's initial
 * data, both timestamps and the day count. City choices return through onActivityResult, and a new
 * pickup city fetches details again. Time choices return through getDate, driven by timeType.
 * Confirming requires a return city.
 */
package com.branelix.park.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.CarReserveBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.popup.MyDatePicker;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CarReserveActivity extends BaseActivity implements View.OnClickListener, MyDatePicker.OnDatePickerListener {

    @BindView(R.id.order_depart_city)
    TextView orderDepartCity;
    @BindView(R.id.order_end_city)
    TextView orderEndCity;
    @BindView(R.id.date_left)
    TextView dateLeft;
    @BindView(R.id.time_left)
    TextView timeLeft;
    @BindView(R.id.date_right)
    TextView dateRight;
    @BindView(R.id.time_right)
    TextView timeRight;
    @BindView(R.id.Amount_days)
    TextView AmountDays;
    @BindView(R.id.the_all_money)
    TextView theAllMoney;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.layout_helper)
    LinearLayout layoutHelper;
    @BindView(R.id.sure_order)
    TextView sureOrder;
    @BindView(R.id.layout_start_city)
    LinearLayout layoutStartCity;
    @BindView(R.id.layout_end_city)
    LinearLayout layoutEndCity;
    @BindView(R.id.layout_time_left)
    LinearLayout layoutTimeLeft;
    @BindView(R.id.layout_time_right)
    LinearLayout layoutTimeRight;

    private Intent intent;
    private CarReserveBean bean = new CarReserveBean();
    private VaryViewHelper helper;
    /**
     * cityid is the fallback city from preferences. startid and endid are the pickup and return
     * ids that are sent to the server and passed on to the confirm screen.
     */
    private String carid,cityid;
    private String startid, endid;
    /**
     * Becomes true once a return city is known, either from the intent or from an ENDRENTCITY
     * result. It gates the confirm button and its selected look.
     */
    private boolean isSelectCity;
    private String startCityId,endCityId,startCity,endCity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_reserve);

        ButterKnife.bind(this);

        titleBar.setTitle("房车预定");
        titleBar.leftBack(this);

        helper = new VaryViewHelper(layoutHelper);
        Intent intent = getIntent();
        carid = intent.getStringExtra("carid");
        startCityId = intent.getStringExtra("startCityId");
        endCityId = intent.getStringExtra("endCityId");
        startCity = intent.getStringExtra("startCity");
        endCity = intent.getStringExtra("endCity");

        layoutStartCity.setOnClickListener(this);
        layoutEndCity.setOnClickListener(this);
        layoutTimeLeft.setOnClickListener(this);
        layoutTimeRight.setOnClickListener(this);
        sureOrder.setOnClickListener(this);
        setInitValue();
        // The picker is created before getDetailData starts the request, so the response handler
        // that calls datePicker.setInitData finds it already set.
        datePicker = new MyDatePicker(this, null, null);
        datePicker.setOnDatePickerListener(this);

        getDetailData(-1);
    }

    /**
     * The city id comes from the selected-city preference unless that reads "0", in which case the
     * location city id is used. The pickup city uses the intent's id and name when the id is
     * non-empty, and otherwise falls back to these preferences. The return city is set only when
     * the intent supplied an id.
     */
    private void setInitValue() {
        if (!MyApplication.getInstance().getBaseSharePreference().readSelectCityID().equals("0"))
            cityid = MyApplication.getInstance().getBaseSharePreference().readSelectCityID();
        else
            cityid = MyApplication.getInstance().getBaseSharePreference().readLocationCityId();

        if (!TextUtils.isEmpty(startCityId)) {
            startid = startCityId;
            orderDepartCity.setText(startCity);
        } else {
            startid = cityid;
            String str;
            if (!MyApplication.getInstance().getBaseSharePreference().readSelectCity().equals("0"))
                str = MyApplication.getInstance().getBaseSharePreference().readSelectCity().trim();
            else
                str = MyApplication.getInstance().getBaseSharePreference().readLocationCity().trim();
            // Strips one trailing 市 from the preference name so only the bare city name is shown.
            if (str.endsWith("市")) {
                str = str.substring(0, str.length()-1);
            }
            orderDepartCity.setText(str);
        }
        if (!TextUtils.isEmpty(endCityId)) {
            endid = endCityId;
            orderEndCity.setText(endCity);
            isSelectCity = true;
            sureOrder.setSelected(true);
        } else {
            isSelectCity = false;
            sureOrder.setSelected(false);
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()) {
            case R.id.layout_start_city://选择取车城市
                intent = new Intent(this, SelectRentCityActivity.class);
                intent.putExtra("title", "选择取车城市");
                intent.putExtra("id",startid);
                // The request code must match the STARTRENTCITY case in onActivityResult. The
                // current startid travels under "id".
                startActivityForResult(intent, STARTRENTCITY);
                break;
            case R.id.layout_end_city://选择还车城市
                intent = new Intent(this, SelectRentCityActivity.class);
                intent.putExtra("title","选择还车城市");
                intent.putExtra("id",endid);
                startActivityForResult(intent, ENDRENTCITY);
                break;
            case R.id.layout_time_left://选择开始时间
                timeType = "1";
                // Only the start picker calls setFlag(true). It receives the current end stamp
                // through setRightSelect and the current start stamp as the preset time.
                datePicker.setFlag(true);
                datePicker.setRightSelect(rightStamp);
                datePicker.setTitle("选择取车城市", timeType);
                datePicker.setCurrentTime(String.valueOf(leftStamp));
                datePicker.showPop(titleBar);
                break;
            case R.id.layout_time_right://选择结束时间
                // startDate is set only by setLeftValue after a successful detail response, so
                // until then the end-time picker is refused with a toast.
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择出发时间");
                    return;
                }
                timeType = "2";
                datePicker.setLeftSelect(leftStamp);
                datePicker.setCurrentTime(String.valueOf(rightStamp));
                datePicker.setTitle("选择还车城市", timeType);
                datePicker.showPop(titleBar);
                break;
            case R.id.sure_order://确认订单
                if (!isSelectCity) {
                    showToast("请选择还车城市");
                    return;
                }
                intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("carid", carid);
                intent.putExtra("bean", bean);
                intent.putExtra("AmountDays", AmountDays.getText().toString().trim());
                intent.putExtra("startTime", leftStamp);
                intent.putExtra("endTime", rightStamp);
                // Falls back to cityid when startid is empty.
                intent.putExtra("startCityId", TextUtils.isEmpty(startid)?cityid:startid);
                intent.putExtra("endCityId", endid);
                intent.putExtra("startCity", orderDepartCity.getText().toString().trim());
                intent.putExtra("endCity", orderEndCity.getText().toString().trim());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Flag -1 shows the loading view first, while -2 (used for retries and pickup-city changes)
     * keeps the screen as it is. A network error and a JSONException both show the error view, and
     * tapping it retries with -2.
     */
    private void getDetailData(final int Flag) {
        // -1 marks the first load, which shows the loading view
        if (-1 == Flag)
            helper.showLoadingView();

        // tag(this) marks the request with this activity. The parameters are built from the
        // current startid and carid, so a changed pickup city changes the quote.
        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=car.selectcar").tag(this).params(S_RequestParams.getCarReserve(startid,carid)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDetailData(-2);
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                helper.showDataView();
                LogUtils.e("====response=====", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only errno "0" updates the screen. Any other value leaves the data view
                    // showing the previous values.
                    if (jsonObject.getString("errno").equals("0")) {
                        bean = FastJsonUtils.parseObject(jsonObject.getString("rst"), CarReserveBean.class);
                        theAllMoney.setText(bean.getOrderamout());

                        datePicker.setInitData(bean.getStarttime(), bean.getEndtime());
                        // The day count below divides by 60*60*24, which treats these stamps as
                        // seconds.
                        leftStamp = Long.parseLong(bean.getStarttime());
                        rightStamp = Long.parseLong(bean.getEndtime());
                        setLeftValue(leftStamp);
                        setRightValue(rightStamp);
                        // Rounds the span up to whole days. For example, 172800 s gives 2, 172801
                        // s gives 3, and equal stamps give 0.
                        int days = (rightStamp - leftStamp) % (60 * 60 * 24) == 0 ? (int) (rightStamp - leftStamp) / (60 * 60 * 24) : (int) (rightStamp - leftStamp) / (60 * 60 * 24) + 1;
                        AmountDays.setText(days + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.showErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDetailData(-2);
                        }
                    });
                }
            }
        });
    }

    /**
     * Request codes shared by onClick and onActivityResult.
     */
    private final int STARTRENTCITY = 1;
    private final int ENDRENTCITY = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case STARTRENTCITY:
                // Only a result with code 10000 and non-null data is used. Anything else, such as
                // backing out, leaves the pickup city unchanged.
                if (resultCode == 10000 && null != data) {
                    // A new pickup city fetches details again with -2, which refreshes price,
                    // times and day count without the loading view.
                    startid = data.getStringExtra("id");
                    orderDepartCity.setText(data.getStringExtra("name"));

                    //请求后台
                    getDetailData(-2);
                }
                break;
            case ENDRENTCITY:
                if (resultCode == 10000 && null != data) {
                    // Choosing a return city triggers no request; it only enables confirmation.
                    endid = data.getStringExtra("id");
                    orderEndCity.setText(data.getStringExtra("name"));
                    isSelectCity = true;
                    sureOrder.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    private String startDate, endDate;
    private MyDatePicker datePicker;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Both stamps stay 0 until the first successful response or picker choice.
     */
    private long leftStamp, rightStamp;
    /**
     * "1" means the start picker is open and "2" the end picker. onClick sets it before showing
     * the picker, and getDate reads it to decide which side to update.
     */
    private String timeType = "1";
    @Override
    public void getDate(String timeStamp, String date, String time) {
        if (timeType.equals("1")) {
            leftStamp = Long.parseLong(timeStamp);
            dateLeft.setText(date.substring(0, date.length() - 1).replace("月", "-"));
            timeLeft.setText(time);
            int days = (rightStamp - leftStamp) % (60 * 60 * 24) == 0 ? (int) (rightStamp - leftStamp) / (60 * 60 * 24) : (int) (rightStamp - leftStamp) / (60 * 60 * 24) + 1;
            AmountDays.setText(days + "");
        } else {
            rightStamp = Long.parseLong(timeStamp);
            dateRight.setText(date.replace("月", "-").substring(0, date.length() - 1));
            timeRight.setText(time);
            int days = (rightStamp - leftStamp) % (60 * 60 * 24) == 0 ? (int) (rightStamp - leftStamp) / (60 * 60 * 24) : (int) (rightStamp - leftStamp) / (60 * 60 * 24) + 1;
            AmountDays.setText(days + "");
        }
    }

    /**
     * Stores the MM-dd date in startDate, which unlocks the end picker, and shows the weekday with
     * a half-hour slot.
     */
    public void setLeftValue(long time) {
        String originalTime = String.valueOf(time);
        startDate = BaseMethod.getDateTime(originalTime, "MM-dd");
        String week = BaseMethod.getWeekOfDate(originalTime);
        String leftTime = BaseMethod.getDateTime(originalTime, "HH:mm");
        String realTime = leftTime;
        String[] strArr = leftTime.split(":");

        // Minutes over 30 move to the next full hour, otherwise to :30 of the same hour. For
        // example, 09:45 gives 10:00, 09:10 gives 09:30, and 23:50 gives hour 24, shown as 00:00.
        if (Integer.parseInt(strArr[1]) > 30) {
            int hour = Integer.parseInt(strArr[0]) + 1;
            realTime = hour < 10 ? "0" + hour + ":00" : (hour == 24 ? "00:00" : hour + ":00");
        } else {
            int hour = Integer.parseInt(strArr[0]);
            realTime = hour < 10 ? "0" + hour + ":30" : (hour == 24 ? "00:30" : hour + ":30");
        }
        dateLeft.setText(startDate);
        timeLeft.setText(week + "  " + realTime);
    }

    /**
     * Same formatting and slot rounding as setLeftValue, but for the end time, stored in endDate.
     */
    public void setRightValue(long time) {
        String originalTime = String.valueOf(time);
        endDate = BaseMethod.getDateTime(originalTime, "MM-dd");
        String week = BaseMethod.getWeekOfDate(originalTime);
        String rightTime = BaseMethod.getDateTime(originalTime, "HH:mm");
        String realTime = rightTime;
        String[] strArr = rightTime.split(":");

        if (Integer.parseInt(strArr[1]) > 30) {
            int hour = Integer.parseInt(strArr[0]) + 1;
            realTime = hour < 10 ? "0" + hour + ":00" : (hour == 24 ? "00:00" : hour + ":00");
        } else {
            int hour = Integer.parseInt(strArr[0]);
            realTime = hour < 10 ? "0" + hour + ":30" : (hour == 24 ? "00:30" : hour + ":30");
        }

        dateRight.setText(endDate);
        timeRight.setText(week + "  " + realTime);
    }

}
