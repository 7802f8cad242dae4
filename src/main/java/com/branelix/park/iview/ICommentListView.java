/*
 * Callback that delivers a list of CommentEntity items for a screen to display.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.CommentEntity;

import java.util.List;

/**
 * Describe:ICommentListView
 */

public interface ICommentListView {
    void bindData(List<CommentEntity> entityList);
}
