/*
 * Handles WeChat SDK callbacks for payment results, with the same login-result handling as the
 * entry activity. onCreate and onNewIntent hand the intent to handleIntent, which calls back onReq
 * or onResp. Only onResp and the exception path finish the activity. A successful payment is
 * broadcast locally at most once per two-second window, tracked in a static timestamp that every
 * instance shares.
 */
package com.welratec.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;
    /**
     * Static, so it is shared by every instance in the process and outlives each one; starting at
     * 0 means the first success in a process always passes the duplicate check.
     */
    private static long lastRespTime = 0; // 最后一次响应时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
            // finish()将在onResp()中调用，确保处理完回调事件
        } catch (Exception e) {
            Log.e(TAG, "微信回调处理异常", e);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs before handleIntent so that getIntent reflects the callback being
        // handled.
        api.handleIntent(intent, this);
    }

    /**
     * Unlike onResp, this does not finish the activity, so a request from WeChat leaves it open.
     */
    @Override
    public void onReq(BaseReq req) {
        // 微信向应用发起的请求
        Log.d(TAG, "onReq: " + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // 应用向微信发起的请求的回调
        Log.d(TAG, "onResp: " + resp.toString());

        // 微信回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 微信支付
            if (resp.errCode != 0) {
                // Any nonzero errCode shows this toast and sends no broadcast.
                ToastUtils.showShort("支付已取消");
            } else {
                // 防止重复响应处理
                long currentTime = System.currentTimeMillis();
                // Example: a success at 10000 ms stores 10000; another at 11500 gives 1500 < 2000
                // and is dropped, while one at 12000 gives exactly 2000 and is broadcast.
                if (currentTime - lastRespTime < 2000) { // 2秒内的重复响应忽略
                    Log.d(TAG, "重复响应，忽略");
                    // This path returns early, so it has to call finish itself.
                    finish();
                    return;
                }
                // Only accepted successes update the timestamp, so a run of dropped duplicates
                // does not extend the window.
                lastRespTime = currentTime;
                
                Log.d(TAG, "微信支付成功");
                // 发送广播通知支付成功
                Intent intent = new Intent("com.welratec.app.WX_PAY_SUCCESS");
                // 使用LocalBroadcastManager的方式
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        } else {
            // 微信登录
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String code = authResp.code;
                        Log.d(TAG, "微信授权成功");
                        // 发送广播通知登录流程
                        Intent intent = new Intent("com.welratec.app.WX_LOGIN_SUCCESS");
                        // Only this broadcast, which carries the auth code, is restricted to this
                        // package; the cancel, deny and error broadcasts are sent without a
                        // package.
                        intent.setPackage(getPackageName());
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "用户取消微信登录");
                    Intent cancelIntent = new Intent("com.welratec.app.WX_LOGIN_CANCEL");
                    sendBroadcast(cancelIntent);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.d(TAG, "用户拒绝微信授权");
                    Intent denyIntent = new Intent("com.welratec.app.WX_LOGIN_DENY");
                    sendBroadcast(denyIntent);
                    break;
                default:
                    Log.d(TAG, "微信登录失败，错误码: " + resp.errCode);
                    Intent errorIntent = new Intent("com.welratec.app.WX_LOGIN_ERROR");
                    // Any errCode other than OK, user cancel or auth denied lands here, with the
                    // raw code attached.
                    errorIntent.putExtra("error_code", resp.errCode);
                    sendBroadcast(errorIntent);
                    break;
            }
        }

        // 确保在处理完所有逻辑后再finish
        finish();
    }
}
