package com.branelix.park.event;

/*充值成功事件*/
public class RechargeEvent {
}
