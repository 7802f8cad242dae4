/*
 * Declares the comment operations: saving a comment from a JSON object the caller builds, and
 * fetching a page of comments for one parking spot, each returned as an RxJava Observable of
 * ResponseBody.
 */
package com.branelix.park.model;

import com.google.gson.JsonObject;
import com.branelix.park.entity.CommentItemEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

public interface ICommentModel {
    /**
     * 保存评论
     *
     * @param jsonObject
     * @return
     */
    Observable<ResponseBody> saveComment(JsonObject jsonObject);

    /**
     * 获取评论列表
     *
     * @param siteId
     * @param parkingSpotsId
     * @return
     */
    Observable<ResponseBody<PageResponseBody<CommentItemEntity>>> getCommentList(String siteId, String parkingSpotsId);
}
