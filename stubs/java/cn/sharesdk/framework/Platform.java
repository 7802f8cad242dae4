/*
 * Stand-in for the unserved ShareSDK (cn.sharesdk.framework.Platform). No client app or sign-in
 * service exists: every platform answers onCancel (on the main thread) unless a test's own call gave
 * it an account with setTestAccount(name, userId, userName, icon); then showUser fills the PlatformDb
 * and answers onComplete, share answers onComplete, and isClientValid is true.
 * The last shared ShareParams is kept (getLastShareParams).
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Map<String, String[]> TEST_ACCOUNTS = new HashMap<>();
    private static final Map<String, PlatformDb> DBS = new HashMap<>();
    private static ShareParams lastShareParams;

    /** Test hook: gives the named platform (e.g. Wechat.NAME) an account; null userId removes it. */
    public static synchronized void setTestAccount(String name, String userId, String userName, String icon) {
        if (userId == null) TEST_ACCOUNTS.remove(name);
        else TEST_ACCOUNTS.put(name, new String[]{userId, userName, icon});
    }

    public static synchronized ShareParams getLastShareParams() {
        return lastShareParams;
    }

    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public ShareParams() {
        }

        public void setText(String text) { values.put("text", text); }
        public void setTitle(String title) { values.put("title", title); }
        public void setTitleUrl(String url) { values.put("titleUrl", url); }
        public void setImageUrl(String url) { values.put("imageUrl", url); }
        public void setImageData(Bitmap bitmap) { values.put("imageData", bitmap); }
        public void setUrl(String url) { values.put("url", url); }
        public void setShareType(int type) { values.put("shareType", type); }
        public void setSite(String site) { values.put("site", site); }
        public void setSiteUrl(String url) { values.put("siteUrl", url); }

        public String getText() { return (String) values.get("text"); }
        public String getTitle() { return (String) values.get("title"); }
        public String getUrl() { return (String) values.get("url"); }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(Context context) {
    }

    public abstract String getName();

    public PlatformDb getDb() {
        synchronized (Platform.class) {
            PlatformDb db = DBS.get(getName());
            if (db == null) {
                db = new PlatformDb();
                DBS.put(getName(), db);
            }
            return db;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        return account() != null;
    }

    /**
     * The account argument is ignored: the reply always carries the test account set for this
     * platform's name. ShareSDK uses the argument to choose whose profile is fetched.
     */
    public void showUser(String account) {
        String[] a = account();
        if (a == null) {
            answerCancel(ACTION_USER_INFOR);
            return;
        }
        fillDb(a);
        HashMap<String, Object> res = new HashMap<>();
        res.put("userID", a[0]);
        res.put("nickname", a[1]);
        res.put("icon", a[2]);
        answerComplete(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        synchronized (Platform.class) {
            lastShareParams = params;
        }
        if (account() == null) answerCancel(ACTION_SHARE);
        else answerComplete(ACTION_SHARE, new HashMap<>());
    }

    private String[] account() {
        synchronized (Platform.class) {
            return TEST_ACCOUNTS.get(getName());
        }
    }

    private void fillDb(String[] a) {
        PlatformDb db = getDb();
        db.put("userID", a[0]);
        db.put("nickname", a[1]);
        db.put("icon", a[2]);
    }

    private void answerCancel(int action) {
        handler.post(() -> {
            if (listener != null) listener.onCancel(this, action);
        });
    }

    private void answerComplete(int action, HashMap<String, Object> res) {
        handler.post(() -> {
            if (listener != null) listener.onComplete(this, action, res);
        });
    }
}
