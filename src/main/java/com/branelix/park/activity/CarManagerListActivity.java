/*
 * Shows the user's cars in a list and lets them either pick one for another screen or manage them
 * (delete, view, add). startUI passes the select-mode flag as an intent extra; initView reads it,
 * wires the list and its click handlers, then calls getData(-1). getData asks the presenter for
 * the cars, and the result comes back through bindCarEntity. Deletes also go through the
 * presenter, and deleteCarSuccess reloads the list; the AddCarSuccessEvent handler reloads it as
 * well. In select mode, tapping a row posts a SelectCarEvent on the default EventBus and closes
 * the screen.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.CarManagerListAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.CarEntity;
import com.branelix.park.event.AddCarSuccessEvent;
import com.branelix.park.event.SelectCarEvent;
import com.branelix.park.iview.ICarManagerView;
import com.branelix.park.presenter.ICarManagerListPresenter;
import com.branelix.park.presenter.impl.CarManagerListPresenter;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.EaseTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarManagerListActivity extends BaseActivity implements ICarManagerView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vAddCar)
    TextView vAddCar;
    private VaryViewHelper helper;
    private int page = 1;
    private CarManagerListAdapter mAdapter;
    /**
     * True only when the screen was opened to pick a car. When false, tapping a row does nothing
     * and only the row's child buttons act.
     */
    private boolean isSelectCar;
    /**
     * Created as a field initialiser, so it exists before onCreate runs. It reports back to this
     * view through bindCarEntity and deleteCarSuccess.
     */
    private ICarManagerListPresenter mPresenter = new CarManagerListPresenter(this);

    /**
     * The flag is stored under the same "isSelectCar" key that initView reads. A missing extra
     * there falls back to false.
     */
    public static void startUI(Activity activity, boolean isSelectCar) {
        Intent intent = new Intent(activity, CarManagerListActivity.class);
        intent.putExtra("isSelectCar", isSelectCar);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manager_list);
        // Binding must come after setContentView and before initView, because initView uses
        // titleBar, mRecyclerView and vAddCar straight away.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        titleBar.setTitle("我的车辆");
        titleBar.leftBack(this);
        isSelectCar = getIntent().getBooleanExtra("isSelectCar", false);
        helper = new VaryViewHelper(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first row gets 10dp above and 5dp below; every other row gets 5dp on each side.
        // Neighbouring rows therefore sit 10dp apart, and the list starts 10dp from the top.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = UIUtils.dp2px(10);
                    outRect.bottom = UIUtils.dp2px(5);
                } else {
                    outRect.top = UIUtils.dp2px(5);
                    outRect.bottom = UIUtils.dp2px(5);
                }
            }
        });
        mAdapter = new CarManagerListAdapter();
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelectCar) {
                    // position indexes the adapter's current data directly; the int car id is
                    // turned into a string with carid + "" for the event.
                    String carplateNumber = mAdapter.getData().get(position).getCarPlateNumber();
                    int carid = mAdapter.getData().get(position).getYoyoParkingCarId();
                    SelectCarEvent selectCarEvent = new SelectCarEvent(carid + "", carplateNumber);
                    // The event is posted before finish(), so a subscriber on the previous screen
                    // gets the chosen car while this one closes.
                    EventBus.getDefault().post(selectCarEvent);
                    finish();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.vDeleteCar:
                        // Sends the tapped row's car id as a string. The list is not changed here;
                        // it refreshes only when deleteCarSuccess fires.
                        mPresenter.deleteCar("1", mAdapter.getData().get(position).getYoyoParkingCarId() + "");
                        break;
                    case R.id.vLook:
                        // Opens AddCarActivity with the row's entity and true, unlike the add
                        // button, which starts it with no extras.
                        AddCarActivity.startUI(CarManagerListActivity.this, mAdapter.getData().get(position), true);
                }
            }
        });
        vAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarManagerListActivity.this, AddCarActivity.class);
                startActivity(intent);
            }
        });
        page = 1;
        getData(-1);
    }


    /**
     * Any flag other than -1, such as the 1 used by reloads, skips the loading view, so the
     * current list stays visible while the presenter fetches again.
     */
    private void getData(int flag) {
        // -1 marks the first load, which shows the loading view
        if (-1 == flag) {
            helper.showLoadingView();
        }
        // The user id is read from preferences on every call, so each reload uses the id stored at
        // that moment.
        String userid = MyApplication.getInstance().getBaseSharePreference().readUserId();
        mPresenter.getCars("1", userid);
    }

    @Override
    public void bindCarEntity(List<CarEntity> userCarBean) {
        helper.showDataView();
        // setNewData replaces the whole list rather than appending, so each reload shows exactly
        // the latest result.
        mAdapter.setNewData(userCarBean);
    }

    @Override
    public void deleteCarSuccess(String message) {
        ToastUtils.showShortToast(message);
        // Reloads with flag 1 so the deleted car disappears without the loading view flashing.
        getData(1);
    }

    /**
     * Refreshes the list after a car is added on another screen, again without the loading view.
     */
    @Subscribe
    public void addCarSuccess(AddCarSuccessEvent addCarSuccessEvent) {
        getData(1);
    }
}
