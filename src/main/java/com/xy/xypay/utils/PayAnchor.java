package com.xy.xypay.utils;

import android.content.Context;

import com.xy.xypay.bean.XPayArg;
import com.xy.xypay.inters.XYPayCallback;

/**
 * The payment side that XYPaySDK.pay forwards to.
 */
public interface PayAnchor {

    void pay(Context _context, XPayArg payArg, XYPayCallback _callback);
}
