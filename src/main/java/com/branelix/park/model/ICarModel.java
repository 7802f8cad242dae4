package com.branelix.park.model;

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

/**
 * Car, parking space and lock calls. deletePark takes parkingSpaceId first and as an int, while
 * sharePark and switchBlock take siteId first with a String id. controllLock and
 * getParkingGuideList also use int ids, so keep argument order and types as declared. In CarModel
 * the boolean flags go out as 1/0 values rather than JSON booleans. saveParkSpace calls toString()
 * on homeName, so homeName must not be null. getCars and getParkingPointList both return a page,
 * but only getParkingPointList takes pageNum and pageSize.
 */
public interface ICarModel {
    /**
     * 车辆列表
     *
     * @param siteId
     * @param yoyoUserId
     * @return
     */
    Observable<ResponseBody<PageResponseBody<CarEntity>>> getCars(String siteId, String yoyoUserId);

    /**
     * 车位
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<List<ParkEntity>>> getParks(String siteId, String userId);

    /**
     * 删除车位
     *
     * @param parkingSpaceId
     * @param siteId
     * @return
     */
    Observable<ResponseBody> deletePark(int parkingSpaceId, String siteId);

    /**
     * 添加车辆
     *
     * @param entity
     * @return
     */
    Observable<ResponseBody> addCar(AddCarEntity entity);

    /**
     * 共享车库
     *
     * @param siteId
     * @param parkingSpaceId
     * @param isSharedParking
     * @param controlParkingLock
     * @return
     */
    Observable<ResponseBody> sharePark(String siteId, String parkingSpaceId, boolean isSharedParking, boolean controlParkingLock);

    /**
     * 切换车闩
     *
     * @param siteId
     * @param parkingSpaceId
     * @param isSharedParking
     * @param controlParkingLock
     * @return
     */
    Observable<ResponseBody> switchBlock(String siteId, String parkingSpaceId, boolean isSharedParking, boolean controlParkingLock);

    /**
     * 保存车位信息
     *
     * @param siteId
     * @param userId
     * @param parkingSpacesImg
     * @param realName
     * @param tel
     * @param villageName
     * @param currentAddress
     * @param homeName
     * @param parkingLot
     * @return
     */
    Observable<ResponseBody> saveParkSpace(String siteId, String userId, String parkingSpacesImg, String realName, String tel, String villageName, String currentAddress, CharSequence homeName, String parkingLot);

    /**
     * 获取车位点列表
     *
     * @param siteId
     * @param orderByDesc
     * @param orderBy
     * @param currentLongitude
     * @param currentLatitude
     * @param distance
     * @param pageNum
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<ParkingPointEntity>>> getParkingPointList(String siteId, String orderByDesc, String orderBy,
                                                                                       double currentLongitude, double currentLatitude, double distance, int pageNum, int pageSize);

    /**
     * 获取车位详情
     *
     * @param siteId
     * @param parkingSpotsId
     * @return
     */
    Observable<ResponseBody<ParkingPointDetailEntity>> getParkingDetail(String siteId, String parkingSpotsId);

    /**
     * 获取车位周边信息
     *
     * @param siteId
     * @param parkingSpaceId
     * @return
     */
    Observable<ResponseBody<ParkingGuideMapEntity>> getParkingGuideList(String siteId, int parkingSpaceId);

    /**
     * 删除车辆
     *
     * @param siteId
     * @param yoyoParkingCarId
     * @return
     */
    Observable<ResponseBody> deleteCar(String siteId, String yoyoParkingCarId);

    /**
     * 通过二维码获取车位信息
     *
     * @param siteId
     * @param qrCode
     * @return
     */
    Observable<ResponseBody<ParkingInfoEntity>> getSparkSpaceInfo(String siteId, String qrCode);

    /**
     * 控制车位锁
     *
     * @param siteId
     * @param parkingSpaceId
     * @param controlParkingLock
     * @return
     */
    Observable<ResponseBody> controllLock(String siteId, int parkingSpaceId, boolean controlParkingLock);
}
