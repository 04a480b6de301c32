/*
 * Callback interface with no methods, handed to logout unchanged by callers.
 */
package com.xy.xypay.inters;

public interface XYLogoutCallback {
}
