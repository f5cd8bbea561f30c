// Stand-in for TUIKit (TUIChat), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one chat: the user ID from the "chatId" extra above the stored messages, oldest first.
 * It reloads when a message sent elsewhere in the app is announced.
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
    private String chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setText(chatId);
        title.setTextSize(18);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.addView(title);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageSentReceiver, new IntentFilter(ACTION_MESSAGE_SENT));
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
        option.setCount(100);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    beans.add(0, ChatMessageBuilder.buildMessage(message));
                }
                adapter.setDataSource(beans);
            }

            @Override
            public void onError(int code, String desc) {
                title.setText(chatId + "\n" + desc);
            }
        });
    }
}
