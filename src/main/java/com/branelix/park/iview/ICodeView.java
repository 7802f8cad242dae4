/*
 * Drives a code-request control: enabled state, label text and received code key.
 */
package com.branelix.park.iview;

public interface ICodeView {
    void clickAble(boolean isEnable);

    void text(String text);

    void bindCodeKey(String codeKey);
}
