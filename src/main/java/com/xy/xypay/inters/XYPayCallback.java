/*
 * Single-method callback that receives an integer result code after payment.
 */
package com.xy.xypay.inters;

public interface XYPayCallback {

    void onResult(int resultCode);
}
