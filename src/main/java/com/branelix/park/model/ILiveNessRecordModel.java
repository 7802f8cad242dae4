package com.branelix.park.model;

import com.branelix.park.entity.LivenessEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

/**
 * Returns one page of records. currentPage is sent to the server under the key pageNum.
 */
public interface ILiveNessRecordModel {
    /**
     * 获取活体检测列表
     * @param siteId
     * @param userId
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<LivenessEntity>>> getLivencessList(String siteId, String userId,int currentPage, int pageSize);
}
