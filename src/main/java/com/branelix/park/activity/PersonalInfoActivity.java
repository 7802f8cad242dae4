/*
 * Shows the signed-in user's profile (avatar, name, sex, birthday, phone, real-name and driver
 * certification) and lets the user edit it. onCreate builds the avatar-source dialog, the gender
 * dialog and a birthday picker, then getData(-1) asks the presenter for the user record and
 * separately fetches the certification statuses into bean over OkHttp. Birthday, sex and name
 * changes are posted to the server at once through setData, while the save button gathers the
 * labels into one JSON body for presenter.updateUserInfo. Avatar images come from the camera
 * (compressed first) or an in-app picker, are shown with Glide and uploaded through toService. The
 * view callbacks bindData, bindImage and updateSuccess fill the views, store the uploaded URL in
 * entity and close the screen.
 */
package com.branelix.park.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.PersonalInfoBean;
import com.branelix.park.entity.UserEntity;
import com.branelix.park.event.PersonalInfoEvent;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;
import com.branelix.park.iview.IPersonInfoView;
import com.branelix.park.photo.FileUtils;
import com.branelix.park.photo.activity.TestPicActivity;
import com.branelix.park.presenter.IPersonInfoPresenter;
import com.branelix.park.presenter.impl.PersonInfoPresenter;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.permissions.PermissionUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.CircleImageView;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, IPersonInfoView {

    @BindView(R.id.activity_personal_info_circleImageView)
    CircleImageView civ_portrait;
    @BindView(R.id.activity_personal_info_textView_name)
    TextView tv_name;
    @BindView(R.id.activity_personal_info_textView_sex)
    TextView tv_sex;
    @BindView(R.id.activity_personal_info_textView_birthday)
    TextView tv_birthday;
    @BindView(R.id.activity_personal_info_textView_number)
    TextView tv_number;
    @BindView(R.id.activity_personal_info_textView_authentication)
    TextView tv_certified;
    @BindView(R.id.activity_personal_info_textView_driver)
    TextView tv_driver;
    @BindView(R.id.textview_save)
    TextView textview_save;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;//标题栏

    @BindView(R.id.helper_layout)
    LinearLayout helpLayout;
    /**
     * Switches helpLayout between a loading view and the data view; getData(-1) shows loading, and
     * either OkHttp outcome of that request switches back.
     */
    private VaryViewHelper helper;


    /**
     * Shared by the onClick branches; each branch overwrites it before starting a child activity.
     */
    private Intent intent;

    /**
     * Created at field initialisation with this activity as its view, so it exists before onCreate
     * runs.
     */
    private IPersonInfoPresenter presenter = new PersonInfoPresenter(this);
    /**
     * Certification and driver status from GET_PERSONAL_INFO; stays null until that request
     * answers with ret "200", and the two certification rows refuse clicks while it is null.
     */
    private PersonalInfoBean bean;

    /**
     * Request code for the in-app picker, whose result arrives under this case with the picker's
     * own result code.
     */
    public static final int PHOTO_ZOOM = 0; //相册
    /**
     * Request code for the system camera; the photo is read back from photoPath, not from the
     * result Intent.
     */
    public static final int TAKE_PICTURE = 1; //拍照
    // 照片缩放
    public static final int PHOTO_RESULT = 2;

    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Set by photo() just before the camera starts; the camera writes to this file and the
     * TAKE_PICTURE branch compresses it.
     */
    private String photoPath;//照相后图片路径
    /**
     * Timestamped path under FileUtils.SDPATH2, rebuilt each time an image flow starts; the crop
     * branch of onActivityResult loads and uploads whatever path it holds.
     */
    private String mFilePath;

    private DatePickerDialog birthdayPickerDialog;//出生日期选择

    private ChooseDialogFragment chooseDialogFragment;
    private ChooseDialogFragment genderDialogFragment;


    /**
     * Request code for the combined camera and storage request in requestPermission; the
     * storage-only request for the gallery uses 97 instead.
     */
    public static final int Permission = 0x123;
    /**
     * Used both as the request code and as the result code the certification screen must return
     * for the row to switch to under review.
     */
    public static final int GOCERTIFIED = 100;
    /**
     * Same dual role as GOCERTIFIED, for the driver certification screen.
     */
    public static final int ISDRIVER = 101;//是否驾驶员

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);

        //标题栏
        titleBar.setTitle("个人信息");
        titleBar.leftBack(this);

        helper = new VaryViewHelper(helpLayout);

        createStatusBarTextIconColorDepth(true);

        chooseDialogFragment = new ChooseDialogFragment();
        chooseDialogFragment.setDataCallback(new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int i) {
                // Option index follows the array order: 0 is take photo, 1 is pick from the album.
                switch (i) {
                    case 0:
                        // Goes through the permission check, which either starts the camera now or
                        // asks and lets onRequestPermissionsResult start it.
                        requestPermission();
                        break;

                    case 1://从相册选取
                        // Code 97 must match the branch in onRequestPermissionsResult, which
                        // repeats this same picker launch once storage is granted there.
                        PermissionUtils.requstAcivityStorage(PersonalInfoActivity.this, 97, new PermissionUtils.OnRequestCarmerCall() {
                            @Override
                            public void onDilogCancal() {

                            }

                            @Override
                            public void onSuccess() {
                                mFilePath = FileUtils.SDPATH2;
                                File file = new File(mFilePath);
                                if (!file.exists()) file.mkdirs();
                                // Names the file by the current millisecond, giving SDPATH2 +
                                // "/<millis>.jpg", so repeated picks do not collide.
                                mFilePath += "/" + System.currentTimeMillis() + ".jpg";

                                Intent intent = new Intent(PersonalInfoActivity.this, TestPicActivity.class);
                                // Asks the picker for a single photo; it answers under PHOTO_ZOOM
                                // with the chosen file path in the "uri" extra.
                                intent.putExtra("isSingle", true);
                                startActivityForResult(intent, PHOTO_ZOOM);
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        });

        //配置生日日期选择器
        Calendar calendar = Calendar.getInstance();
        birthdayPickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so the label adds 1 and pads when the result
                // is one digit: month 8 becomes "09", month 9 becomes "10".
                String monthStr = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
                // Day is one-based already, so only values up to 9 are padded: day 5 gives "05",
                // day 10 stays "10".
                String dayStr = day <= 9 ? "0" + day : String.valueOf(day);
                String dateStr = String.valueOf(year) + "-" + monthStr + "-" + dayStr;
                // The server receives the string converted by BaseMethod.getTime with the same
                // yyyy-MM-dd pattern, while the label keeps the readable string.
                setData("birthday", BaseMethod.getTime(dateStr, "yyyy-MM-dd"));
                tv_birthday.setText(dateStr);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps selection at the current moment so a future birthday cannot be chosen.
        birthdayPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());


        genderDialogFragment = new ChooseDialogFragment();
        genderDialogFragment.setDataCallback(new String[]{"男", "女"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int i) {

                switch (i) {
                    case 0:
                        // setData sends sex as "1" for male and "2" for female and updates the
                        // label right away, before the server replies.
                        setData("sex", "1");
                        tv_sex.setText("男");
                        break;
                    case 1:
                        setData("sex", "2");
                        tv_sex.setText("女");
                        break;

                    default:
                        break;
                }
            }
        });

        //网络请求数据
        getData(-1);

    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Below Android M runtime permissions do not exist, so the camera starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//拍照
                photo();
            } else {
                // 没有获取到权限，
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

                    // Camera and storage are requested together under code Permission;
                    // onRequestPermissionsResult checks only the first entry, CAMERA.
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Permission);
                }
            }
        } else {
            photo();

        }


    }

    /**
     * ButterKnife routes every clickable row and the save button to this one handler by view id.
     */
    @OnClick({R.id.activity_personal_info_linearLayout_portrait, R.id.activity_personal_info_linearLayout_name,
            R.id.activity_personal_info_linearLayout_sex, R.id.activity_personal_info_linearLayout_authentication,
            R.id.activity_personal_info_linearLayout_birthday,
            R.id.activity_personal_info_linearLayout_driver, R.id.textview_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_info_linearLayout_portrait://头像

                // Both choice dialogs are shown under the same fragment tag.
                chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
                break;
            case R.id.activity_personal_info_linearLayout_name://姓名
                intent = new Intent(PersonalInfoActivity.this, MyRenameActivity.class);
                intent.putExtra("title", "姓名");
                intent.putExtra("content", tv_name.getText().toString());
                // 1003 is the name editor's request code; a result of 10000 with a "content" extra
                // means the name was changed.
                startActivityForResult(intent, 1003);
                break;
            case R.id.activity_personal_info_linearLayout_sex://性别

                genderDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");

                break;
            case R.id.activity_personal_info_linearLayout_birthday://生日
                birthdayPickerDialog.show();
                break;
            case R.id.activity_personal_info_linearLayout_authentication://实名认证
                // bean is null while the status request has not succeeded, so the flow cannot tell
                // whether certification is allowed.
                if (bean == null) {
                    showToast("请先检查您的网络设置！");
                    return;
                }
                // Only status "0" or "3" opens certification; any other value, such as "1" set
                // after a submission, makes the click do nothing.
                if (TextUtils.equals(bean.getCertified(), "0") || TextUtils.equals(bean.getCertified(), "3")) {
                    intent = new Intent(PersonalInfoActivity.this, AuthenticationActivity.class);
                    startActivityForResult(intent, GOCERTIFIED);
                }
                break;
            case R.id.activity_personal_info_linearLayout_driver://驾驶员认证
                if (bean == null) {
                    showToast("请先检查您的网络设置！");
                    return;
                }
                // Same status rule as real-name certification, applied to the driver status.
                if (TextUtils.equals(bean.getIsdriver(), "0") || TextUtils.equals(bean.getIsdriver(), "3")) {
                    intent = new Intent(PersonalInfoActivity.this, DriveAuthenticationActivity.class);
                    startActivityForResult(intent, ISDRIVER);
                }
                break;
            case R.id.textview_save:
                updataUserInfo();
                break;
        }
    }

    private void updataUserInfo() {
        // entity is filled only by bindData, so saving is refused until the user record has
        // arrived.
        if (entity == null) {
            showToast("请先检查您的网络设置！");
            return;
        }
        JsonObject body = new JsonObject();
        // Avatar URL comes from entity, which bindImage updates after an upload, so a new avatar
        // is saved only if its upload finished first.
        body.addProperty("headImgUrl",entity.getHeadImgUrl());
        body.addProperty("nickName",tv_name.getText().toString());
        // Encodes the label: "男" gives 0 and any other text, including "女" or "保密", gives 1.
        body.addProperty("sex",tv_sex.getText().toString().equals("男")?0:1);
        // Sends the label text as is, for example the yyyy-MM-dd string written by the birthday
        // picker.
        body.addProperty("birthday",tv_birthday.getText().toString());
        body.addProperty("siteId",entity.getSiteId());
        body.addProperty("id",entity.getId());

        // On success the presenter's result reaches updateSuccess, which closes the screen.
        presenter.updateUserInfo(body);
    }

    /**
     * 初始化查询数据
     */
    public void getData(int type) {
        if (type == -1) {
            helper.showLoadingView();
        }
        // User id comes from the cached shared preferences, not from the loaded record.
        String userid = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The user record request and the status request below run independently and may answer in
        // either order.
        presenter.getUserInfo(userid);
        // bean（实名/驾驶员认证状态）取自当前用户资料
        OkHttpUtils.get().url(BaseContent.GET_PERSONAL_INFO).tag(this).params(Z_RequestParams.getTokenParams()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Restores the data view on failure too so the loading view never sticks;
                        // bean then stays null.
                        helper.showDataView();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        helper.showDataView();
                        try {
                            JSONObject object = new JSONObject(response);
                            // bean is replaced only on ret "200"; other codes keep the previous
                            // value and malformed JSON is only logged.
                            if ("200".equals(object.getString("ret"))) {
                                bean = FastJsonUtils.parseObject(object.getString("data"), PersonalInfoBean.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * data数据填充
     */
    private void setPersonalData() {
        Glide.with(MyApplication.getInstance()).load(BaseContent.getCompleteImageUrl(MyApplication.getInstance().getBaseSharePreference().readAvatar())).into(civ_portrait);

        tv_name.setText(MyApplication.getInstance().getBaseSharePreference().readRealname());

        //生日
        String time = TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserBirthday()) ? "" : TextUtils.equals("0", MyApplication.getInstance().getBaseSharePreference().readUserBirthday()) ? "" :
                BaseMethod.getDateTime(MyApplication.getInstance().getBaseSharePreference().readUserBirthday(), "yyyy-MM-dd");
        tv_birthday.setText(time);

        // Cached sex "1" shows 男, "2" shows 女, and anything else, including empty, shows 保密.
        if (TextUtils.equals("1", MyApplication.getInstance().getBaseSharePreference().readUsersex())) {
            tv_sex.setText("男");
        } else if (TextUtils.equals("2", MyApplication.getInstance().getBaseSharePreference().readUsersex())) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("保密");
        }
        String username = MyApplication.getInstance().getBaseSharePreference().readUsername();

        // A missing username becomes "" so the length check below cannot fail on null.
        username = TextUtils.isEmpty(username) ? "" : username;
        String username2 = "";
        if (username.length() > 7) {
            // Usernames longer than 7 characters keep the first 3 and last 4 with **** between:
            // "abcdefghijk" becomes "abc****hijk"; shorter ones are shown whole.
            username2 = username.substring(0, 3) + "****" + username.substring(username.length() - 4);
        } else {
            username2 = username;
        }
        tv_number.setText(username2);


    }

    //更改信息
    public void setData(final String name, String value) {

        // The endpoint takes one field per request as a key/value pair, so each edit is its own
        // POST.
        HashMap<String, String> hashMap3 = new HashMap<>();
        hashMap3.put("key", name);
        hashMap3.put("value", value);

        OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.updatePersonInfo").tag(PersonalInfoActivity.this).params(Z_RequestParams.getUserInfoParams(hashMap3))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("请先检查您的网络设置！");
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        LogUtils.e("==========更改信息", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // errno "0" means accepted; only then is the value mirrored into bean
                            // and the shared preferences, otherwise the server's errmsg is shown.
                            if ("0".equals(jsonObject.getString("errno"))) {
                                if ("realname".equals(name)) {
                                    if (bean != null) bean.setNickname(value);
                                    MyApplication.getInstance().getBaseSharePreference().saveRealname(value);
                                    // Other screens are told of the new name over EventBus; the
                                    // avatar comes from bean when loaded, else from the cached
                                    // avatar.
                                    EventBus.getDefault().post(new PersonalInfoEvent(bean != null ? bean.getHeadImgUrl() : MyApplication.getInstance().getBaseSharePreference().readAvatar(), value));
                                    showToast("成功");
                                } else if ("birthday".equals(name)) {
                                    if (bean != null) bean.setBirthday(value);
                                    MyApplication.getInstance().getBaseSharePreference().saveUserBirthday(value);
                                } else if ("sex".equals(name)) {
                                    if (bean != null) bean.setSex(value);
                                    MyApplication.getInstance().getBaseSharePreference().saveUserSex(value);
                                } else if ("avatar".equals(name)) {
                                    bean.setHeadImgUrl(value);
                                    MyApplication.getInstance().getBaseSharePreference().saveAvatar(bean.getHeadImgUrl());
                                    EventBus.getDefault().post(new PersonalInfoEvent(bean.getHeadImgUrl(), bean.getNickname()));
                                }
                            } else {
                                showToast(jsonObject.getString("errmsg"));
                            }
                            // Reached on any parsed reply, accepted or not, but not when the JSON
                            // fails to parse.
                            helper.showDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    //头像上传服务器
    public void toService(String file) {
        // A missing file ends the upload silently, with no message to the user.
        File files = new File(file);
        if (!files.exists()) return;
        File f = new File(file);
        String userid = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // Uploads with type "1" and the cached user id; the uploaded URL is handed to bindImage.
        presenter.uploadFile("1",userid,f);
    }

    //照相
    public void photo() {
        photoPath = FileUtils.SDPATH2;
        File file = new File(photoPath);
        if (!file.exists()) file.mkdirs();
        // Fresh timestamped name per shot, so earlier photos are not overwritten.
        photoPath += "/" + System.currentTimeMillis() + ".jpg";
        File file1 = new File(photoPath);

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(file1));
        } else {
            //第二个参数为manifest.xml里面配置的android:authorities
            //Android 7.0以上推荐用法
            Uri imageUri = FileProvider.getUriForFile(PersonalInfoActivity.this, "com.branelix.park.fileprovider", file1);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        // The camera writes to EXTRA_OUTPUT, so the result is read from photoPath rather than from
        // the returned Intent.
        startActivityForResult(takeIntent, TAKE_PICTURE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the switch; on success it shows and uploads mFilePath, so that field must
        // point at the cropped image.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Glide.with(this).load(mFilePath).into(civ_portrait);
                toService(mFilePath);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }

        }
        switch (requestCode) {
            case PHOTO_ZOOM:// 结果
                // The picker signals success with its own code CHOOSESINGLEPHOTORESULT, not
                // RESULT_OK; the chosen file is shown and uploaded directly.
                if (resultCode == TestPicActivity.CHOOSESINGLEPHOTORESULT && data != null) {
                    Uri privateUri;
                    String path = data.getExtras().getString("uri");
                    privateUri = Uri.fromFile(new File(path));

                    mFilePath = FileUtils.SDPATH2;
                    File file = new File(mFilePath);
                    if (!file.exists()) file.mkdirs();
                    mFilePath += "/" + System.currentTimeMillis() + ".jpg";
                    Uri uri = Uri.fromFile(new File(mFilePath));

                    Glide.with(this).load(path).into(civ_portrait);
                    toService(path);
                }


                break;
            case TAKE_PICTURE:
                // An empty photoPath means photo() never ran in this instance, so there is nothing
                // to compress.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(photoPath)) {
                    //拍照后压缩再上传
                    Luban.compress(this, new File(photoPath))
                            .putGear(3)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    CustomProgress.show(PersonalInfoActivity.this, "加载中...", true, null);
                                    //压缩前查看 有木有缓存 没有 就咋单建
                                    mFilePath = FileUtils.SDPATH2;
                                    File file = new File(mFilePath);
                                    if (!file.exists()) file.mkdirs();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (CustomProgress.dialogIshowing()) {
                                        CustomProgress.hideProgress();
                                    }

                                    Uri imageUri;
                                    mFilePath += "/" + System.currentTimeMillis() + ".jpg";
                                    Uri uri = Uri.fromFile(new File(mFilePath));

                                    imageUri = Uri.fromFile(file);

                                    Glide.with(PersonalInfoActivity.this).load(imageUri.getPath()).into(civ_portrait);
                                    // Uploads the compressed file Luban returns, not the original
                                    // at photoPath.
                                    toService(imageUri.getPath());

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (CustomProgress.dialogIshowing()) {
                                        CustomProgress.hideProgress();
                                        // The failure toast appears only when the progress dialog
                                        // was still showing.
                                        showToast("获取图片失败");
                                    }
                                }
                            });
                }
                break;

            case GOCERTIFIED:
                // A submitted certification returns GOCERTIFIED as result code; setting status "1"
                // locally shows 审核中 and stops the row reopening the flow until the data is
                // reloaded.
                if (resultCode == GOCERTIFIED) {
                    bean.setCertified("1");
                    tv_certified.setText("审核中");
                }
                break;
            case ISDRIVER:
                // Same handling for a submitted driver certification, keyed on ISDRIVER.
                if (resultCode == ISDRIVER) {
                    bean.setIsdriver("1");
                    tv_driver.setText("审核中");
                }
                break;
            case 1003://姓名

                // The label changes at once and the new name is also sent to the server through
                // setData("realname"), which broadcasts it on success.
                if (resultCode == 10000) {
                    tv_name.setText(data.getStringExtra("content"));
                    tv_name.setTextColor(UIUtils.getColor(R.color.text_gray));

                    setData("realname", data.getStringExtra("content"));

                }
                break;
        }
    }

    /**
     * 权限资源
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Permission) {
            // Only the first grant result, CAMERA, decides; an empty result array, as when the
            // request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photo();
            } else {
                showToast("尚未开启相机权限，请前往设置中设置");
            }

        } else if (97 == requestCode) {
            // Storage result for the gallery path; on success it repeats the picker launch used in
            // onCreate.
            PermissionUtils.perMissionStorageResult(this, 3, grantResults, new PermissionUtils.OnRequestCarmerCall() {

                @Override
                public void onDilogCancal() {

                }

                @Override
                public void onSuccess() {
                    mFilePath = FileUtils.SDPATH2;
                    File file = new File(mFilePath);
                    if (!file.exists()) file.mkdirs();
                    mFilePath += "/" + System.currentTimeMillis() + ".jpg";

                    Intent intent = new Intent(PersonalInfoActivity.this, TestPicActivity.class);
                    intent.putExtra("isSingle", true);
                    startActivityForResult(intent, PHOTO_ZOOM);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity so late callbacks do not touch destroyed
        // views, then calls FileUtils.deleteAllDir.
        OkHttpUtils.getInstance().cancelTag(this);
        FileUtils.deleteAllDir();
    }

    /**
     * User record received through bindData; null until then, which blocks saving in
     * updataUserInfo.
     */
    private UserEntity entity;

    @Override
    public void bindData(UserEntity entity) {
        this.entity = entity;

        Glide.with(this).load(entity.getHeadImgUrl()).into(civ_portrait);
        tv_name.setText(entity.getNickName());

        tv_number.setText(entity.getPhone());
        tv_sex.setText(entity.getSex()==1?"女":"男");
        tv_birthday.setText(entity.getBirthday());
    }

    @Override
    public void bindImage(String url) {
        entity.setHeadImgUrl(url);
    }

    @Override
    public void updateSuccess() {
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
