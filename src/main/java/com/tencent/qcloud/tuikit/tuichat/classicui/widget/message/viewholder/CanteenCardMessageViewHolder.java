/*
 * Renders a shop share card in a chat message and opens that shop when the card is tapped. Each
 * bind parses the shop JSON carried by a CanteenCardMessageBean into IMWebReturnData, then fills
 * the photo, name, price, tag and address views. mMessageBean holds the shop of the current bind,
 * and the click listener reads it at click time to pass the shop id to
 * MessageAdapter.canteenCardClick.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibabacloud.rum.android.sdk.track.TrackInstrument;
import com.welratec.common.data.CanteenMessageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CanteenCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.model.IMWebReturnData;
import com.tencent.qcloud.tuikit.tuichat.model.ShopInfo;

public class CanteenCardMessageViewHolder extends MessageContentHolder {

    private ImageView ivPhoto;
    private TextView tvShopName;
    private TextView tvPrice;
    private TextView tvType;
    private TextView tvDistrict;
    private CardView llShareCard;
    /**
     * Shop of the currently bound message. It is null when the message has no info or parsing
     * failed, and then taps do nothing.
     */
    private ShopInfo mMessageBean;

    public CanteenCardMessageViewHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ivPhoto = itemView.findViewById(R.id.ivPhoto);
        tvShopName = itemView.findViewById(R.id.tvShopName);
        tvPrice = itemView.findViewById(R.id.tvPrice);
        tvType = itemView.findViewById(R.id.tvType);
        tvDistrict = itemView.findViewById(R.id.tvDistrict);
        llShareCard = itemView.findViewById(R.id.llShareCard);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_canteen_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(msg instanceof CanteenCardMessageBean){
            // With no bubble background and zero padding, the card itself forms the bubble.
            setMessageBubbleBackground(null);
            setMessageBubbleZeroPadding();
            CanteenMessageInfo  canteenMessageInfo  = ((CanteenCardMessageBean)msg).getInvitationMessageInfo();
            // Holders are reused, so the shop and text fields are cleared first. Without this, a
            // message with no info or bad JSON would show, and on tap open, the previous message's
            // shop.
            mMessageBean = null;
            tvShopName.setText("");
            tvPrice.setText("");
            tvType.setText("");
            tvDistrict.setText("");
            if (null !=  canteenMessageInfo) {
                try {
                    Gson gson = new Gson();
                    // Any parse error, or a null obj or shopInfo, is caught below. Fields set
                    // before the failure keep their values and the rest stay blank; mMessageBean
                    // may already hold the shop if only a later step failed.
                    IMWebReturnData data = gson.fromJson(canteenMessageInfo.getShopJson(),
                            new TypeToken<IMWebReturnData>() {
                            }.getType());
                    mMessageBean = data.getObj().getShopInfo();
                    GlideEngine.loadRoundImage(ivPhoto,mMessageBean.getVerticalImagePath(),10);
                    tvShopName.setText(mMessageBean.getName());
                    tvPrice.setText(mMessageBean.getPrice()+"");
                    tvType.setText(mMessageBean.getMainTagName());
                    tvDistrict.setText(mMessageBean.getAddress());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The listener is set again on every bind, but it reads mMessageBean only when
            // clicked, so it always uses the latest bind.
            initViews();
        }
        
    }


    private void initViews() {
        llShareCard.setOnClickListener(v -> {
            // The adapter is reached through the item's parent RecyclerView, and only a
            // MessageAdapter handles the tap. The id is turned into a string, e.g. 42 becomes
            // "42".
            RecyclerView parentView = (RecyclerView) itemView.getParent();
            RecyclerView.Adapter adapter = parentView.getAdapter();
            if(adapter instanceof MessageAdapter ){
                MessageAdapter messageAdapter = (MessageAdapter) adapter;
                if (null!= mMessageBean) messageAdapter.canteenCardClick(""+ mMessageBean.getId());
            }
        });
    }
}
