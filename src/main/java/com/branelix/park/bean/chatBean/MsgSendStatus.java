package com.branelix.park.bean.chatBean;

/**
 * 描述：消息发送状态状态
 */

public enum MsgSendStatus {
    /**
     * 初始状态
     */
    DEFAULT,
    /**
     * 发送中
     */
    SENDING,
    /**
     * 发送失败
     */
    FAILED,
    /**
     * 发送完成
     */
    SENT
}
