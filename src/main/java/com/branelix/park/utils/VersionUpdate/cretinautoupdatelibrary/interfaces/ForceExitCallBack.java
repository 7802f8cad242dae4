/*
 * One-method callback interface; implementers decide what exit does.
 */
package com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.interfaces;

public interface ForceExitCallBack {

    void exit();
}
