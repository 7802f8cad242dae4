/*
 * Holds the fields of the update-config JSON and exposes them through LibraryUpdateEntity, so
 * CretinAutoUpdateUtils can read them without knowing this type. When this class is the transition
 * type, Gson fills the fields by name, and keys missing from the JSON leave null or 0.
 */
package com.branelix.park.utils.VersionUpdate.autoupdateproject;

import com.branelix.park.utils.VersionUpdate.cretinautoupdatelibrary.model.LibraryUpdateEntity;

/**
 * 更新配置接口 (android_code.php) 返回的 JSON, 以 LibraryUpdateEntity 提供给 CretinAutoUpdateUtils。
 */
public class UpdateModel implements LibraryUpdateEntity {
    private int versionCode;
    private String versionName;
    private String downurl;
    private String updateLog;
    /**
     * CretinAutoUpdateUtils treats 1 as a forced update; any other value makes the update
     * optional.
     */
    private int isForceUpdate;
    private int preBaselineCode;
    private String apkSize;
    private String hasAffectCodes;

    @Override public String getVersionNames() { return versionName; }
    @Override public int getVersionCodes() { return versionCode; }
    @Override public int getIsForceUpdates() { return isForceUpdate; }
    @Override public int getPreBaselineCodes() { return preBaselineCode; }
    @Override public String getApkSizes() { return apkSize; }
    @Override public String getDownurls() { return downurl; }
    @Override public String getUpdateLogs() { return updateLog; }
    @Override public String getHasAffectCodess() { return hasAffectCodes; }
}
