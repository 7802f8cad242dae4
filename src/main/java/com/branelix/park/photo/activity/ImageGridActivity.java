/*
 * Shows one album's images in a three-column grid and lets the user tick up to `size` of them. The
 * ticked paths are kept in `drr`, a list that comes in with the intent, is passed to
 * ImageGridAdapter and PhotoDetailsActivity, and is sent back to the caller. Tapping a thumbnail
 * opens PhotoDetailsActivity, and tapping the item layout toggles the selection. The finish button
 * shows a progress dialog and runs goToZoom, which walks `drr` from index `pos` and replaces each
 * local path with the path of a compressed file. When that walk passes its last entry, message 2
 * on mHandler returns `drr` with CHOOSEMULTIPHOTORESULT, while back returns it with
 * CHOOSEMULTIPHOTORESULTUNDO.
 */
package com.branelix.park.photo.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.photo.adapter.ImageGridAdapter;
import com.branelix.park.photo.bean.ImageItem;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.widget.CustomProgress;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 网格显示缩略图的界面
 */
@SuppressWarnings("unused")
public class ImageGridActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for PhotoDetailsActivity; the next two are the result codes onActivityResult
     * tells apart.
     */
    public static final int PHOTODETAILS = 101;
    public static final int PHOTODETAILSBACK = 102;
    public static final int PHOTODETAILSCONFIRM = 103;
    /**
     * Paths of the ticked images. Taps and goToZoom both change this list in place, and it is the
     * list put into every returned intent.
     */
    private List<String> drr;
    private List<ImageItem> dataList;
    /**
     * Maximum number of images that can be ticked; the "size" extra, or 9 if the caller sends
     * none.
     */
    private int size;
    /**
     * Index of the drr entry goToZoom is handling; it starts at 0 and only moves forward.
     */
    private int pos = 0;
    @BindView(R.id.activity_image_grid_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_image_grid_textView_title)
    TextView title;
    @BindView(R.id.activity_image_grid_btn)
    Button bt;
    private ImageGridAdapter adapter;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * toasts and the finish below run on the UI thread even when they are triggered from
     * compression callbacks. Message 0 is the selection-limit toast, 1 the missing-file toast, and
     * 2 ends the finish flow.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(ImageGridActivity.this,
                            "最多选择" + size + "张图片！", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(ImageGridActivity.this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                    break;
                // By this point drr holds the compressed path for every entry that compressed, and
                // the original path for every entry that failed or was skipped.
                case 2:
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("drr", (Serializable) drr);
                    setResult(TestPicActivity.CHOOSEMULTIPHOTORESULT, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        ButterKnife.bind(this);
        size = getIntent().getIntExtra("size", 9);
        drr = (List<String>) getIntent().getSerializableExtra("drr");
        dataList = (List<ImageItem>) getIntent().getSerializableExtra("dataList");
        title.setText(getIntent().getStringExtra("album"));
        // Three columns; the item decoration below picks the last column by taking position % 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageGridAdapter(dataList, drr);
        adapter.openLoadAnimation(1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A thumbnail tap hands the position, the limit, the current selection and the
                    // full list to the detail viewer, whose answer arrives under PHOTODETAILS.
                    case R.id.item_image_grid_iv:
                        Intent intent = new Intent(ImageGridActivity.this, PhotoDetailsActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("size", size);
                        intent.putExtra("drr", (Serializable) drr);
                        intent.putExtra("dataList", (Serializable) dataList);
                        startActivityForResult(intent, PHOTODETAILS);
                        break;
                    // A tap on the item layout toggles its selection. Items that are flagged as
                    // errors give toast 1. Below the limit, an unticked item is added if its file
                    // exists and a ticked item is removed. At the limit, only removal is allowed.
                    // For example, with size 9 and nine paths already in drr, tapping an unticked
                    // image shows "最多选择9张图片！" and changes nothing.
                    case R.id.item_image_grid_rl:
                        String path = ((ImageItem) adapter.getData().get(position)).getImagePath();
                        LogUtils.e("==============", path);
                        if (!((ImageItem) adapter.getData().get(position)).isError()) {
                            if (drr.size() < size) {
                                if (!((ImageItem) adapter.getData().get(position)).isSelected()) {
                                    // The file is checked only when adding, so an item whose file
                                    // has vanished can still be unticked.
                                    if (new File(path).exists()) {
                                        ((ImageItem) adapter.getData().get(position)).setSelected(true);
                                        drr.add(path);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        mHandler.sendEmptyMessage(1);
                                    }
                                } else if (((ImageItem) adapter.getData().get(position)).isSelected()) {
                                    ((ImageItem) adapter.getData().get(position)).setSelected(false);
                                    // Removes the first string in drr equal to this path.
                                    drr.remove(path);
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (drr.size() >= size) {
                                if (((ImageItem) adapter.getData().get(position)).isSelected()) {
                                    ((ImageItem) adapter.getData().get(position)).setSelected(false);
                                    drr.remove(path);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }
                            // The button label shows the new count after every tap on an item that
                            // is not an error item.
                            bt.setText("完成(" + drr.size() + ")");
                        } else {
                            mHandler.sendEmptyMessage(1);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Every cell gets 3dp on the left, 2dp on top and 4dp at the bottom. Only third-column
        // cells also get 3dp on the right, for example adapter positions 2, 5 and 8.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = UIUtils.dp2px(3);
                outRect.top = UIUtils.dp2px(2);
                outRect.bottom = UIUtils.dp2px(4);
                if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.right = UIUtils.dp2px(3);
                }
            }
        });


        // Ticks each item whose path exactly equals a string already in drr, so that a selection
        // passed in by the caller shows up in the grid.
        for (int i = 0; i < dataList.size(); i++) {
            if (drr.size() > 0) {
                for (int j = 0; j < drr.size(); j++) {
                    if (dataList.get(i).getImagePath().equals(drr.get(j))) {
                        dataList.get(i).setSelected(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Shows the starting count, which is the size of the incoming selection.
        bt.setText("完成(" + drr.size() + ")");
    }

    @Override
    @OnClick({R.id.activity_image_grid_linearLayout_back, R.id.activity_image_grid_textView_cancel, R.id.activity_image_grid_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // The header back button behaves like onBackPressed: the current selection goes back
            // with the UNDO code.
            case R.id.activity_image_grid_linearLayout_back:
                Intent intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(TestPicActivity.CHOOSEMULTIPHOTORESULTUNDO, intent);
                finish();
                break;
            // Cancel sets CHOOSEMULTIPHOTORESULT without an intent, so the caller receives no
            // "drr" extra.
            case R.id.activity_image_grid_textView_cancel:
                setResult(TestPicActivity.CHOOSEMULTIPHOTORESULT);
                finish();
                break;
            // The dialog is not cancelable, so it stays until message 2 hides it at the end of
            // goToZoom.
            case R.id.activity_image_grid_btn:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomProgress.show(ImageGridActivity.this, "加载中...", false, null);
                        goToZoom();
                    }
                });
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTODETAILS:
                if (resultCode == PHOTODETAILSBACK) {
                    // The detail screen returned its own copy of the selection; it replaces drr
                    // and is passed to the adapter so the ticks match.
                    drr = (List<String>) data.getSerializableExtra("drr");
                    adapter.setData(drr);
                } else if (resultCode == PHOTODETAILSCONFIRM) {
                    // On confirm, the detail screen's intent is passed on unchanged as this
                    // screen's result, and this screen closes as well.
                    setResult(TestPicActivity.CHOOSEMULTIPHOTORESULT, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("drr", (Serializable) drr);
        setResult(TestPicActivity.CHOOSEMULTIPHOTORESULTUNDO, intent);
        finish();
    }

    /**
     * 压缩照片
     */
    private void goToZoom() {
        // An empty selection finishes straight away through message 2.
        if (drr.isEmpty()) {
            mHandler.sendEmptyMessage(2);
            return;
        }
        // Each call handles one entry. Every branch then either sends message 2 when pos is the
        // last index, or moves pos forward and calls goToZoom again. Entries that contain "url:"
        // are not compressed. For example, with drr = [a, "url:x", b], a is compressed and
        // replaced, index 1 is skipped, b is compressed, and then the screen finishes.
        if (drr.get(pos).contains("url:")) {
            if (pos == drr.size() - 1) {
                mHandler.sendEmptyMessage(2);
            } else {
                pos++;
                goToZoom();
            }
        } else {
            // The size, height, width and gear limits are passed to Luban as they stand. The next
            // step runs only from its callback.
            Luban.compress(ImageGridActivity.this, new File(drr.get(pos)))
                    .setMaxSize(500)
                    .setMaxHeight(1920)
                    .setMaxWidth(1080)
                    .putGear(4)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Writes the compressed file's path over the source path at the same
                            // index.
                            drr.set(pos, file.getAbsolutePath());
                            if (pos == drr.size() - 1) {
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

    /**
     * Colour resource that BaseActivity is given for the status bar.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
