/*
 * Stand-in for the NdAnalytics usage-statistics SDK, which no package registry serves. It keeps
 * only the calls the app makes and sends nothing anywhere.
 */
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {

    private NdAnalytics() {
    }

    public static void onStartSession(Context context) {
    }

    public static void onStopSession(Context context) {
    }
}
