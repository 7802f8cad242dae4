/*
 * Minimal view contract for showing a text message; IRegisterView inherits it.
 */
package com.branelix.park.iview;

/**
 * Describe:IBaseView
 */

public interface IBaseView {
    void toast(String msg);
}
