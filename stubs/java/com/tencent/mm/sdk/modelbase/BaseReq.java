/* Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.modelbase.BaseReq). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
