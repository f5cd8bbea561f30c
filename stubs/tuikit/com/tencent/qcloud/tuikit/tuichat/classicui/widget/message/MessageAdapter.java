// Stand-in for TUIKit (TUIChat), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.TipMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CanteenCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InvitationCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ShareCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CanteenCardMessageViewHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.InvitationCardMessageViewHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OrderCardMessageViewHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.ShareCardMessageViewHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.SystemTipMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo;
import com.tencent.qcloud.tuikit.tuichat.util.ApiUtils;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.welratec.app.utils.PathBuilder;
import com.welratec.common.AppConst;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The chat's message list. Each of the project's custom message kinds is shown by its own holder;
 * any other message is a line of text, on the right when the user sent it. The card holders call
 * the methods below.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Map<Class<? extends TUIMessageBean>, Function<View, MessageBaseHolder>> HOLDERS = new LinkedHashMap<>();

    static {
        HOLDERS.put(InvitationCardMessageBean.class, InvitationCardMessageViewHolder::new);
        HOLDERS.put(ShareCardMessageBean.class, ShareCardMessageViewHolder::new);
        HOLDERS.put(SystemTipMessageBean.class, SystemTipMessageHolder::new);
        HOLDERS.put(CanteenCardMessageBean.class, CanteenCardMessageViewHolder::new);
        HOLDERS.put(OrderCardMessageBean.class, OrderCardMessageViewHolder::new);
    }

    /**
     * View type 0 is a text line; view type i is the holder of the i-th kind above.
     */
    private final List<Class<? extends TUIMessageBean>> holderKinds = new ArrayList<>(HOLDERS.keySet());
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private RecyclerView recyclerView;

    public void setDataSource(List<TUIMessageBean> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return holderKinds.indexOf(messages.get(position).getClass()) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        // Any message without a custom holder gets only a bare TextView here, aligned by sender,
        // with none of the avatar, bubble or name that the TUIKit message list shows.
        if (viewType == 0) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        FrameLayout itemView = new FrameLayout(parent.getContext());
        itemView.setPadding(padding, padding, padding, padding);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return HOLDERS.get(holderKinds.get(viewType - 1)).apply(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean message = messages.get(position);
        if (holder instanceof MessageBaseHolder) {
            ((MessageBaseHolder) holder).layoutViews(message, position);
        } else {
            TextView textView = (TextView) holder.itemView;
            textView.setText(message.onGetDisplayString());
            textView.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void initInviteStatus(InvitationCardStatusVo status, String id) {
        status.setId(id);
    }

    /**
     * agreeId "0" accepts the invitation, "1" declines it: the server records the answer, then a
     * tip saying so goes to the inviter and shows here too.
     */
    public void updateInviteStatus(InvitationCardStatusVo status, String agreeId) {
        ApiUtils.sendMessageUpdate(status.getFromUserId(), status.getToUserId(), agreeId, updated -> {
            if (!Boolean.TRUE.equals(updated)) {
                return;
            }
            status.setAgreeId(agreeId);
            TipMessageInfo tip = new TipMessageInfo();
            tip.setContent("");
            tip.setPayerType(status.getOrderType());
            tip.setInviterID(status.getFromUserId());
            tip.setInviteeID(status.getToUserId());
            tip.setAgreeId(agreeId);
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(
                    new Gson().toJson(tip).getBytes(StandardCharsets.UTF_8), "", null);
            V2TIMManager.getMessageManager().sendMessage(message, "USER_" + status.getFromUserId(), null, 2, false, null,
                    new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage sent) {
                            addMessage(ChatMessageBuilder.buildMessage(sent));
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Log.e("MessageAdapter", "tip not sent: " + code + " " + desc);
                        }
                    });
        });
    }

    /**
     * Opens the order's page in the app's web page screen.
     */
    public void orderCardClick(String url) {
        Intent intent = new Intent().setClassName(recyclerView.getContext(), "com.welratec.app.pages.WebViewActivity");
        recyclerView.getContext().startActivity(intent.putExtra("TAG_URL", url));
    }

    /**
     * Opens the shared restaurant's page.
     */
    public void canteenCardClick(String shopId) {
        orderCardClick(new PathBuilder().path(AppConst.Companion.getRESTAURANT_DETAIL()).query("id", shopId, true).build());
    }
}
