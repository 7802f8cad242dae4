/*
 * Runs a feedback screen that either sends a timeout complaint or sends feedback with optional
 * images, chosen by the boolean "outtime" extra. Images come from two routes. A camera capture is
 * compressed with Luban and becomes the only grid item. A multi-select picker's list of paths
 * replaces the grid items. On send in feedback mode, the grid's paths are uploaded through
 * FileModel and the returned URLs are joined with commas. In either mode, commit then posts the
 * trimmed text, a type and that image string as JSON. The send button is enabled only while the
 * trimmed text is non-empty, and requests tagged with this activity are cancelled in onDestroy.
 */
package com.branelix.park.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.ImageSelectAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.entity.ImageSelectEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;
import com.branelix.park.model.impl.FileModel;
import com.branelix.park.photo.FileUtils;
import com.branelix.park.photo.activity.TestPicActivity;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.permissions.PermissionUtils;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the ButterKnife binding can route send-button clicks to
 * onClick.
 */
public class MyFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.btn_feedback)
    Button btn_feedback;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    /**
     * Read once in onCreate and never changed afterwards. It sets the title, hides the image grid,
     * makes setData skip the upload, and makes commit send type 1 instead of 2.
     */
    private boolean outtime;
    /**
     * The grid's item listener uses this field, but it is assigned only after that listener is
     * installed. This works because item clicks cannot arrive until onCreate has returned.
     */
    private ChooseDialogFragment chooseDialogFragment;
    /**
     * Its list of ImageSelectEntity paths is exactly what setData uploads, in adapter order.
     */
    private ImageSelectAdapter mImageAdapter;



    /**
     * Passing true opens the timeout-complaint variant, with no image grid and request type 1.
     */
    public static void startUI(Activity activity, boolean outtime) {
        Intent intent = new Intent(activity, MyFeedbackActivity.class);
        intent.putExtra("outtime", outtime);
        activity.startActivity(intent);
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_feedback);
        ButterKnife.bind(this);
        // The picked images are laid out four per row.
        vRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        mImageAdapter = new ImageSelectAdapter(null);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell opens the chooser dialog, and taps on earlier cells are
                // ignored. For example, with three items only position 2 reacts.
                if (position == adapter.getData().size() - 1) {
                    chooseDialogFragment.show(getSupportFragmentManager(), "choose");
                }
            }
        });
        vRecyclerView.setAdapter(mImageAdapter);
        chooseDialogFragment = new ChooseDialogFragment();
        // Option 0 starts the camera flow and option 1 starts the multi-select gallery flow.
        chooseDialogFragment.setDataCallback(new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:
                        requestPermission();
                        break;
                    case 1:
                        // The picker opens only after the storage permission, requested with code
                        // 97, has been granted.
                        PermissionUtils.requstAcivityStorage(MyFeedbackActivity.this, 97, new PermissionUtils.OnRequestCarmerCall() {
                            @Override
                            public void onSuccess() {
                                mFilePath = FileUtils.SDPATH2;
                                File destDir = new File(mFilePath);
                                if (!destDir.exists()) {
                                    destDir.mkdirs();
                                }
                                // This builds a millisecond-timestamp .jpg name inside SDPATH2,
                                // after making sure the directory exists.
                                mFilePath = mFilePath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";

                                Intent startIntent = new Intent(MyFeedbackActivity.this, TestPicActivity.class);
                                // isSingle=false asks for multiple selection. The chosen paths are
                                // read in the CHOOSEMULTIPHOTORESULT branch of onActivityResult.
                                startIntent.putExtra("isSingle",false);
                                startActivityForResult(startIntent, PHOTO_ZOOM);
                            }

                            @Override
                            public void onDilogCancal() {

                            }
                        });
                        break;
                }
            }
        });

        outtime = getIntent().getBooleanExtra("outtime", false);
        if (outtime) {
            titleBar.setTitle("超时投诉");
            btn_feedback.setText("超时投诉");
            // The grid is hidden because in timeout mode setData calls commit("") and never
            // uploads images.
            vRecyclerView.setVisibility(View.GONE);
        } else {
            titleBar.setTitle("意见反馈及申诉");
        }
        titleBar.leftBack(this);
        createStatusBarTextIconColorDepth(true);


        // This sets the initial enabled state, and after that the watcher below keeps the button
        // in step with the text.
        if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
            btn_feedback.setEnabled(false);
        } else {
            btn_feedback.setEnabled(true);
        }

        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so whitespace alone counts as empty. For example, "   "
                // disables the button and dims it to alpha 0.5.
                if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
                    btn_feedback.setEnabled(false);
                    btn_feedback.setAlpha(0.5f);
                } else {
                    btn_feedback.setEnabled(true);
                    btn_feedback.setAlpha(1.0f);
                }
            }
        });

    }

    /**
     * Before Android M, permissions are granted at install time, so the capture starts at once.
     * From M onward the capture starts at once only if CAMERA is already granted. Otherwise CAMERA
     * and WRITE_EXTERNAL_STORAGE are requested with code 291.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MyFeedbackActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    ActivityCompat.requestPermissions(MyFeedbackActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            291);
                }
            } else {
                photo();
            }
        } else {
            photo();
        }

    }

    public void photo() {
        photoPath = FileUtils.SDPATH2;
        File destDir = new File(photoPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        photoPath = photoPath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File outputImage = new File(photoPath);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri imageUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(this
                    , "com.branelix.park.fileprovider", outputImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera app writes the full-size image to the EXTRA_OUTPUT Uri rather than returning
        // it in the result Intent.
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is on resultCode, not requestCode, so each branch is chosen by the code the
        // returning activity sets.
        switch (resultCode) {
            case 0:
                // This branch runs only when resultCode also equals
                // TestPicActivity.CHOOSESINGLEPHOTORESULT and data is present. The picked "uri"
                // path is cropped to an oval with a 500:500 aspect ratio into a new timestamped
                // file.
                if (resultCode == TestPicActivity.CHOOSESINGLEPHOTORESULT && data != null) {
                    Bundle extras = data.getExtras();
                    String uri = extras.getString("uri");
                    Uri fromFile = Uri.fromFile(new File(uri));
                    mFilePath = FileUtils.SDPATH2;
                    File destDir = new File(mFilePath);
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    mFilePath = mFilePath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    Uri parse = Uri.fromFile(new File(mFilePath));
                    CropImage.activity(fromFile)
                            .setAspectRatio(500, 500)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setOutputUri(parse)
                            .setAllowFlipping(false)
                            .start(this);

                }
                break;
            case RESULT_OK:
                // photoPath is set only by photo(), so an empty value means there is no captured
                // file to compress.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(photoPath)) {
                    Luban.compress(this, new File(photoPath))
                            .putGear(Luban.THIRD_GEAR)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // A progress dialog covers the compression, and onSuccess or
                                    // onError hides it.
                                    CustomProgress.show(MyFeedbackActivity.this, "加载中...", true, null);
                                    mFilePath = FileUtils.SDPATH2;
                                    File destDir = new File(mFilePath);
                                    if (!destDir.exists()) {
                                        destDir.mkdirs();
                                    }
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (CustomProgress.dialogIshowing()) {
                                        CustomProgress.hideProgress();
                                    }
                                    // The grid is replaced with a one-item list holding the
                                    // compressed file. A camera capture therefore discards any
                                    // images picked earlier.
                                    List<ImageSelectEntity> data = new ArrayList<>();
                                    ImageSelectEntity imageSelectEntity = new ImageSelectEntity(file.getAbsolutePath());
                                    data.add(imageSelectEntity);
                                    mImageAdapter.setNewData(data);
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
                break;
            case TestPicActivity.CHOOSEMULTIPHOTORESULT:
                ToastUtils.showShortToast("多张图片");
                // "drr" carries the picked file paths. Each path becomes one ImageSelectEntity,
                // and together they replace the grid's data.
                ArrayList<String> drr = (ArrayList<String>)data.getSerializableExtra("drr");
                ToastUtils.showShortToast(drr.size()+"");
                List<ImageSelectEntity> data2 = new ArrayList<>();
                for (String s:drr) {
                     ImageSelectEntity imageSelectEntity = new ImageSelectEntity(s);
                    data2.add(imageSelectEntity);
                }
                mImageAdapter.setNewData(data2);
                break;
        }
    }

    /**
     * The destination path for the gallery and crop flows, rebuilt as a fresh timestamped .jpg
     * each time it is used.
     */
    private String mFilePath;
    public static final int PHOTO_RESULT = 2;
    /**
     * Request code for the camera capture started in photo().
     */
    public static final int TAKE_PICTURE = 1;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request code for the multi-select picker.
     */
    public static final int PHOTO_ZOOM = 0;
    /**
     * The camera's output path, set in photo() and read when RESULT_OK arrives.
     */
    private String photoPath;


    /**
     * Called through the debouncing listener in the ButterKnife binding, and only the send button
     * is handled.
     */
    @Override
    @OnClick({R.id.btn_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
                setData();
                break;
        }
    }

    /**
     * Timeout mode posts immediately with an empty image string. Otherwise the grid's file paths
     * are uploaded for the current user id, and commit runs only from the upload's success
     * callback.
     */
    private void setData() {
        if (outtime) {
            commit("");
        } else {
            FileModel fileModel = new FileModel();
            String userid = MyApplication.getInstance().getBaseSharePreference().readUserId();
            List<ImageSelectEntity> data = mImageAdapter.getData();
            ArrayList<String> paths = new ArrayList<String>();
            for (ImageSelectEntity imageSelectEntity: data) {
                paths.add(imageSelectEntity.getFilePath());
            }
            fileModel.uploadFiles("1",userid,paths)
                    .subscribe(new SingleObserver<ResponseBody<List<String>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(ResponseBody<List<String>> listResponseBody) {
                             // The returned URLs are joined with commas and the trailing comma is
                             // dropped. For example, ["a","b"] gives "a,b" and an empty list gives
                             // "".
                             List<String> data = listResponseBody.getData();
                             StringBuilder urls = new StringBuilder();
                             for (String url:data) {
                                 urls.append(url+",");
                             }
                             if (urls.length() >0) {
                                 urls.deleteCharAt(urls.length()-1);
                             }
                             commit(urls.toString());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On upload failure the error is logged and shown to the user, and
                            // commit is not called.
                            e.printStackTrace();
                            ToastUtils.showShortToast("图片上传失败");
                        }
                    });
        }
    }

    /**
     * Sends type 1 in timeout mode and 2 otherwise, together with the trimmed text and the image
     * string. The request is tagged with this activity so onDestroy can cancel it.
     */
    private void commit(String images) {
        int type = 0;
        if (outtime) {
            type = 1;
        } else {
            type = 2;
        }
        CustomProgress.show(this, "反馈中...", true, null);
        OkHttpUtils.postString()
                .url(BaseContent.apiBaseUrl + "api-or/feedBack/save")
                .tag(this)
                .content(new Gson().toJson(Z_RequestParams.getFeedbackParams(et_feedback.getText().toString().trim(), type, images)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("反馈失败");
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("==========意见反馈", response);
                        // The progress dialog is hidden on both the error and the response path.
                        CustomProgress.hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The screen closes only when the string field "ret" equals "200". Any
                            // other value leaves the screen open, and unparsable JSON is only
                            // logged.
                            if ("200".equals(jsonObject.getString("ret"))) {
                                ToastUtils.showShortToast("反馈成功");
                                finish();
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
        // Cancels any in-flight request tagged with this activity, so its callbacks do not run
        // against a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

}
