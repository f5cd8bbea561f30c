/*
 * Produces anti-cheat tokens by running a TokenRequester call on another thread and waiting for it
 * with a bounded timeout. The sync path must run off the main thread; the async path posts its
 * result to the main looper. The requester's bytes start with a four-byte little-endian status,
 * and status 200 makes the remaining bytes the token. A timeout or failure still yields a 200
 * "success" result, whose token comes from NeDeepGuard.ioctl with 302 plus the timeout, or with
 * 301.
 */
package com.netease.deepguard.mobsec;

import android.os.Handler;
import android.os.Looper;

import com.netease.deepguard.NeDeepGuard;
import com.netease.deepguard.callback.GetTokenCallback;
import com.netease.deepguard.deviceid.TaskExecutor;
import com.netease.deepguard.factory.TokenRequester;
import com.netease.deepguard.result.AntiCheatResult;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class WatchMan {
    /**
     * Code passed to NeDeepGuard.ioctl when the request or the wait throws.
     */
    private static final String EXCEPTION_CODE = "301";
    private static final String TIMEOUT_CODE = "302";
    /**
     * Each executor is created on first use through the holder idiom. Requests run on the first
     * pool, and the waits on them run on the second.
     */
    private static final class Pool1Holder {
        static final TaskExecutor executor = new TaskExecutor();
    }
    private static final class Pool2Holder {
        static final TaskExecutor executor = new TaskExecutor();
    }
    private static class Singleton {
        static final WatchMan instance = new WatchMan();
    }
    /**
     * Delivers async callbacks on the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private class DynamicTask implements Callable {
        private final String businessId;
        private final TokenRequester requester;

        public DynamicTask(TokenRequester tokenRequester, String str) {
            this.businessId = str;
            this.requester = tokenRequester;
        }

        @Override
        public AntiCheatResult call() throws Exception {
            AntiCheatResult result;
            try {
                // Any exception from the request or from parsing becomes a 200 result carrying the
                // 301 token, so this task returns normally.
                result = WatchMan.parseResult(this.requester, this.businessId);
            } catch (Exception e) {
                String token = NeDeepGuard.ioctl(8, WatchMan.EXCEPTION_CODE);
                result = new AntiCheatResult(token, 200, "success", this.businessId);
            }
            return result;
        }
    }

    private static AntiCheatResult parseResult(TokenRequester tokenRequester, String str) {
        AntiCheatResult result;
        // A non-null response must hold at least four bytes. Example: {200,0,0,0,'a','b'} gives
        // code 200 and token "ab", decoded with the platform default charset. A null response
        // passes -99 to getCode.
        byte[] bytes = tokenRequester.request(str);
        // The first four bytes hold the status code in little-endian order.
        int code = AntiCheatResult.getCode(bytes == null ? -99
                : (bytes[3] & 0xff) << 24 | (bytes[2] & 0xff) << 16 | (bytes[1] & 0xff) << 8 | bytes[0] & 0xff);
        if (code == 200) {
            String encoded = new String(bytes, 4, bytes.length - 4);
            result = new AntiCheatResult(encoded, 200, "success", str);
        } else {
            // Other codes carry an empty token and an empty business id, with the message from
            // getCodeStr.
            result = new AntiCheatResult("", code, AntiCheatResult.getCodeStr(code), "");
        }
        return result;
    }

    public static WatchMan getInstance() {
        return Singleton.instance;
    }

    public AntiCheatResult getToken(TokenRequester tokenRequester, int i, String str) {
        int i2;
        if (str == null) {
            return new AntiCheatResult("", 203, "businessId invalid", "");
        }
        // Main-thread calls are refused because this method blocks for up to the timeout.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return new AntiCheatResult("", 202, "error. run on main thread", "");
        }
        // A timeout outside 100–10000 ms falls back to 3000 ms: 50 becomes 3000, and 5000 stays
        // 5000.
        if (i < 100 || i > 10000) {
            i2 = 3000;
        } else {
            i2 = i;
        }
        FutureTask futureTask = new FutureTask(new DynamicTask(tokenRequester, str));
        // A fresh thread runs each request. After a timeout only the wait ends; the task is not
        // cancelled.
        Thread thread = new Thread(futureTask);
        thread.start();
        try {
            return (AntiCheatResult) futureTask.get(i2, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // The timeout token carries the wait used, for example "302|3000".
            String timeoutToken = NeDeepGuard.ioctl(8, "302|" + i2);
            return new AntiCheatResult(timeoutToken, 200, "success", str);
        } catch (Exception e2) {
            String token = NeDeepGuard.ioctl(8, EXCEPTION_CODE);
            return new AntiCheatResult(token, 200, "success", str);
        }
    }

    public void getTokenAsync(TokenRequester tokenRequester, int i, String str, GetTokenCallback getTokenCallback) {
        final String str2;
        int i2;
        final int i3;
        if (getTokenCallback == null) {
            throw new IllegalArgumentException();
        }
        if (str == null) {
            // A null business id is reported on the calling thread right away, not posted to the
            // main thread.
            getTokenCallback.onResult(new AntiCheatResult("", 203, "businessId invalid", ""));
            return;
        }
        if (i < 100 || i > 10000) {
            i2 = 3000;
        } else {
            i2 = i;
        }
        final FutureTask task = new FutureTask(new DynamicTask(tokenRequester, str));
        // The request runs on the first pool while a runnable on the second pool waits on it, so
        // the calling thread never blocks.
        Pool1Holder.executor.execute(task);
        str2 = str;
        i3 = i2;
        final GetTokenCallback callback = getTokenCallback;
        Pool2Holder.executor.execute(new Runnable() {
            @Override
            public void run() {
                AntiCheatResult result;
                try {
                    // Waits up to i3 ms, with the same timeout and failure mapping as getToken.
                    result = (AntiCheatResult) task.get(i3, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    String timeoutToken = NeDeepGuard.ioctl(8, "302|" + i3);
                    result = new AntiCheatResult(timeoutToken, 200, "success", str2);
                } catch (Exception e2) {
                    String token = NeDeepGuard.ioctl(8, WatchMan.EXCEPTION_CODE);
                    result = new AntiCheatResult(token, 200, "success", str2);
                }
                final AntiCheatResult finalResult = result;
                // Posting puts the callback on the main thread, whichever pool thread produced the
                // result.
                WatchMan.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(finalResult);
                    }
                });
            }
        });
    }

    private WatchMan() {
    }
}
