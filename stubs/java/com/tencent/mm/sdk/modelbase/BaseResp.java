/* Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.modelbase.BaseResp). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
