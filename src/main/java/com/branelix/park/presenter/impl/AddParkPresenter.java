/*
 * Saves a parking space in two chained requests. The photo file is uploaded through FileModel, the
 * first returned string is taken as the photo, and that string is sent with the form fields to
 * CarModel.saveParkSpace. The save's message reaches the view through addParkResult. An error in
 * either request ends the chain and shows its message as a toast, while an upload that returns no
 * strings ends it silently.
 */
package com.branelix.park.presenter.impl;

import android.annotation.SuppressLint;

import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IAddParkView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.IFileModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.model.impl.FileModel;
import com.branelix.park.presenter.IAddParkPresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.List;

public class AddParkPresenter implements IAddParkPresenter {

    private IAddParkView view;
    private ICarModel model;
    private IFileModel fileModel;

    public AddParkPresenter(IAddParkView view) {
        this.view = view;
        this.model = new CarModel();
        this.fileModel = new FileModel();
    }

    /**
     * The Disposable from subscribe is dropped, so the chain is not cancelled from here; the
     * annotation silences the lint check for that.
     */
    @SuppressLint("CheckResult")
    @Override
    public void saveParkSpace(String userId, String token, File file, String parkName, String address,
                              String cityName, String gpsX, CharSequence charSequence,String lockTypeStr) {
        fileModel.uploadFile(userId, token, file)
                .filter(new Predicate<ResponseBody<List<String>>>() {
                    @Override
                    public boolean test(ResponseBody<List<String>> listResponseBody) throws Exception {
                        // Drops replies whose data is null or empty, so get(0) below cannot fail;
                        // such a reply stops the chain without any view call.
                        return listResponseBody.getData() != null && listResponseBody.getData().size() > 0;
                    }
                })
                .map(new Function<ResponseBody<List<String>>, String>() {
                    @Override
                    public String apply(ResponseBody<List<String>> listResponseBody) throws Exception {
                        // Only the first uploaded entry is used: for data ["a.jpg", "b.jpg"] the
                        // save gets "a.jpg".
                        String photo = listResponseBody.getData().get(0);
                        return photo;
                    }
                })
                .flatMap(new Function<String, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> apply(String photo) throws Exception {
                        // flatMap starts the save only once the upload has produced a photo,
                        // passing the other arguments through unchanged.
                        return model.saveParkSpace(userId, token, photo,parkName,address,cityName,gpsX,charSequence,lockTypeStr);
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The message is passed whatever the ret code.
                        view.addParkResult(responseBody.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The form stays open, so the user can save again.
                        ToastUtils.showShortToast(throwable.getMessage());
                    }
                });
    }
}
