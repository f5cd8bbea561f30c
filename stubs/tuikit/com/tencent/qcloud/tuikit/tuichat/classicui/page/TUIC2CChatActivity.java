// Stand-in for TUIKit (TUIChat), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ShareCardMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.invitation.InvitationCardModel;
import com.tencent.qcloud.tuikit.tuichat.ui.invitation.InvitationCardsDialog;
import com.tencent.qcloud.tuikit.tuichat.util.ApiUtils;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one chat with the IM user of the "chatId" extra: the stored messages, oldest first,
 * a text input, and the user's open invitations to send as cards. Nothing is sent to a user on
 * either side's block list. What it shows counts as read. It reloads when it comes back to the
 * front and when a message sent elsewhere in the app is announced.
 */
public class TUIC2CChatActivity extends Activity {
    private static final String ACTION_MESSAGE_SENT = "web.activity-im-operation";

    private final MessageAdapter adapter = new MessageAdapter();
    private final BroadcastReceiver messageSentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMessages();
        }
    };
    private TextView title;
    private EditText input;
    private String chatId;

    /**
     * Unlike the TUIKit activity, which extends TUIBaseChatActivity and shows the chat in a
     * fragment, this stub extends plain Activity and builds its own views in code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        title = new TextView(this);
        title.setText(chatId);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        TextView history = new TextView(this);
        history.setText("聊天记录");
        history.setPadding(padding, padding, padding, padding);
        history.setOnClickListener(v -> MessageHistoryActivity.Companion.launchUser(this, chatId));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(history);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        LinearLayout inputBar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("说点什么…");
        Button cards = new Button(this);
        cards.setText("邀约卡片");
        cards.setOnClickListener(v -> showInvitationCards());
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(cards);
        inputBar.addView(send);
        root.addView(titleBar);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputBar);
        setContentView(root);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageSentReceiver, new IntentFilter(ACTION_MESSAGE_SENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageSentReceiver);
        super.onDestroy();
    }

    private void loadMessages() {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setUserID(chatId);
        // This stub fetches the newest 100 messages in one call and has no way to reach older
        // ones, whereas TUIKit loads older history page by page as the list is scrolled up.
        option.setCount(100);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    beans.add(0, ChatMessageBuilder.buildMessage(message));
                }
                adapter.setDataSource(beans);
                // What the chat shows is read.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_" + chatId, 0, 0, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                title.setText(chatId + "\n" + desc);
            }
        });
    }

    /**
     * The text goes only when the server's content check passes it.
     */
    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ApiUtils.textCheck(text, passed -> {
            if (Boolean.TRUE.equals(passed)) {
                send(V2TIMManager.getMessageManager().createTextMessage(text), () -> input.setText(""));
            } else {
                toast("内容包含违规信息，请修改后再发送");
            }
        });
    }

    /**
     * The logged-in user's open invitations, one of which goes as a card.
     */
    private void showInvitationCards() {
        ApiUtils.getOrderCardList(TUILogin.getLoginUser(), result -> runOnUiThread(() -> {
            List<InvitationCardModel> cards = result != null && result.getCode() == 200 ? result.getData() : null;
            if (cards == null || cards.isEmpty()) {
                toast("暂无可发送的邀约");
                return;
            }
            InvitationCardsDialog.show(this, cards, selected -> {
                if (selected != null) {
                    send(V2TIMManager.getMessageManager().createCustomMessage(
                            new Gson().toJson(shareCard(selected)).getBytes(StandardCharsets.UTF_8), "", null), null);
                }
            });
        }));
    }

    private static ShareCardMessageInfo shareCard(InvitationCardModel card) {
        ShareCardMessageInfo info = new ShareCardMessageInfo();
        info.setOrderId(card.getOrderId());
        info.setOrderType(card.getOrderType());
        info.setOrderInviteUserId(card.getOrderInviteUserId());
        info.setUserId(card.getUserId());
        info.setShopId(card.getShopId());
        info.setShopName(card.getShopName());
        info.setCoverImgUrl(card.getCoverImgUrl());
        info.setPayerType(card.getPayerType());
        info.setInviteTime(card.getInviteTime());
        info.setMaxPersonNumber(card.getMaxPersonNumber());
        info.setPersonNumber(card.getPersonNumber());
        info.setPurposeNameList(card.getPurposeNameList());
        return info;
    }

    private void send(V2TIMMessage message, Runnable onSent) {
        ApiUtils.judgeBlackUserForMessage(chatId.replace("USER_", ""), blocked -> {
            if (Boolean.TRUE.equals(blocked)) {
                toast("你们之间存在拉黑关系，无法发送消息");
                return;
            }
            V2TIMManager.getMessageManager().sendMessage(message, chatId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage sent) {
                    adapter.addMessage(ChatMessageBuilder.buildMessage(sent));
                    if (onSent != null) {
                        onSent.run();
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    toast("发送失败：" + desc);
                }
            });
        });
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
