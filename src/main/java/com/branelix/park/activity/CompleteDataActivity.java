/*
 * Screen for entering a parking space's lock details: the real-name field, a daily share start and
 * end time, and a long-term share toggle. The launching intent carries the space id, a ParkEntity
 * and a show flag. When the flag is set, the fields are pre-filled from the entity and the name
 * field is locked. Commit reads the two time labels and passes everything to the presenter. The
 * presenter's saveSuccess callback then posts a CompleteParkEvent and closes the screen. While
 * long-term sharing is on, taps on the time labels are ignored.
 */
package com.branelix.park.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.CompleteParkEvent;
import com.branelix.park.entity.ParkEntity;
import com.branelix.park.iview.ICompleteDateView;
import com.branelix.park.presenter.ICompleteDataPresenter;
import com.branelix.park.presenter.impl.CompleteDataPresenter;
import com.branelix.park.utils.timechoose.CustomDatePicker;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.button.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CompleteDataActivity extends BaseActivity implements ICompleteDateView{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.vCommit)
    Button vCommit;
    @BindView(R.id.vAlwaysShare)
    ToggleButton vAlwaysShare;

    private ParkEntity entity;
    private boolean isShow;
    /**
     * Created during field initialization, before onCreate, with this activity passed in as its
     * view.
     */
    private ICompleteDataPresenter presenter = new CompleteDataPresenter(this);
    private int parkingSpaceId;
    /**
     * Both stay empty until commit copies the current label texts into them.
     */
    private String startTime = "";
    private String endTime = "";


    /**
     * The extra keys must match the ones onCreate reads: "parkingSpaceId", "parkEntity" and
     * "show". The entity travels as a Serializable.
     */
    public static void startUI(ParkListActivity activity, int parkingSpaceId, ParkEntity entity, boolean isShow) {
        Intent intent = new Intent(activity, CompleteDataActivity.class);
        intent.putExtra("parkingSpaceId", parkingSpaceId);
        intent.putExtra("parkEntity", entity);
        intent.putExtra("show", isShow);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_data);
        ButterKnife.bind(this);

        titleBar.leftBack(this);
        titleBar.setTitle("完善信息");
        // A missing id reads as 0, and a missing flag reads as false, which leaves the form empty.
        // A missing entity gives null, which fullData only touches when the flag is true.
        parkingSpaceId = getIntent().getIntExtra("parkingSpaceId", 0);
        entity = (ParkEntity) getIntent().getSerializableExtra("parkEntity");
        isShow = getIntent().getBooleanExtra("show", false);

        // This must run after ButterKnife.bind, because it writes to the bound views.
        fullData(entity);

        vCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime = timeStart.getText().toString();
                endTime = timeEnd.getText().toString();
                // The times sent are whatever the labels show, for example "00:00" and "24:00"
                // after long-term sharing is confirmed. They are not checked here.
                presenter.saveLockInfo("1",parkingSpaceId, realName.getText().toString(), startTime,endTime, vAlwaysShare.isToggleOn());
            }
        });

        timeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With long-term sharing on, the times are fixed at the whole day, so the picker
                // is not opened.
                if (vAlwaysShare.isToggleOn()){return;}
                        initDatePicker(timeStart);
            }
        });

        timeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vAlwaysShare.isToggleOn()){return;}
                initDatePicker(timeEnd);
            }
        });

        vAlwaysShare.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
               // Only switching on asks for confirmation. Confirming sets the labels to
               // 00:00–24:00, and cancelling turns the toggle back off. The off branch does
               // nothing, so switching off keeps whatever times are shown.
               if (on){
                   new AlertDialog.Builder(CompleteDataActivity.this)
                           .setTitle("提示")
                           .setMessage("长期共享后，车位共享时间自动变更为全天24小时")
                           .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog, int which) {
                                   timeStart.setText("00:00");
                                   timeEnd.setText("24:00");
                               }
                           })
                           .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog, int which) {
                                   vAlwaysShare.setToggleOff();
                               }
                           })
                           .show();

               }
            }
        });
    }


    //根据离场过后的信息需要回显，在进去显示
    private void fullData(ParkEntity parkDetail) {
        // In display mode parkDetail must not be null. The name field gets the entity's pin and is
        // disabled, and the time labels get the stored start and end dates.
        if (isShow) {
            //设备
            String sb = "";
            if (parkDetail.getYoyoParkingDevice() != null) {
                sb = parkDetail.getYoyoParkingDevice().getPinNum();
            }
            TextUtils.isEmpty(sb);

            realName.setText(parkDetail.getPin() + "");
            realName.setEnabled(false);

            timeStart.setText(parkDetail.getYoyoStartDate());

            timeEnd.setText(parkDetail.getYoyoEndDate());
            // A shared-parking type of 1 turns the toggle on. Any other value turns it off.
            if (parkDetail.getIsSharedParkingType() == 1) {
                vAlwaysShare.setToggleOn();
            } else {
                vAlwaysShare.setToggleOff();
            }

        }
    }


    /**
     * Opens a time-only picker whose range runs from the current time to "2110-01-01 00:00", both
     * in "yyyy-MM-dd HH:mm". The chosen time is written into the given label.
     */
    private void initDatePicker(final TextView textView){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        String now = sdf.format(new Date());
        // 初始化时间选择器.

        CustomDatePicker mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the part after the first space. A result such as "<date> 08:30" gives
                // "08:30". A result with no space would make index 1 throw.
                String times = time.split(" ")[1];
                textView.setText(times);
            }
        }, now, "2110-01-01 00:00"); // 初始化开始日期和结束日期.最早为今天.
        mDatePicker.showSpecificYearMonthDay(false);
        mDatePicker.showSpecificTime(true); // 显示时间.
        mDatePicker.setIsLoop(true); // 允许循环拨滚动
        // 打开选择器.(传入当前时间)
        mDatePicker.show(now + "");
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void saveSuccess() {
        // The event goes out on the default bus before the screen closes, so subscribers to
        // CompleteParkEvent learn of the save.
        EventBus.getDefault().post(new CompleteParkEvent());
        finish();
    }
}
