// Stand-in for TUIKit (TUIConversation), which no registry serves: only what the project's code uses.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

public class TUIConversationUtils {

    /**
     * Opens the one-to-one chat with that IM user; nothing happens while nobody is logged in.
     */
    public static void startChatByUserId(String userId) {
        if (!TUILogin.isUserLogined()) {
            return;
        }
        Context context = TUILogin.getAppContext();
        Intent intent = new Intent(context, TUIC2CChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("chatId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
