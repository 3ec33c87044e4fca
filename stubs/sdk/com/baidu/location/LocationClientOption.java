/*
 * Stand-in for the Baidu location SDK's LocationClientOption, which no package registry serves.
 * The coordinate type is kept but not applied: fixes are reported as the device gives them.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String coorType;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
