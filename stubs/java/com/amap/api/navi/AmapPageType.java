/* Stand-in for the unserved AMap navigation component (com.amap.api.navi.AmapPageType). */
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
