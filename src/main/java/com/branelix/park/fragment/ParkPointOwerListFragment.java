/*
 * Lists parking-space owner orders. init sets up a vertical RecyclerView with an empty adapter. It
 * then asks the presenter for page 1 of the current user's orders, and the presenter calls
 * bindData to put the result in the list. Tapping a row's money text opens ParkOrderDetailFragment
 * for that row. Tapping its vDownLock child opens the feedback activity.
 */
package com.branelix.park.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.MyFeedbackActivity;
import com.branelix.park.adapter.ParkPointOwerAdapter;
import com.branelix.park.annotation.TitleBar;
import com.branelix.park.base.BaseFragmentV2;
import com.branelix.park.entity.ParkPointOrderEntity;
import com.branelix.park.iview.IParkPointOwerListView;
import com.branelix.park.presenter.IParkPointOwerListPresenter;
import com.branelix.park.presenter.impl.ParkPointOwerListPresenter;

import java.util.List;

@TitleBar(title = "车位主订单", finishActivity = true)
public class ParkPointOwerListFragment extends BaseFragmentV2 implements IParkPointOwerListView{
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    /**
     * Created at field initialization with this fragment as its view, so the presenter already
     * exists when init runs.
     */
    private IParkPointOwerListPresenter presenter = new ParkPointOwerListPresenter(this);
    private ParkPointOwerAdapter adapter ;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_park_point_ower_list;
    }

    @Override
    protected void init() {
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data and shows nothing until bindData supplies a list.
        adapter = new  ParkPointOwerAdapter(null);
        vRecyclerView.setAdapter(adapter);
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // Builds the page number as a string: 1 + "" gives "1".
        presenter.getParkPointList(userId,1 + "",false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child ids other than the two cases fall through the switch and do nothing.
                switch (view.getId()) {
                    // Uses the fragment's own adapter, qualified with the outer this, because the
                    // listener parameter named adapter shadows the field. position indexes the
                    // adapter's current data.
                    case R.id.the_money_text:
                        //跳转
                        start(ParkOrderDetailFragment.newInstance(ParkPointOwerListFragment.this.adapter.getData()
                                .get(position)));
                        break;
                    case R.id.vDownLock:
                        MyFeedbackActivity.startUI(getActivity(),true);
                        break;
                }
            }
        });
    }

    @Override
    public void bindData(List<ParkPointOrderEntity> parkPointOrderEntities) {
        // setNewData replaces the whole list instead of appending, so the list shows only the
        // latest result.
        adapter.setNewData(parkPointOrderEntities);
    }
}
