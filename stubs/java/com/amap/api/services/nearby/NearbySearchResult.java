/* Stand-in for the unserved AMap search SDK (com.amap.api.services.nearby.NearbySearchResult). */
package com.amap.api.services.nearby;

import java.util.List;

public class NearbySearchResult {
    private final List<NearbyInfo> infos;

    public NearbySearchResult(List<NearbyInfo> infos) {
        this.infos = infos;
    }

    public List<NearbyInfo> getNearbyInfoList() { return infos; }
}
