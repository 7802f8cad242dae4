/*
 * Shows a form for adding a vehicle with its owner's details, or shows an existing vehicle
 * read-only. The two startUI overloads choose the mode, and onCreate sets the title and, in view
 * mode, fills and locks the fields through fullCarInfo. It also connects an address picker to
 * addressText, and the submit button checks the fields in order before passing an AddCarEntity to
 * AddCarPresenter. The presenter reports back through addSuccess, which posts AddCarSuccessEvent
 * on EventBus and closes the screen. setData sends a separate GET request to my.identification
 * that records a certified flag.
 */
package com.branelix.park.activity;

import android.app.Activity;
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

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.entity.AddCarEntity;
import com.branelix.park.entity.CarEntity;
import com.branelix.park.event.AddCarSuccessEvent;
import com.branelix.park.iview.IAddCarView;
import com.branelix.park.presenter.IAddCarPresenter;
import com.branelix.park.presenter.impl.AddCarPresenter;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.addresspickerview.AddressPickerView;
import com.xuexiang.xui.XUI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCarActivity extends BaseActivity implements IAddCarView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.car_num)
    EditText carNum;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.real_phone)
    EditText realPhone;
    @BindView(R.id.plot_name)
    EditText plotName;
    @BindView(R.id.work_experience)
    EditText workExperience;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.vNotice)
    TextView vNotice;

    /**
     * The presenter is created with this screen as its IAddCarView and reports back through
     * addSuccess.
     */
    private IAddCarPresenter presenter = new AddCarPresenter(this);

    /**
     * Opens the screen for an existing vehicle; the entity travels as a Serializable extra, and
     * isLookInfo true makes the screen read-only.
     */
    public static void startUI(Activity activity, CarEntity carEntity, boolean isLookInfo) {
        Intent intent = new Intent(activity, AddCarActivity.class);
        intent.putExtra("entity", carEntity);
        intent.putExtra("isLookInfo", isLookInfo);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in add mode; with no extras, isLookInfo defaults to false.
     */
    public static void startUI(Activity activity){
        Intent i = new Intent(activity, AddCarActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        ButterKnife.bind(this);
        XUI.initTheme(this);

        if (getIntent().getBooleanExtra("isLookInfo", false)) {
            titleBar.setTitle("查看车辆信息");
            CarEntity carEntity = (CarEntity) getIntent().getSerializableExtra("entity");
            fullCarInfo(carEntity);
        } else {
            titleBar.setTitle("添加车辆");
        }
        titleBar.leftBack(this);

        // The picker is created in both modes. A selection joins province, city and county with no
        // separator, so "A", "B" and "C" become "ABC" in addressText.
        addressPickerView = new AddressPickerView(this)
                .setListener(new AddressPickerView.CitySelectedListener() {
                    @Override
                    public void cityOptionSelect(String province, String city, String county) {
                        ToastUtils.showShortToast(province + city + county);
                        addressText.setText(province + city + county);
                    }
                });

        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the picker opens.
                hideKeyboard();
                addressPickerView.showPickerView(false);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    // The fields are checked in the order plate, name, phone, space name, current
                    // address, region. The first empty one shows a toast and nothing is sent. Only
                    // an exact empty string is rejected, so spaces pass.
                    AddCarEntity addCarEntity = new AddCarEntity();
                    if (carNum.getText().toString().equals("")) {
                        ToastUtils.showShortToast("请输入车牌号");
                    } else {
                        if (realName.getText().toString().equals("")) {
                            ToastUtils.showShortToast("请输入真实姓名");
                        } else {
                            if (realPhone.getText().toString().equals("")) {
                                ToastUtils.showShortToast("请输入电话号码");
                            } else {
                                if (plotName.getText().toString().equals("")) {
                                    ToastUtils.showShortToast("请输入车位名称");
                                } else {
                                    if (workExperience.getText().toString().equals("")) {
                                        ToastUtils.showShortToast("请输入现住址");
                                    } else {
                                        if (addressText.getText().toString().equals("")) {
                                            ToastUtils.showShortToast("请选择所在地");
                                        } else {
                                            addCarEntity.setCarPlateNumber(carNum.getText().toString());
                                            addCarEntity.setOwnerName(realName.getText().toString());
                                            addCarEntity.setOwnerPhone(realPhone.getText().toString());
                                            addCarEntity.setVillageName(plotName.getText().toString());
                                            addCarEntity.setCurrentAddress(workExperience.getText().toString());
                                            addCarEntity.setHomeName(addressText.getText().toString());
                                            // The user id comes from stored preferences, and the
                                            // site id is fixed at "1".
                                            addCarEntity.setYoyoUserId(MyApplication.getInstance().getBaseSharePreference().readUserId());
                                            addCarEntity.setSiteId("1");
                                            presenter.addCar(addCarEntity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        );
    }

    /**
     * Copies each value into the form and disables editing. It hides the submit button and notice,
     * so nothing can be sent in view mode. carEntity must not be null.
     */
    private void fullCarInfo(CarEntity carEntity) {
        carNum.setText(carEntity.getCarPlateNumber());
        carNum.setEnabled(false);
        realName.setText(carEntity.getOwnerName());
        realName.setEnabled(false);
        realPhone.setText(carEntity.getOwnerPhone());
        realPhone.setEnabled(false);
        plotName.setText(carEntity.getVillageName());
        plotName.setEnabled(false);
        // A null address leaves the field empty.
        workExperience.setText(carEntity.getCurrentAddress() == null ? "" : "" + carEntity.getCurrentAddress());
        workExperience.setEnabled(false);
        addressText.setText(carEntity.getHomeName());
        // A disabled TextView doesn't fire its click listener, so the address picker can't be
        // opened in view mode.
        addressText.setEnabled(false);
        button.setVisibility(View.GONE);
        vNotice.setVisibility(View.GONE);
    }

    /**
     * Sends the trimmed name and phone, with the two other parameters empty. The progress dialog
     * is hidden in both callbacks. return_code "1" saves the certified flag "1" and closes the
     * screen; any other code only shows return_message.
     */
    private void setData() {
        GetBuilder builder = OkHttpUtils
                .get()
                .url(BaseContent.mBaseUrl + "api.php?m=my.identification")
                .tag(this);
        Map<String, String> map = Z_RequestParams.getCertifiedParams(realName.getText().toString().trim(), "", realPhone.getText().toString().trim(), "");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                CustomProgress.hideProgress();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "1")) {
                        showToast(obj.getString("return_message"));
                        MyApplication.getInstance().getBaseSharePreference().saveCertified("1");
                        finish();
                    } else {
                        showToast(obj.getString("return_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Assigned in onCreate before any click can reach it.
     */
    private com.branelix.park.widget.addresspickerview.AddressPickerView addressPickerView;

    /**
     * Posts an AddCarSuccessEvent on the default EventBus for any subscribers, then closes this
     * screen.
     */
    @Override
    public void addSuccess() {
        EventBus.getDefault().post(new AddCarSuccessEvent());
        finish();

    }


}
