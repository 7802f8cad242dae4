/*
 * Declares an empty JPush common service subclass with no behaviour of its own.
 */
package com.branelix.park.push;

import cn.jpush.android.service.JCommonService;

public class JGPushCommonService extends JCommonService {
}
