/*
 * Declares the account, role, float-window, phone-binding, real-name and reporting operations that
 * XYPaySDK forwards its static calls to, one call per facade method. An implementation is handed
 * to XYPaySDK.init, which stores it and then calls init on it with the Application, so that call
 * comes before any other forwarded call.
 */
package com.xy.xypay.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.xy.xypay.bean.GameEventData;
import com.xy.xypay.inters.XYBindPhoneCallback;
import com.xy.xypay.inters.XYGameUrlCallback;
import com.xy.xypay.inters.XYLoginCallback;
import com.xy.xypay.inters.XYLogoutCallback;
import com.xy.xypay.inters.XYRecfectCallback;

public interface BaseAnchor {

    void init(Application _application);

    boolean isInit();

    void login(Context _context, XYLoginCallback _callback);

    void logout(Context _context, XYLogoutCallback _callback);

    void changAccount(Context _context, XYLoginCallback _callback);

    void userInfo(Context _context);

    void showFloatWindow(Context _context);

    void hideFloatWindow(Context _context);

    void showBindPhone(Context _context, XYBindPhoneCallback _callback);

    void createRole(String roleId, String serverId, String roleName);

    void roleLogin(String roleId, String serverId, String roleName, String roleLevel, String isLogin);

    void getBindPhone(Context _context, XYBindPhoneCallback _callback);

    void setHandler(Handler handler);

    /**
     * XYPaySDK.pay calls this only when isRealNamePermission returns true, and starts the payment
     * only from the callback's onSuccess.
     */
    void reflectRealName(Context _context, final XYRecfectCallback callback);

    boolean isRealNamePermission();

    void hotActivation(Context _context, String appKey);

    void  getH5GameUrl(String gameCode,String openId,XYGameUrlCallback _callback);


    void gameEventData(GameEventData gameEventData);
}
