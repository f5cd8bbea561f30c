/*
 * Wraps the app's backend endpoints as static calls that each send one request through
 * HttpUtils.INSTANCE and hand the decoded result to a caller's Consumer. Each method builds a
 * fresh parameter map, issues a GET or POST, reads the response body as text, logs it, and parses
 * it with Gson into an OkRes wrapper whose code, msg and data decide what the consumer gets. Most
 * methods move the consumer call and any toast onto the UI thread through ViewUtils.runOnUiThread.
 * getOrderCardList, getGroupByGroupId and getCheckUserOrder call the consumer directly inside the
 * HTTP callback instead. Every onFailure only prints the IOException, so the consumer is not
 * called when the request itself fails.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.welratec.common.DeviceUtil;
import com.welratec.common.HttpUtils;
import com.welratec.common.OkRes;
import com.welratec.common.data.OrderInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.model.GroupInfoVo;
import com.tencent.qcloud.tuikit.tuichat.model.ImInitStatusVo;
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo;
import com.tencent.qcloud.tuikit.tuichat.model.OrderStatusVo;
import com.tencent.qcloud.tuikit.tuichat.ui.invitation.InvitationCardModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Has no fields, so calls share no state and can overlap; each request creates its own map and
 * Gson instance.
 */
public class ApiUtils {

    /**
     * Returns the whole OkRes rather than unwrapping it, and does not check the code, so the
     * caller must inspect getCode() itself. The consumer runs in the HTTP callback without a
     * switch to the UI thread.
     */
    public static void getOrderCardList(String userImId, Consumer<OkRes<List<InvitationCardModel>>> call) {
        Map<String, String> map = new HashMap<>();
        map.put("userImId", userImId);
        HttpUtils.INSTANCE.httpGet("/member-api/app/order/getOrderCardList", map, new Callback() {
            // A network failure is only printed; the consumer is never invoked, so callers waiting
            // on it get no signal.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call mCall, @NonNull Response response) throws IOException {
                // OkHttp's string() reads the body fully and closes it, so it can be read once;
                // the text is kept in a local for both logging and parsing.
                String json = response.body().string();
                Log.e("TAG", json);
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds InvitationCardModel objects inside the list instead of generic maps.
                OkRes<List<InvitationCardModel>> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<List<InvitationCardModel>>>() {
                }.getType());
                call.accept(feedbackModelOkRes);
            }
        });
    }

    /**
     * Same flow as getOrderCardList: the parsed OkRes is passed on whole, with no code check and
     * no UI-thread switch.
     */
    public static void getGroupByGroupId(String groupId, Consumer<OkRes<GroupInfoVo>> call) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        HttpUtils.INSTANCE.httpGet("/member-api/base/group/getGroupByGroupId", map, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call mCall, @NonNull Response response) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<GroupInfoVo> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<GroupInfoVo>>() {
                }.getType());
                call.accept(feedbackModelOkRes);
            }
        });
    }

    /**
     * Reduces the response to one Boolean, and unlike most methods here it guards against a parse
     * failure and a null consumer, shows no toast and stays on the callback thread. Note the
     * parameter order is userId then orderId.
     */
    public static void getCheckUserOrder(String userId, String orderId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("orderId", orderId);
        HttpUtils.INSTANCE.httpGet("/member-api/app/order/getCheckUserOrder", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<Boolean> feedbackModelOkRes = null;
                // A JsonParseException is caught and leaves the wrapper null, which the next check
                // turns into false.
                try {
                    feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // Example: a body with code 500 gives false; a body Gson cannot parse gives false;
                // code 200 with data true gives true. With code 200 and no data field, getData()
                // is passed through, so the consumer can receive null.
                if (feedbackModelOkRes == null || feedbackModelOkRes.getCode() != 200) {
                    if (call != null) {
                        call.accept(false);
                    }
                    return;
                }
                if (call != null) {
                    call.accept(feedbackModelOkRes.getData());
                }

            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts blackUserId to the create endpoint and maps the result to true on code 200, otherwise
     * it shows the server message as a toast and reports false.
     */
    public static void addBlack(String blackUserId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("blackUserId", blackUserId);
        HttpUtils.INSTANCE.httpPost("/member-api/member/user-black/create", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                // The raw OkRes type token leaves data untyped; only code and msg are read below.
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes>() {
                }.getType());
                // The toast and the consumer both run inside this UI-thread block, since
                // ToastUtils shows a view and callers may touch UI in the consumer.
                ViewUtils.runOnUiThread(() -> {
                    // Example: code 200 gives true whatever data holds; code 400 with msg "x"
                    // toasts "x" and gives false.
                    if (feedbackModelOkRes.getCode() == 200) {
                        if (call != null) {
                            call.accept(true);
                        }
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        if (call != null) {
                            call.accept(false);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts blackUserId to the remove endpoint; code 200 reports true, any other code toasts the
     * server message and reports false.
     */
    public static void cancelBlack(String blackUserId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("blackUserId", blackUserId);
        HttpUtils.INSTANCE.httpPost("/member-api/member/user-black/remove", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                // Only code and msg are read, so the untyped OkRes token carries no data type.
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(true);
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Unlike addBlack, the consumer receives the server's Boolean data on code 200 rather than a
     * fixed true; what true means is decided by the server for this endpoint. Other codes toast
     * msg and report false.
     */
    public static void judgeBlackUserForMessage(String blackUserId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("blackUserId", blackUserId);
        HttpUtils.INSTANCE.httpGet("/member-api/member/user-black/judge-black-user", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    // Example: code 200 with data false gives false, the same value a non-200
                    // reply produces, but only the non-200 case shows a toast.
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(feedbackModelOkRes.getData());
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same flow as judgeBlackUserForMessage against the unilateral endpoint; the two differ only
     * in the path queried.
     */
    public static void judgeBlackUserForUnilateral(String blackUserId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("blackUserId", blackUserId);
        HttpUtils.INSTANCE.httpGet("/member-api/member/user-black/judge-black-user-unilateral", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(feedbackModelOkRes.getData());
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts groupId to the removeGroup endpoint; success is judged only from code 200, and the
     * data field is ignored.
     */
    public static void dismissGroup(String groupId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        HttpUtils.INSTANCE.httpPost("/member-api/base/im/removeGroup", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                // The data field is never read, so the raw OkRes type token is used.
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(true);
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Note the parameter order here is orderId then userId, the reverse of getCheckUserOrder,
     * though both send the same two keys. A non-200 code toasts msg and passes null, so the
     * consumer must handle a null status.
     */
    public static void getUserOrderStatus(String orderId, String userId, Consumer<OrderStatusVo> call) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", userId);
        HttpUtils.INSTANCE.httpGet("/member-api/app/order/getUserOrderStatus", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<OrderStatusVo> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<OrderStatusVo>>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(feedbackModelOkRes.getData());
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(null);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 文字校验
     */
    public static void textCheck(String content, Consumer<Boolean> call) {
        // The text goes in the content parameter; on code 200 the consumer gets the server's
        // Boolean verdict. Any other code toasts msg and reports false, so a rejected text and a
        // server error look the same to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        HttpUtils.INSTANCE.httpPost("/member-api/member/third-check-callback/textCheck", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(feedbackModelOkRes.getData());
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 图片校验
     */
    public static void imageCheck(String image, Consumer<Boolean> call) {
        // The image string is sent unchanged as the image parameter; the reply is handled exactly
        // as in textCheck, with false for both a negative verdict and a non-200 code.
        Map<String, String> map = new HashMap<>();
        map.put("image", image);
        HttpUtils.INSTANCE.httpPost("/member-api/member/third-check-callback/imageCheck", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                String json = response.body().string();
                Log.e("TAG", json);
                OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                }.getType());
                ViewUtils.runOnUiThread(() -> {
                    if (feedbackModelOkRes.getCode() == 200 && call != null) {
                        call.accept(feedbackModelOkRes.getData());
                    } else {
                        ToastUtils.showShort(feedbackModelOkRes.getMsg());
                        call.accept(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 获取点击消息
     */
    public static void getMessageSave(String fromUserId, String toUserId, Consumer<List<InvitationCardStatusVo>> call) {
        // Posts the sender and receiver ids and passes the server's list of InvitationCardStatusVo
        // on code 200, or null after a toast on any other code.
        Map<String, String> map = new HashMap<>();
        map.put("fromUserId", fromUserId);
        map.put("toUserId", toUserId);
        HttpUtils.INSTANCE.httpPost("/member-api/app/invite-order/getMessageSave", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                // The try covers reading and parsing the body; if either throws, the exception is
                // printed and the consumer is not called.
                try {
                    String json = response.body().string();
                    Log.e("TAG", json);
                    OkRes<List<InvitationCardStatusVo>> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<List<InvitationCardStatusVo>>>() {
                    }.getType());
                    ViewUtils.runOnUiThread(() -> {
                        if (feedbackModelOkRes.getCode() == 200 && call != null) {
                            call.accept(feedbackModelOkRes.getData());
                        } else {
                            ToastUtils.showShort(feedbackModelOkRes.getMsg());
                            call.accept(null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Declared with a Boolean consumer but passes null, not false, on a non-200 code, so a
     * consumer that unboxes to boolean must check for null first.
     */
    public static void sendMessageUpdate(String fromUserId, String toUserId, String agreeId, Consumer<Boolean> call) {
        Map<String, String> map = new HashMap<>();
        map.put("fromUserId", fromUserId);
        map.put("toUserId", toUserId);
        map.put("agreeId", agreeId);
        HttpUtils.INSTANCE.httpPost("/member-api/app/invite-order/sendMessageUpdate", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                // Any exception from reading or parsing is printed and stops the callback, so no
                // value reaches the consumer.
                try {
                    String json = response.body().string();
                    Log.e("TAG", json);
                    OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                    }.getType());
                    ViewUtils.runOnUiThread(() -> {
                        if (feedbackModelOkRes.getCode() == 200 && call != null) {
                            call.accept(feedbackModelOkRes.getData());
                        } else {
                            ToastUtils.showShort(feedbackModelOkRes.getMsg());
                            call.accept(null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches the invite state between two users as an ImInitStatusVo; code 200 passes data, which
     * may itself be null, and any other code toasts msg and passes null.
     */
    public static void getInviteInfoForIM(String fromUserId, String toUserId, Consumer<ImInitStatusVo> call) {
        Map<String, String> map = new HashMap<>();
        map.put("fromUserId", fromUserId);
        map.put("toUserId", toUserId);
        HttpUtils.INSTANCE.httpPost("/member-api/app/invite-order/getInviteInfoForIM", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                // Same guard as the other invite-order calls: an exception while reading or
                // parsing is printed, and no value reaches the consumer.
                try {
                    String json = response.body().string();
                    Log.e("TAG", json);
                    OkRes<ImInitStatusVo> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<ImInitStatusVo>>() {
                    }.getType());
                    ViewUtils.runOnUiThread(() -> {
                        if (feedbackModelOkRes.getCode() == 200 && call != null) {
                            call.accept(feedbackModelOkRes.getData());
                        } else {
                            ToastUtils.showShort(feedbackModelOkRes.getMsg());
                            call.accept(null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }



    /**
     * GET by orderId returning an OrderInfo; the only method here that checks msg for null before
     * toasting, so a failure reply without a message passes null silently.
     */
    public static void getInviteByOrderId(String orderId, Consumer<OrderInfo> call) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.INSTANCE.httpGet("/member-api/app/invite-order/getInviteByOrderId", map, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("TAG", json);
                    OkRes<OrderInfo> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<OrderInfo>>() {
                    }.getType());
                    ViewUtils.runOnUiThread(() -> {
                        if (feedbackModelOkRes.getCode() == 200 && call != null) {
                            call.accept(feedbackModelOkRes.getData());
                        } else {
                            // Example: code 404 with no msg shows nothing and passes null; code
                            // 404 with msg "x" toasts "x" and passes null.
                            if (feedbackModelOkRes.getMsg() != null) {
                                ToastUtils.showShort(feedbackModelOkRes.getMsg());
                            }

                            call.accept(null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }



    /**
     * Records one user-behavior event: getStringMap fills the event fields, and the single map is
     * wrapped in a one-element list because httpPostList takes a list body.
     */
    public static void createBehaviorsPoint(String eventType, String pageId, String otherId, Consumer<Boolean> call) {
        Map<String, Object> objectMap = getStringMap(eventType, pageId, otherId);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(objectMap);
        // The list is sent through httpPostList rather than httpPost, since the body is a list of
        // maps and not a flat parameter map.
        HttpUtils.INSTANCE.httpPostList("/member-api/member/user-behavior/behaviors", list, new Callback() {
            @Override
            public void onResponse(
                    @NonNull Call mCall,
                    @NonNull Response response
            ) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e("TAG", json);
                    OkRes<Boolean> feedbackModelOkRes = new Gson().fromJson(json, new TypeToken<OkRes<Boolean>>() {
                    }.getType());
                    ViewUtils.runOnUiThread(() -> {
                        // The consumer is optional here: both branches check it for null, so
                        // callers may pass null to fire and forget. A non-200 code still shows a
                        // toast.
                        if (feedbackModelOkRes.getCode() == 200) {
                            if (call != null) {
                                call.accept(feedbackModelOkRes.getData());
                            }
                        } else {
                            ToastUtils.showShort(feedbackModelOkRes.getMsg());
                            if (call != null) {
                                call.accept(null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds one event record mixing caller values with device and app details read at call time.
     * Values are typed Object so eventTime stays a number next to the string fields.
     */
    @NonNull
    private static Map<String, Object> getStringMap(String eventType, String pageId, String otherId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", DeviceUtil.INSTANCE.getDeviceId());
        map.put("eventType", eventType);
        // Event time is the current time in milliseconds, taken when the map is built, not when
        // the request is sent.
        map.put("eventTime", TimeUtils.getNowMills());
        map.put("pageId", pageId);
        map.put("otherId", otherId);
        // The IM login user id is used with every "USER_" substring removed, e.g. "USER_1024"
        // becomes "1024". It is read from V2TIMManager, so it assumes an IM user is logged in.
        map.put("userId", V2TIMManager.getInstance().getLoginUser().replace("USER_", ""));
        // Source is the fixed string ANDROID for every event from this client.
        map.put("source", "ANDROID");
        map.put("deviceName", DeviceUtil.INSTANCE.getDeviceDisplayName());
        map.put("phoneVersion", DeviceUtil.INSTANCE.getSDKVersion());
        // Both the app version name and the SDK version are attached, so each event carries the
        // app and platform release it came from.
        map.put("version", AppUtils.getAppVersionName());
        return map;
    }

}
