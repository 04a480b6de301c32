/*
 * Robolectric tests of XYPaySDK's static facade. Each test mocks the two anchors and passes them
 * to init, then checks that every static call reaches the matching anchor method with the same
 * arguments. The SDK keeps its anchors in static fields, so setUp re-inits before each test. That
 * stops one test from seeing another's mocks. clearBaseAnchor empties mBaseAnchor by reflection to
 * model the state before init. The pay tests follow the real-name gate: the pay anchor is reached
 * only after the base anchor's real-name check answers success.
 */
package com.xy.xypay.utils;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.luy.event.util.PayResultExcutor;
import com.xy.xypay.bean.GameEventData;
import com.xy.xypay.bean.XPayArg;
import com.xy.xypay.inters.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class XYPaySDKTest {

    private Application app;
    private BaseAnchor base;
    private PayAnchor payAnchor;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        base = mock(BaseAnchor.class);
        payAnchor = mock(PayAnchor.class);
        // Re-initialising here replaces any anchors an earlier test left in the shared static
        // state.
        XYPaySDK.init(app, base, payAnchor);
    }

    /**
     * Sets the static mBaseAnchor to null through reflection, since no public call clears it.
     * Tests use it to see how the facade behaves before init.
     */
    private static void clearBaseAnchor() throws Exception {
        Field field = XYPaySDK.class.getDeclaredField("mBaseAnchor");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void initHandsOnTheApplicationAndSecondInitReplacesBothAnchors() {
        verify(base).init(app);
        PayResultExcutor first = XYPaySDK.mPayExcutor;
        assertNotNull(first);
        BaseAnchor base2 = mock(BaseAnchor.class);
        PayAnchor pay2 = mock(PayAnchor.class);
        XYPaySDK.init(app, base2, pay2);
        // Each init builds a new PayResultExcutor, so the stored reference changes.
        assertNotSame(first, XYPaySDK.mPayExcutor);
        XYPaySDK.userInfo(app);
        XYPaySDK.pay(app, null, null);
        verify(base2).userInfo(app);
        verify(pay2).pay(app, null, null);
        // The first mocks receive nothing after the second init. The replacement is complete, not
        // added alongside the old anchors.
        verify(base, never()).userInfo(any());
        verify(payAnchor, never()).pay(any(), any(), any());
    }

    @Test
    public void isInitIsFalseBeforeInitThenTheAnchorsAnswer() throws Exception {
        clearBaseAnchor();
        // With no base anchor, isInit reports false instead of throwing.
        assertFalse(XYPaySDK.isInit());
        XYPaySDK.init(app, base, payAnchor);
        // After init, isInit is whatever the base anchor returns. An unstubbed mock answers false,
        // so init alone does not make it true.
        assertFalse(XYPaySDK.isInit());
        when(base.isInit()).thenReturn(true);
        assertTrue(XYPaySDK.isInit());
    }

    @Test
    public void accountCallsReachTheAnchor() {
        XYLoginCallback login = mock(XYLoginCallback.class);
        XYLogoutCallback logout = mock(XYLogoutCallback.class);
        XYPaySDK.login(app, login);
        verify(base).login(app, login);
        XYPaySDK.logout(app, logout);
        verify(base).logout(app, logout);
        XYPaySDK.changAccount(app, login);
        verify(base).changAccount(app, login);
        XYPaySDK.userInfo(app);
        verify(base).userInfo(app);
    }

    @Test
    public void floatWindowReachesTheAnchorAndIsQuietBeforeInit() throws Exception {
        XYPaySDK.showFloatWindow(app);
        verify(base).showFloatWindow(app);
        XYPaySDK.hideFloatWindow(app);
        verify(base).hideFloatWindow(app);
        // No verification follows. These calls only have to not throw once the base anchor is
        // gone.
        clearBaseAnchor();
        XYPaySDK.showFloatWindow(app);
        XYPaySDK.hideFloatWindow(app);
    }

    @Test
    public void payWithoutRealNamePermissionPaysAtOnce() {
        XPayArg arg = new XPayArg();
        XYPayCallback callback = mock(XYPayCallback.class);
        XYPaySDK.pay(app, arg, callback);
        // isRealNamePermission is unstubbed and so returns false, which skips the real-name check.
        verify(base, never()).reflectRealName(any(), any());
        verify(payAnchor).pay(app, arg, callback);
    }

    @Test
    public void payWithRealNamePermissionWaitsForTheRealNameAnswer() {
        when(base.isRealNamePermission()).thenReturn(true);
        XPayArg arg = new XPayArg();
        XYPayCallback callback = mock(XYPayCallback.class);
        ArgumentCaptor<XYRecfectCallback> realName = ArgumentCaptor.forClass(XYRecfectCallback.class);

        XYPaySDK.pay(app, arg, callback);
        verify(base).reflectRealName(eq(app), realName.capture());
        // The payment is held until the captured real-name callback answers.
        verify(payAnchor, never()).pay(any(), any(), any());

        // On failure the facade shows the float window and reports XYPay_RESULT_CODE_FAILURE to
        // the game's callback instead of paying.
        realName.getValue().onFail();
        verify(payAnchor, never()).pay(any(), any(), any());
        verify(base).showFloatWindow(app);
        verify(callback).onResult(XYPaySDK.XYPay_RESULT_CODE_FAILURE);

        // The same captured callback then answers success. That forwards the original context,
        // argument and callback to the pay anchor.
        realName.getValue().onSuccess();
        verify(payAnchor).pay(app, arg, callback);
    }

    @Test
    public void bindPhoneReachesTheAnchor() {
        XYBindPhoneCallback callback = mock(XYBindPhoneCallback.class);
        XYPaySDK.showBindPhone(app, callback);
        verify(base).showBindPhone(app, callback);
        XYPaySDK.getBindPhone(app, callback);
        verify(base).getBindPhone(app, callback);
    }

    @Test
    public void roleDataKeepsEachStringInItsPlace() {
        XYPaySDK.createRole("role", "server", "name");
        verify(base).createRole("role", "server", "name");
        // Five distinct strings are passed in order, so a swapped pair would fail the verify.
        XYPaySDK.roleLogin("role", "server", "name", "level", "1");
        verify(base).roleLogin("role", "server", "name", "level", "1");
    }

    @Test
    public void otherCallsReachTheAnchorWithTheirArguments() {
        // A Handler on the main looper can be built here because Robolectric supplies that looper.
        Handler handler = new Handler(Looper.getMainLooper());
        XYPaySDK.setHandler(handler);
        verify(base).setHandler(handler);
        XYPaySDK.hotActivation(app, "appKey");
        verify(base).hotActivation(app, "appKey");
        XYGameUrlCallback urlCallback = mock(XYGameUrlCallback.class);
        XYPaySDK.getH5GameUrl("game", "open", urlCallback);
        verify(base).getH5GameUrl("game", "open", urlCallback);
        GameEventData data = new GameEventData();
        XYPaySDK.gameEventData(data);
        verify(base).gameEventData(data);
    }
}
