/*
 * Shows a full-screen popup with two wheels, one of days and one of half-hour times, and checks
 * the chosen moment before passing it to a listener. The constructor inflates the layout and calls
 * initData, which fills both lists and binds them to the wheels. setCurrentTime can then preselect
 * entries, and showPop dims the activity and shows the window. The wheel listeners keep date, time
 * and position current. The confirm button reads them, rebuilds a timestamp in seconds and checks
 * it against the bounds from initData and, depending on type, the other end set by setLeftSelect
 * or setRightSelect.
 */
package com.branelix.park.utils.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.widget.CustomToast;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;

public class MyDatePicker extends BaseBottomPopWindow implements View.OnClickListener {

    /**
     * Must be set through setOnDatePickerListener before a pick passes all checks, since onClick
     * calls it without a null check.
     */
    public OnDatePickerListener listener;
    public Activity context;
    private PopupWindow dateWindow;
    private TextView left, right, middle;
    /**
     * Current wheel picks: date is a whole dateList entry and time a timeList entry; the confirm
     * button reads both.
     */
    private String date, time;
    private ArrayList<String> dateList = new ArrayList<>();
    private ArrayList<String> timeList = new ArrayList<>();
    private LoopView loopView1, loopView2;
    /**
     * All four hold Unix seconds, not milliseconds. startMillis and endMillis bound the day list
     * and the allowed range; leftSelect and rightSelect are the other end of the rental, checked
     * on confirm.
     */
    private long startMillis, endMillis, leftSelect, rightSelect;
    /**
     * For a start pick, true requires the start to be at least one hour before rightSelect and
     * turns off the warning for the last two days.
     */
    public boolean flag;
    public String title;
    public String type = "1";//1:起租，其他：还租
    /**
     * Day wheel index, updated only by the wheel listener, not by setCurrentTime.
     */
    private int position;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRightSelect(long rightSelect) {
        this.rightSelect = rightSelect;
    }

    public void setLeftSelect(long leftSelect) {
        this.leftSelect = leftSelect;
    }

    public void setTitle(String title, String type) {
        this.title = title;
        this.type = type;
        middle.setText(title);
    }

    public void setCurrentTime(String currentTime) {
        // The day is taken 29 minutes later, so a time that rounds up to "00:00" selects the next day.
        String dateTime = BaseMethod.getDateTime(String.valueOf(Long.parseLong(currentTime) + 29 * 60), "MM月dd日");
        LogUtils.e("===MMdd====", dateTime);
        // There is no break, so the last entry whose text starts with the day wins; if none
        // matches, date and the wheel keep their earlier values.
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).startsWith(dateTime)) {
                date = dateList.get(i) ;
                loopView1.setCurrentPosition(i);
            }
        }

        String dateTime1 = BaseMethod.getDateTime(currentTime, "HH:mm");
        LogUtils.e("===aa====", dateTime1);
        int hour ;
        String str = "";
        String[] arrays = dateTime1.split(":");
        // Rounds up to the next half-hour slot: minutes over 30 go to the next full hour,
        // otherwise to :30 of the same hour. So 14:45 gives 15:00, 14:10 and 14:00 give 14:30, and
        // 23:40 gives hour 24, written as 00:00.
        if (Integer.parseInt(arrays[1]) > 30) {
            hour = Integer.parseInt(arrays[0]) + 1;
            if (hour < 10) {
                str = "0" + hour + ":00";
            } else if (hour == 24) {
                str = "00:00";
            } else {
                str = hour + ":00";
            }
        } else {
            hour = Integer.parseInt(arrays[0]) ;
            if (hour < 10) {
                str = "0" + hour + ":30";
            } else if (hour == 24) {
                str = "00:30";
            } else {
                str = hour + ":30";
            }
        }
        time = str ;
        // Each value built above appears once in timeList, so exactly one wheel position is
        // chosen.
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).equals(str)) {
                loopView2.setCurrentPosition(i);
            }
        }
    }

    /**
     * The views must be found before initData, which binds the lists to the wheels.
     */
    public MyDatePicker(final Activity context, String startTime, String endTime) {
        this.context = context;
        View pickerView = context.getLayoutInflater().inflate(R.layout.popwindow_datepicker, null);
        dateWindow = new PopupWindow(pickerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        dateWindow.setTouchable(true);
        dateWindow.setOutsideTouchable(true);
        pickerView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        dateWindow.setAnimationStyle(R.style.AnimBottom);
        left = (TextView) pickerView.findViewById(R.id.left_cancle);
        // Taps on date_picker_view dismiss the window the same way as the cancel text.
        pickerView.findViewById(R.id.date_picker_view).setOnClickListener(this);
        right = (TextView) pickerView.findViewById(R.id.right_sure);
        middle = (TextView) pickerView.findViewById(R.id.middle_title);
        loopView1 = (LoopView) pickerView.findViewById(R.id.loopView1);
        loopView2 = (LoopView) pickerView.findViewById(R.id.loopView2);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        initData(startTime, endTime);
    }

    /**
     * Dims the activity and registers the dismiss listener that undoes the dimming, then centres
     * the full-screen window over view's window.
     */
    public void showPop(View view) {
        PopupUtils.popBackground(context, dateWindow);
        dateWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds both lists and rebinds them; an earlier date or time pick stays in the fields until
     * a wheel reports a new one.
     */
    public void setInitData(String startTime, String endTime) {
        initData(startTime, endTime);
    }

    /**
     * An empty startTime means now, and an empty endTime means 90 days after the start.
     */
    private void initData(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime)) {
            startMillis = System.currentTimeMillis() / 1000;
        } else {
            startMillis = Long.parseLong(startTime);
        }
        if (TextUtils.isEmpty(endTime)) {
            endMillis = startMillis + 90 * 24 * 60 * 60;
        } else {
            endMillis = Long.parseLong(endTime);
        }
        dateList.clear();
        // Adds one entry per day from startMillis while below endMillis plus a day, so the end day
        // is included; with the 90-day default that is 91 entries. Each entry is the day, two
        // spaces and BaseMethod.getWeekOfDate. onClick splits the entry on 周, so the week text
        // must hold that character.
        for (long i = startMillis; i < endMillis + 24 * 60 * 60; i += 24 * 60 * 60) {
            String day = BaseMethod.getDateTime(String.valueOf(i), "MM月dd日") + "  " + BaseMethod.getWeekOfDate(String.valueOf(i));
            dateList.add(day);
        }
        timeList.clear();
        // 24 hours times two halves give 48 slots, 00:00 to 23:30, in order, so a slot's index is
        // hour*2, plus one for :30.
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 2; j++) {
                setTime(i, j);
            }
        }
        // Without looping, the wheels stop at the first and last entries.
        loopView1.setNotLoop();
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position = index;
                date = dateList.get(index);
            }
        });
        loopView1.setItems(dateList);
        loopView2.setNotLoop();
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                time = timeList.get(index);
            }
        });
        loopView2.setItems(timeList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_cancle:
            case R.id.date_picker_view:
                dateWindow.dismiss();
                break;
            case R.id.right_sure:
                // dateArray[0] is the day text and dateArray[1] the weekday after 周; joined with
                // time and a year, it becomes yyyy年MM月dd日 HH:mm text.
                String[] dateArray = date.split("周");
                String datetime = dateArray[0].trim() + " " + time ;
                // The year is that of the listed day.
                String yearTime = BaseMethod.getDateTime(String.valueOf(startMillis + dateList.indexOf(date) * 24L * 60 * 60), "yyyy") + "年" + datetime ;
                // longTime is a seconds string, parsed below and compared with the second-based
                // bounds.
                String longTime = BaseMethod.getTime(yearTime, "yyyy年MM月dd日 HH:mm") ;
                if (type.equals("1")) {
                    // This warning for the last two days does not stop the checks below, which may
                    // still accept the pick and call the listener.
                    if (!flag && (position == dateList.size()-1 || position == dateList.size()-2)) {
                        CustomToast.INSTANCE.showToast(context, "时间超限啦!");
                    }
                    // The start must lie strictly after startMillis and before endMillis. With
                    // flag set it must also be at least an hour before rightSelect, so with
                    // rightSelect R the latest accepted start is R minus 3600.
                    if (Long.parseLong(longTime) <= startMillis) {
                        CustomToast.INSTANCE.showToast(context, "最早起租时间为" + BaseMethod.getDateTime(String.valueOf(startMillis), "yyyy年MM月dd日 HH:mm"));
                    } else if (Long.parseLong(longTime) >= endMillis) {
                        CustomToast.INSTANCE.showToast(context, "起租时间超出时间限制");
                    } else if (flag && Long.parseLong(longTime) + (60 * 60) > rightSelect) {
                        CustomToast.INSTANCE.showToast(context, "起租用车时间为一个小时");
                    } else {
                        // Passes the seconds, the day text, and 周 plus the weekday, a full-width
                        // space and the time.
                        listener.getDate(longTime, dateArray[0].trim(), "周" + dateArray[1] + "　" + time);
                        dateWindow.dismiss();
                    }
                } else {
                    // A return must lie strictly between the bounds and at least 3600 seconds
                    // after leftSelect: with leftSelect L, L+1800 is refused and L+3600 is
                    // accepted.
                    if (Long.parseLong(longTime) <= startMillis) {
                        CustomToast.INSTANCE.showToast(context, "还租时间超出时间限制");
                    } else if (Long.parseLong(longTime) >= endMillis) {
                        CustomToast.INSTANCE.showToast(context, "最晚还租时间为" + BaseMethod.getDateTime(String.valueOf(endMillis), "yyyy年MM月dd日 HH:mm"));
                    } else if (Long.parseLong(longTime) < leftSelect + (60 * 60)) {
                        CustomToast.INSTANCE.showToast(context, "起租用车时间为一个小时");
                    } else {
                        listener.getDate(longTime, dateArray[0].trim(), "周" + dateArray[1] + "　" + time);
                        dateWindow.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * j picks the half: even gives :00 and odd gives :30. Hours below 10 get a leading zero, so
     * the entries match the HH:mm text that setCurrentTime builds.
     */
    private void setTime(int i, int j) {
        if (j % 2 == 0) {
            if (i < 10) {
                timeList.add("0" + i + ":00");
            } else {
                timeList.add(i + ":00");
            }
        } else {
            if (i < 10) {
                timeList.add("0" + i + ":30");
            } else {
                timeList.add(i + ":30");
            }
        }
    }

    public void setOnDatePickerListener(OnDatePickerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the pick only after it passes the checks in onClick.
     */
    public interface OnDatePickerListener {
        void getDate(String longTime, String dateTime, String dateTime2);
    }

}
