/*
 * Declares an empty presenter contract with no methods to implement.
 */
package com.branelix.park.presenter;

public interface ICZOrderDetailPresenter {

}
