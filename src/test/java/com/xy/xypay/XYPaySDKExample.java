/*
 * Runs the SDK's game-facing calls in order against one dynamic proxy that implements both anchor
 * interfaces and prints each method name with its arguments. Init must come first, because the
 * later calls are forwarded to the anchors it was given.
 */
package com.xy.xypay;

import android.app.Application;

import com.xy.xypay.bean.XPayArg;
import com.xy.xypay.inters.XYRecfectCallback;
import com.xy.xypay.utils.BaseAnchor;
import com.xy.xypay.utils.PayAnchor;
import com.xy.xypay.utils.XYPaySDK;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * A game's use of XYPaySDK: it hands init its own anchors, which print each call they get, then
 * goes through a game's usual flow.
 */
public class XYPaySDKExample {

    public static void main(String[] args) {
        InvocationHandler printer = (proxy, method, arguments) -> {
            System.out.println(method.getName() + " " + Arrays.toString(arguments));
            // Boolean methods answer true, so isRealNamePermission is true and pay first asks
            // reflectRealName. Completing its callback, the second argument, lets the payment go
            // on to the pay anchor.
            if (method.getName().equals("reflectRealName")) {
                ((XYRecfectCallback) arguments[1]).onSuccess();
            }
            // A null result for a primitive return type other than boolean would make the proxy
            // call throw.
            return method.getReturnType() == boolean.class ? true : null;
        };
        Object anchor = Proxy.newProxyInstance(XYPaySDKExample.class.getClassLoader(),
                new Class<?>[]{BaseAnchor.class, PayAnchor.class}, printer);
        Application application = new Application();

        XYPaySDK.init(application, (BaseAnchor) anchor, (PayAnchor) anchor);
        System.out.println("isInit: " + XYPaySDK.isInit());
        XYPaySDK.login(application, null);
        XYPaySDK.createRole("role1", "server1", "Hero");
        XYPaySDK.roleLogin("role1", "server1", "Hero", "10", "1");
        XYPaySDK.pay(application, new XPayArg(), null);
        XYPaySDK.logout(application, null);
    }
}
