// Stand-in for TUIKit (TUIChat), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list, one line of text a message. The card holders call the methods below.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private RecyclerView recyclerView;

    public void setDataSource(List<TUIMessageBean> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(messages.get(position).onGetDisplayString());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void initInviteStatus(InvitationCardStatusVo status, String id) {
        status.setId(id);
    }

    /**
     * agreeId "0" accepts the invitation, "1" declines it.
     */
    public void updateInviteStatus(InvitationCardStatusVo status, String agreeId) {
        status.setAgreeId(agreeId);
    }

    /**
     * Opens the order's page in the app's web page screen.
     */
    public void orderCardClick(String url) {
        Intent intent = new Intent().setClassName(recyclerView.getContext(), "com.welratec.app.pages.WebViewActivity");
        recyclerView.getContext().startActivity(intent.putExtra("TAG_URL", url));
    }

    /**
     * The restaurant page that a canteen card leads to is not known to this stand-in.
     */
    public void canteenCardClick(String shopId) {
        Log.i("MessageAdapter", "canteen card clicked: " + shopId);
    }
}
