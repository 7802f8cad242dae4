package com.branelix.park.bean.chatBean;

/**
 * 描述：消息类型
 */

public enum MsgType {
    //文本
    TEXT,
    //音频
    AUDIO,
    //视频
    VIDEO,
    //图片
    IMAGE,
    //文件
    FILE,
    //位置
    LOCATION
}
