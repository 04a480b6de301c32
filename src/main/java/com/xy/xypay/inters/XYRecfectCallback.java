/*
 * Two-outcome callback with no arguments: either onSuccess or onFail is called.
 */
package com.xy.xypay.inters;

public interface XYRecfectCallback {

    void onSuccess();

    void onFail();
}
