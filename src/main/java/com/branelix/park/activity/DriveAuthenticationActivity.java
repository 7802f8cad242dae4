/*
 * Collects a driver's licence verification. The user enters a name and an 18-digit ID number, then
 * supplies a front photo and a secondary-page photo, each taken with the camera or picked from the
 * album. The field type records which image slot was tapped, and every capture path ends in
 * onActivityResult. That method compresses the image with Luban and stores its local path in
 * mFilePath1 or mFilePath2. On submit, toService uploads the first file and then calls itself to
 * upload the second, keeping the returned URLs in image1 and image2; only after both succeed does
 * setData post the form and close the screen with a result.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;
import com.branelix.park.photo.FileUtils;
import com.branelix.park.photo.activity.TestPicActivity;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.Validation;
import com.branelix.park.utils.permissions.PermissionUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_drive_authentication_et_name)
    EditText et_name;
    @BindView(R.id.activity_drive_authentication_et_idcard)
    EditText et_idcard;
    @BindView(R.id.activity_drive_authentication_iv_front)
    ImageView iv_front;
    @BindView(R.id.activity_drive_authentication_iv_behind)
    ImageView iv_behind;
    /**
     * Absolute path of the file the camera app is asked to write to. It is rebuilt with a new
     * timestamped name each time the camera option is granted, and onActivityResult reads it back.
     */
    private String photoPath;
    private ChooseDialogFragment chooseDialogFragment;
    /**
     * 1 when the front image was tapped, 2 for the secondary page. It is read when compression
     * finishes, so the image goes to whichever slot was tapped last.
     */
    private int type;
    /**
     * mFilePath1 and mFilePath2 hold the compressed local files for the front and secondary page,
     * and both must be non-empty before submit. image1 and image2 receive the server URLs from the
     * two uploads and are sent by setData.
     */
    private String mFilePath1, mFilePath2, image1, image2;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: the camera capture
     * uses 1 and the album picker uses 0.
     */
    public static final int TAKE_PICTURE = 1;
    public static final int PHOTO_ZOOM = 0;

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_authentication);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout. It must also come before any use of titleBar.
        ButterKnife.bind(this);
        titleBar.setTitle("驾照认证");
        titleBar.leftBack(this);
        // One dialog instance is reused for both image slots. It reports option 0 for 拍照 (take
        // photo) and 1 for 从手机相册选择 (choose from the phone album).
        chooseDialogFragment = new ChooseDialogFragment();
        chooseDialogFragment.setDataCallback(new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int titlePosition) {
                switch (titlePosition) {
                    case 0:
                        // Request code 96 must match the branch in onRequestPermissionsResult,
                        // which repeats this onSuccess body when the grant arrives through the
                        // system dialog.
                        PermissionUtils.requstActivityCaramer(DriveAuthenticationActivity.this, 96, new PermissionUtils.OnRequestCarmerCall() {
                            @Override
                            public void onSuccess() {
                                photoPath = FileUtils.SDPATH2;
                                File file = new File(photoPath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // Example: a directory /x/photos and a clock reading of 123456 ms
                                // give /x/photos/123456.jpg, so each capture writes a new file.
                                photoPath = photoPath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                                photo();
                            }

                            @Override
                            public void onDilogCancal() {

                            }
                        });
                        break;
                    case 1:
                        // Request code 97 pairs with the storage branch in
                        // onRequestPermissionsResult. The picker opens in single-image mode and
                        // answers under PHOTO_ZOOM.
                        PermissionUtils.requstAcivityStorage(DriveAuthenticationActivity.this, 97, new PermissionUtils.OnRequestCarmerCall() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(DriveAuthenticationActivity.this, TestPicActivity.class);
                                intent.putExtra("isSingle", true);
                                startActivityForResult(intent, PHOTO_ZOOM);
                            }

                            @Override
                            public void onDilogCancal() {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The button and both image views route here. The button branch checks the fields in order and
     * stops at the first failure with a toast. The upload starts only when the name and ID number
     * are filled in, the ID passes Validation.IDCardValidate, and both photos are present.
     */
    @OnClick({R.id.activity_drive_authentication_btn, R.id.activity_drive_authentication_iv_behind, R.id.activity_drive_authentication_iv_front})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_drive_authentication_btn:
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请填写身份证姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_idcard.getText().toString())) {
                    showToast("请填写18位身份证号");
                    return;
                }
                if (!Validation.IDCardValidate(et_idcard.getText().toString())) {
                    showToast("身份证号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mFilePath1)) {
                    showToast("请上传正页照片");
                    return;
                }
                if (TextUtils.isEmpty(mFilePath2)) {
                    showToast("请上传副页照片");
                    return;
                }
                // This progress dialog is closed by toService's callbacks, or by its missing-file
                // check.
                CustomProgress.show(DriveAuthenticationActivity.this, "上传中...", true, null);
                toService("1");
                break;
            case R.id.activity_drive_authentication_iv_front:
                // type is set before the dialog opens so that the chosen image lands in the front
                // slot. The branch below does the same for the secondary page, using 2.
                type = 1;
                chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
                break;
            case R.id.activity_drive_authentication_iv_behind:
                type = 2;
                chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
                break;
        }
    }

    /**
     * Uploads one image: str "1" selects mFilePath1, and any other value selects mFilePath2. On
     * success for "1" the callback calls toService("2"), and on success for the second it calls
     * setData. The three requests therefore run strictly one after another, and a network failure
     * or an error response stops the sequence with a toast.
     */
    public void toService(final String str) {
        String mFilePath = null;
        if (TextUtils.equals(str, "1")) {
            mFilePath = mFilePath1;
        } else {
            mFilePath = mFilePath2;
        }
        final File file = new File(mFilePath);
        // If the compressed file no longer exists, the dialog is closed and nothing is sent, with
        // no message.
        if (!file.exists()) {
            CustomProgress.hideProgress();
            return;
        }
        // The multipart part is named imgFile, and its file name is the text after the last slash;
        // for example, /a/b/123.jpg is sent as 123.jpg.
        OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "kindeditor/php/uploadApi.php?mode=1")
                .addFile("imgFile", mFilePath.substring(mFilePath.lastIndexOf("/") + 1), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("===============", e.getMessage());
                        CustomProgress.hideProgress();
                        showToast("图片上传失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                        LogUtils.e("===============上传头像", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The server signals success with errno "0" and returns the stored
                            // image address under url. Any other errno shows its errmsg and sends
                            // no further request.
                            if (TextUtils.equals(jsonObject.getString("errno"), "0")) {
                                if (TextUtils.equals(str, "1")) {
                                    image1 = jsonObject.getString("url");
                                    toService("2");
                                } else {
                                    image2 = jsonObject.getString("url");
                                    setData();
                                }
                            } else {
                                showToast(jsonObject.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the form with the trimmed name, the ID number as typed, and the two uploaded URLs. The
     * request is tagged with this activity.
     */
    private void setData() {
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.driver")
                .tag(this)
                .params(Z_RequestParams.getDriverCertifiedParams(et_name.getText().toString().trim(), et_idcard.getText().toString(), image1, image2))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                        showToast("提交失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("==========驾照认证", response);
                        CustomProgress.hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("errno"), "0")) {
                                showToast(jsonObject.getString("errmsg"));
                                // Only on errno "0" does the screen return
                                // PersonalInfoActivity.ISDRIVER as its result code and close.
                                // Otherwise it stays open and shows the server's errmsg.
                                setResult(PersonalInfoActivity.ISDRIVER);
                                finish();
                            } else {
                                showToast(jsonObject.getString("errmsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Launches the camera with photoPath as the output file, so the photo is written there rather
     * than returned in the result intent. photoPath must already be set.
     */
    public void photo() {
        File file = new File(photoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(this, "com.bfhd.rental.fileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Both branches compress the chosen image with Luban at THIRD_GEAR and show a progress dialog
     * while it runs. They then store the compressed file's path and display it in the slot given
     * by type: 1 for the front, any other value for the secondary page. A result code other than
     * the expected one does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PHOTO_ZOOM:
                // The picker answers with its own result code rather than RESULT_OK, and puts the
                // chosen image's file path in the uri extra.
                if (resultCode == TestPicActivity.CHOOSESINGLEPHOTORESULT) {
                    if (data != null) {
                        Luban.compress(this, new File(data.getExtras().getString("uri")))
                                .putGear(Luban.THIRD_GEAR)
                                .launch(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        CustomProgress.show(DriveAuthenticationActivity.this, "加载中...", true, null);
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The dialog opened in onStart is closed only if it is
                                        // still showing. The failure toast below likewise appears
                                        // only while the dialog is up.
                                        if (CustomProgress.dialogIshowing()) {
                                            CustomProgress.hideProgress();
                                        }
                                        if (type == 1) {
                                            mFilePath1 = Uri.fromFile(file).getPath();
                                            Glide.with(DriveAuthenticationActivity.this).load(mFilePath1).into(iv_front);
                                        } else {
                                            mFilePath2 = Uri.fromFile(file).getPath();
                                            Glide.with(DriveAuthenticationActivity.this).load(mFilePath2).into(iv_behind);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (CustomProgress.dialogIshowing()) {
                                            CustomProgress.hideProgress();
                                            showToast("获取图片失败");
                                        }
                                    }
                                });
                    }
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // photoPath was set before the camera was launched, and the camera wrote the
                    // full photo there because of EXTRA_OUTPUT.
                    if (!TextUtils.isEmpty(photoPath)) {
                        Luban.compress(this, new File(photoPath))
                                .putGear(Luban.THIRD_GEAR)
                                .launch(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        CustomProgress.show(DriveAuthenticationActivity.this, "加载中...", true, null);
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        if (CustomProgress.dialogIshowing()) {
                                            CustomProgress.hideProgress();
                                        }
                                        if (type == 1) {
                                            mFilePath1 = Uri.fromFile(file).getPath();
                                            Glide.with(DriveAuthenticationActivity.this).load(mFilePath1).into(iv_front);
                                        } else {
                                            mFilePath2 = Uri.fromFile(file).getPath();
                                            Glide.with(DriveAuthenticationActivity.this).load(mFilePath2).into(iv_behind);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (CustomProgress.dialogIshowing()) {
                                            CustomProgress.hideProgress();
                                            showToast("获取图片失败");
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the answers to the system permission dialogs raised in onCreate. Code 96 leads
        // to the camera and 97 to the album picker, repeating the onSuccess bodies used there.
        if (96 == requestCode) {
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
        } else if (97 == requestCode) {
            PermissionUtils.perMissionStorageResult(this, 3, grantResults, new PermissionUtils.OnRequestCarmerCall() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(DriveAuthenticationActivity.this, TestPicActivity.class);
                    intent.putExtra("isSingle", true);
                    startActivityForResult(intent, PHOTO_ZOOM);
                }

                @Override
                public void onDilogCancal() {

                }
            });
        }

    }
}
