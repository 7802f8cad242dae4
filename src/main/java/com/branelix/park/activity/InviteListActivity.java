/*
 * Lists the parking invitations the user has made. onCreate binds the views, sets the title and an
 * empty adapter, then asks the presenter for the list with the stored user id, and bindData fills
 * the adapter when the answer comes back. Tapping a row reopens InviteParkingActivity with that
 * entry, so the invitation's code and details are shown again.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.adapter.InviteAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.InviteParkingEntity;
import com.branelix.park.iview.IInviteListView;
import com.branelix.park.presenter.IInviteListPresenter;
import com.branelix.park.presenter.impl.InviteListPresenter;
import com.branelix.park.widget.EaseTitleBar;
import com.xuexiang.xui.XUI;

import java.util.List;

public class InviteListActivity extends BaseActivity implements IInviteListView {

    /**
     * Takes the invite screen as the launching context; it is reached from that screen's right
     * title text.
     */
    public static void startUI(InviteParkingActivity inviteParkingActivity) {
        inviteParkingActivity.startActivity(new Intent(inviteParkingActivity, InviteListActivity.class));
    }


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;

    private InviteAdapter adapter;
    private IInviteListPresenter presenter = new InviteListPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        ButterKnife.bind(this);
        XUI.initTheme(this);
        createStatusBarTextIconColorDepth(true);

        titleBar.setTitle("停车列表");
        titleBar.leftBack(this);

        vRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data and is filled only when bindData arrives.
        adapter = new InviteAdapter(null);
        vRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The position indexes the activity's adapter field, which holds the data last set
                // by bindData, and that entry travels as the "entity" extra.
                InviteParkingActivity.startUI(
                        InviteListActivity.this, adapter.getData().get(position));
            }
        });

        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The result returns asynchronously through bindData.
        presenter.getInviteList("1",userId);

    }

    @Override
    public void bindData(List<InviteParkingEntity> data) {
        // setNewData replaces the contents rather than appending, so each response shows exactly
        // the latest list.
        adapter.setNewData(data);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
