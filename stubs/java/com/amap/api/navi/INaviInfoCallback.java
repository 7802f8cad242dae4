/* Stand-in for the unserved AMap navigation component (com.amap.api.navi.INaviInfoCallback): the callbacks the app implements. */
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();
    void onGetNavigationText(String text);
    void onLocationChange(AMapNaviLocation location);
    void onArriveDestination(boolean isEmulator);
    void onStartNavi(int type);
    void onCalculateRouteSuccess(int[] routeIds);
    void onCalculateRouteFailure(int errorCode);
    void onStopSpeaking();
    void onReCalculateRoute(int type);
    void onExitPage(int type);
    void onStrategyChanged(int strategy);
    View getCustomNaviBottomView();
    View getCustomMiddleView();
    void onArrivedWayPoint(int index);
    void onMapTypeChanged(int type);
    View getCustomNaviView();
    void onNaviDirectionChanged(int direction);
    void onDayAndNightModeChanged(int mode);
    void onBroadcastModeChanged(int mode);
    void onScaleAutoChanged(boolean auto);
}
