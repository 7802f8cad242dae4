package com.branelix.park.api;

import com.google.gson.JsonObject;
import com.branelix.park.entity.AddCarEntity;
import com.branelix.park.entity.CarEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkEntity;
import com.branelix.park.entity.ParkingGuideMapEntity;
import com.branelix.park.entity.ParkingInfoEntity;
import com.branelix.park.entity.ParkingPointDetailEntity;
import com.branelix.park.entity.ParkingPointEntity;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Car and parking-space calls. Each POSTs a JSON body and returns a cold RxJava Observable, so
 * nothing is sent until it is subscribed. sharePark, switchBlock and controllLock all target
 * controlTheParkingSpace. The status in the body alone selects the action: 0 closed, 1 shared, 2
 * rented. getCars and getParkingPointList wrap results in PageResponseBody, while getParks returns
 * a plain list. Request field names listed in each doc must match what the server expects, since
 * the JsonObject bodies are not type-checked.
 */
public interface CarApi {

    /**
     * 根据用户查询它车的列表
     *
     * @param param
     * @return
     */
    @POST("api-car/yoyoParkingCar/selectCarByUserId/")
    Observable<ResponseBody<PageResponseBody<CarEntity>>> getCars(@Body JsonObject param);

    /**
     * 添加车辆
     * siteId:资源的id
     * carNumber：车牌
     * name：名字
     * phone:电话
     * proportion：是否选中  1，选中     0：未选中
     * userId：用户id
     */
    @POST("api-car/yoyoParkingCar/save/")
    Observable<ResponseBody> addCar(@Body AddCarEntity param);


    /**
     * 查询用户的车位
     * siteId:资源的id
     * userId：用户的id
     */
    @POST("api-car/yoyoParkingspace/selectUserParking/")
    Observable<ResponseBody<List<ParkEntity>>> getParks(@Body JsonObject param);


    /**
     * 删除车辆
     * siteId:资源的id
     * carId：车辆的id
     * userId：用户的id
     */
    @POST("api-car/yoyoParkingCar/deleteCarById/")
    Observable<ResponseBody> deleteCar(@Body JsonObject param);


    /**
     * 创建车位
     * siteId:资源的id
     * parkingNumber：车位号
     * groundNumber：地锁号
     * parkingArea：地区区域
     * residentialQuarters：小区
     * infrared:红外
     * intervene:干预
     * lock:锁
     * shaking:震动
     * userId：用户的id
     */
    @POST("api-car/yoyoParkingspace/save/")
    Observable<ResponseBody> saveParkSpace(@Body JsonObject param);


    /**
     * 删除车位
     * siteId:资源的id
     * parkingSpaceId：车位的id
     * userId：用户的id
     */
    @POST("api-car/yoyoParkingspace/deleteParking/")
    Observable<ResponseBody> deletePark(@Body JsonObject param);


    /**
     * 共享车位
     * siteId:资源的id
     * parkingSpaceId：车位的id
     * status：状态  0：关闭     1：共享中    2：租用中
     * userId：用户的id
     */
    @POST("api-car/yoyoParkingspace/controlTheParkingSpace/")
    Observable<ResponseBody> sharePark(@Body JsonObject param);

    /**
     * 关闭车位
     * siteId:资源的id
     * parkingSpaceId：车位的id
     * status：状态  0：关闭     1：共享中    2：租用中
     * userId：用户的id
     */
    @POST("api-car/yoyoParkingspace/controlTheParkingSpace/")
    Observable<ResponseBody> switchBlock(@Body JsonObject param);


    /**
     * 查询车位锁详细信息
     * userId:用户id
     * siteId：资源id
     * parkingSpaceId：车位id
     */
    @POST("api-car/yoyoParkingspace/findParkingSpace/")
    Observable<ResponseBody<ParkingInfoEntity>> getSparkSpaceInfo(@Body JsonObject param);

    /**
     * 控制地锁   升，和降
     * siteId:资源id
     * parkingSpaceId：车位id
     * status：车位的状态
     * userId：用户id
     */
    @POST("api-car/yoyoParkingspace/controlTheParkingSpace/")
    Observable<ResponseBody> controllLock(@Body JsonObject param);


    /**
     * 查询停车点
     * siteId ： 点id
     */
    @POST("api-car/yoyoParkingspace/getParkingSpaces/")
    Observable<ResponseBody<ParkingGuideMapEntity>> getParkingGuideList(@Body JsonObject param);


    /**
     * 停车点列表
     * keyword 停车位名字模糊查
     * type 共享车位类型，0：个人共享，  1停车点
     * lonlat 坐标
     * cityName 城市名
     */
    @POST("api-car/yoyoParkingSpots/selectSpotsAll/")
    Observable<ResponseBody<PageResponseBody<ParkingPointEntity>>> getParkingPointList(@Body JsonObject param);

    /**
     * 停车点详情
     * siteId
     * spotsId
     * userId
     */
    @POST("api-car/yoyoParkingSpots/findById/")
    Observable<ResponseBody<ParkingPointDetailEntity>> getParkingDetail(@Body JsonObject param);


}
