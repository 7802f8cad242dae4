/*
 * A form screen for adding a parking space, or for completing one already known, that ends by
 * sending the entries and one photo to an IAddParkPresenter. In onCreate, update mode (the
 * "isUpdate" extra) prefills the form from a ParkEntity and wires the click handlers. The photo
 * comes either from the camera, written to a timestamped path held in photoPath, or from a single
 * pick in TestPicActivity. Both routes pass through a permission request and then
 * onActivityResult, where the image is compressed and stored in fileImage. saveParkSpace validates
 * the text fields in a fixed order, requires fileImage, and hands everything to the presenter,
 * which reports back through addParkResult.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.bean.addressbean.ProvinceModel;
import com.branelix.park.entity.ParkEntity;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;
import com.branelix.park.iview.IAddParkView;
import com.branelix.park.photo.FileUtils;
import com.branelix.park.photo.activity.TestPicActivity;
import com.branelix.park.presenter.IAddParkPresenter;
import com.branelix.park.presenter.impl.AddParkPresenter;
import com.branelix.park.utils.permissions.PermissionUtils;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.addresspickerview.AddressPickerView;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.ArrayList;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class AddParkActivity extends BaseActivity implements IAddParkView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.real_phone)
    EditText realPhone;
    @BindView(R.id.real_age)
    EditText realAge;
    @BindView(R.id.layout_real_age)
    LinearLayout layoutRealAge;
    @BindView(R.id.work_experience)
    EditText workExperience;
    @BindView(R.id.job_type)
    TextView jobType;
    @BindView(R.id.layout_job_type)
    LinearLayout layoutJobType;
    @BindView(R.id.work_year)
    EditText workYear;
    @BindView(R.id.layout_work_year)
    LinearLayout layoutWorkYear;
    @BindView(R.id.real_pic)
    ImageView realPic;
    @BindView(R.id.activity_authentication_btn)
    Button activityAuthenticationBtn;
    /**
     * The list, option and picker fields below form state held by the activity. Of these,
     * photoPath, fileImage and mFilePath3 are written by the photo flow.
     */
    private ArrayList<ProvinceModel> list = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private String sex;
    private AddressPickerView addressPickerView;
    private ChooseDialogFragment chooseDialogFragment;
    private ArrayList<String> fromList;
    private int type;
    /**
     * Full path of the file the camera should write to. It is set just before photo() runs and is
     * read again in onActivityResult for TAKE_PICTURE.
     */
    private String photoPath;
    private String mFilePath1;
    private String mFilePath2;
    private String mFilePath3;
    /**
     * PHOTO_ZOOM and TAKE_PICTURE are request codes for startActivityForResult, and
     * onActivityResult switches on them to tell a gallery pick (0) from a camera shot (1).
     */
    public static final int PHOTO_ZOOM = 0;
    public static final int TAKE_PICTURE = 1;
    /**
     * The compressed image to upload. It stays null until compression succeeds, and saveParkSpace
     * refuses to submit while it is null.
     */
    private File fileImage;
    private String birthday;
    private String kinds;
    private OptionsPickerView areaOptions;
    private String city;
    private String years;
    private int optionsType;
    private IAddParkPresenter presenter;


    /**
     * The entity goes in under "entity", and onCreate reads it back with getSerializableExtra.
     * When isUpdate is true that extra must be present, because updateParkInfo dereferences it
     * directly.
     */
    public static void startUI(ParkListActivity activity,ParkEntity parkEntity,boolean isUpdate){
        Intent intent = new Intent(activity,AddParkActivity.class);
        intent.putExtra("entity",parkEntity);
        intent.putExtra("isUpdate",isUpdate);
        activity.startActivity(intent);
    }

    /**
     * The presenter is created here, before onCreate, so it already exists when the first callback
     * or button press needs it.
     */
    public AddParkActivity() {
        presenter = new AddParkPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_park);
        // Binding must come before any use of titleBar and the other @BindView fields below, since
        // they are null until then.
        ButterKnife.bind(this);
        XUI.initTheme(this);
        // Without the flag, or with false, the add-mode title is used and any entity extra is
        // ignored.
        if (getIntent().getBooleanExtra("isUpdate",false)){
            titleBar.setTitle("完善车位");
            ParkEntity parkEntity = (ParkEntity) getIntent().getSerializableExtra("entity");
            updateParkInfo(parkEntity);
        }else {
            titleBar.setTitle("添加车位");
        }
        titleBar.leftBack(this);
        //地址
        addressPickerView = new AddressPickerView(this).setListener(new AddressPickerView.CitySelectedListener() {
            @Override
            public void cityOptionSelect(String options1, String options2, String options3) {
                ToastUtils.showShortToast(options1+options2+options3);
                jobType.setText(options1+options2+options3);
            }
        });
        fromList = new ArrayList<String>();
        chooseDialogFragment = new ChooseDialogFragment();
        // Option 0 takes a new photo and option 1 picks from the gallery. Each first requests a
        // permission with its own request code (0x60 or 0x61), which onRequestPermissionsResult
        // matches.
        chooseDialogFragment.setDataCallback(new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position){
                    case 0:
                        PermissionUtils.requstActivityCaramer(AddParkActivity.this, 0x60, new PermissionUtils.OnRequestCarmerCall() {
                            @Override
                            public void onSuccess() {
                                // The directory is created if needed before the camera is asked to
                                // write into it. The file name is the current millisecond count,
                                // so a value of 1234 gives SDPATH2 + "/1234.jpg".
                                photoPath = FileUtils.SDPATH2;
                                File file = new File(photoPath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                photoPath = photoPath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                                photo();
                            }

                            @Override
                            public void onDilogCancal() {

                            }
                        });
                        break;
                    case 1:
                        PermissionUtils.requstAcivityStorage(AddParkActivity.this, 0x61, new PermissionUtils.OnRequestCarmerCall() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(AddParkActivity.this, TestPicActivity.class);
                                // TestPicActivity is asked for a single image. Its result comes
                                // back under PHOTO_ZOOM and is accepted only with its
                                // CHOOSESINGLEPHOTORESULT code.
                                intent.putExtra("isSingle",true);
                                startActivityForResult(intent, PHOTO_ZOOM);
                            }

                            @Override
                            public void onDilogCancal() {

                            }
                        });
                        break;

                }
            }
        });
        realPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
          }
        });
        jobType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the address picker.
                hideKeyboard();
                addressPickerView.showPickerView(false);
            }
        });
        activityAuthenticationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveParkSpace();
            }
        });
    }

    /**
     * Copies the entity into the form. Note that realAge is filled from the village name,
     * workExperience from the current address and jobType from the home name, matching the order
     * saveParkSpace sends them in. The existing photo is loaded only when its URL is non-empty,
     * but fileImage stays null, so a new photo is still required before saving.
     */
    private void updateParkInfo(ParkEntity parkEntity) {
        realName.setText(parkEntity.getRealName());
        realPhone.setText(parkEntity.getTel());
        realAge.setText(parkEntity.getVillageName());
        workExperience.setText(parkEntity.getCurrentAddress());
        jobType.setText(parkEntity.getHomeName());
        // Appending "" turns the id into text. Passing a bare int to setText would be read as a
        // string resource id, so an id of 12 must become "12" first.
        workYear.setText(parkEntity.getParkingSpaceId() + "");
        String parkingSpaces = parkEntity.getParkingSpaces();
        if (!StringUtils.isEmpty(parkingSpaces)) {
            Glide.with(this).load(parkingSpaces).into(realPic);
        }
    }

    /**
     * The checks run in field order and stop at the first empty one with a toast, so only one
     * problem is reported per press. jobTypeText is not checked.
     */
    private void saveParkSpace(){
        String realName = this.realName.getText().toString();
        String realPhone = this.realPhone.getText().toString();
        String realAge = this.realAge.getText().toString();
        String workExperience = this.workExperience.getText().toString();
        CharSequence jobTypeText = jobType.getText();
        String workYear = this.workYear.getText().toString();
        if (realName == null || realName.equals("")) {
            ToastUtils.showShortToast("请输入真实姓名");
            return;
        }
        if (realPhone == null || realPhone.equals("")) {
            ToastUtils.showShortToast("请输入电话号码");
            return;
        }
        if (realAge == null || realAge.equals("")) {
            ToastUtils.showShortToast("请输入小区地址");
            return;
        }
        if (workExperience == null || workExperience.equals("")) {
            ToastUtils.showShortToast("请选择地址");
            return;
        }
        if (workYear == null || workYear.equals("")) {
            ToastUtils.showShortToast("请输入车位号");
            return;
        }

        if (fileImage == null || fileImage.equals("")) {
            ToastUtils.showShortToast("请上传照片");
            return;
        }
        // The user id comes from the app's shared preferences. It is passed together with the
        // fixed first argument "1" and the validated fields to the presenter, which answers
        // through addParkResult.
        String id = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.saveParkSpace("1",id
                ,fileImage,realName,realPhone,realAge,workExperience,jobTypeText,workYear);

    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    public void photo() {
        File imgFile = new File(photoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
        } else {
            Uri imageUri = FileProvider.getUriForFile(this, "com.branelix.park.fileprovider", imgFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(intent, TAKE_PICTURE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PHOTO_ZOOM:
                // The picker returns a file path in the "uri" extra. A different result code or a
                // missing intent, such as a cancelled pick, leaves the current photo unchanged.
                if (resultCode == TestPicActivity.CHOOSESINGLEPHOTORESULT && data != null) {
                    String imagePath = data.getExtras().getString("uri");
                    // Luban compresses the file asynchronously and shows a progress dialog while
                    // it works. On success the preview is updated and fileImage points at the
                    // compressed copy, not the original.
                    Luban.compress(this, new File(imagePath)).putGear(Luban.THIRD_GEAR).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            CustomProgress.show(AddParkActivity.this, "加载中...", true, null);
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            Uri img = Uri.fromFile(file);
                            mFilePath3 = img.getPath();
                            Glide.with(AddParkActivity.this).load(file).into(realPic);
                            fileImage = file;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                                showToast("获取图片失败");
                            }
                        }
                    });
                }
                break;
            case TAKE_PICTURE:
                // photoPath must still hold the path set before photo() was called, because the
                // camera's result intent is not used; the image is read straight from that path.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(photoPath)) {
                    Luban.compress(this, new File(photoPath)).putGear(Luban.THIRD_GEAR).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            CustomProgress.show(AddParkActivity.this, "加载中...", true, null);
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            Uri img = Uri.fromFile(file);
                            mFilePath3 = img.getPath();
                            Glide.with(AddParkActivity.this).load(mFilePath3).into(realPic);
                            fileImage = file;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                                showToast("获取图片失败");
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The handling for 0x60 repeats the camera steps from the dialog callback, so the same
        // steps follow whichever path reports that the permission is granted.
        if (0x60 == requestCode) {
            PermissionUtils.perMissionCameraResult(this, 2, grantResults, new PermissionUtils.OnRequestCarmerCall() {
                @Override
                public void onSuccess() {
                    photoPath = FileUtils.SDPATH2;
                    File file = new File(photoPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    photoPath = photoPath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    photo();
                }

                @Override
                public void onDilogCancal() {

                }
            });

        } else if (0x61 == requestCode) {
            PermissionUtils.perMissionStorageResult(this, 3, grantResults, new PermissionUtils.OnRequestCarmerCall() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(AddParkActivity.this, TestPicActivity.class);
                    intent.putExtra("isSingle",true);
                    startActivityForResult(intent, PHOTO_ZOOM);
                }

                @Override
                public void onDilogCancal() {

                }
            });
        }
    }

    @Override
    public void addParkResult(String msg) {
        ToastUtils.showShortToast(msg);
        setResult(1);
        finish();
    }
}
