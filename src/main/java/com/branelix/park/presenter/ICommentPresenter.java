/*
 * Declares one call that saves a comment given as a Gson JsonObject.
 */
package com.branelix.park.presenter;

import com.google.gson.JsonObject;

public interface ICommentPresenter {

    public void saveComment(JsonObject object);
}
