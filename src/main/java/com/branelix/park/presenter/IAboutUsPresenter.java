/*
 * Declares three loaders that each take a type string; in AboutUsPresenter all three feed the same
 * view binding.
 */
package com.branelix.park.presenter;

public interface IAboutUsPresenter {

    public void getData(String type);
    void getUserSecretData(String type);
    void getDeviceAgreement(String type);
}
