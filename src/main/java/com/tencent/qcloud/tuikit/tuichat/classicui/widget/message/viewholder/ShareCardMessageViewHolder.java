/*
 * Renders a shared invitation card from a ShareCardMessageInfo: cover image, shop name, and date
 * and time split from one timestamp string. ACTIVITY orders show a participant counter and hide
 * the tag row. All other orders rebuild the tag row from a payer-type chip followed by one view
 * per purpose name. A bind whose bean isn't a ShareCardMessageBean, or has no info, leaves the
 * views unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibabacloud.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ShareCardMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ShareCardMessageBean;

public class ShareCardMessageViewHolder extends MessageContentHolder {

    /**
     * Tag row and number layer are exclusive: each bind makes one visible and hides the other.
     */
    private FlexboxLayout layerTags;
    private View layerNumber;
    private TextView tvTotalNumber;
    private TextView tvNumber;
    private ImageView ivPhoto;
    private TextView tvRequest;
    private TextView tvData;
    private TextView tvTime;

    public ShareCardMessageViewHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ivPhoto = itemView.findViewById(R.id.ivPhoto);
        tvRequest = itemView.findViewById(R.id.tvRequest);
        tvData = itemView.findViewById(R.id.tvData);
        tvTime = itemView.findViewById(R.id.tvTime);
        layerTags = itemView.findViewById(R.id.layerTags);
        layerNumber = itemView.findViewById(R.id.layerNumber);
        tvTotalNumber = itemView.findViewById(R.id.tvTotalNumber);
        tvNumber = itemView.findViewById(R.id.tvNumber);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_share_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof ShareCardMessageBean)) {
            return;
        }
        ShareCardMessageBean bean = (ShareCardMessageBean) msg;
        // Removes the bubble background and padding so the card layout draws its own frame.
        setMessageBubbleBackground(null);
        setMessageBubbleZeroPadding();
        ShareCardMessageInfo messageInfo = bean.getShareCardMessageInfo();
        if (messageInfo != null) {
            GlideEngine.loadRoundImage(ivPhoto, messageInfo.getCoverImgUrl(), 30);
            tvRequest.setText(messageInfo.getShopName());
            // inviteTime must be a numeric millisecond string; Long.parseLong throws
            // NumberFormatException for null or non-numeric text. It is parsed twice to get the
            // date part and the time part separately.
            String data = TimeUtils.millis2String(Long.parseLong(messageInfo.getInviteTime()), "MM月dd日");
            String time = TimeUtils.millis2String(Long.parseLong(messageInfo.getInviteTime()), "HH:mm");
            tvData.setText(data);
            tvTime.setText(time);
            if (StringUtils.equals("ACTIVITY", messageInfo.getOrderType())) {
                layerTags.setVisibility(View.GONE);
                layerNumber.setVisibility(View.VISIBLE);
                String totalNum;
                String number;
                // An empty personCount falls back to the separate max and current numbers, which
                // are shown as their String.valueOf text.
                if(StringUtils.isEmpty(messageInfo.getPersonCount())){
                    totalNum = String.valueOf(messageInfo.getMaxPersonNumber());
                    number = String.valueOf(messageInfo.getPersonNumber());
                }else {
                    // person count comes as "current/total"
                    String[] strs = messageInfo.getPersonCount().split("/");
                    if (strs.length == 2) {
                        totalNum = strs[1];
                        number = strs[0];
                    } else {
                        totalNum = "";
                        number = "";
                    }
                }
                // When the sharer pays (ON_ME), the total shows as unlimited and only the current
                // count is shown.
                if (StringUtils.equals("ON_ME", messageInfo.getPayerType())) {
                    tvTotalNumber.setText("不限");
                    tvNumber.setText(number);
                }else{
                    tvTotalNumber.setText(totalNum);
                    tvNumber.setText(number);
                }
            } else {
                layerTags.setVisibility(View.VISIBLE);
                layerNumber.setVisibility(View.GONE);
                // The holder is reused, so old chips must be removed first, or tags from earlier
                // rows would pile up.
                layerTags.removeAllViews();
                View paytypeView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_explore_paytype, layerTags, false);
                TextView type = paytypeView.findViewById(R.id.type);
                type.setVisibility(View.VISIBLE);
                // An unknown or null payer type hides the chip's text, but the chip view is still
                // added to the row.
                switch (StringUtils.null2Length0(messageInfo.getPayerType())) {
                    case "ON_ME":
                        type.setText("On Me");
                        break;
                    case "ON_YOU":
                        type.setText("On You");
                        break;
                    case "AA":
                        type.setText("AA");
                        break;
                    default:
                        type.setVisibility(View.GONE);
                        break;
                }
                layerTags.addView(paytypeView);
                // A null purpose list leaves just the payer chip in the row.
                if (messageInfo.getPurposeNameList() != null) {
                    for (String tag : messageInfo.getPurposeNameList()) {
                        View tagView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_explore_tag, layerTags, false);
                        TextView tv_tag = tagView.findViewById(R.id.tag);
                        tv_tag.setText(tag);
                        layerTags.addView(tagView);
                    }
                }
            }


        }
    }

}
