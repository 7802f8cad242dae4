/*
 * Offers a chooser dialog for starting navigation with the AMap app. The constructor wires the
 * option callback once. show stores the start and destination, then displays the shared chooser
 * fragment. The callback reads those fields only when an option is tapped, so each show call
 * replaces the route used by later taps.
 */
package com.branelix.park.widget;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.branelix.park.callback.NaviInfoCallback;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;
import com.branelix.park.utils.MapNaviUtils;
import com.branelix.park.utils.toast.ToastUtils;

public class SelectMapDialog {
    /**
     * Created with the instance and reused by every show call, so the callback set in the
     * constructor stays attached.
     */
    ChooseDialogFragment chooseDialogFragment = new ChooseDialogFragment();

    /**
     * Filled by show and read inside the option callback at tap time.
     */
    private double startLat,startLot,endLat,endLot;
    private String startPointName,endPointName;

    public SelectMapDialog(Activity activity) {
        chooseDialogFragment.setDataCallback(new String[]{"高德地图"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int type) {
                switch (type) {
                    case 0:
                        // If the app is missing, only a toast is shown. Otherwise only the
                        // destination is passed, with zeros and null for the start and an empty
                        // name.
                        if (MapNaviUtils.isGdMapInstalled()) {
                            MapNaviUtils.openGaoDeNavi(activity,0,0,null,endLat,endLot,"");
                        } else {
                            ToastUtils.showShortToast("还未安装高德地图");
                        }
                        break;
                    case 1:
                        // Route from the given start point to the destination inside the AMap navigation page
                        Poi start2 = new Poi(startPointName,new LatLng(startLat,startLot),"");
                        Poi end2 = new Poi(endPointName,new LatLng(endLat,endLot),"");
                        AmapNaviPage.getInstance().showRouteActivity(activity, new AmapNaviParams(start2, null, end2, AmapNaviType.DRIVER, AmapPageType.NAVI),new NaviInfoCallback() );
                        break;
                }
            }
        });
    }

    /**
     * The fields are set before the fragment is shown because taps in the dialog read them rather
     * than these arguments.
     */
    public void show(FragmentManager manager,double startLat,double startLot,double endLat,double endLot,String startPointName,String endPointName ) {
        this.startLat = startLat;
        this.startLot = startLot;
        this.endLat = endLat;
        this.endLot = endLot;
        this.startPointName = startPointName;
        this.endPointName = endPointName;

        chooseDialogFragment.show(manager, "");
    }
}
