/*
 * Shows a system tip line in the chat. layoutViews runs the base holder's layout first, then shows
 * the tip text when the bean has content and hides the view when it is null.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibabacloud.rum.android.sdk.track.TrackInstrument;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemTipMessageBean;

public class SystemTipMessageHolder extends MessageBaseHolder {

    private TextView tvTipContent;

    public SystemTipMessageHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        tvTipContent = itemView.findViewById(R.id.tv_system_tip_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_msg_system_tip;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // The cast is unchecked, so only SystemTipMessageBean instances may reach this holder; any
        // other type throws ClassCastException.
        SystemTipMessageBean messageBean = (SystemTipMessageBean) msg;
        // Only null hides the view; an empty string still leaves it visible with no text.
        if (messageBean.getTipContent() != null) {
            tvTipContent.setText(messageBean.getTipContent());
            tvTipContent.setVisibility(View.VISIBLE);
        } else {
            tvTipContent.setVisibility(View.GONE);
        }

        messageBean.getShareCardMessageInfo();
        V2TIMManager.getInstance().getLoginUser().replace("USER_", "");

    }
}
