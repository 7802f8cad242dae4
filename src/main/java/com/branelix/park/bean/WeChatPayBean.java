package com.branelix.park.bean;

import com.branelix.park.entity.PayParamsEntity;

/** 押金微信支付参数, 与 PayParamsEntity 相同 */
public class WeChatPayBean extends PayParamsEntity {
}
