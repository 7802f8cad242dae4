/* Stand-in for the unserved WeChat SDK, old package (com.tencent.mm.sdk.constants.ConstantsAPI): command types. */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_UNKNOWN = 0;
    int COMMAND_PAY_BY_WX = 5;
}
