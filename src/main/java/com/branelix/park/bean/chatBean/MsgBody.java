package com.branelix.park.bean.chatBean;

import java.io.Serializable;

/** 消息体的公共父类 */
public abstract class MsgBody implements Serializable {
}
