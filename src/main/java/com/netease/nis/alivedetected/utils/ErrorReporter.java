/*
 * Sends event reports as one GET request whose query string comes from a single ReportData owned
 * by the singleton. init captures the application context and, if AliveDetector allows uploading
 * info, fills the device fields once. setAppId sets the app id, and each reportEvent call
 * overwrites the per-event fields and then calls upload. upload filters by event type and by the
 * same permission before sending. Device fields and the app id carry over between reports, while
 * the per-event fields are replaced on every call.
 */
package com.netease.nis.alivedetected.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nis.alivedetected.AliveDetector;
import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.basesdk.Logger;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {

    /**
     * One mutable record reused by every report, so concurrent reports write into the same fields.
     */
    private final ReportData reportData = new ReportData();

    private Context appContext;

    /**
     * When true, events of type "2" are uploaded too; types "8" and "9" are never uploaded.
     */
    private boolean forceUpload = false;

    private static final String UPLOAD_URL = "https://report.example/sn.gif?d=";

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return ErrorReporterHolder.getInstance();
    }

    public void setAppId(String appId) {
        ReportData.setAppId(reportData, appId);
    }

    /**
     * Stamps the event with the current time in milliseconds and an empty ons;
     * reportEventWithExtra differs only in passing its last argument as ons.
     */
    public void reportEvent(String type, String token, String hc, String em, String fa) {
        fillReportData(String.valueOf(System.currentTimeMillis()), type, token, hc, em, fa, "");
        upload();
    }

    public void reportEventWithExtra(String type, String token, String hc, String em, String fa, String applicationOnline) {
        fillReportData(String.valueOf(System.currentTimeMillis()), type, token, hc, em, fa, applicationOnline);
        upload();
    }

    /**
     * Call before reporting. Without it, the device fields stay null and show up as the text
     * "null" in the URL.
     */
    public ErrorReporter init(Context context) {
        appContext = context.getApplicationContext();
        collectDeviceInfo();
        return this;
    }

    /**
     * Sends only when the type is neither "8" nor "9", is not "2" unless forceUpload is set, and
     * uploading info is allowed. For example, type "2" with forceUpload false is dropped, while
     * type "3" is sent. The response is only logged.
     */
    private void upload() {
        if ((forceUpload || !ReportData.getType(reportData).equals("2")) && !ReportData.getType(reportData).equals("8")
                && !ReportData.getType(reportData).equals("9")) {
            if (!AliveDetector.getInstance().isAllowedUploadInfo()) {
                return;
            }
            // The whole query string becomes the single d parameter, with its & and = encoded as
            // %26 and %3D. The extra JSON was already encoded in toUrl, so it is encoded twice: a
            // space in em becomes "+" and then %2B.
            HttpUtil.doGetRequestByForm(UPLOAD_URL + URLEncoder.encode(reportData.toUrl()), new HttpUtil.ResponseCallBack() {
                @Override
                public void onError(int code, String message) {
                    Logger.e("error report failed:" + message);
                }

                @Override
                public void onSuccess(String response) {
                    Logger.d("error report success:" + response);
                }
            });
        }
    }

    /**
     * Replaces null or empty inputs with empty strings, so the per-event fields never print as
     * null and every JSON key stays present.
     */
    private void fillReportData(String nts, String type, String token, String hc, String em, String fa, String ots) {
        ReportData.setNts(reportData, nts);
        ReportData.setType(reportData, type);
        if (!TextUtils.isEmpty(token)) {
            ReportData.setToken(reportData, token);
        } else {
            ReportData.setToken(reportData, "");
        }
        if (!TextUtils.isEmpty(hc)) {
            ReportData.ExtraData.setHc(reportData.extra, hc);
        } else {
            ReportData.ExtraData.setHc(reportData.extra, "");
        }
        if (!TextUtils.isEmpty(em)) {
            ReportData.ExtraData.setEm(reportData.extra, em);
        } else {
            ReportData.ExtraData.setEm(reportData.extra, "");
        }
        if (!TextUtils.isEmpty(fa)) {
            ReportData.ExtraData.setFa(reportData.extra, fa);
        } else {
            ReportData.ExtraData.setFa(reportData.extra, "");
        }
        if (!TextUtils.isEmpty(ots)) {
            ReportData.ExtraData.setOns(reportData.extra, ots);
        } else {
            ReportData.ExtraData.setOns(reportData.extra, "");
        }
    }

    /**
     * Does nothing when uploading info is not allowed at init time, leaving these fields null.
     * They are refilled only if init runs again.
     */
    private void collectDeviceInfo() {
        if (AliveDetector.getInstance().isAllowedUploadInfo()) {
            String ip = DeviceUtils2.getIpAddress(appContext);
            String dns = DeviceUtils2.getDns(appContext);
            ReportData.setIp(reportData, ip);
            ReportData.setDns(reportData, dns);
            ReportData.setModel(reportData, Build.MODEL);
            ReportData.setOs(reportData, Build.VERSION.RELEASE);
            ReportData.setVersion(reportData, "3.3.5");
        }
    }

    public void setForceUpload(boolean forceUpload) {
        this.forceUpload = forceUpload;
    }

    /**
     * Each static setter takes the target record and returns the value it stores.
     */
    public static class ReportData {
        private String appId;
        private String nts;
        private String type;
        private String token;
        private String dns, ip, model, os, version;

        private ReportData() {
        }

        public static String setIp(ReportData reportData, String ip) {
            reportData.ip = ip;
            return ip;
        }

        public static String setDns(ReportData reportData, String dns) {
            reportData.dns = dns;
            return dns;
        }

        public static String setModel(ReportData reportData, String model) {
            reportData.model = model;
            return model;
        }

        public static String setOs(ReportData reportData, String os) {
            reportData.os = os;
            return os;
        }

        public static String setVersion(ReportData reportData, String version) {
            reportData.version = version;
            return version;
        }

        ExtraData extra;

        public static String setAppId(ReportData reportData, String appId) {
            reportData.appId = appId;
            return appId;
        }

        public static String setNts(ReportData reportData, String nts) {
            reportData.nts = nts;
            return nts;
        }

        public static String setType(ReportData reportData, String type) {
            reportData.type = type;
            return type;
        }

        public static String setToken(ReportData reportData, String token) {
            reportData.token = token;
            return token;
        }

        public static String getType(ReportData reportData) {
            return reportData.type;
        }

        {
            // Runs for every ReportData, so extra is never null when fillReportData or toUrl use
            // it.
            extra = new ExtraData();
        }

        /**
         * Builds the query by plain concatenation, so only the extra JSON is encoded here. Null
         * fields appear as "null", name is always empty, and the JSON goes in value.
         */
        public String toUrl() {
            return "pid=liveperson&bid=" + appId + "&token=" + token + "&nts=" + nts +
                    "&tt=1" + "&os=" + os + "&model=" + model + "&version=" +
                    version + "&ip=" + ip + "&dns=" + dns + "&type=" + type + "&name=&value=" +
                    URLEncoder.encode(extra.toJson());
        }

        public static class ExtraData {
            private String hc;
            private String em;
            private String fa;
            private String ons;

            public static String setOns(ExtraData extraData, String ons) {
                extraData.ons = ons;
                return ons;
            }

            public static String setHc(ExtraData extraData, String hc) {
                extraData.hc = hc;
                return hc;
            }

            public static String setEm(ExtraData extraData, String em) {
                extraData.em = em;
                return em;
            }

            public static String setFa(ExtraData extraData, String fa) {
                extraData.fa = fa;
                return fa;
            }

            /**
             * With Android's org.json, keys whose value is null are left out; fillReportData
             * stores "" instead, so all four keys appear.
             */
            public String toJson() {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("hc", hc);
                    jsonObject.put("em", em);
                    jsonObject.put("fa", fa);
                    jsonObject.put("ons", ons);
                    return jsonObject.toString();
                } catch (JSONException e) {
                    Logger.e(e.getMessage());
                }
                return null;
            }
        }
    }

    /**
     * Holds the singleton, created once when this holder class is first accessed.
     */
    public static class ErrorReporterHolder {
        private static final ErrorReporter INSTANCE = new ErrorReporter();

        private ErrorReporterHolder() {
        }

        public static ErrorReporter getInstance() {
            return INSTANCE;
        }
    }
}
