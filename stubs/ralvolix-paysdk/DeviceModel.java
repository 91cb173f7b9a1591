/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: the wrapper the device data is serialized in.
 */
package com.ralvolix.sdk.model;

public class DeviceModel {

    private Device device;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
