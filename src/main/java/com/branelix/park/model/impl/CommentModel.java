/*
 * Implements ICommentModel on top of OrderApi. saveComment forwards a JSON object the caller has
 * already built, while getCommentList builds the body itself. Both run on the IO scheduler and
 * deliver results on the Android main thread.
 */
package com.branelix.park.model.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branelix.park.api.OrderApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.CommentItemEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.ICommentModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentModel extends BaseModel implements ICommentModel {

    @Override
    public Observable<ResponseBody> saveComment(JsonObject jsonObject) {
        // The caller's object is sent unchanged, so its keys must already match what
        // OrderApi.saveComment expects. It is also logged in full at error level.
        Log.e("CommentModel", "saveComment.jsonObject=" + new Gson().toJson(jsonObject));
        return fitApi(OrderApi.class)
                .saveComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody<PageResponseBody<CommentItemEntity>>> getCommentList(String siteId, String spotId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        // The spotId parameter is sent under the key parkingSpotsId. No paging fields are added,
        // so which page comes back depends on the server default.
        jsonObject.addProperty("parkingSpotsId", spotId);
        // This uses getPointCommentList, the per-spot comment endpoint on OrderApi.
        return fitApi(OrderApi.class)
                .getPointCommentList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
