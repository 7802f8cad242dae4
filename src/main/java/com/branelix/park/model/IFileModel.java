package com.branelix.park.model;

import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

/**
 * uploadFile sends one file. uploadFiles uploads each path and gathers one returned string per
 * file into a single body.
 */
public interface IFileModel {

    /**
     * 上传单个文件
     *
     * @param siteId
     * @param userId
     * @param file
     * @return
     */
    Observable<ResponseBody<List<String>>> uploadFile(String siteId, String userId, File file);

    /**
     * 上传多张图片
     *
     * @param siteId
     * @param userId
     * @param imgs
     * @return
     */
    Single<ResponseBody<List<String>>> uploadFiles(String siteId, String userId, List<String> imgs);
}
