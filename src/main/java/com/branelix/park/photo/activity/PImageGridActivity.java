/*
 * Shows one album's images in a three-column grid for picking a single image. Tapping a thumbnail
 * returns its path as "uri" with CHOOSESINGLEPHOTORESULT and closes the screen. If the file is
 * missing or the item is flagged as an error, it shows a toast instead. The header back button
 * only closes the screen, and cancel sets the result code with no data.
 */
package com.branelix.park.photo.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.photo.adapter.PmageGridAdapter;
import com.branelix.park.photo.bean.ImageItem;
import com.branelix.park.utils.UIUtils;

import java.io.File;
import java.util.List;

/**
 * 网格显示缩略图的界面
 */
@SuppressWarnings("unused")
public class PImageGridActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_pimage_grid_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_image_grid_textView_title)
    TextView title;
    List<ImageItem> dataList;
    private PmageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pimage_grid);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("album"));
        dataList = (List<ImageItem>) getIntent().getSerializableExtra("dataList");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PmageGridAdapter(dataList);
        adapter.openLoadAnimation(1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_image_grid_iv:
                        // The file's existence is checked first, and the item's error flag second;
                        // both must pass before the path is returned.
                        if (new File(((ImageItem) adapter.getData().get(position)).getImagePath()).exists() && !((ImageItem) adapter.getData().get(position)).isError()) {
                            Intent intent = new Intent();
                            intent.putExtra("uri", ((ImageItem) adapter.getData().get(position)).getImagePath());
                            setResult(TestPicActivity.CHOOSESINGLEPHOTORESULT, intent);
                            finish();
                        } else {
                            Toast.makeText(PImageGridActivity.this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Same spacing as the multi-select grid: 3dp left, 2dp top and 4dp bottom, plus 3dp right
        // for cells at positions where position % 3 == 2.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = UIUtils.dp2px(3);
                outRect.top = UIUtils.dp2px(2);
                outRect.bottom = UIUtils.dp2px(4);
                if (parent.getChildPosition(view) % 3 == 2) {
                    outRect.right = UIUtils.dp2px(3);
                }
            }
        });

    }


    @Override
    @OnClick({R.id.activity_image_grid_linearLayout_back, R.id.activity_image_grid_textView_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_image_grid_linearLayout_back:
                // No result is set here before the screen closes.
                finish();
                break;
            case R.id.activity_image_grid_textView_cancel:
                // The result code is sent without an intent, so the caller gets no "uri".
                setResult(TestPicActivity.CHOOSESINGLEPHOTORESULT);
                finish();
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
