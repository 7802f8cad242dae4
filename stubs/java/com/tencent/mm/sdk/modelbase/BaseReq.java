/* Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.modelbase.BaseReq). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}
