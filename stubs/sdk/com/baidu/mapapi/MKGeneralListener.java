/*
 * Stand-in for the Baidu map SDK's MKGeneralListener, which no package registry serves: the SDK
 * reports its network and key (permission) state through it.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {

    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
