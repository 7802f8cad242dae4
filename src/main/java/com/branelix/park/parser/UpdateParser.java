/*
 * Turns the update server's JSON reply into an UpdateInfo for the ezy update library. It compares
 * the server's integer version with this app's installed versionCode. An empty reply or one with
 * no version number yields an UpdateInfo with its default values.
 */
package com.branelix.park.parser;

import android.content.Context;

import com.branelix.park.MyApplication;
import com.branelix.park.bean.VersionBean;
import com.branelix.park.entity.ResponseBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ezy.boost.update.IUpdateParser;
import ezy.boost.update.UpdateInfo;

/**
 * 解析 api-m/appVersion/getNewAppVersion 的返回 {ret, msg, data: VersionBean}:
 * versionNumber 为版本号 (整数), 大于已安装的 versionCode 时有更新; updateType "1" 为强制更新。
 */
public class UpdateParser implements IUpdateParser {

    @Override
    public UpdateInfo parse(String source) throws Exception {
        // Gson needs the TypeToken's full generic type so that data is parsed as VersionBean; a
        // plain ResponseBody.class would lose T.
        ResponseBody<VersionBean> body = new Gson().fromJson(source, new TypeToken<ResponseBody<VersionBean>>() {}.getType());
        UpdateInfo info = new UpdateInfo();
        VersionBean version = body == null ? null : body.getData();
        // Returns before reading the package info, so a missing payload never touches the
        // PackageManager.
        if (version == null || version.getVersionNumber() == null) {
            return info;
        }
        Context context = MyApplication.context;
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // Trims before parsing, e.g. " 12 " becomes 12. A non-numeric value throws
        // NumberFormatException out of parse.
        info.versionCode = Integer.parseInt(version.getVersionNumber().trim());
        // The untrimmed string is kept as the display name.
        info.versionName = version.getVersionNumber();
        info.url = version.getDownloadLink();
        info.updateContent = version.getUpdateInstructions();
        // Only the exact string "1" forces the update; null or any other value is not forced.
        info.isForce = "1".equals(version.getUpdateType());
        // Strictly greater: server 12 against installed 11 gives true, while 12 against 12 gives
        // false, so an equal version is not offered.
        info.hasUpdate = info.versionCode > installed;
        return info;
    }
}
