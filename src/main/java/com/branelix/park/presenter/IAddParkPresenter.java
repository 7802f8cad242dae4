/*
 * Declares one call that saves a parking space from a photo file plus name, address, city,
 * location and lock-type fields; AddParkPresenter uploads the file before saving.
 */
package com.branelix.park.presenter;

import java.io.File;

public interface IAddParkPresenter {

    public void saveParkSpace(String userId, String token, File file, String parkName, String address,
                              String cityName, String gpsX, CharSequence charSequence, String lockTypeStr);
}
