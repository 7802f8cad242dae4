/** Stand-in for the unserved SmartRefreshLayout library: the refresh container as seen by listeners and callers. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
