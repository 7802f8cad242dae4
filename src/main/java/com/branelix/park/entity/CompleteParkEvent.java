/*
 * Has no fields, so a receiver learns nothing beyond its type.
 */
package com.branelix.park.entity;

/**
 * 描述：完成停车事件
 */
public class CompleteParkEvent {

    public CompleteParkEvent() {
    }
}
