/* Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.modelpay.PayResp): the answer to a PayReq. */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
