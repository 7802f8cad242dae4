/*
 * Loads a park's comments in pages of 10 through OrderModel and hands each page's list to the
 * view's bindData. The page index comes from BasePresenter.getPageIndex with the caller's refresh
 * flag, and errors are only printed.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.CommentEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.ICommentListView;
import com.branelix.park.model.IOrderModel;
import com.branelix.park.model.impl.OrderModel;
import com.branelix.park.presenter.ICommentListPresenter;

import io.reactivex.functions.Consumer;

public class CommentListPresenter extends BasePresenter implements ICommentListPresenter {

    private ICommentListView view;
    private IOrderModel model;
    public CommentListPresenter(ICommentListView view){
        this.view = view;
        this.model = new OrderModel();
    }

    @Override
    public void getCommentList(String userId, String parkid, boolean refresh) {
        model.getCommentList(userId,parkid,getPageIndex(refresh),10)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<CommentEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<CommentEntity>> pageResponseBodyResponseBody) throws Exception {
                        // The list is handed over as received; a reply without data throws here,
                        // and RxJava 2 routes that to the printing error consumer below.
                        view.bindData(pageResponseBodyResponseBody.getData().getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
