/*
 * Implements ICarModel by turning each call's arguments into a request (usually a Gson JsonObject)
 * and passing it to the matching method on the CarApi object that fitApi returns. Every method
 * then applies the same scheduling: subscribeOn(Schedulers.io()) runs the network work on RxJava's
 * IO pool, and observeOn(AndroidSchedulers.mainThread()) delivers results and errors on the
 * Android main thread. Nothing runs until the returned Observable is subscribed. The class keeps
 * no state between calls, so calls can be made in any order.
 */
package com.branelix.park.model.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branelix.park.api.CarApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.AddCarEntity;
import com.branelix.park.entity.CarEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkEntity;
import com.branelix.park.entity.ParkingGuideMapEntity;
import com.branelix.park.entity.ParkingInfoEntity;
import com.branelix.park.entity.ParkingPointDetailEntity;
import com.branelix.park.entity.ParkingPointEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.ICarModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarModel extends BaseModel implements ICarModel {


    @Override
    public Observable<ResponseBody<PageResponseBody<CarEntity>>> getCars(String siteId, String yoyoUserId) {
        // The request body is just the two IDs, and the reply wraps a paged list of cars.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId",siteId);
        jsonObject.addProperty("yoyoUserId",yoyoUserId);
        // Because the result is observed on the main thread, subscribers may update views directly
        // in onNext and onError. Each method below repeats this scheduling pair.
        return fitApi(CarApi.class)
                .getCars(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody<List<ParkEntity>>> getParks(String siteId, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        // Serializes the request with Gson and logs it at error level, so siteId and userId appear
        // in the device log on every call.
        Log.e("======",new Gson().toJson(jsonObject));
        return fitApi(CarApi.class)
                .getParks(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> deletePark(int parkingSpaceId, String siteId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("parkingSpaceId", parkingSpaceId);
        // The space is removed by sending isDelete as the JSON string "1". deleteCar sends the
        // same key as the number 1 instead.
        jsonObject.addProperty("isDelete","1");
        return fitApi(CarApi.class)
                .deletePark(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> addCar(AddCarEntity entity) {
        // The entity is passed through as it is, so no field is checked or filled in here.
        return fitApi(CarApi.class)
                .addCar(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> sharePark(String siteId, String parkingSpaceId, boolean isSharedParking, boolean controlParkingLock) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId",siteId);
        jsonObject.addProperty("parkingSpaceId",parkingSpaceId);
        // The boolean is sent as the string "1" for true and "0" for false, not as a JSON boolean.
        jsonObject.addProperty("isSharedParking",isSharedParking?"1":"0");
        return fitApi(CarApi.class)
                .sharePark(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> switchBlock(String siteId, String parkingSpaceId, boolean isSharedParking, boolean controlParkingLock) {
        // Builds the same shape of body as sharePark, but it carries controlParkingLock instead of
        // isSharedParking. It is posted through CarApi.sharePark.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId",siteId);
        jsonObject.addProperty("parkingSpaceId",parkingSpaceId);
        jsonObject.addProperty("controlParkingLock",controlParkingLock?"1":"0");
        return fitApi(CarApi.class)
                .sharePark(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> saveParkSpace(String siteId, String userId, String parkingSpacesImg, String realName, String tel, String villageName, String currentAddress, CharSequence homeName, String parkingLot) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("realName", realName);
        jsonObject.addProperty("tel", tel);
        jsonObject.addProperty("villageName", villageName);
        jsonObject.addProperty("currentAddress", currentAddress);
        // toString is called on homeName, so a null homeName throws NullPointerException here
        // while the body is being built, before any request exists.
        jsonObject.addProperty("homeName", homeName.toString());
        jsonObject.addProperty("parkingLot", parkingLot);
        jsonObject.addProperty("parkingSpacesImg", parkingSpacesImg);
        return fitApi(CarApi.class)
                .saveParkSpace(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody<PageResponseBody<ParkingPointEntity>>> getParkingPointList(String siteId, String orderByDesc,
                                                                                              String orderBy, double currentLongitude,
                                                                                              double currentLatitude, double distance, int pageNum, int pageSize) {
        // Page position, coordinates and distance are added as JSON numbers. orderBy and
        // orderByDesc are passed through as the caller's strings, without checks.
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("siteId", siteId);
        gsonObject.addProperty("pageNum", pageNum);
        gsonObject.addProperty("pageSize", pageSize);
        gsonObject.addProperty("orderByDesc", orderByDesc);
        gsonObject.addProperty("orderBy", orderBy);
        gsonObject.addProperty("currentLongitude", currentLongitude);
        gsonObject.addProperty("currentLatitude", currentLatitude);
        gsonObject.addProperty("distance", distance);
        // Logs the whole query at error level, including the caller's current longitude and
        // latitude.
        Log.e("CarModel", "getParkingPointList.jsonObject=" + new Gson().toJson(gsonObject));
        return fitApi(CarApi.class)
                .getParkingPointList(gsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody<ParkingPointDetailEntity>> getParkingDetail(String siteId, String parkingSpotsId) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("siteId", siteId);
        gsonObject.addProperty("parkingSpotsId", parkingSpotsId);
        // Concatenating the JsonObject uses its toString, which gives the JSON text, so the log
        // matches the body that is sent.
        Log.e("CarModel","getParkingDetail.jsonObject="+gsonObject);
        return fitApi(CarApi.class)
                .getParkingDetail(gsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody<ParkingGuideMapEntity>> getParkingGuideList(String siteId, int parkingSpaceId) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("siteId", siteId);
        // The int ID is added as a JSON number. Some other methods take parkingSpaceId as a
        // String, and those send it as a JSON string.
        gsonObject.addProperty("parkingSpaceId", parkingSpaceId);
        return fitApi(CarApi.class)
                .getParkingGuideList(gsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> deleteCar(String siteId, String yoyoParkingCarId) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("siteId", siteId);
        gsonObject.addProperty("yoyoParkingCarId", yoyoParkingCarId);
        // isDelete goes out as the number 1 here, unlike the string "1" that deletePark sends.
        gsonObject.addProperty("isDelete", 1);
        return fitApi(CarApi.class)
                .deleteCar(gsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody<ParkingInfoEntity>> getSparkSpaceInfo(String siteId, String qrCode) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("siteId", siteId);
        // The scanned QR code text is sent unchanged, and the reply carries the matching space's
        // ParkingInfoEntity.
        gsonObject.addProperty("qrCode", qrCode);
        return fitApi(CarApi.class)
                .getSparkSpaceInfo(gsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> controllLock(String siteId, int parkingSpaceId, boolean controlParkingLock) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("siteId", siteId);
        gsonObject.addProperty("parkingSpaceId", parkingSpaceId);
        // Unlike the "1"/"0" strings in sharePark and switchBlock, this flag is a JSON number: 1
        // for true, 0 for false.
        gsonObject.addProperty("controlParkingLock", controlParkingLock?1:0);
        return fitApi(CarApi.class)
                .controllLock(gsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
