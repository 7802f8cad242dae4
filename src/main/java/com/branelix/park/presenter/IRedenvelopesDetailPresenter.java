/*
 * Presenter contract for requesting detail records by user id and type, with a load-more flag.
 */
package com.branelix.park.presenter;

public interface IRedenvelopesDetailPresenter {

    void getRedenvelopesDetail(String userId,String type,boolean isLoadMore);
}
