package com.branelix.park.event;

/**
 * 广播事件
 * 1.登录状态更改
 */
public class LoginEvent {
}
