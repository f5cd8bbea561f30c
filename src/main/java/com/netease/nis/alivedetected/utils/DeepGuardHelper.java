/*
 * Drives an optional anti-cheat SDK only through reflection, so this code runs whether or not
 * those classes are packaged; isAvailable probes for the main class. init registers a dynamic
 * proxy as the SDK callback. The proxy sets the shared static initialized flag only when the SDK
 * reports code 200, and after that init returns early. fetchToken fetches a token on one
 * background thread and delivers it through a callback, while queryIoctl makes a synchronous
 * reflective query. Missing classes and reflection failures are swallowed, leaving defaults such
 * as an empty string.
 */
package com.netease.nis.alivedetected.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.deepguard.callback.HTPCallback;
import com.netease.nis.basesdk.Logger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeepGuardHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so token requests run one at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final String TAG = "HtProtectUtils";
    /**
     * Written from the proxy callback and read by init; only a 200 response sets it to true.
     */
    private static boolean initialized = false;

    public interface TokenCallback {
        void onToken(String token);
    }

    /**
     * Handles every call made on the proxy, including Object methods such as toString or hashCode.
     * It logs onReceive and returns the zero value of the declared return type.
     */
    public static class CallbackHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equals("onReceive")) {
                int httpCode = (Integer) args[0];
                String error = (String) args[1];
                Logger.i(TAG, "onReceive: code=" + httpCode + ", msg=" + error);
                // code 为 200 时标记初始化完成
                if (httpCode == 200) {
                    setInitialized(true);
                }
            }

            return defaultValue(method.getReturnType());
        }

        /**
         * A proxy returning null for a primitive return type would fail on unboxing. Reading
         * element 0 of a new one-element primitive array gives the zero value, e.g. int yields 0
         * and boolean yields false.
         */
        private Object defaultValue(Class<?> returnType) {
            if (returnType == void.class) {
                return null;
            }
            // 使用 Array 创建以获取默认值
            if (returnType.isPrimitive()) {
                // 对于基本类型，返回默认值
                return Array.get(Array.newInstance(returnType, 1), 0);
            }
            return null;
        }
    }

    public static boolean isAvailable() {
        try {
            Class<?> clz = Class.forName("com.netease.deepguard.NeDeepGuard");
            Logger.i(TAG, clz.getSimpleName());

            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns at once only after a 200 callback has arrived; until then each call invokes the SDK
     * init again, passing null as the config. Only the four listed reflection exceptions are
     * swallowed.
     */
    public static void init(Context context, String appId) {
        if (initialized) {
            return;
        }
        try {
            // 1. 动态加载类
            Class<?> neDeepGuardClass = Class.forName("com.netease.deepguard.NeDeepGuard");
            Class<?> callbackInterface = HTPCallback.class;
            Class<?> configClass = Class.forName("com.netease.deepguard.NeDeepGuardConfig");

            // 2. 动态创建接口实现
            InvocationHandler handler = new CallbackHandler();
            Object callbackProxy = Proxy.newProxyInstance(
                    callbackInterface.getClassLoader(),
                    new Class<?>[]{callbackInterface},
                    handler
            );

            // 3. 反射调用 init，config 传 null
            Method initMethod = neDeepGuardClass.getMethod("init", Context.class, String.class, callbackInterface, configClass);
            initMethod.invoke(null, context, appId, callbackProxy, null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
                 IllegalAccessException ignored) {
        }
    }

    /**
     * Returns immediately, and the token arrives later through callback. On success the callback
     * is posted to the main thread. On a reflection failure it is called with "" directly on the
     * executor thread. If the SDK returns null, no callback is made at all.
     */
    public static void fetchToken(String bizCode, TokenCallback callback) {
        executor.execute(() -> {
            try {
                Class<?> neDeepGuardClass = Class.forName("com.netease.deepguard.NeDeepGuard");
                Class<?> resultClass = Class.forName("com.netease.deepguard.result.AntiCheatResult");

                // 调用 NeDeepGuard 的 getToken 方法
                Method getTokenMethod = neDeepGuardClass.getMethod("getToken", int.class, String.class);
                Object resultObj = getTokenMethod.invoke(null, 4000, bizCode);

                if (resultObj != null) {
                    Field tokenField = resultClass.getField("token");
                    String token = (String) tokenField.get(resultObj);

                    Logger.i(TAG, "token:" + token);

                    // 主线程回调
                    mainHandler.post(() -> callback.onToken(token));
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException |
                     InvocationTargetException | IllegalAccessException e) {
                // 出错时回调空 token
                callback.onToken("");
            }
        });

    }

    /**
     * Returns the value it stores, so a caller can use it inline.
     */
    public static boolean setInitialized(boolean value) {
        initialized = value;
        return value;
    }

    /**
     * Returns "" if the SDK is absent or the reflective call fails; otherwise returns whatever
     * ioctl returns, which may be null.
     */
    public static String queryIoctl() {
        String message = "";
        try {
            // 1. 动态加载 NeDeepGuard 类
            Class<?> neDeepGuardClass = Class.forName("com.netease.deepguard.NeDeepGuard");
            // 2. 找到 ioctl 方法
            Method ioctlMethod = neDeepGuardClass.getMethod("ioctl", int.class, String.class);
            message = (String) ioctlMethod.invoke(null, 7, "");
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
                 IllegalAccessException ignored) {
        }
        return message;
    }

}
