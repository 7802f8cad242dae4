/* Stand-in for the unserved AMap navigation component (com.amap.api.navi.model.AMapNaviLocation): only a callback parameter type. */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
