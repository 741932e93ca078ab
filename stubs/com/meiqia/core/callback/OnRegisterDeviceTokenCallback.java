// Stand-in for Meiqia's com.meiqia.core.callback.OnRegisterDeviceTokenCallback: the outcome of
// registering the device's push token with the customer-service chat.
package com.meiqia.core.callback;

public interface OnRegisterDeviceTokenCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
