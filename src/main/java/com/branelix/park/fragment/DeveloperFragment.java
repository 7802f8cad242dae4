/*
 * Screen titled developer mode, with three buttons from its layout. ButterKnife binds the buttons
 * in onCreateView and releases them in onDestroyView. init creates a lock presenter that uses this
 * fragment as its ILockView callback. It also wires the navigation button to open the AMap route
 * page, which drives from one fixed point in Beijing to another.
 */
package com.branelix.park.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.branelix.park.R;
import com.branelix.park.annotation.TitleBar;
import com.branelix.park.base.BaseFragmentV2;
import com.branelix.park.callback.NaviInfoCallback;
import com.branelix.park.iview.ILockView;
import com.branelix.park.presenter.ILockPresenter;
import com.branelix.park.presenter.impl.LockPresenter;
import com.branelix.park.widget.button.ToggleButton;

@TitleBar(title = "开发者模式", finishActivity = true)
public class DeveloperFragment extends BaseFragmentV2 implements ILockView{
    @BindView(R.id.vOpenLock)
    Button vOpenLock;
    @BindView(R.id.vCloseLock)
    Button vCloseLock;
    Unbinder unbinder;
    /**
     * Created in init from the host activity and this fragment, so it is null until init has run.
     */
    private ILockPresenter presenter;

    @BindView(R.id.vNavi)
    Button vNavi;

    private String mLockName = "DND3E4BD78E58A";
    private String mLockAddress = "D3:E4:BD:78:E5:8A";

    @Override
    protected int getLayoutId() {
        return R.layout.developer_fragment;
    }

    @Override
    protected void init() {
        presenter = new LockPresenter(getActivity(), this);
        vOpenLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        vCloseLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        vNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ends use fixed coordinates. The start gets a blank POI id, while the end
                // gets a real id.
                Poi start = new Poi("三元桥", new LatLng(39.96087, 116.45798), "");
                // The parameters are start, no waypoints (null), end, the DRIVER navigation type
                // and the NAVI page type. NAVI is requested rather than ROUTE. NaviInfoCallback
                // receives the page's callbacks.
                Poi end = new Poi("北京站",new LatLng(39.904556,116.427231),"B000A83M61");
                //启动导航
                AmapNaviPage.getInstance().showRouteActivity(getContext(),
                        new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI), new NaviInfoCallback());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view returned by the base class. The three button fields stay null
        // until this call, so any code that touches them must run after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the button references set in onCreateView. The binding drops its target after the
        // first unbind, so calling this twice throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void operatorLockSuccess(String lockName, boolean isUpLock, ToggleButton button) {

    }
}
