/*
 * Callback contract for sending a comment and getting or setting its text.
 */
package com.branelix.park.fragment.Interface;

public interface DialogFragmentDataCallback {

    void sendComment(String comment);

    String getCommentText();

    void setCommentText(String text);
}
