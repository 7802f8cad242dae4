/*
 * Lets the user page through ImageItem entries and select or deselect them into the path list
 * "drr", up to the "size" limit, which defaults to 9. A badge shows the current image's one-based
 * position in drr, and the commit button shows the selection count. The back view and the back key
 * return drr with PHOTODETAILSBACK; a photo tap just finishes. Commit takes the image on screen if
 * nothing is selected, then compresses each local path in turn with Luban and stores the output
 * path in its place. A Handler message then returns drr with PHOTODETAILSCONFIRM.
 */
package com.branelix.park.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.photo.bean.ImageItem;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.zoom.ViewPagerFixed;
import com.branelix.park.widget.CustomProgress;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_photo_details_rl)
    RelativeLayout rl_title;
    @BindView(R.id.activity_photo_details_tv_title)
    TextView tv_title;
    @BindView(R.id.activity_photo_details_rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.activity_photo_details_tv_select)
    TextView tv_select;
    @BindView(R.id.activity_photo_details_btn)
    Button btn_commit;

    @BindView(R.id.activity_photo_details_vp)
    ViewPagerFixed mViewPager;

    /**
     * Current pager position; refresh and the select toggle act on the dataList item at this
     * position.
     */
    private int index;
    /**
     * Selection limit read from the "size" extra.
     */
    private int size;
    /**
     * Every image in the pager. drr holds the selected paths, matched to getImagePath by exact
     * string.
     */
    private List<ImageItem> dataList;
    private List<String> drr;

    private ImageAdapter mAdapter;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        ButterKnife.bind(this);

        index = getIntent().getIntExtra("ID", 0);
        size = getIntent().getIntExtra("size", 9);
        drr = (List<String>) getIntent().getSerializableExtra("drr");
        dataList = (List<ImageItem>) getIntent().getSerializableExtra("dataList");

        rl_title.setBackgroundColor(0x60000000);
        rl_bottom.setBackgroundColor(0x60000000);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;

                // The counter is one-based over dataList; refresh then updates the badge for the
                // image now shown.
                tv_title.setText(index + 1 + "/" + dataList.size());

                refresh(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mAdapter = new ImageAdapter(this);
        mAdapter.setDatas(dataList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(index);

        tv_title.setText(index + 1 + "/" + dataList.size());

        refresh(index);

        // Shows the count when there is one: three selections give "完成(3)", none gives "完成".
        btn_commit.setText(drr.size() == 0 ? "完成" : "完成(" + drr.size() + ")");
    }

    @Override
    @OnClick({R.id.activity_photo_details_rl_back, R.id.activity_photo_details_rl_select, R.id.activity_photo_details_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_photo_details_rl_back:
                intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(ImageGridActivity.PHOTODETAILSBACK, intent);
                finish();
                break;
            case R.id.activity_photo_details_rl_select:
                // Path of the image on screen; this exact string is what is added to or removed
                // from drr.
                final String str = dataList.get(index).getImagePath();

                // Items flagged as errors cannot be selected; a "找不到该文件！" toast is shown instead.
                if (dataList.get(index).isError()) {
                    Toast.makeText(this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Below the limit, a selected image is removed and an unselected one is added only
                // if its file exists. The badge then shows the new count: adding to two selections
                // shows "3".
                if (drr.size() < size) {
                    if (tv_select.isSelected()) {
                        if (tv_select.isSelected()) {
                            drr.remove(str);

                            tv_select.setSelected(false);
                            tv_select.setText("");
                        }
                    } else {
                        if (new File(str).exists()) {
                            drr.add(str);

                            tv_select.setSelected(true);
                            tv_select.setText(String.valueOf(drr.size()));
                        } else {
                            Toast.makeText(this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // At the limit only deselection works; trying to add shows a toast naming the
                    // limit.
                    if (drr.size() >= size) {
                        if (tv_select.isSelected()) {
                            drr.remove(str);

                            tv_select.setSelected(false);
                            tv_select.setText("");
                        } else {
                            Toast.makeText(this, "最多选择" + size + "张图片！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Updates the commit label after any change to drr.
                btn_commit.setText(drr.size() == 0 ? "完成" : "完成(" + drr.size() + ")");

                break;
            case R.id.activity_photo_details_btn:
                // With nothing selected, commit takes the image on screen as the only selection.
                if (drr.size() == 0) {
                    drr.add(dataList.get(index).getImagePath());
                }

                // goToZoom starts on a new thread. Each later step of the chain starts from
                // Luban's callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CustomProgress.show(PhotoDetailsActivity.this, "加载中...", false, null);

                        goToZoom();
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    /**
     * Scans drr for the path of the current item. On a match the badge shows its one-based
     * position and is selected: with ["a","b"] and "b" on screen it shows "2". Otherwise the badge
     * is cleared. With an empty drr the loop does not run and the badge stays as it was.
     */
    private void refresh(int index) {
        for (int i = 0; i < drr.size(); i++) {
            if (TextUtils.equals(dataList.get(index).getImagePath(), drr.get(i))) {
                tv_select.setText(String.valueOf(i + 1));
                tv_select.setSelected(true);
                break;
            } else {
                tv_select.setText("");
                tv_select.setSelected(false);
            }
        }

    }

    @Override
    public void onBackPressed() {
        intent = new Intent();
        intent.putExtra("drr", (Serializable) drr);
        setResult(ImageGridActivity.PHOTODETAILSBACK, intent);
        finish();
    }

    /**
     * Pager adapter over dataList. getCount reads datas, set through setDatas, while
     * instantiateItem reads dataList directly.
     */
    private class ImageAdapter extends PagerAdapter {

        private List<ImageItem> datas = new ArrayList<>();
        private LayoutInflater inflater;

        public ImageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A null argument keeps the previous list, which starts empty, but the pager is still
         * notified.
         */
        public void setDatas(List<ImageItem> datas) {
            if (datas != null)
                this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            if (imageLayout != null) {
                PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

                // A tap finishes with the fade transition and sets no result.
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                    }
                });

                final ProgressBar loading = new ProgressBar(PhotoDetailsActivity.this);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                loading.setLayoutParams(lp);
                ((FrameLayout) imageLayout).addView(loading);
                loading.setVisibility(View.VISIBLE);

                LogUtils.e("==============", "加载了" + position);

                // Loads the local path with a tenth-size thumbnail first. The spinner hides on
                // either outcome, and returning false lets Glide still apply the result.
                Glide.with(MyApplication.getInstance())
                        .load(dataList.get(position).getImagePath())
                        .thumbnail(0.1f)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                loading.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                loading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageView);

                container.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity, even when they are sent from the worker thread or Luban's callbacks. Message 2
     * ends the compression chain: it hides the progress dialog if it is showing and returns drr
     * with PHOTODETAILSCONFIRM.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }

                intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(ImageGridActivity.PHOTODETAILSCONFIRM, intent);
                finish();
            }
        }
    };

    // 当前正在压缩的图片下标
    private int pos;

    /**
     * Works through drr one entry at a time from pos. Entries containing "url:" are skipped, and
     * local ones are compressed. The next entry starts only from the previous compression
     * callback, and the last entry sends message 2. On a compression error the source path stays.
     */
    private void goToZoom() {
        // A "url:" anywhere in the entry counts. Such entries are skipped in the same call stack,
        // so several in a row nest that many calls.
        if (drr.get(pos).contains("url:")) {
            //不对网络图片进行压缩
            if (pos == drr.size() - 1) {
                //如果是最后一个
                mHandler.sendEmptyMessage(2);
            } else {
                pos++;
                goToZoom();
            }
        } else {
            // The entry is treated as a local file path.
            File thumbFile = new File(drr.get(pos));
            // Luban compresses the file within the listed limits and reports through onSuccess
            // with the output file or through onError.
            Luban.compress(this, thumbFile)
                    .setMaxSize(500)
                    .setMaxHeight(1920)
                    .setMaxWidth(1080)
                    .putGear(4)
                    .launch(new OnCompressListener() {
                        //设置回调

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file's path replaces the source at the same slot, so
                            // drr keeps its order and length.
                            drr.set(pos, file.getAbsolutePath());
                            // The last slot ends the chain: with three entries, message 2 is sent
                            // when pos is 2.
                            if (pos == drr.size() - 1) {
                                //如果是最后一个
                                mHandler.sendEmptyMessage(2);
                            } else {
                                pos++;
                                goToZoom();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The source path stays in drr and the next entry is started.
                            if (pos == drr.size() - 1) {
                                mHandler.sendEmptyMessage(2);
                            } else {
                                pos++;
                                goToZoom();
                            }
                        }
                    });
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0x0000;
    }
}
