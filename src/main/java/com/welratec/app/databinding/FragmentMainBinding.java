/*
 * Wraps the inflated main fragment layout and keeps direct references to forty-four of its child
 * views, so callers need no repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind. Both paths end in bind, which
 * resolves every required child by resource id and only then calls the private constructor. If any
 * child is absent, bind stops at the first miss and throws with that view's resource name, so a
 * binding object exists only when every field is non-null.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the layout's root through
 * getRoot. The class is final and its constructor private, so bind is the only way to obtain an
 * instance.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Top of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
     * whose top element is another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * The constructor sets each public final field once. Each field refers to the same view object
     * that lives in the hierarchy under rootView, so changes made through a field show on screen.
     * Several fields use BL-prefixed subclasses instead of the plain widget types, and bind casts
     * to exactly these types.
     */
    public final CommonButton btnImproveInfo;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView iv5;
    public final ImageView iv6;
    public final ImageView iv7;
    public final ImageView iv8;
    public final ImageView ivAvatar;
    public final BLImageView ivCertificationStatus;
    public final ImageView ivMessage;
    public final ImageView ivRenzhenClose;
    public final ImageView ivRight;
    public final ImageView ivSettings;
    public final BLImageView ivXyf;

    /**
     * Despite the ll prefix, llInvisit and llRenZheng are relative layouts and llMessage is a
     * frame layout. The declared type decides which API is available, not the name.
     */
    public final BLLinearLayout llBoZhu;
    public final BLLinearLayout llCertificationStatus;
    public final LinearLayout llFanPiao;
    public final BLRelativeLayout llInvisit;
    public final FrameLayout llMessage;
    public final LinearLayout llRecharge;
    public final BLRelativeLayout llRenZheng;
    public final BLLinearLayout llXyf;
    public final LinearLayout llYouHuiquan;
    public final LinearLayout llZengSong;

    public final ProgressBar progressProfile;
    public final RelativeLayout rWdsc;
    public final RelativeLayout rlHongV;
    public final RelativeLayout rlInvitation;
    public final RelativeLayout rlWdcy;
    public final RelativeLayout rlWdhd;
    public final RelativeLayout rlWdjp;
    public final RelativeLayout rlWdmy;
    public final RelativeLayout rlWdyd;

    public final BLTextView tvBoName;
    public final BLTextView tvCertificationStatus;
    public final TextView tvCouponNumber;
    public final TextView tvFanNumber;
    public final TextView tvLjyq;
    public final TextView tvName;
    public final BLTextView tvNumber;
    public final BLTextView tvPersonNumber;
    public final BLTextView tvXyf;

    /**
     * Parameters come in the same order as the fields are declared and as bind looks them up. Many
     * share a widget type, so swapping two arguments of equal type would still compile and bind
     * the wrong view. Keep this list, the field list and the call in bind aligned.
     */
    private FragmentMainBinding(
            LinearLayout rootView,
            CommonButton btnImproveInfo,
            ImageView iv1,
            ImageView iv2,
            ImageView iv3,
            ImageView iv4,
            ImageView iv5,
            ImageView iv6,
            ImageView iv7,
            ImageView iv8,
            ImageView ivAvatar,
            BLImageView ivCertificationStatus,
            ImageView ivMessage,
            ImageView ivRenzhenClose,
            ImageView ivRight,
            ImageView ivSettings,
            BLImageView ivXyf,
            BLLinearLayout llBoZhu,
            BLLinearLayout llCertificationStatus,
            LinearLayout llFanPiao,
            BLRelativeLayout llInvisit,
            FrameLayout llMessage,
            LinearLayout llRecharge,
            BLRelativeLayout llRenZheng,
            BLLinearLayout llXyf,
            LinearLayout llYouHuiquan,
            LinearLayout llZengSong,
            ProgressBar progressProfile,
            RelativeLayout rWdsc,
            RelativeLayout rlHongV,
            RelativeLayout rlInvitation,
            RelativeLayout rlWdcy,
            RelativeLayout rlWdhd,
            RelativeLayout rlWdjp,
            RelativeLayout rlWdmy,
            RelativeLayout rlWdyd,
            BLTextView tvBoName,
            BLTextView tvCertificationStatus,
            TextView tvCouponNumber,
            TextView tvFanNumber,
            TextView tvLjyq,
            TextView tvName,
            BLTextView tvNumber,
            BLTextView tvPersonNumber,
            BLTextView tvXyf) {
        // These are plain assignments with no null checks, because bind has already rejected every
        // null before it calls here.
        this.rootView = rootView;
        this.btnImproveInfo = btnImproveInfo;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.ivAvatar = ivAvatar;
        this.ivCertificationStatus = ivCertificationStatus;
        this.ivMessage = ivMessage;
        this.ivRenzhenClose = ivRenzhenClose;
        this.ivRight = ivRight;
        this.ivSettings = ivSettings;
        this.ivXyf = ivXyf;
        this.llBoZhu = llBoZhu;
        this.llCertificationStatus = llCertificationStatus;
        this.llFanPiao = llFanPiao;
        this.llInvisit = llInvisit;
        this.llMessage = llMessage;
        this.llRecharge = llRecharge;
        this.llRenZheng = llRenZheng;
        this.llXyf = llXyf;
        this.llYouHuiquan = llYouHuiquan;
        this.llZengSong = llZengSong;
        this.progressProfile = progressProfile;
        this.rWdsc = rWdsc;
        this.rlHongV = rlHongV;
        this.rlInvitation = rlInvitation;
        this.rlWdcy = rlWdcy;
        this.rlWdhd = rlWdhd;
        this.rlWdjp = rlWdjp;
        this.rlWdmy = rlWdmy;
        this.rlWdyd = rlWdyd;
        this.tvBoName = tvBoName;
        this.tvCertificationStatus = tvCertificationStatus;
        this.tvCouponNumber = tvCouponNumber;
        this.tvFanNumber = tvFanNumber;
        this.tvLjyq = tvLjyq;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvPersonNumber = tvPersonNumber;
        this.tvXyf = tvXyf;
    }

    /**
     * Returns the LinearLayout given to the constructor, the same instance on every call. It is
     * the top of the hierarchy that holds all the other fields.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form has no parent, so the inflated root gets no layout params derived from a parent
     * and is not attached anywhere.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is passed to the inflater only so it can build layout params that suit that
     * parent; attaching happens separately afterwards. When attachToParent is true the parent must
     * be non-null, or addView fails with a NullPointerException.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which is what bind needs. With true it would return the parent, and the root
        // cast in bind would see the wrong view.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation keeps root pointing at the new hierarchy
            // while still placing it in the parent.
            parent.addView(root);
        }
        // Lookup and validation are shared with callers that already hold an inflated view.
        return bind(root);
    }

    /**
     * Resolves each required child below rootView in a fixed order and builds the binding only if
     * all 44 are found. The result holds references to the views, not copies, so it describes that
     * one view tree.
     */
    public static FragmentMainBinding bind(View rootView) {
        // Always holds the id of the lookup in progress. After a break it still names the view
        // that was missing, so the error path after the block can report it.
        int id;
        // This labeled block works as a forward jump. Any failed lookup breaks out to the error
        // path, and the block's only normal exit is the return at its end.
        miss:
        {
            // Every lookup takes the same three steps: record the id, search under rootView, and
            // break on null. A view found under the right id but of a different class fails the
            // cast with a ClassCastException and never reaches the error path below.
            id = R.id.btnImproveInfo;
            CommonButton btnImproveInfo = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (btnImproveInfo == null) break miss;

            id = R.id.iv1;
            ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) break miss;

            id = R.id.iv2;
            ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) break miss;

            id = R.id.iv3;
            ImageView iv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) break miss;

            id = R.id.iv4;
            ImageView iv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) break miss;

            id = R.id.iv5;
            ImageView iv5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) break miss;

            id = R.id.iv6;
            ImageView iv6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv6 == null) break miss;

            id = R.id.iv7;
            ImageView iv7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv7 == null) break miss;

            id = R.id.iv8;
            ImageView iv8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv8 == null) break miss;

            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) break miss;

            // This cast, like those for the other BL-prefixed fields, requires the layout to
            // declare that subclass. A plain ImageView with this id would fail here.
            id = R.id.ivCertificationStatus;
            BLImageView ivCertificationStatus = (BLImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCertificationStatus == null) break miss;

            id = R.id.ivMessage;
            ImageView ivMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) break miss;

            id = R.id.ivRenzhenClose;
            ImageView ivRenzhenClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRenzhenClose == null) break miss;

            id = R.id.ivRight;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) break miss;

            id = R.id.ivSettings;
            ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) break miss;

            id = R.id.ivXyf;
            BLImageView ivXyf = (BLImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivXyf == null) break miss;

            id = R.id.llBoZhu;
            BLLinearLayout llBoZhu = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBoZhu == null) break miss;

            id = R.id.llCertificationStatus;
            BLLinearLayout llCertificationStatus = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCertificationStatus == null) break miss;

            id = R.id.llFanPiao;
            LinearLayout llFanPiao = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFanPiao == null) break miss;

            id = R.id.llInvisit;
            BLRelativeLayout llInvisit = (BLRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInvisit == null) break miss;

            id = R.id.llMessage;
            FrameLayout llMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) break miss;

            id = R.id.llRecharge;
            LinearLayout llRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) break miss;

            id = R.id.llRenZheng;
            BLRelativeLayout llRenZheng = (BLRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRenZheng == null) break miss;

            id = R.id.llXyf;
            BLLinearLayout llXyf = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llXyf == null) break miss;

            id = R.id.llYouHuiquan;
            LinearLayout llYouHuiquan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llYouHuiquan == null) break miss;

            id = R.id.llZengSong;
            LinearLayout llZengSong = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llZengSong == null) break miss;

            // Later lookups run only if every earlier one succeeded, so the exception names only
            // the first missing view in this order, even when several are absent.
            id = R.id.progressProfile;
            ProgressBar progressProfile = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressProfile == null) break miss;

            id = R.id.rWdsc;
            RelativeLayout rWdsc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rWdsc == null) break miss;

            id = R.id.rlHongV;
            RelativeLayout rlHongV = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlHongV == null) break miss;

            id = R.id.rlInvitation;
            RelativeLayout rlInvitation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlInvitation == null) break miss;

            id = R.id.rlWdcy;
            RelativeLayout rlWdcy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlWdcy == null) break miss;

            id = R.id.rlWdhd;
            RelativeLayout rlWdhd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlWdhd == null) break miss;

            id = R.id.rlWdjp;
            RelativeLayout rlWdjp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlWdjp == null) break miss;

            id = R.id.rlWdmy;
            RelativeLayout rlWdmy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlWdmy == null) break miss;

            id = R.id.rlWdyd;
            RelativeLayout rlWdyd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlWdyd == null) break miss;

            id = R.id.tvBoName;
            BLTextView tvBoName = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBoName == null) break miss;

            id = R.id.tvCertificationStatus;
            BLTextView tvCertificationStatus = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationStatus == null) break miss;

            id = R.id.tvCouponNumber;
            TextView tvCouponNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponNumber == null) break miss;

            id = R.id.tvFanNumber;
            TextView tvFanNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFanNumber == null) break miss;

            id = R.id.tvLjyq;
            TextView tvLjyq = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLjyq == null) break miss;

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break miss;

            id = R.id.tvNumber;
            BLTextView tvNumber = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) break miss;

            id = R.id.tvPersonNumber;
            BLTextView tvPersonNumber = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPersonNumber == null) break miss;

            // This is the last check; getting past it means all required children were found.
            id = R.id.tvXyf;
            BLTextView tvXyf = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXyf == null) break miss;

            // rootView is cast to LinearLayout only here, after every child lookup has succeeded.
            // A missing child is therefore reported before a wrong root type.
            return new FragmentMainBinding(
                    (LinearLayout) rootView,
                    btnImproveInfo,
                    iv1,
                    iv2,
                    iv3,
                    iv4,
                    iv5,
                    iv6,
                    iv7,
                    iv8,
                    ivAvatar,
                    ivCertificationStatus,
                    ivMessage,
                    ivRenzhenClose,
                    ivRight,
                    ivSettings,
                    ivXyf,
                    llBoZhu,
                    llCertificationStatus,
                    llFanPiao,
                    llInvisit,
                    llMessage,
                    llRecharge,
                    llRenZheng,
                    llXyf,
                    llYouHuiquan,
                    llZengSong,
                    progressProfile,
                    rWdsc,
                    rlHongV,
                    rlInvitation,
                    rlWdcy,
                    rlWdhd,
                    rlWdjp,
                    rlWdmy,
                    rlWdyd,
                    tvBoName,
                    tvCertificationStatus,
                    tvCouponNumber,
                    tvFanNumber,
                    tvLjyq,
                    tvName,
                    tvNumber,
                    tvPersonNumber,
                    tvXyf);
        }
        // Converts the numeric id into its full resource name in package:type/entry form. For
        // example, if the iv3 lookup returned null, id still equals the iv3 id, and the message
        // names that entry instead of a raw integer.
        String name = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the name appended. A layout that lacks any
        // required view fails at bind time, not later at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
