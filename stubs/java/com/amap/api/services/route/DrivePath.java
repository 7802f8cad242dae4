/* Stand-in for the unserved AMap search SDK (com.amap.api.services.route.DrivePath): one driving path (metres, seconds, steps). */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final long duration;
    /**
     * Unlike AMap's DrivePath, this stub has no getters for strategy and tolls.
     */
    private final String strategy;
    private final float tolls;
    private final List<DriveStep> steps;

    public DrivePath(float distance, long duration, String strategy, float tolls, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.strategy = strategy;
        this.tolls = tolls;
        this.steps = steps;
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
    public List<DriveStep> getSteps() { return steps; }
}
