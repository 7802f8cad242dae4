/* Stand-in for the unserved AMap search SDK (com.amap.api.services.route.DriveStep): one step of a driving path as the service answered it. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    /**
     * Distance, duration and assistant action are stored without getters, unlike AMap's DriveStep.
     */
    private final String instruction, road, action, assistantAction;
    private final float distance, duration;
    private final List<LatLonPoint> polyline;

    public DriveStep(String instruction, String road, String action, String assistantAction, float distance,
                     float duration, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.road = road;
        this.action = action;
        this.assistantAction = assistantAction;
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public String getInstruction() { return instruction; }
    public String getRoad() { return road; }
    public String getAction() { return action; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
