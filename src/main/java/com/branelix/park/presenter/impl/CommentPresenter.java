/*
 * Saves a comment given as a JsonObject through CommentModel and calls the view's saveSuccess once
 * a reply arrives.
 */
package com.branelix.park.presenter.impl;

import com.google.gson.JsonObject;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.ICommentView;
import com.branelix.park.model.ICommentModel;
import com.branelix.park.model.impl.CommentModel;
import com.branelix.park.presenter.ICommentPresenter;

import io.reactivex.functions.Consumer;

public class CommentPresenter implements ICommentPresenter {

    private ICommentView view;
    private ICommentModel model;
    public CommentPresenter(ICommentView view){
        this.view = view;
        this.model = new CommentModel();
    }

    @Override
    public void saveComment(JsonObject object) {
        model.saveComment(object)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Runs for every reply without checking its ret code or message, so a
                        // reply that reports a failure also reaches saveSuccess.
                        view.saveSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are consumed here so they do not crash the app.
                    }
                });
    }
}
