package com.branelix.park.iview;

/**
 * Describe:IRegisterView
 */

public interface IRegisterView extends ICodeView, IBaseView {

}
