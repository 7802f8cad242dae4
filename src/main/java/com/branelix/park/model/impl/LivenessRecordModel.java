/*
 * Implements ILiveNessRecordModel: it builds a paged request for one user's liveness-detection
 * records and sends it through UserApi. The work runs on the IO scheduler and results arrive on
 * the Android main thread.
 */
package com.branelix.park.model.impl;

import com.google.gson.JsonObject;
import com.branelix.park.api.UserApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.LivenessEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.ILiveNessRecordModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivenessRecordModel extends BaseModel implements ILiveNessRecordModel {
    @Override
    public Observable<ResponseBody<PageResponseBody<LivenessEntity>>> getLivencessList(String siteId, String userId, int currentPage, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        // The caller's currentPage is sent under the key pageNum. Whether paging counts from 0 or
        // 1 is set by the server, not here.
        jsonObject.addProperty("pageNum", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        // The reply is a PageResponseBody of LivenessEntity records wrapped in ResponseBody.
        return fitApi(UserApi.class)
                .getLivnessRecord(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
