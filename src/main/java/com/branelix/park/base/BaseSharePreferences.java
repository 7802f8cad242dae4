/*
 * Keeps the signed-in user's profile, app version markers, location choices, search text and an
 * access token as string entries in one private SharedPreferences file named by DATABASE_NAME.
 * init must run once with a Context before any other method, because every save and read goes
 * through the sharedPreferences field it sets, and calling them earlier throws a
 * NullPointerException. Each save writes one key with commit(), and each read returns the stored
 * string or a fixed default. The three readSelect methods fall back to their readLocation
 * counterparts, so a saved location becomes the answer when no selection has been stored.
 */
package com.branelix.park.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Base SharePreferences
 */
public class BaseSharePreferences {

    /**
     * The value of each constant, not its Java name, is the key written to the file. Changing a
     * value leaves entries saved under the old key unreadable by the new code.
     */
    private static final String REALNAME = "REALNAME";

    /**
     * Name of the preferences file. All keys below share this one file, so two keys with the same
     * value would overwrite each other.
     */
    private static final String DATABASE_NAME = "BASE_PF";

    private static final String PASSWORD = "password";

    private static final String USERNAME = "USERNAME";

    private static final String BIRTHDAY = "BIRTHDAY";

    private static final String AVATAR = "AVATAR";

    private static final String USERID = "USERID";

    private static final String UUID = "UUID";

    private static final String CERTIFIED = "CERTIFIED";

    private static final String ISDRIVER = "ISDRIVER";

    private static final String CONSULTNUMBER = "CONSULTNUMBER";

    private static final String MYADDRESS = "MYADDRESS";

    private static final String Region = "Region";

    private static final String ERRORFILE = "ERRORFILE";

    private static final String ISERRORFILE = "ISERRORFILE";

    private static final String SEX = "SEX";

    private static final String WELCOME_VERSION = "WELCOME_VERSION";

    private static final String UPDATE_VERSION = "UPDATE_VERSION";

    private static final String TOKEN = "TOKEN";
    //最近搜索
    private static final String RECENTSEARCH = "RECENTSEARCH";
    // 关键字搜索历史
    private String SEARCHHISTORY = "searchhistory";

    private String VIPSTATUS = "vipstatus";
    //城市
    private String LocationCity = "LocationCity";

    private String LocationCityId = "locationcityid";

    private String LocationProvId = "LocationProvId";

    private String SelectCity = "SelectCity";

    private String SelectCityId = "SelectCityId";

    private String SelectProvId = "SelectProvId";

    /**
     * Set only by init and null until then.
     */
    private SharedPreferences sharedPreferences;


    /**
     * 初始化，获取sp
     *
     * @param context
     */
    public void init(Context context) {
        // MODE_PRIVATE limits the file to this app. Calling init again opens the same named file,
        // so values saved earlier stay visible.
        sharedPreferences = context.getSharedPreferences(DATABASE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 保存欢迎页版本
     */
    public void saveWelcomeVer(String version) {
        // Each save opens a fresh editor and commits one key. commit() runs synchronously on the
        // calling thread, and its boolean result is not passed back to the caller.
        sharedPreferences.edit().putString(WELCOME_VERSION, version).commit();
    }

    /**
     * 读取欢迎页版本
     *
     * @return
     */
    public String readWelcomeVer() {
        // Returns "0" when nothing has been saved, so on first launch a caller comparing versions
        // sees "0" rather than an empty string.
        return sharedPreferences.getString(WELCOME_VERSION, "0");
    }


    /**
     * 保存更新版本
     */
    public void saveUpdateVersion(String version) {
        sharedPreferences.edit().putString(UPDATE_VERSION, version).commit();
    }

    /**
     * 读取更新版本
     *
     * @return
     */
    public String readUpdateVersion() {
        // The default here is "1.0", not the empty string that most reads return.
        return sharedPreferences.getString(UPDATE_VERSION, "1.0");
    }

    /**
     * 保存用户名
     */
    public void saveUsername(String name) {
        sharedPreferences.edit().putString(USERNAME, name).commit();
    }

    /**
     * 读取用户名
     *
     * @return
     */
    public String readUsername() {
        // Returns an empty string, never null, when no username has been stored.
        return sharedPreferences.getString(USERNAME, "");
    }

    /**
     * 保存真实名
     */
    public void saveRealname(String name) {
        sharedPreferences.edit().putString(REALNAME, name).commit();
    }

    /**
     * 读取真实名
     *
     * @return
     */
    public String readRealname() {
        return sharedPreferences.getString(REALNAME, "");
    }

    /**
     * 保存头像路径
     */
    public void saveAvatar(String name) {
        sharedPreferences.edit().putString(AVATAR, name).commit();
    }

    /**
     * 读取头像路径
     *
     * @return
     */
    public String readAvatar() {
        return sharedPreferences.getString(AVATAR, "");
    }

    /**
     * 保存用户性别
     */
    public void saveUserSex(String age) {
        sharedPreferences.edit().putString(SEX, age).commit();
    }

    /**
     * 读取用户性别
     *
     * @return
     */
    public String readUsersex() {
        return sharedPreferences.getString(SEX, "");
    }

    /**
     * 保存用户出生日期
     *
     * @param phone
     */
    public void saveUserBirthday(String phone) {
        sharedPreferences.edit().putString(BIRTHDAY, phone).commit();
    }

    /**
     * 读取用户出生日期
     *
     * @return
     */
    public String readUserBirthday() {
        return sharedPreferences.getString(BIRTHDAY, "");
    }

    /**
     * 保存用户ID
     */
    public void saveUserId(String id) {
        sharedPreferences.edit().putString(USERID, id).commit();
    }

    /**
     * 读取用户ID
     *
     * @return
     */
    public String readUserId() {
        return sharedPreferences.getString(USERID, "");
    }

    /**
     * 保存用户UUID
     */
    public void saveUUId(String uUid) {
        sharedPreferences.edit().putString(UUID, uUid).commit();
    }

    /**
     * 读取用户UUID
     *
     * @return
     */
    public String readUUId() {
        // The request builders in S_RequestParams and Z_RequestParams put this value under "uuid".
        // Until saveUUId runs it returns "", so those requests carry an empty uuid.
        return sharedPreferences.getString(UUID, "");
    }

    /**
     * 保存用户密码
     */
    public void savePassword(String password) {
        sharedPreferences.edit().putString(PASSWORD, password).commit();
    }

    /**
     * 读取用户密码
     *
     * @return
     */
    public String readPassword() {
        return sharedPreferences.getString(PASSWORD, "");
    }

    /**
     * 保存是否实名认证
     */
    public void saveCertified(String uUid) {
        sharedPreferences.edit().putString(CERTIFIED, uUid).commit();
    }

    /**
     * 读取用户是否实名认证
     *
     * @return
     */
    public String readCertified() {
        // The certified and driver flags are kept as strings. Reads give "" when unset, which
        // callers have to tell apart from any real flag value.
        return sharedPreferences.getString(CERTIFIED, "");
    }

    /**
     * 保存是否驾照认证
     */
    public void saveIsDriver(String uUid) {
        sharedPreferences.edit().putString(ISDRIVER, uUid).commit();
    }

    /**
     * 读取是否驾照认证
     *
     * @return
     */
    public String readIsDriver() {
        return sharedPreferences.getString(ISDRIVER, "");
    }

    /**
     * 保存在线人数
     */
    public void saveConsultNumber(String uUid) {
        sharedPreferences.edit().putString(CONSULTNUMBER, uUid).commit();
    }

    /**
     * 读取在线人数
     *
     * @return
     */
    public String readConsultNumber() {
        return sharedPreferences.getString(CONSULTNUMBER, "");
    }

    /**
     * 保存注册地址
     */
    public void saveMyAddress(String myAddress) {
        sharedPreferences.edit().putString(MYADDRESS, myAddress).commit();
    }

    /**
     * 读取注册地址
     */
    public String readMyAddress() {
        return sharedPreferences.getString(MYADDRESS, "");
    }

    /**
     * 保存地区
     */
    public void saveRegion(String region) {
        sharedPreferences.edit().putString(Region, region).commit();
    }

    /**
     * 读取地区
     */
    public String readRegion() {
        return sharedPreferences.getString(Region, "");
    }

    /**
     * 保存日志错误文件的路径
     */
    public void saveErrorFile(String errorFile) {
        sharedPreferences.edit().putString(ERRORFILE, errorFile).commit();
    }

    /**
     * 读取日志错误文件的路径
     */
    public String readErrorFile() {
        return sharedPreferences.getString(ERRORFILE, "");
    }

    /**
     * 保存是否有日志错误文件
     */
    public void saveIsErrorFile(String isErrorFile) {
        sharedPreferences.edit().putString(ISERRORFILE, isErrorFile).commit();
    }

    /**
     * 读取是否有日志错误文件
     */
    public String readIsErrorFile() {
        // The default is "0" here, while readErrorFile defaults to "". The path and the flag are
        // saved independently, so they only agree if callers save both.
        return sharedPreferences.getString(ISERRORFILE, "0");
    }

    /**
     * 保存关键字搜索历史到本地
     *
     * @param searchKey
     */

    public void saveSearchHistory(String searchKey) {
        // The whole history is one string under one key. Each save replaces the previous value
        // rather than appending, so any list format is up to the caller.
        sharedPreferences.edit().putString(SEARCHHISTORY, searchKey).commit();
    }

    /**
     * 获取关键字搜索历史
     *
     * @return
     */
    public String getSearchHistory() {
        return sharedPreferences.getString(SEARCHHISTORY, "");
    }

    /**
     * 保存当前城市
     */
    public void saveLocationCity(String city) {
        sharedPreferences.edit().putString(LocationCity, city).commit();
    }

    /**
     * 读取当前城市
     *
     * @return
     */
    public String readLocationCity() {
        return sharedPreferences.getString(LocationCity, "");
    }

    /**
     * 保存当前城市id
     */
    public void saveLocationCityId(String cityId) {
        sharedPreferences.edit().putString(LocationCityId, cityId).commit();
    }

    /**
     * 读取当前城市id
     *
     * @return
     */
    public String readLocationCityId() {
        return sharedPreferences.getString(LocationCityId, "");
    }

    /**
     * 保存当前省id
     */
    public void saveLocationProvId(String provId) {
        sharedPreferences.edit().putString(LocationProvId, provId).commit();
    }

    /**
     * 读取当前省id
     *
     * @return
     */
    public String readLocationProvId() {
        return sharedPreferences.getString(LocationProvId, "");
    }

    /**
     * 保存选择的城市
     */
    public void saveSelectCity(String city) {
        sharedPreferences.edit().putString(SelectCity, city).commit();
    }

    /**
     * 读取选择的城市，未选择时返回当前定位城市
     *
     * @return
     */
    public String readSelectCity() {
        // "0" doubles as the not-selected marker. If nothing was saved, or "0" itself was saved,
        // the located city is returned instead. For example, after saveLocationCity("A") with no
        // saveSelectCity call the result is "A"; after saveSelectCity("B") it is "B". A saved
        // empty string is not "0", so it is returned as is with no fallback.
        String selectCity = sharedPreferences.getString(SelectCity, "0");
        if (TextUtils.equals("0", selectCity)) {
            selectCity = readLocationCity();
        }
        return selectCity;
    }

    /**
     * 保存选择当前城市的Id
     */
    public void saveSelectCityID(String id) {
        sharedPreferences.edit().putString(SelectCityId, id).commit();
    }

    /**
     * 读取选择当前城市的Id，未选择时返回当前定位城市的Id
     *
     * @return
     */
    public String readSelectCityID() {
        // Uses the same fallback as readSelectCity, but to readLocationCityId. If neither key was
        // saved, the result is the "" default of the location read.
        String selectCityID = sharedPreferences.getString(SelectCityId, "0");
        if (TextUtils.equals("0", selectCityID)) {
            selectCityID = readLocationCityId();
        }
        return selectCityID;
    }

    /**
     * 保存选择的省份Id
     */
    public void saveSelectProvinceID(String id) {
        sharedPreferences.edit().putString(SelectProvId, id).commit();
    }

    /**
     * 读取选择的省份Id，未选择时返回当前定位省份的Id
     *
     * @return
     */
    public String readSelectProvinceID() {
        // Falls back to readLocationProvId. Saving "0" here returns the answer to the located
        // province.
        String selectProvID = sharedPreferences.getString(SelectProvId, "0");
        if (TextUtils.equals("0", selectProvID)) {
            selectProvID = readLocationProvId();
        }
        return selectProvID;
    }

    /**
     * 保存最近搜索
     */
    public void saveRecentSearch(String city) {
        sharedPreferences.edit().putString(RECENTSEARCH, city).commit();
    }

    /**
     * 读取最近搜索
     *
     * @return
     */
    public String readRecentSearch() {
        return sharedPreferences.getString(RECENTSEARCH, "");
    }

    /**
     * 保存vip状态
     */
    public void saveVipStatus(String status) {
        sharedPreferences.edit().putString(VIPSTATUS, status).commit();
    }

    /**
     * 读取vip状态
     *
     * @return
     */
    public String readVipStatus() {
        return sharedPreferences.getString(VIPSTATUS, "");
    }

    /**
     * 保存token
     */
    public void saveToken(String status) {
        sharedPreferences.edit().putString(TOKEN, status).commit();
    }

    /**
     * 读取token
     *
     * @return
     */
    public String readToken() {
        // Z_RequestParams.getTokenParams sends this value as access_token; it is "" until
        // saveToken runs.
        return sharedPreferences.getString(TOKEN, "");
    }
}
