/*
 * Renders an invitation card message with the inviter's nickname and who pays, plus accept and
 * decline buttons or the recorded outcome. Each bind starts an async ApiUtils.getMessageSave
 * lookup for the inviter/invitee pair. The first status record returned is kept in mMessageBean
 * and registered with the MessageAdapter, then drawn by renderStatusUI. A tap on yes or no sends
 * "0" or "1" through MessageAdapter.updateInviteStatus, redraws the card and records a behavior
 * point. Until a record arrives, mMessageBean is null and taps send nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibabacloud.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.InvitationMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InvitationCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo;
import com.tencent.qcloud.tuikit.tuichat.util.ApiUtils;

import java.util.List;

public class InvitationCardMessageViewHolder extends MessageContentHolder {

    private TextView tvRequest;
    private TextView tvType;

    private CardView cv_yes;
    private CardView cv_no;
    private LinearLayout ll_default;
    private CardView cv_has;
    private CardView cv_turn;
    private CardView llShareCard;
    private TextView tvPayerType;

    private InvitationCardStatusVo mMessageBean;
    /**
     * The message bound most recently, so a late lookup result can tell whether this holder has
     * since been reused for another message.
     */
    private TUIMessageBean mBoundMsg;

    public InvitationCardMessageViewHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ll_default = itemView.findViewById(R.id.ll_default);
        tvRequest = itemView.findViewById(R.id.tvRequest);
        tvType = itemView.findViewById(R.id.type);
        tvPayerType = itemView.findViewById(R.id.tvPayerType);
        cv_no = itemView.findViewById(R.id.cv_no);
        cv_yes = itemView.findViewById(R.id.cv_yes);
        cv_has = itemView.findViewById(R.id.cv_has);
        cv_turn = itemView.findViewById(R.id.cv_turn);
        llShareCard = itemView.findViewById(R.id.llShareCard);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invitation_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(msg instanceof InvitationCardMessageBean){
            mBoundMsg = msg;
            // Drops the previous message's record, so taps do nothing until this message's record
            // arrives; renderStatusUI(null) shows the default buttons meanwhile.
            mMessageBean = null;
            renderStatusUI(null);
            setMessageBubbleBackground(null);
            setMessageBubbleZeroPadding();
            InvitationMessageInfo invitationMessageInfo = ((InvitationCardMessageBean)msg).getInvitationMessageInfo();
            if(null != invitationMessageInfo){

                tvRequest.setText(invitationMessageInfo.getNickname()+"向你发起了一个邀约");
                // A switch on a null String throws, so null is turned into "" first. Empty and
                // unknown values take the default branch and hide both labels.
                String payerType = StringUtils.null2Length0(invitationMessageInfo.getPayerType());
                // Set visible again because an earlier bind may have hidden both labels in the
                // default branch.
                tvType.setVisibility(View.VISIBLE);
                tvPayerType.setVisibility(View.VISIBLE);
                switch (payerType){
                    case "ON_YOU":  //AA制,ON_ME（我买单）和ON_YOU（你买单）
                        tvType.setText("On You");
                        tvPayerType.setText("你买单");
                        break;
                    case "AA":  //AA制,ON_ME（我买单）和ON_YOU（你买单）
                        tvType.setText("AA");
                        tvPayerType.setText("各付一半");
                        break;
                    case "ON_ME":  //AA制,ON_ME（我买单）和ON_YOU（你买单）
                        tvType.setText("On Me");
                        tvPayerType.setText("我买单");
                        break;
                    default:
                        tvType.setVisibility(View.GONE);
                        tvPayerType.setVisibility(View.GONE);
                        break;
                }
                ApiUtils.getMessageSave(invitationMessageInfo.getInviterID(),
                        invitationMessageInfo.getInviteeID(), new Consumer<List<InvitationCardStatusVo>>() {
                    @Override
                    public void accept(List<InvitationCardStatusVo> infos) {
                        // View.post runs the update on the UI thread, where the views may be
                        // touched.
                        llShareCard.post(()->{
                            // Only the first status record is used. A null or empty list leaves
                            // the card as it is, as does a result for a message no longer bound here.
                            // A record without a msgId takes this message's id.
                            if (msg == mBoundMsg && null != infos && infos.size()>0) {
                                mMessageBean = infos.get(0);
                                if (TextUtils.isEmpty(mMessageBean.getMsgId())) {
                                    mMessageBean.setMsgId(msg.getId());
                                }

                                // The record is registered with the adapter before the stored
                                // agreeId is drawn.
                                initState(infos.get(0).getId());
                                renderStatusUI(infos.get(0).getAgreeId());
                            }
                        });
                    }
                });
            }
            initViews();
        }
    }

    private void renderStatusUI(String agreeId) {
        // Both outcome views are hidden first so that at most one shows. For example, "0" shows
        // cv_has, "1" shows cv_turn, and null or any other value shows the default buttons.
        cv_has.setVisibility(View.GONE);
        cv_turn.setVisibility(View.GONE);
        if (TextUtils.equals(agreeId,"0")) {
            cv_has.setVisibility(View.VISIBLE);
            ll_default.setVisibility(View.GONE);
            setClickable(false);
        } else if (TextUtils.equals(agreeId,"1")) {
            cv_turn.setVisibility(View.VISIBLE);
            ll_default.setVisibility(View.GONE);
            setClickable(false);
        } else {
            ll_default.setVisibility(View.VISIBLE);
            setClickable(true);
        }
    }

    private void setClickable(boolean isClickable) {
        cv_yes.setClickable(isClickable);
        cv_no.setClickable(isClickable);
        // Disabled buttons are drawn at half opacity; enabled ones are fully opaque.
        cv_yes.setAlpha(isClickable?1.0f:0.5f);
        cv_no.setAlpha(isClickable?1.0f:0.5f);
    }


    private void initViews() {
        cv_yes.setOnClickListener(v ->{
            // "0" and "1" match renderStatusUI's branches and createBehaviorsPoint's accept/refuse
            // mapping.
            updateState("0");
        });

        cv_no.setOnClickListener(v ->{
            updateState("1");
        });
    }

    private void updateState(String status) {
        RecyclerView parentView = (RecyclerView) itemView.getParent();
        RecyclerView.Adapter adapter = parentView.getAdapter();
        if(adapter instanceof MessageAdapter ){
            MessageAdapter messageAdapter = (MessageAdapter) adapter;
            // The card is redrawn and the point recorded right after the status is handed to the
            // adapter, without waiting for a result.
            if (null!= mMessageBean) {
                messageAdapter.updateInviteStatus(mMessageBean,status);
                renderStatusUI(status);
                createBehaviorsPoint(status);
            }
        }
    }

    private void initState(String id) {
        RecyclerView parentView = (RecyclerView) itemView.getParent();
        // The parent is null while the holder is detached from the list; then the record is not
        // registered and only a log line is written.
        if(parentView != null){
            RecyclerView.Adapter adapter = parentView.getAdapter();
            if(adapter instanceof MessageAdapter ){
                MessageAdapter messageAdapter = (MessageAdapter) adapter;
                if (null!= mMessageBean) {
                    messageAdapter.initInviteStatus(mMessageBean,id);
                }
            }
        }else{
            Log.e("InvitationCard","initState:recyclerView为null");
        }

    }

    //行为积分创建
    private void createBehaviorsPoint(String state) {
        Log.e("createBehaviorsPoint: ",state+"----");
        //0 接收，1 拒绝
        String action = TextUtils.equals(state,"0")? "IM_RECIPIENT_GREET_ACCEPT":"IM_RECIPIENT_GREET_REFUSE";
        // mMessageBean is not null here, since the only caller checks it first; the callback
        // ignores the result.
        ApiUtils.createBehaviorsPoint("BUTTON_CLICK",action,mMessageBean.getFromUserId(),result -> {});
    }
}
