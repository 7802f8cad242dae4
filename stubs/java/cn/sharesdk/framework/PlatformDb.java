/* Stand-in for the unserved ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in account of one platform, kept in memory. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) { return values.get(key); }
    public void put(String key, String value) { values.put(key, value); }
    public String getUserId() { return values.get("userID"); }
    public String getUserIcon() { return values.get("icon"); }
}
