/*
 * Implements the AMap navigation callback interface with empty bodies, so every navigation event
 * is ignored and no custom views are supplied. An instance can be passed wherever an
 * INaviInfoCallback is required, or subclassed to override only the events a caller needs.
 */
package com.branelix.park.callback;

import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

public class NaviInfoCallback implements INaviInfoCallback {
	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onGetNavigationText(String s) {

	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {

	}

	@Override
	public void onArriveDestination(boolean fakeArriver) {

	}

	@Override
	public void onStartNavi(int type) {

	}

	@Override
	public void onCalculateRouteSuccess(int[] ints) {

	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {

	}

	@Override
	public void onStopSpeaking() {

	}

	@Override
	public void onReCalculateRoute(int i) {

	}

	@Override
	public void onExitPage(int i) {

	}

	@Override
	public void onStrategyChanged(int i) {

	}

	/**
	 * This getter and the other two view getters each return null rather than a View. A subclass
	 * that wants its own view overrides the matching getter.
	 */
	@Override
	public View getCustomNaviBottomView() {
		return null;
	}

	@Override
	public View getCustomMiddleView() {
		return null;
	}

	@Override
	public void onArrivedWayPoint(int i) {

	}

	@Override
	public void onMapTypeChanged(int i) {

	}

	@Override
	public View getCustomNaviView() {
		return null;
	}

	@Override
	public void onNaviDirectionChanged(int i) {

	}

	@Override
	public void onDayAndNightModeChanged(int i) {

	}

	@Override
	public void onBroadcastModeChanged(int i) {

	}

	@Override
	public void onScaleAutoChanged(boolean b) {

	}
}
