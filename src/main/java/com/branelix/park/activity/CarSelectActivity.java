/*
 * Shows a paged, filterable list of rental cars and opens a car's detail page for a logged-in
 * user. onCreate reads booking times, cities and purpose from the launching intent, wires the
 * list, two drop-down popups and the date/time dialogs, then requests the filter options and the
 * first car page. Tabs 1, 3 and 4 fill the shared popList from one of three option lists; tab 2
 * toggles a price sort; tab 5 opens the screening popup. Each filter or sort change clears the
 * list, resets page to 1 and calls getData again. Popup switches go through the Handler with a 300
 * ms delay.
 */
package com.branelix.park.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.PopWindowsAdapter;
import com.branelix.park.adapter.fragment.CarSelectAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.bean.CarsListBean;
import com.branelix.park.bean.PopWindowBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.popup.BasePopWindow;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车型
 */
public class CarSelectActivity extends BaseActivity implements View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * tabLayout is the bar both popups drop down under; tabLayout1 to tabLayout5 are the
     * individual tabs handled in onClick.
     */
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.tab_layout1)
    LinearLayout tabLayout1;
    @BindView(R.id.tab_layout2)
    LinearLayout tabLayout2;
    @BindView(R.id.tab_layout3)
    LinearLayout tabLayout3;
    @BindView(R.id.tab_layout4)
    LinearLayout tabLayout4;
    @BindView(R.id.tab_layout5)
    LinearLayout tabLayout5;
    @BindView(R.id.tab_text)
    TextView tabText;
    @BindView(R.id.tab_image)
    ImageView tabImage;
    @BindView(R.id.layout_helper)
    LinearLayout layoutHelper;
    /**
     * Swaps layoutHelper between loading, error, empty and data views depending on how getData
     * ends.
     */
    private VaryViewHelper helper;
    private CarSelectAdapter adapter;
    /**
     * 1-based page number sent with each list request; load-more increments it, and it is rolled
     * back when that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Sort direction sent to the server: empty until tab 2 is first tapped, then "ASC" or "DESC".
     */
    private String price = "";

    /**预定开始时间*/
    private String starttime;
    /**预定结束时间*/
    private String endtime;
    /**取车城市id*/
    private String startCityId;
    /**还车城市id*/
    private String endCityId;
    /**
     * brandid, purpose and cartype are the list filters; they are set together from the tapped
     * popup row, and only purpose can start with a value, from the intent.
     */
    private String brandid;
    private String purpose;
    private String cartype;
    private String keyword;

    /**
     * listPop is the list popup shared by tabs 1, 3 and 4; screenPop is the screening popup for
     * tab 5.
     */
    private BasePopWindow listPop;
    private BasePopWindow screenPop;

    /**筛选弹框*/
    LinearLayout out_layout;
    LinearLayout sure_layout;
    RelativeLayout reset_layout;
    TextView text_depart;
    LinearLayout layout_depart;
    TextView text_objective;
    LinearLayout layout_objective;
    TextView date_left;
    ImageView exchange_icon;
    TextView time_left;
    LinearLayout layout_time_left;
    TextView date_right;
    TextView time_right;
    TextView altogether_days;
    LinearLayout layout_time_right;

    /**
     * Renders popList; it is handed popList again through setList after each change.
     */
    private PopWindowsAdapter pAdapter;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    /**
     * Reused for both city picker launches in onClick.
     */
    private Intent intent;
    /**
     * Request codes for the two city pickers, matched in onActivityResult.
     */
    private final int STARTRENTCITY =1;
    private final int ENDRENTCITY =2;
    /**时间类型，取车/还车,1:取车；2，还车*/
    private String timeType = "1";
    /**
     * startid and endid hold the ids picked in the screening popup and are sent back to the picker
     * as "id"; startCity and endCity come from the intent and are forwarded to the detail page.
     */
    private String startCity,startid;
    private String endCity,endid;
    /**
     * Full yyyy-MM-dd dates written by the date dialog and read by the time dialog to work out the
     * weekday.
     */
    private String endDate,startDate;

    private boolean flag;
    /**
     * One list instance backs pAdapter; tabs clear and refill it instead of replacing it, so the
     * adapter and the row-click handler read the same rows.
     */
    private List<PopWindowBean> popList = new ArrayList<>();
    /**
     * Last tab tapped (1 to 5), or -1 before any tap; compared with the tapped tab to decide
     * whether a closing popup should reopen with new content.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select);
        ButterKnife.bind(this);

        // These extras form the search context used by every getData call and passed on to the
        // detail page.
        Intent intent = getIntent();
        starttime = intent.getStringExtra("starttime");
        endtime = intent.getStringExtra("endtime");
        startCityId = intent.getStringExtra("startCityId");
        endCityId = intent.getStringExtra("endCityId");
        startCity = intent.getStringExtra("startCity");
        endCity = intent.getStringExtra("endCity");
        purpose = intent.getStringExtra("purpose");

        tabLayout1.setOnClickListener(this);
        tabLayout2.setOnClickListener(this);
        tabLayout3.setOnClickListener(this);
        tabLayout4.setOnClickListener(this);
        tabLayout5.setOnClickListener(this);

        helper = new VaryViewHelper(layoutHelper);

        titleBar.setTitle("选择车型");
        titleBar.leftBack(CarSelectActivity.this);
        // Tapping the title bar closes whichever popup is open.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });

        //初始化列表
        adapter = new CarSelectAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are switched off while page 1 reloads so neither can start a
                // second request; getData's callbacks turn both back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // -2 keeps the current view instead of switching to the loading page.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Paging is tied to this activity's onLoadMoreRequested.
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only logged-in users reach the detail page; others get a toast and are sent to
                // LoginActivity.
                if(BaseMethod.getInstance().isLogin()){
                    Intent intent = new Intent(CarSelectActivity.this, MotorHomesActivity.class);
                    // Uses the outer adapter field, since the listener parameter shadows it as a
                    // raw BaseQuickAdapter.
                    intent.putExtra("carid", CarSelectActivity.this.adapter.getItem(position).getCarid());
                    intent.putExtra("startCityId",startCityId);
                    intent.putExtra("endCityId",endCityId);
                    intent.putExtra("startCity",startCity);
                    intent.putExtra("endCity",endCity);
                    startActivity(intent);
                }else{
                    showToast("尚未登录账号");
                    startActivity(LoginActivity.class);
                }

            }
        });
        initPickView();
        initListPopWindow();
        initScreenPopWindow();
        // The two requests run independently; until getScreenCondition succeeds, list1 to list3
        // are empty and tabs 1, 3 and 4 show no rows.
        getScreenCondition();
        getData(-1);
    }

    /**
     * Runs popup and reload steps posted from click handlers, mostly 300 ms after a dismiss: what
     * 0 reloads page 1 with the new filters and closes listPop, 1 shows listPop, 2 shows
     * screenPop, both anchored under tabLayout.
     */
    Handler handle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    adapter.getData().clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    getData(-2);
                    listPop.dismiss();
                    break;
                case 1:
                    listPop.showAsDropDown(tabLayout);
                    break;
                case 2:
                    screenPop.showAsDropDown(tabLayout);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**初始化取车时间对话框*/
    private void initPickView() {
        // Both dialogs open at the current date and time.
        Calendar mCalendar = Calendar.getInstance();
        // The listener receives year, zero-based month and day of month.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String month;
                String day ;
                // Month is zero-based, so indexes 0 to 8 become "01" to "09"; e.g. index 8 gives
                // "09" and index 9 gives "10".
                if(i1<9){
                    month = "0"+(i1+1);
                }else{
                    month = String.valueOf(i1+1);
                }
                // Days 1 to 9 get a leading zero, e.g. 5 becomes "05".
                if(i2<=9){
                    day = "0"+i2;
                }else{
                    day = String.valueOf(i2);
                }
                // The popup shows only MM-dd, while the full yyyy-MM-dd is kept for the weekday
                // lookup.
                String  time = month+"-"+day;
                // timeType, set in onClick before the dialog opens, decides whether this fills the
                // pick-up side or the return side.
                if(TextUtils.equals(timeType,"1")){
                    startDate = i+"-"+month+"-"+day;
                    date_left.setText(time);
                }else{
                    endDate = i+"-"+month+"-"+day;
                    date_right.setText(time);
                }
                // Date selection chains straight into the time dialog, which relies on startDate
                // or endDate having just been set here.
                timePickerDialog.show();
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Dates before the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        // The trailing false puts the picker in 12-hour mode, while onTimeSet still receives the
        // hour as 0 to 23.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                if(TextUtils.equals(timeType,"1")){
                    // The weekday of the chosen date is followed by hour and minute joined without
                    // padding, e.g. 9 and 5 show as "9:5".
                    time_left.setText(BaseMethod.getWeekOfDate(BaseMethod.getTime(startDate, "yyyy-MM-dd")) + "  "+String.valueOf(i+":"+i1));
                }else{
                    time_right.setText(BaseMethod.getWeekOfDate(BaseMethod.getTime(endDate, "yyyy-MM-dd")) + "  "+String.valueOf(i+":"+i1));
                }
            }
        }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), false);
    }

    /**初始化列表弹框*/
    private void initListPopWindow() {
        // listPop is built once and reused; only popList's contents change between tabs.
        listPop = new BasePopWindow();
        View  view = getLayoutInflater().inflate(R.layout.popwindow_list_layout, null);
        listPop.setContentView(view);
        ListView popListView = (ListView) view.findViewById(R.id.pop_list);
        LinearLayout popOutLayout = (LinearLayout) view.findViewById(R.id.list_pop_out_layout);
        pAdapter = new PopWindowsAdapter();
        popListView.setAdapter(pAdapter);

        // Tapping the area outside the list closes the popups.
        popOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the tapped row is left marked "1", so one row is selected at a time.
                for (PopWindowBean bean : popList) {
                    bean.setIsSelect("0");
                }
                popList.get(i).setIsSelect("1");
                pAdapter.setList(popList);
                // All three filter fields are replaced with the tapped row's values, whichever tab
                // filled the list.
                brandid = popList.get(i).getBrandid();
                purpose = popList.get(i).getPurpose();
                cartype = popList.get(i).getCartype();
                Message message = new Message();
                message.what = 0;
                // Message 0 reloads from page 1 and closes listPop 300 ms later.
                handle.sendMessageDelayed(message,300);
            }
        });
    }

    /**初始化筛选弹框*/
    private void initScreenPopWindow() {
        // The screening popup's views are kept in fields so onActivityResult and the date/time
        // listeners can update them; onClick handles their taps.
        screenPop = new BasePopWindow();
        View  view = getLayoutInflater().inflate(R.layout.popwindow_layout, null);
        screenPop.setContentView(view);

        out_layout = (LinearLayout) view.findViewById(R.id.screen_pop_out_layout);
        layout_depart = (LinearLayout) view.findViewById(R.id.layout_depart);
        layout_objective = (LinearLayout) view.findViewById(R.id.layout_objective);
        layout_time_right = (LinearLayout) view.findViewById(R.id.layout_time_right);
        layout_time_left = (LinearLayout) view.findViewById(R.id.layout_time_left);
        reset_layout = (RelativeLayout) view.findViewById(R.id.reset_layout);
        sure_layout = (LinearLayout) view.findViewById(R.id.sure_layout);

        text_depart = (TextView) view.findViewById(R.id.text_depart);
        text_objective = (TextView) view.findViewById(R.id.text_objective);
        date_left = (TextView) view.findViewById(R.id.date_left);
        time_left = (TextView) view.findViewById(R.id.time_left);
        altogether_days = (TextView) view.findViewById(R.id.altogether_days);
        date_right = (TextView) view.findViewById(R.id.date_right);
        time_right = (TextView) view.findViewById(R.id.time_right);
        exchange_icon = (ImageView) view.findViewById(R.id.exchange_icon);

        layout_depart.setOnClickListener(this);
        layout_objective.setOnClickListener(this);
        layout_time_right.setOnClickListener(this);
        layout_time_left.setOnClickListener(this);
        reset_layout.setOnClickListener(this);
        sure_layout.setOnClickListener(this);
        out_layout.setOnClickListener(this);
    }

    /**
     * Option lists for tabs 1, 3 and 4, replaced wholesale by getScreenCondition's response.
     */
    private List<PopWindowBean> list1 = new ArrayList<>();
    private List<PopWindowBean> list2 = new ArrayList<>();
    private List<PopWindowBean> list3 = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // One dispatcher, keyed by view id, for the five tabs and the screening popup controls.
        switch (v.getId()){
            case R.id.tab_layout1:
                // Tab 1 toggles its list: an open popup is closed and, depending on current,
                // listPop reopens 300 ms later with brand options; with nothing open it shows at
                // once.
                setSelect(tabLayout1);
                if(listPop.isShowing()){
                    listPop.dismiss();
                    if(current != 1){
                        Message message = new Message();
                        message.what = 1;
                        popList.clear();
                        popList.addAll(list1);
                        pAdapter.setList(popList);
                        handle.sendMessageDelayed(message,300);
                    }
                }else if(screenPop.isShowing()){
                    screenPop.dismiss();
                    if(current != 4){
                        Message message = new Message();
                        message.what = 1;
                        popList.clear();
                        popList.addAll(list1);
                        pAdapter.setList(popList);
                        handle.sendMessageDelayed(message,300);
                    }
                }else{
                    popList.clear();
                    popList.addAll(list1);
                    pAdapter.setList(popList);
                    listPop.showAsDropDown(tabLayout);
                }
                current = 1;
                break;
            case R.id.tab_layout2:
                // Tab 2 has no popup: it closes any open one, marks tabText selected and flips the
                // sort.
                if(screenPop.isShowing()){
                    screenPop.dismiss();
                }
                if(listPop.isShowing()){
                    listPop.dismiss();
                }
                tabLayout1.setSelected(false);
                tabLayout3.setSelected(false);
                tabLayout4.setSelected(false);
                tabLayout5.setSelected(false);
                tabText.setSelected(true);
                // The arrow's selected state carries the direction: the first tap gives ASC and
                // selects it, the next gives DESC and clears it.
                if(tabImage.isSelected()){
                    tabImage.setSelected(false);
                    price = "DESC";
                }else{
                    price = "ASC";
                    tabImage.setSelected(true);
                }
                current = 2;
                // A sort change restarts paging at 1 without the loading page.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
                break;
            case R.id.tab_layout3:
                // Same toggle pattern as tab 1, using the purpose options in list2.
                setSelect(tabLayout3);
                if(listPop.isShowing()){
                    listPop.dismiss();
                    if(current != 3){
                        Message message = new Message();
                        message.what = 1;
                        popList.clear();
                        popList.addAll(list2);
                        pAdapter.setList(popList);
                        handle.sendMessageDelayed(message,300);
                    }
                }else if(screenPop.isShowing()){
                    screenPop.dismiss();
                    if(current != 3){
                        Message message = new Message();
                        message.what = 1;
                        popList.clear();
                        popList.addAll(list2);
                        pAdapter.setList(popList);
                        handle.sendMessageDelayed(message,300);
                    }
                }else{
                    popList.clear();
                    popList.addAll(list2);
                    pAdapter.setList(popList);
                    listPop.showAsDropDown(tabLayout);
                }
                current = 3;
                break;
            case R.id.tab_layout4:
                // Same toggle pattern, using the car type options in list3.
                setSelect(tabLayout4);
                if(listPop.isShowing()){
                    listPop.dismiss();
                    if(current != 4){
                        popList.clear();
                        popList.addAll(list3);
                        pAdapter.setList(popList);
                        Message message = new Message();
                        message.what = 1;
                        handle.sendMessageDelayed(message,300);
                    }
                }else if(screenPop.isShowing()){
                    screenPop.dismiss();
                    if(current != 4){
                        Message message = new Message();
                        message.what = 1;
                        popList.clear();
                        popList.addAll(list3);
                        pAdapter.setList(popList);
                        handle.sendMessageDelayed(message,300);
                    }
                }else{
                    popList.clear();
                    popList.addAll(list3);
                    pAdapter.setList(popList);
                    listPop.showAsDropDown(tabLayout);
                }
                current = 4;
                break;
            case R.id.tab_layout5:
                // Tab 5 toggles screenPop; coming from an open listPop, it opens 300 ms later
                // through message 2 unless tab 5 was already current.
                setSelect(tabLayout5);
                if(listPop.isShowing()){
                    listPop.dismiss();
                    if(current != 5){
                        Message message = new Message();
                        message.what = 2;
                        handle.sendMessageDelayed(message,300);
                    }
                }else if(screenPop.isShowing()){
                    screenPop.dismiss();
                }else {
                    screenPop.showAsDropDown(tabLayout);
                }
                current = 5;
                break;
            case R.id.layout_depart:
                // The previously chosen id goes back to the picker; the result arrives in
                // onActivityResult under STARTRENTCITY.
                intent = new Intent(CarSelectActivity.this,SelectRentCityActivity.class);
                intent.putExtra("title","选择取车城市");
                intent.putExtra("id",startid);
                startActivityForResult(intent,STARTRENTCITY);
                break;
            case R.id.layout_objective:
                intent = new Intent(CarSelectActivity.this,SelectRentCityActivity.class);
                intent.putExtra("title","选择还车城市");
                intent.putExtra("id",endid);
                startActivityForResult(intent,ENDRENTCITY);
                break;
            case R.id.layout_time_left:
                // "1" sends the date/time result to the pick-up fields, "2" to the return fields.
                timeType = "1";
                datePickerDialog.show();
                break;
            case R.id.layout_time_right:
                timeType = "2";
                datePickerDialog.show();
                break;
            case R.id.sure_layout:
                screenPop.dismiss();
                break;
            case R.id.screen_pop_out_layout:
                hidePop();
                break;
        }
    }

    /**切换文本的选择状态*/
    private void setSelect(View v) {
        // tabText stands in for tab 2, whose layout is never marked selected.
        tabLayout1.setSelected(false);
        tabText.setSelected(false);
        tabLayout3.setSelected(false);
        tabLayout4.setSelected(false);
        tabLayout5.setSelected(false);

        v.setSelected(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case STARTRENTCITY:
                // 10000 is the success result code checked for both pickers; any other code or a
                // null intent leaves the popup unchanged.
                if(resultCode == 10000 && data != null){
                    startid = data.getStringExtra("id");
                    text_depart.setText(data.getStringExtra("name"));
                }
                break;
            case ENDRENTCITY:
                if(resultCode == 10000 && data != null){
                    endid = data.getStringExtra("id");
                    text_objective.setText(data.getStringExtra("name"));
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter near the end of the list. Fewer than 10 rows in total means there
        // are no more pages, e.g. a first page of 7 ends loading; otherwise the next page is
        // requested.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            //not enough data to load more, show no more data
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page ++;
            getData(-2);
        }
    }

    /**-1：首次请求，显示加载页；-2：刷新或加载更多*/
    private void getData(final int state) {
        // Only the first load replaces the list area with the loading view.
        if(-1 == state){
            helper.showLoadingView();
        }
        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=car.carlist").tag(this)
                .params(S_RequestParams.getCarsList(starttime,endtime,startCityId,brandid,purpose,cartype,price,"",String.valueOf(page))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed later page rolls page back so the next load-more asks for it again; a
                // failed first page shows the error view.
                if(page > 1){
                    page --;
                    adapter.loadMoreFail();
                }else{
                    helper.showErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                // Each outcome ends by restoring the refresh and load-more that onRefresh and
                // onLoadMoreRequested switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("================",response);
                try {
                    JSONObject object = new JSONObject(response);
                    // errno "0" marks success, and rst holds the car array.
                    if(TextUtils.equals("0",object.getString("errno"))){
                        List<?> brands = FastJsonUtils.getObjectsList(object.getString("rst"), CarsListBean.class);

                        if(brands!= null && brands.size()>0){
                            helper.showDataView();
                            adapter.addData((List<CarsListBean>) brands);
                            adapter.loadMoreComplete();
                        }else{
                            // An empty page undoes the increment: an empty page 1 drops page to 0
                            // and shows the empty view, while e.g. an empty page 3 drops it to 2
                            // and marks loading finished.
                            page -- ;
                            if(page == 0){
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The empty view's retry resets paging and reloads with
                                        // the loading view.
                                        page = 1;
                                        adapter.getData().clear();
                                        getData(-1);
                                    }
                                });
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        }

                    }else{
                        // Any other errno shows the server's msg and leaves the list as it is.
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the error view only on the first load.
                    if(-1 == state){
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                }
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }
    /**
     * 隐藏弹框
     */
    private void hidePop(){
        // The null checks let this run even if called before the popups are built.
        if(listPop!= null && listPop.isShowing()){
            listPop.dismiss();
        }
        if(screenPop != null && screenPop.isShowing()){
            screenPop.dismiss();
        }
    }

    /**
     * 获取筛选条件
     */
    private void getScreenCondition(){
        // Fetches the brand, purpose and car type options in one request; a network error shows a
        // toast, while a non-zero errno or bad JSON leaves the previous lists untouched.
        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "api.php?m=data.brand").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                showToast("网络请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if(TextUtils.equals("0",object.getString("errno"))){
                        JSONObject jsonObject = object.getJSONObject("rst");
                        // Each list is replaced by a new object; popList copies from them only
                        // when a tab is tapped.
                        list1 = FastJsonUtils.getObjectsList(jsonObject.getString("brand"),PopWindowBean.class);
                        list2 = FastJsonUtils.getObjectsList(jsonObject.getString("purpose"),PopWindowBean.class);
                        list3 = FastJsonUtils.getObjectsList(jsonObject.getString("cartype"),PopWindowBean.class);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity and drops queued Handler messages, so no
        // callback or delayed popup runs against the destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        handle.removeCallbacksAndMessages(null);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
