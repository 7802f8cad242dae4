/*
 * Lists the user's parking spaces and handles per-row edit, share, lock and delete actions.
 * onCreate binds the views, and initView configures the RecyclerView, adapter and listeners and
 * triggers the first load; only after that is the LockPresenter created. getData asks
 * ParkListPresenter for the parks, and bindData and deleteSuccess are where its results arrive.
 * Returning from AddParkActivity, or receiving a CompleteParkEvent, reloads the list.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.ParkListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.CompleteParkEvent;
import com.branelix.park.entity.ParkEntity;
import com.branelix.park.iview.ILockView;
import com.branelix.park.iview.IParkListView;
import com.branelix.park.presenter.ILockPresenter;
import com.branelix.park.presenter.IParkListPresenter;
import com.branelix.park.presenter.impl.LockPresenter;
import com.branelix.park.presenter.impl.ParkListPresenter;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.button.ToggleButton;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的车位的界面
 */
public class ParkListActivity extends BaseActivity implements View.OnClickListener, IParkListView, ILockView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_park)
    TextView addPark;

   
    /**
     * Request code for AddParkActivity; onActivityResult reloads the list for it whatever the
     * result code.
     */
    private final int addParkPageRequestCode = 0;
    private VaryViewHelper helper;
    private ParkListAdapter mAdapter;
    private int page = 1;
    /**
     * Created in the field initializer with this activity as its view, so it exists before
     * onCreate runs.
     */
    private IParkListPresenter presenter = new ParkListPresenter(this);
    /**
     * Assigned only after initView returns, so it is null until onCreate finishes; the toggle
     * listener reads it only when a lock switch changes.
     */
    private ILockPresenter lockPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_list);
        ButterKnife.bind(this);
        initView();
        lockPresenter = new LockPresenter(this, this);
    }

    public void initView() {
        titleBar.setTitle("车位");
        titleBar.leftBack(this);
        helper = new VaryViewHelper(mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 10dp above and 5dp below, and every other row 5dp on each
                // side. The list therefore starts 10dp from the top, and each gap between rows is
                // 5 plus 5, or 10dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = UIUtils.dp2px(10);
                    outRect.bottom = UIUtils.dp2px(5);
                } else {
                    outRect.top = UIUtils.dp2px(5);
                    outRect.bottom =UIUtils.dp2px(5);
                }
            }
        });
        mAdapter = new ParkListAdapter();
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new ParkListAdapter.OnToggleChangedListener() {
            @Override
            public void onShareToggleChanged(boolean isChecked, boolean isFromUser, int position, ToggleButton button) {
                // Every presenter call in this activity passes the literal "1"; position is the
                // adapter row index of the toggled row.
                presenter.changeParkingStatus("1", position, isChecked, isFromUser);
            }

            @Override
            public void onLockToggleChanged(boolean isChecked, boolean isFromUser, int position, String lockId, String pin, ToggleButton button) {
                // Unchecked closes the lock and checked opens it; only openLock also receives the
                // ToggleButton.
                if (!isChecked) {
                    lockPresenter.closeLock("1", position, isFromUser, lockId, pin);
                } else {
                    lockPresenter.openLock("1", position, isFromUser, lockId, pin, button);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.vParkEdit:
                        AddParkActivity.startUI(ParkListActivity.this, mAdapter.getData().get(position), true);
                        break;
                    // Both branches open CompleteDataActivity with the same space id and entity.
                    // Only the last flag differs: false when getIsIntelligentLock() is 0, true for
                    // any other value.
                    case R.id.edit:
                        //表示未绑定锁
                        if (mAdapter.getData().get(position).getIsIntelligentLock() == 0) {
                            //显示绑定锁的界面
                            int parkingSpaceId = mAdapter.getData().get(position).getParkingSpaceId();
                            String pin = mAdapter.getData().get(position).getPin();
                            CompleteDataActivity.startUI(ParkListActivity.this, parkingSpaceId, mAdapter.getData().get(position), false);
                        } else {
                            //表示有绑定锁
                            int parkingSpaceId = mAdapter.getData().get(position).getParkingSpaceId();
                            String pin = mAdapter.getData().get(position).getPin();
                            CompleteDataActivity.startUI(ParkListActivity.this, parkingSpaceId, mAdapter.getData().get(position), true);
                        }
                        break;
                    case R.id.vApplyLock:
                        // The appeal screen is started with its own request code, 1, and receives
                        // the space id and village name as extras.
                        Intent intent=new Intent(ParkListActivity.this,AppealLockActivity.class);
                        intent.putExtra("spaceId",mAdapter.getData().get(position).getParkingSpaceId());
                        intent.putExtra("spaceName",mAdapter.getData().get(position).getVillageName());
                        startActivityForResult(intent,appealLockPageRequestCode);
                        break;
                }
            }
        });
        // order_status clicks are caught by this separate item-touch listener, not by the
        // adapter's child-click listener above; a tap there deletes that row's parking space.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.order_status:
                        deleteParking(position);
                        break;
                }
            }
        });
        // The first load passes -1, so the loading view appears before the request.
        page = 1;
        getData(-1);
    }

    private final int appealLockPageRequestCode = 1;
    /**
     * Reads the space id at position when the call is made, so position must still index the
     * adapter's current data.
     */
    private void deleteParking( int position){
        presenter.deletePark(mAdapter.getData().get(position).getParkingSpaceId(), "1");
    }
    @Subscribe
    public void subscribe(CompleteParkEvent topEntity) {
        // Any CompleteParkEvent triggers a full reload with the loading view; the event's contents
        // are not read.
        getData(-1);
    }

    // -1 shows the loading view before fetching
    private void getData(int code) {
        // Any other code reloads without the loading view, as deleteSuccess does with 1.
        if (-1 == code) {
            helper.showLoadingView();
        }
        // The user id is read again on every call rather than kept in a field.
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getParks("1", userId);
    }


    @Override
    @OnClick(R.id.add_park)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_park:
                startActivityForResult(new Intent(ParkListActivity.this, AddParkActivity.class), addParkPageRequestCode);
                break;
        }
    }

    @Override
    public void operatorLockSuccess(String pin, boolean isFromUser, ToggleButton button) {

    }

    @Override
    public void bindData(List<ParkEntity> entityList) {
        // The data view is shown and setNewData replaces the adapter contents, whatever the list
        // holds; the log line reports 0 for a null list.
        helper.showDataView();
        Log.e("==车位数据==", String.valueOf(entityList == null ? 0 : entityList.size()));
        mAdapter.setNewData(entityList);
    }

    @Override
    public void deleteSuccess() {
        // After a delete, the list reloads while the current rows stay on screen.
        getData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches reload for the add-park request code, so the result code makes no
        // difference; a result for the appeal request code causes no reload.
        if (requestCode == addParkPageRequestCode && resultCode == 1) {
            getData(-1);
        } else if (requestCode == addParkPageRequestCode) {
            getData(-1);
        } 
    }
}
