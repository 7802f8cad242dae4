/*
 * Read-only contract for update metadata: version name and code, force flag, baseline code, size,
 * download URL, log and affected codes.
 */
package com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.model;

public interface LibraryUpdateEntity {

    String getVersionNames();
    int getVersionCodes();
    int getIsForceUpdates();
    int getPreBaselineCodes();
    String getApkSizes();
    String getDownurls();
    String getUpdateLogs();
    String getHasAffectCodess();



}
