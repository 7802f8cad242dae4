/*
 * Requests a parking invitation code for a vehicle and then shows it. On start, the presenter
 * fetches the user's activity score; bindLiveness enables the get-code button only above 10.
 * Tapping the address field loads communities into a picker through bindVillages. A valid form is
 * sent through invite, and inviteSuccess swaps the form card for a code card, while vReGetCode
 * swaps it back. When the screen is opened with an "entity" extra from the list, that entry is
 * shown at once and the list link is hidden.
 */
package com.branelix.park.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.InviteParkingEntity;
import com.branelix.park.entity.VillageEntity;
import com.branelix.park.iview.IInviteParkingView;
import com.branelix.park.presenter.IInviteParkingPresenter;
import com.branelix.park.presenter.impl.InviteParkingPresenter;
import com.branelix.park.widget.EaseTitleBar;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteParkingActivity extends BaseActivity implements View.OnClickListener, IInviteParkingView {
    /**
     * The activity itself, used to build intents and to look up the clipboard service.
     */
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.edittext_select_address)
    TextView edittextSelectAddress;
    @BindView(R.id.edittext_car_number)
    TextView edittext_car_number;
    @BindView(R.id.edittext_vehicleOwnerRealname)
    TextView edittext_vehicleOwnerRealname;
    @BindView(R.id.edittext_vehicleOwnerTel)
    TextView edittext_vehicleOwnerTel;
    @BindView(R.id.textview_get_code)
    TextView textview_get_code;

    @BindView(R.id.textview_righttop_tab)
    TextView textview_righttop_tab;

    @BindView(R.id.textview_copycode)
    TextView textview_copycode;

    /**
     * The form card and the code card: inviteSuccess shows the second, and a vReGetCode tap shows
     * the first, so one is visible at a time.
     */
    @BindView(R.id.linear_getcode_card)
    View linear_getcode_card;
    @BindView(R.id.linear_copycode_card)
    View linear_copycode_card;
    @BindView(R.id.textview_code)
    TextView textview_code;
    private IInviteParkingPresenter presenter = new InviteParkingPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_parking);
        ButterKnife.bind(this);
        XUI.initTheme(this);
        createStatusBarTextIconColorDepth(true);
        context = this;

        titleBar.setTitle("邀请停车");
        titleBar.leftBack(this);
        titleBar.setRightText("邀请列表");
        initView();
        // This requests the activity score; textview_get_code has no click listener until
        // bindLiveness sets one.
        getData();

        createStatusBarTextIconColorDepth(true);
        // The extra is present only when startUI passed a list entry. Its code and vehicle details
        // fill the code card before any request returns, and the right title text is cleared and
        // hidden.
        Serializable entity = getIntent().getSerializableExtra("entity");
        if(entity!=null){
            inviteSuccess((InviteParkingEntity) entity);
            titleBar.setRightViewGone();
            titleBar.setRightTextViewVisibility(View.GONE);
            titleBar.setRightText("");
        }

        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteListActivity.startUI(InviteParkingActivity.this);
            }
        });
        edittextSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The community list is requested on every tap, and bindVillages builds a new
                // picker from each response.
                String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                presenter.getVillageNameList("1",userId);
            }
        });

        // Returns to the form card; the fields keep their earlier values because nothing here
        // clears them.
        vReGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_getcode_card.setVisibility(View.VISIBLE);
                linear_copycode_card.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The entry travels as the "entity" extra, and onCreate reads it back with
     * getSerializableExtra.
     */
    public static void startUI(Context context, InviteParkingEntity inviteParkingEntity) {
        Intent intent = new Intent(context, InviteParkingActivity.class);
        intent.putExtra("entity",inviteParkingEntity);
        context.startActivity(intent);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This label shows the activity score from bindLiveness, and tapping it opens the
            // activity record screen.
            case R.id.textview_righttop_tab:
                startActivity(new Intent(context, LivenessRecordActivity.class));
                break;
            case R.id.textview_get_code:
                // Reachable only while bindLiveness has set this listener, that is, for a score
                // above 10.
                getCodeBtnClickHandle();
                break;
            case R.id.textview_copycode:
                // The code comes from textview_code, which is empty until inviteSuccess fills it,
                // so an empty field shows the no-code toast.
                String code = textview_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("邀请码不存在");
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(code);
                    showToast("复制成功");
                }
                break;
            default:
                break;
        }

    }

    private void initView() {
        textview_righttop_tab.setOnClickListener(this);
        textview_copycode.setOnClickListener(this);
    }


    private void getData() {
        getCodeCardBottomBtnUiCreate();
    }

    private void getCodeCardBottomBtnUiCreate() {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getLiveness("1",userId);
    }

    private void getCodeBtnClickHandle() {
        // The checks run in order, and the first failure shows its toast and returns, so only one
        // message appears. For example, "1234567890" fails on length (10), "1234567890a" fails in
        // the digit loop at index 10, and "12345678901" passes.
        String carNumber = edittext_car_number.getText().toString().trim();
        String carOwner = edittext_vehicleOwnerRealname.getText().toString().trim();
        String carOwnderPhone = edittext_vehicleOwnerTel.getText().toString().trim();
        if (TextUtils.isEmpty(carNumber)) {
            showToast("请输入您的车牌号码");
            return;
        } else if (TextUtils.isEmpty(carOwner)) {
            showToast("请输入车主姓名");
            return;
        } else if (TextUtils.isEmpty(carOwnderPhone)) {
            showToast("请输入车主电话");
            return;
        } else if (carOwnderPhone.length() != 11) {
            showToast("电话号格式不对");
            return;
        } else {
            // every character of the phone number must be a digit
            for (int i = 0; i < carOwnderPhone.length(); i++) {
                try {
                    // Each character is parsed on its own, so a letter or a sign such as "+"
                    // throws and ends the check.
                    Integer integer = Integer.valueOf(carOwnderPhone.substring(i, i + 1));
                } catch (Exception e) {
                    showToast("电话号格式不对");
                    return;
                }
            }
        }
        invite();
    }

    /**
     * The owner, phone and plate fields are read again and trimmed, as they were checked. The
     * address can be empty, because getCodeBtnClickHandle does not check it.
     */
    private void invite() {
        // The logged-in user's own name and id, sent alongside the vehicle owner's details.
        String userRealName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String address = edittextSelectAddress.getText().toString();
        String card_person = edittext_vehicleOwnerRealname.getText().toString().trim();
        String card_TelPhone = edittext_vehicleOwnerTel.getText().toString().trim();
        String carNumber = edittext_car_number.getText().toString().trim();
        // The created invitation comes back through inviteSuccess.
        presenter.inviteParking("1",userRealName, userId, address, card_person, card_TelPhone, carNumber);
    }

    @BindView(R.id.vReGetCode)
    TextView vReGetCode;

    @BindView(R.id.vCarCard)
    TextView vCarCard;

    @BindView(R.id.vCarOwner)
    TextView vCarOwner;

    @BindView(R.id.vCarOwnerPhone)
    TextView vCarOwnerPhone;

    @Override
    public void bindLiveness(int data) {
        textview_righttop_tab.setText("活跃度:" + data);
        // Only a score above 10 passes. For example, 10 shows the not-reached text, the grey
        // background and no listener, while 11 shows the get-code text and re-attaches this
        // activity as listener.
        boolean user_status = (data > 10 ? true : false);
        if (!user_status) {
            textview_get_code.setText("活跃度未达标");
            textview_get_code.setBackgroundResource(R.drawable.invite_parking_shape3);
            textview_get_code.setOnClickListener(null);
        } else {
            textview_get_code.setText("获取停车邀请码");
            textview_get_code.setBackgroundResource(R.drawable.reg_regbtn_bg);
            textview_get_code.setOnClickListener(this);
        }
    }

    @Override
    public void bindVillages(final List<VillageEntity> data) {
        // A null or empty list shows no picker and no message.
        if (data != null && data.size() > 0) {
            VillageEntity[] villages1 = data.toArray(new VillageEntity[data.size()]);
            final List<String> villages = new ArrayList<>();
            // Names are added in list order, so a picker index maps directly to both lists.
            for (VillageEntity entity : data) {
                villages.add(entity.getVillageName());
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the chosen community's name is kept, as the address text that invite
                    // later sends.
                    edittextSelectAddress.setText(villages.get(options1));
                }
            })
                    .setTitleText("小区选择")
                    .setDividerColor(Color.BLACK)
                    .isRestoreItem(true)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .isDialog(true)

                    .build();
            // A single column is given, so options2 and options3 carry nothing useful here.
            pvOptions.setPicker(villages);
            pvOptions.show();
        }
    }

    @Override
    public void inviteSuccess(InviteParkingEntity data) {
        // Called both after a successful request and from onCreate with a list entry; it fills the
        // code card and then hides the form card.
        textview_code.setText(data.getInvitationCode());
        vCarCard.setText("车牌号码："+data.getPlateNumber());
        vCarOwner.setText("车主姓名："+data.getName());
        vCarOwnerPhone.setText("车主电话："+data.getPhone());

        linear_getcode_card.setVisibility(View.GONE);
        linear_copycode_card.setVisibility(View.VISIBLE);
    }
}
