package com.branelix.park.iview;

/**
 * Describe:IGetMyMoneyView
 */

public interface IGetMyMoneyView {
}
