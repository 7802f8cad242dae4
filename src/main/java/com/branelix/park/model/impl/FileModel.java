/*
 * Uploads images: uploadFile sends one file as a multipart part named "files", and uploadFiles
 * chains one such upload per path. It then gathers the first returned URL of each upload into a
 * single ResponseBody, in the same order as the input paths.
 */
package com.branelix.park.model.impl;

import com.branelix.park.api.IFileApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.IFileModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileModel extends BaseModel implements IFileModel {
    @Override
    public Observable<ResponseBody<List<String>>> uploadFile(String siteId, String userId, File file) {
        // The whole file becomes the part body with media type multipart/form-data, and its name
        // is used as the part's filename.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);

        return fitApi(IFileApi.class)
                .uploadFile(siteId, userId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ResponseBody<List<String>>> uploadFiles(String siteId, String userId, List<String> imgs) {
        // List.remove(Object) drops only the first empty path, and it does so on the caller's own
        // list. The list must be mutable, or this throws UnsupportedOperationException.
        imgs.remove("");
        // concatMapEager starts every upload at once but emits their results in source order, so
        // ["a.jpg","b.jpg"] always yields [urlA, urlB]. Any failed upload, or a response with an
        // empty data list (get(0) throws), fails the whole Single. An empty imgs list yields a
        // ResponseBody with empty data.
        return Observable
                .fromIterable(imgs)
                .map(path -> new File(path))
                .concatMapEager(file -> uploadFile(siteId, userId, file))
                .map(response -> response.getData().get(0))
                .toList()
                .map(strings -> {
                    ResponseBody<List<String>> responseBody = new ResponseBody<>();
                    responseBody.setData(strings);
                    return responseBody;
                });
    }
}
