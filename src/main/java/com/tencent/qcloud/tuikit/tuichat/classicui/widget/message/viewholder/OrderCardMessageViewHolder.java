/*
 * Renders a chat card for an order invitation. Each bind first clears the holder's state, then
 * parses the message's shop JSON into an OrderInfo and fills the avatar, name, restaurant, payer
 * type and time from it. It then asks ApiUtils for the live invite by order id, and that
 * asynchronous result sets the status label and the detail URL. mBoundOrderId ties each callback
 * to the bind that started it, so a recycled holder ignores replies for an earlier order. A tap on
 * the card passes the URL to the MessageAdapter, but only once a callback has stored mMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibabacloud.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welratec.common.AppConst;
import com.welratec.app.utils.PathBuilder;
import com.welratec.common.data.OrderInfo;
import com.welratec.common.data.OrderMessageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ApiUtils;

public class OrderCardMessageViewHolder extends MessageContentHolder {

    private ImageView iv_avatar;
    private TextView tv_username;
    private TextView tv_status;

    private ImageView iv_restaurant;
    private TextView tv_restaurant_name;
    /**
     * English payer label, shown beside the Chinese one in tvPayerType; both are hidden together
     * for an unknown payer type.
     */
    private TextView tv_payer_type;
    private TextView tvPayerType;


    private TextView tv_time;

    private CardView llShareCard;
    /**
     * Set only by the invite callback; the click listener ignores taps while it is null, so a card
     * whose lookup failed or hasn't finished doesn't open anything.
     */
    private OrderInfo mMessageBean;

    /**
     * Detail path built from the invite status; it stays empty for statuses not handled below and
     * for WAIT_COME seen by the other party without an invite user id.
     */
    private String url = "";

    /**
     * Order id of the card currently bound to this holder.
     */
    private String mBoundOrderId;

    public OrderCardMessageViewHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_username = itemView.findViewById(R.id.tv_username);
        tv_status = itemView.findViewById(R.id.tv_status);
        iv_restaurant = itemView.findViewById(R.id.iv_restaurant);
        tv_restaurant_name = itemView.findViewById(R.id.tv_restaurant_name);
        tv_payer_type = itemView.findViewById(R.id.tv_payer_type);
        tvPayerType = itemView.findViewById(R.id.tvPayerType);
        tv_time = itemView.findViewById(R.id.tv_time);
        llShareCard = itemView.findViewById(R.id.llShareCard);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_order_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof OrderCardMessageBean)) {
            return;
        }
        OrderCardMessageBean bean = (OrderCardMessageBean) msg;
        // Drops the bubble background and padding so the card layout fills the message area
        // itself.
        setMessageBubbleBackground(null);
        setMessageBubbleZeroPadding();
        // The holder is reused across rows, so stale status, URL and order id must be cleared
        // before the new lookup; otherwise the old card's label and link would show until, or
        // instead of, the new callback.
        mMessageBean = null;
        url = "";
        mBoundOrderId = null;
        tv_status.setText("");

        OrderMessageInfo orderMessageInfo = bean.getMessageInfo();
        OrderInfo orderInfo = null;
        String username;
        String avatar;
        Boolean isSelf;
        if (orderMessageInfo != null) {
            // Gson returns null for a null JSON string, which the check below handles by leaving
            // the views as they were.
            orderInfo = new Gson().fromJson(orderMessageInfo.getShopJson(), new TypeToken<OrderInfo>() {
            }.getType());
            if (orderInfo != null) {
                // the login user id carries a "USER_" prefix; the current user is the one who reserved
                if (TextUtils.equals(V2TIMManager.getInstance().getLoginUser().replace("USER_", ""), orderInfo.getReserveUserId() + "")) {
                    // isSelf means the login user made the reservation, so the card shows the
                    // other party, the invite user. For example, login "USER_42" with
                    // reserveUserId 42 gives isSelf true.
                    username = orderInfo.getInviteUserName();
                    avatar = orderInfo.getInviteUserImg();
                    isSelf = true;
                } else {
                    username = orderInfo.getReserveUserName();
                    avatar = orderInfo.getReserveUserImg();
                    isSelf = false;
                }


                // Path constants are read here so the lambda below captures them;
                // myrestaurant_detail is used for every status, and restaurant_detail_for_me only
                // for the non-self WAIT_COME case.
                String myrestaurant_detail = AppConst.Companion.getMYRESTAURANT_DETAIL();
                AppConst.Companion.getRESTAURANT_DETAIL();
                String restaurant_detail_for_me = AppConst.Companion.getRESTAURANT_DETAIL_FOR_ME();
                String boundOrderId = orderInfo.getOrderId() + "";
                mBoundOrderId = boundOrderId;
                // View.post moves the UI update onto the main thread. The id check drops replies
                // that arrive after the holder has been rebound to a different order.
                ApiUtils.getInviteByOrderId(boundOrderId, inviteDetailOrderBean -> llShareCard.post(() -> {
                    if (inviteDetailOrderBean == null || !TextUtils.equals(boundOrderId, mBoundOrderId)) {
                        return;
                    }
                    mMessageBean = inviteDetailOrderBean;
                    String status = inviteDetailOrderBean.getStatus();
                    String cancelStatus = inviteDetailOrderBean.getCancelStatus();
                    // Each handled status sets a label and a URL; any other status leaves the
                    // label blank and the URL empty, so taps do nothing.
                    if (TextUtils.equals(status, "WAIT_CONFIRM")) {
                        if (isSelf) {
                            tv_status.setText("等TA确认");
                        } else {
                            tv_status.setText("等我确认");
                        }
                        url = launchInvitationDetail(myrestaurant_detail, inviteDetailOrderBean.getOrderId() + "", isSelf, null, null);
                    } else if (TextUtils.equals(status, "RESERVE_IN")) {
                        tv_status.setText("订座中");
                        url = launchInvitationDetail(myrestaurant_detail, inviteDetailOrderBean.getOrderId() + "", isSelf, null, null);
                    } else if (TextUtils.equals(status, "WAIT_COME")) {
                        tv_status.setText("约饭成功");
                        if (isSelf) {
                            url = launchInvitationDetail(myrestaurant_detail, inviteDetailOrderBean.getOrderId() + "", true, null, null);
                        } else if (inviteDetailOrderBean.getOrderInverUserId() != null) {
                            url = launchInvitationDetail(restaurant_detail_for_me, inviteDetailOrderBean.getOrderId() + "", false, inviteDetailOrderBean.getOrderInverUserId().toString(), null);
                        }
                    } else if (TextUtils.equals(status, "OVER")) {
                        tv_status.setText("已结束");
                        url = launchInvitationDetail(myrestaurant_detail, inviteDetailOrderBean.getOrderId() + "", isSelf, null, null);
                    } else if (TextUtils.equals(status, "CANCEL")) {
                        if (TextUtils.equals(cancelStatus, "RESERVE_CANCEL")) {
                            //报名取消
                            if (isSelf) {
                                tv_status.setText("您已取消");
                            } else {
                                tv_status.setText("已被取消");
                            }
                        } else if (TextUtils.equals(cancelStatus, "INVITE_CANCEL")) {
                            //发起取消
                            if (isSelf) {
                                tv_status.setText("已被取消");
                            } else {
                                tv_status.setText("您已取消");
                            }
                        } else if (TextUtils.equals(cancelStatus, "SYSTEM_CANCEL")) {
                            //平台取消
                            tv_status.setText("平台已取消");
                        } else {
                            tv_status.setText("已取消");
                        }
                        url = launchInvitationDetail(myrestaurant_detail, inviteDetailOrderBean.getOrderId() + "", isSelf, null, null);
                    }
                }));


                // Restaurant image and avatar are loaded at once from the parsed JSON, without
                // waiting for the invite lookup.
                GlideEngine.loadRoundImage(iv_restaurant, orderInfo.getShopImage(), SizeUtils.dp2px(10));

                tv_username.setText(username);
                GlideEngine.loadRoundImage(iv_avatar, avatar, SizeUtils.dp2px(27));
                tv_restaurant_name.setText(orderInfo.getShopName());
                // The shop name placed here is replaced by each recognised payer type; for any
                // other value the view is hidden, so the name is never visible here.
                tv_payer_type.setText(orderInfo.getShopName());
                tv_payer_type.setVisibility(View.VISIBLE);
                tvPayerType.setVisibility(View.VISIBLE);
                // null2Length0 turns a null payer type into "", which falls to the default branch
                // instead of throwing in the switch.
                switch (StringUtils.null2Length0(orderInfo.getPayerType())) {
                    case "ON_ME":
                        tv_payer_type.setText("On Me");
                        tvPayerType.setText("我买单");
                        break;
                    case "ON_YOU":
                        tv_payer_type.setText("On You");
                        tvPayerType.setText("你买单");
                        break;
                    case "AA":
                        tv_payer_type.setText("AA");
                        tvPayerType.setText("各付一半");
                        break;
                    default:
                        tv_payer_type.setVisibility(View.GONE);
                        tvPayerType.setVisibility(View.GONE);
                        break;
                }
                // inviteTime is treated as epoch milliseconds and shown as month, day, hour and
                // minute.
                tv_time.setText(TimeUtils.millis2String(orderInfo.getInviteTime(), "MM月dd日 HH:mm"));

            }
        }
        // Runs on every bind, including when the message has no info, so the listener always reads
        // the current holder's fields.
        initViews();

    }

    private void initViews() {
        // The listener reads mMessageBean and url at click time, so it picks up whatever the
        // latest callback stored.
        llShareCard.setOnClickListener(view -> {
            // The adapter is found through the parent RecyclerView; a tap is forwarded only when
            // that adapter is a MessageAdapter.
            RecyclerView parent = (RecyclerView) itemView.getParent();
            RecyclerView.Adapter adapter1 = parent.getAdapter();
            if (adapter1 instanceof MessageAdapter) {
                MessageAdapter messageAdapter = (MessageAdapter) adapter1;
                if (mMessageBean != null) {
                    messageAdapter.orderCardClick(url);
                }
            }
        });
    }

    /**
     * Builds the detail path with orderId and isAPP=APP, adding orderInviteUserId and id only when
     * non-null. peopleType is "1" for self, "2" for the other party, and omitted when isSelf is
     * null. For example, orderId "7" with isSelf false adds orderId=7, isAPP=APP, peopleType=2.
     */
    private String launchInvitationDetail(String path, String orderId, Boolean isSelf, String inviteUserId, String id) {
        PathBuilder pathBuilder = new PathBuilder()
                .path(path)
                .query("orderId", orderId)
                .query("isAPP", "APP");
        if (inviteUserId != null) {
            pathBuilder.query("orderInviteUserId", inviteUserId);
        }
        if (id != null) {
            pathBuilder.query("id", id);
        }
        if (isSelf != null) {
            if (isSelf) {
                pathBuilder.query("peopleType", "1");
            } else {
                pathBuilder.query("peopleType", "2");
            }
        }
        return pathBuilder.build();
    }
}
