/*
 * Has no fields, so code that receives it can rely only on its type.
 */
package com.branelix.park.event;

public class SubscribeSuccessEvent {
}
