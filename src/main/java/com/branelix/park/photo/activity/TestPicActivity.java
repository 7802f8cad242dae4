/*
 * Entry screen of the album picker. On creation it loads image buckets through AlbumHelper and at
 * once opens the first bucket, in PImageGridActivity for single mode or in ImageGridActivity for
 * multi mode. Underneath, it lists every bucket so the user can back out of the grid and open
 * another one. The grid's answer comes back through onActivityResult, which either passes the
 * chosen data on to this screen's caller and finishes, or, in multi mode, keeps the partial
 * selection in drr for the next grid it opens.
 */
package com.branelix.park.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.photo.AlbumHelper;
import com.branelix.park.photo.adapter.ImageBucketAdapter;
import com.branelix.park.photo.bean.ImageBucket;
import com.branelix.park.widget.EaseTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestPicActivity extends BaseActivity {
    /**
     * 21 and 22 are request codes sent to the grids. 23 to 25 are result codes the grids return,
     * and this screen hands 23 and 24 on to its own caller.
     */
    public static final int CHOOSESINGLEPHOTO = 21;
    public static final int CHOOSEMULTIPHOTO = 22;
    public static final int CHOOSESINGLEPHOTORESULT = 23;
    public static final int CHOOSEMULTIPHOTORESULT = 24;
    //多图模式，未完成选择返回来的
    public static final int CHOOSEMULTIPHOTORESULTUNDO = 25;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    AlbumHelper helper;
    List<ImageBucket> dataList;

    @BindView(R.id.activity_image_bucket_rv)
    RecyclerView mRecyclerView;
    ImageBucketAdapter adapter;
    /**
     * Paths picked so far in multi mode. The list goes with every multi-grid launch and is
     * replaced when a grid returns CHOOSEMULTIPHOTORESULTUNDO.
     */
    private List<String> drr;
    private boolean isSingle;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);
        ButterKnife.bind(this);

        titleBar.setTitle("选择相册");
        titleBar.setRightText("取消");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no extras the screen defaults to single-pick mode and a limit of 9 images.
        isSingle = getIntent().getBooleanExtra("isSingle", true);
        drr = new ArrayList<>();
        size = getIntent().getIntExtra("size", 9);

        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        // 获得图片集合。也作为默认进入的相册
        dataList = helper.getImagesBucketList();

        // With no buckets there is nothing to pick, so the screen closes before any grid is
        // launched, and initView never runs.
        if (dataList == null || dataList.size() <= 0) {
            showToast("相册无照片");
            finish();
        } else {
            //默认进入第一个相册
            if (isSingle) {
                Intent intent = new Intent(TestPicActivity.this,PImageGridActivity.class);
                intent.putExtra("album", (Serializable) dataList.get(0).bucketName);
                intent.putExtra("dataList", (Serializable) dataList.get(0).imageList);
                startActivityForResult(intent, CHOOSESINGLEPHOTO);
            } else {
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("album", (Serializable) dataList.get(0).bucketName);
                intent.putExtra("dataList", (Serializable) dataList.get(0).imageList);
                intent.putExtra("drr", (Serializable) drr);
                intent.putExtra("size", size);
                startActivityForResult(intent, CHOOSEMULTIPHOTO);
            }
            initView();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImageBucketAdapter(dataList);
        adapter.openLoadAnimation(1);
        mRecyclerView.setAdapter(adapter);

        // A tap on a row's registered child view opens that bucket with the same target and extras
        // as the default launch in onCreate.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSingle) {
                    Intent intent = new Intent(TestPicActivity.this, PImageGridActivity.class);
                    intent.putExtra("album", (Serializable) dataList.get(position).bucketName);
                    intent.putExtra("dataList", (Serializable) dataList.get(position).imageList);
                    startActivityForResult(intent, CHOOSESINGLEPHOTO);
                } else {
                    Intent intent = new Intent(TestPicActivity.this, ImageGridActivity.class);
                    intent.putExtra("album", (Serializable) dataList.get(position).bucketName);
                    intent.putExtra("dataList", (Serializable) dataList.get(position).imageList);
                    intent.putExtra("drr", (Serializable) drr);
                    intent.putExtra("size", size);
                    startActivityForResult(intent, CHOOSEMULTIPHOTO);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //单图模式，返回来
            case CHOOSESINGLEPHOTO:
                // Any other result code, such as a back press from the grid, leaves this list open
                // so another bucket can be chosen.
                if (resultCode == CHOOSESINGLEPHOTORESULT) {
                    // Without data the screen still finishes, but it sets no result for the
                    // caller.
                    if (null != data) {
                        setResult(CHOOSESINGLEPHOTORESULT, data);
                    }
                    finish();
                }
                break;
            //多图模式，返回来
            case CHOOSEMULTIPHOTO:
                if (resultCode == CHOOSEMULTIPHOTORESULT) {
                    if (null != data) {
                        setResult(CHOOSEMULTIPHOTORESULT, data);
                    }
                    finish();
                } else if (resultCode == CHOOSEMULTIPHOTORESULTUNDO) {
                    // Keeping the returned list means the next bucket opens with the same picks
                    // and numbering, so a selection can span several albums.
                    drr = (List<String>) data.getSerializableExtra("drr");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        // This returns a color resource id, not a resolved color value.
        return R.color.title_bar_bg;
    }
}
