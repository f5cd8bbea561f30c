/*
 * Stand-in for HttpUtil of the NetEase base SDK (com.netease.nis.basesdk), which no registry here serves. Its
 * only caller reports to an outside service, so this build makes no request: every call fails at once.
 */
package com.netease.nis.basesdk;

public final class HttpUtil {
    public interface ResponseCallBack {
        void onError(int code, String message);

        void onSuccess(String response);
    }

    private HttpUtil() {
    }

    public static void doGetRequestByForm(String url, ResponseCallBack callBack) {
        callBack.onError(-1, "no outside requests in this build");
    }
}
