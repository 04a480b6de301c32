/*
 * Routes app calls through static methods to one BaseAnchor for account and role work and one
 * PayAnchor for payments, both held in static fields set by init. Payment is gated: when the base
 * anchor reports real-name permission, the pay request waits for the real-name callback before
 * reaching the pay anchor. Each other method forwards its arguments unchanged to the base anchor.
 */
package com.xy.xypay.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.luy.event.util.PayResultExcutor;
import com.xy.xypay.bean.GameEventData;
import com.xy.xypay.bean.XPayArg;
import com.xy.xypay.inters.XYBindPhoneCallback;
import com.xy.xypay.inters.XYGameUrlCallback;
import com.xy.xypay.inters.XYLoginCallback;
import com.xy.xypay.inters.XYLogoutCallback;
import com.xy.xypay.inters.XYPayCallback;
import com.xy.xypay.inters.XYRecfectCallback;

/**
 * Static facade over one BaseAnchor and one PayAnchor. Every method except showFloatWindow,
 * hideFloatWindow and isInit uses mBaseAnchor without a null check, so calling it before init
 * throws NullPointerException; isInit then returns false.
 */
public class XYPaySDK {

    public static boolean isHttps = true;

    private static BaseAnchor mBaseAnchor;
    private static PayAnchor mPayAnchor;

    public static final String VERSION_NAME = "3.3.2";
    // ====================================支付的返回码

    // 支付成功！
    public final static int XYPay_RESULT_CODE_SUCCESS = 5000;
    // 支付失败！
    public final static int XYPay_RESULT_CODE_FAILURE = 5001;
    // 用户取消
    public final static int XYPay_RESULT_CODE_CANCEL = 5002;
    // 待确认
    public final static int XYPay_RESULT_CODE_CONFIRM = 5003;

    /**
     * A fresh instance is made on each init call, replacing any earlier one.
     */
    public static PayResultExcutor mPayExcutor;


    /**
     * The fields are assigned before mBaseAnchor.init runs, so a null _baseAnchor throws there
     * with both fields already overwritten and mPayExcutor left unchanged.
     */
    public static void init(Application _application, BaseAnchor _baseAnchor, PayAnchor _payAnchor) {
        mBaseAnchor = _baseAnchor;
        mPayAnchor = _payAnchor;
        mBaseAnchor.init(_application);
        mPayExcutor = new PayResultExcutor();
    }

    public static void login(Context _context, XYLoginCallback _callback) {
        mBaseAnchor.login(_context, _callback);
    }

    /**
     * The result reaches _callback either from the pay anchor or, when real-name verification
     * fails, as XYPay_RESULT_CODE_FAILURE (5001) from this method.
     */
    public static void pay(final Context context, final XPayArg payArg
            , final XYPayCallback _callback) {
        // When real-name permission applies, payment only proceeds after real-name verification succeeds
        if (mBaseAnchor.isRealNamePermission()) {
            mBaseAnchor.reflectRealName(context, new XYRecfectCallback() {
                @Override
                public void onSuccess() {
                    // The pay call runs inside the callback, so it happens whenever the base
                    // anchor reports success, not necessarily before pay returns.
                    mPayAnchor.pay(context, payArg, _callback);
                }

                @Override
                public void onFail() {
                    // A failed verification is reported as the general failure code 5001, not as
                    // cancel (5002), so callers cannot tell it apart from a failed payment by the
                    // code alone.
                    _callback.onResult(XYPay_RESULT_CODE_FAILURE);
                    // Goes through the null-checked wrapper rather than calling mBaseAnchor
                    // directly.
                    showFloatWindow(context);
                }
            });
        } else {
            // Without the permission flag, the payment starts at once with no verification step.
            mPayAnchor.pay(context, payArg, _callback);
        }
    }

    public static void logout(Context context, XYLogoutCallback xyLogoutCallback) {
        mBaseAnchor.logout(context,xyLogoutCallback);
    }

    public static void changAccount(Context context, XYLoginCallback _callback) {
        mBaseAnchor.changAccount(context, _callback);
    }

    public static void userInfo(Context context) {
        mBaseAnchor.userInfo(context);
    }

    /**
     * The null check lets this be called before init, where it does nothing instead of throwing.
     */
    public static void showFloatWindow(Context context){
        if(mBaseAnchor!=null){
            mBaseAnchor.showFloatWindow(context);
        }
    }

    public static void hideFloatWindow(Context context){
        if(mBaseAnchor!=null){
            mBaseAnchor.hideFloatWindow(context);
        }
    }

    public static boolean isInit() {
        // The short-circuit keeps a call before init from dereferencing a null anchor and returns
        // false instead.
        return mBaseAnchor != null && mBaseAnchor.isInit();
    }

    public static void showBindPhone(Context context, XYBindPhoneCallback bindPhoneCallback) {
        mBaseAnchor.showBindPhone(context,bindPhoneCallback);
    }

    public static void createRole(String roleId, String serverId, String roleName) {
        mBaseAnchor.createRole(roleId,serverId,roleName);
    }

    public static void roleLogin(String roleId, String serverId, String roleName, String roleLevel, String isLogin) {
        mBaseAnchor.roleLogin(roleId,serverId,roleName,roleLevel,isLogin);
    }

    public static void getBindPhone(Context context,XYBindPhoneCallback xyBindPhoneCallback){
        mBaseAnchor.getBindPhone(context,xyBindPhoneCallback);
    }

    public static void setHandler(Handler handler){
        mBaseAnchor.setHandler(handler);
    }
    public static void hotActivation(Context context,String appKey){
        mBaseAnchor.hotActivation(context,appKey);
    }

    public static void getH5GameUrl(String gameCode,String openId,XYGameUrlCallback _callback) {
        mBaseAnchor.getH5GameUrl(gameCode,openId,_callback);
    }

    public static void gameEventData(GameEventData gameEventData) {
        mBaseAnchor.gameEventData(gameEventData);
    }
}
