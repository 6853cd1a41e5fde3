package com.brinetia.medbrief.drawer.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to ApiService.updateDeviceInfo.
 */
public class DeviceUpdateResponse {

    /**
     * 0 means the device was registered; any other value is a failure.
     */
    @SerializedName("error")
    @Expose
    private int error;

    public int getError() {
        return error;
    }
}
