/*
 * Stand-in for AntiCheatResult of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here
 * serves: a token request's outcome. Codes: 200 success, 201 not initialised, 202 called on the main thread,
 * 203 invalid business id, -99 no reply, -1 any other status.
 */
package com.netease.deepguard.result;

public class AntiCheatResult {
    public final String token;
    public final int code;
    public final String codeStr;
    public final String businessId;

    public AntiCheatResult(String token, int code, String codeStr, String businessId) {
        this.token = token;
        this.code = code;
        this.codeStr = codeStr;
        this.businessId = businessId;
    }

    /** The code for a status read from a reply. */
    public static int getCode(int status) {
        return getCodeStr(status).equals("unknown error") ? -1 : status;
    }

    public static String getCodeStr(int code) {
        switch (code) {
            case 200:
                return "success";
            case 201:
                return "not initialized";
            case 202:
                return "error. run on main thread";
            case 203:
                return "businessId invalid";
            case -99:
                return "no reply";
            default:
                return "unknown error";
        }
    }
}
