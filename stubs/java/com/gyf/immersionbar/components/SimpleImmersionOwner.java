/** Stand-in for the unserved ImmersionBar library: a fragment that sets up its own status bar when it becomes visible. */
package com.gyf.immersionbar.components;

public interface SimpleImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();
}
