/*
 * Callback that hands a map screen its vertices as one string.
 */
package com.branelix.park.iview;

/**
 * Describe:IParkingGuideMapView
 */

public interface IParkingGuideMapView {
    void bindData(String vertices);
}
