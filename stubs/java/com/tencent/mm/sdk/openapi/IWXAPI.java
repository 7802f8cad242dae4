/* Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.openapi.IWXAPI); see WXAPIFactory. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
