// Stand-in for TUIKit (TIMCommon), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * A row whose message content sits in a bubble; here the row itself is the bubble.
 */
public abstract class MessageContentHolder extends MessageBaseHolder {

    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setMessageBubbleBackground(Drawable drawable) {
        itemView.setBackground(drawable);
    }

    public void setMessageBubbleZeroPadding() {
        itemView.setPadding(0, 0, 0, 0);
    }
}
