/* Stand-in for the unserved AMap navigation component (com.amap.api.navi.AmapNaviType). */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
