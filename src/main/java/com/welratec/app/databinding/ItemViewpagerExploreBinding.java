/*
 * Gives typed access to every child view of the item_viewpager_explore layout, so callers reach
 * each view through a final field instead of looking it up by ID each time. The path into a
 * binding is inflate (one-argument form) to inflate (three-argument form) to bind, or bind
 * directly on a view that is already inflated. bind looks up each required ID in a fixed order
 * under the given root and builds the binding only when every lookup succeeds; otherwise it throws
 * a NullPointerException that names the first ID it could not find. After construction a binding
 * holds references to one inflated view tree and never re-resolves them, so a new tree needs a new
 * bind call.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.HorizontalRecyclerView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, through the private constructor, so every field below refers to a
 * view that was present when the binding was made.
 */
public final class ItemViewpagerExploreBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and handed back unchanged by
   * getRoot; all other fields are descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from bind's lookup of the matching ID and is
   * final, so it keeps pointing at the same view even if that view is later removed from the tree.
   */
  @NonNull
  public final CardView cvBasicInfo;

  @NonNull
  public final CardView cvCook;

  @NonNull
  public final CardView cvIntroduction;

  @NonNull
  public final CardView cvManifesto1;

  @NonNull
  public final CardView cvManifesto2;

  @NonNull
  public final CardView cvManifesto3;

  @NonNull
  public final CardView cvMbti;

  @NonNull
  public final CardView cvTags;

  /**
   * The four TagFlowLayout fields share one type, so the compiler cannot catch two of them being
   * swapped here or in the constructor call; only the ID each was found under tells them apart.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final TagFlowLayout flowlayout1;

  @NonNull
  public final TagFlowLayout flowlayout2;

  @NonNull
  public final TagFlowLayout flowlayout3;

  @NonNull
  public final QMUIRadiusImageView ivOfflineStatus;

  @NonNull
  public final QMUIRadiusImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivTanSuoClose;

  @NonNull
  public final ImageView ivTanSuoShouc;

  @NonNull
  public final ImageView ivYue;

  @NonNull
  public final ImageView ivYueBottom;

  @NonNull
  public final ImageView ivYueTop;

  @NonNull
  public final BLLinearLayout layerAuthType;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llInfoPhoto1;

  @NonNull
  public final LinearLayout llInfoPhoto2;

  @NonNull
  public final LinearLayout llInfoPhoto3;

  @NonNull
  public final LinearLayout llInfoPhoto4;

  @NonNull
  public final LinearLayout llInfoPhoto5;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llYue;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlPhoto;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final BLTextView tvActiveState;

  @NonNull
  public final BLTextView tvAge;

  @NonNull
  public final BLTextView tvAuthType;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final BLTextView tvCity;

  @NonNull
  public final BLTextView tvDistance;

  @NonNull
  public final TextView tvManifesto1;

  @NonNull
  public final TextView tvManifesto2;

  @NonNull
  public final TextView tvManifesto3;

  @NonNull
  public final BLTextView tvName;

  @NonNull
  public final BLTextView tvNewPeople;

  @NonNull
  public final BLTextView tvRequest;

  @NonNull
  public final BLTextView tvScoring;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final View vv;

  @NonNull
  public final View vvPlaceholder;

  /**
   * Arguments are positional and many share a type (eight CardViews, ten LinearLayouts), so
   * changing their order here without changing the call in bind in the same way would still
   * compile but assign views to the wrong fields.
   */
  private ItemViewpagerExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBasicInfo, @NonNull CardView cvCook, @NonNull CardView cvIntroduction,
      @NonNull CardView cvManifesto1, @NonNull CardView cvManifesto2,
      @NonNull CardView cvManifesto3, @NonNull CardView cvMbti, @NonNull CardView cvTags,
      @NonNull TagFlowLayout flowlayout, @NonNull TagFlowLayout flowlayout1,
      @NonNull TagFlowLayout flowlayout2, @NonNull TagFlowLayout flowlayout3,
      @NonNull QMUIRadiusImageView ivOfflineStatus, @NonNull QMUIRadiusImageView ivOnlineStatus,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivTanSuoClose, @NonNull ImageView ivTanSuoShouc,
      @NonNull ImageView ivYue, @NonNull ImageView ivYueBottom, @NonNull ImageView ivYueTop,
      @NonNull BLLinearLayout layerAuthType, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llInfoPhoto1,
      @NonNull LinearLayout llInfoPhoto2, @NonNull LinearLayout llInfoPhoto3,
      @NonNull LinearLayout llInfoPhoto4, @NonNull LinearLayout llInfoPhoto5,
      @NonNull LinearLayout llName, @NonNull LinearLayout llTags, @NonNull LinearLayout llYue,
      @NonNull HorizontalRecyclerView recyclerView, @NonNull ConstraintLayout rlPhoto,
      @NonNull NestedScrollView scrollview, @NonNull BLTextView tvActiveState,
      @NonNull BLTextView tvAge, @NonNull BLTextView tvAuthType, @NonNull TextView tvBlackList,
      @NonNull BLTextView tvCity, @NonNull BLTextView tvDistance, @NonNull TextView tvManifesto1,
      @NonNull TextView tvManifesto2, @NonNull TextView tvManifesto3, @NonNull BLTextView tvName,
      @NonNull BLTextView tvNewPeople, @NonNull BLTextView tvRequest, @NonNull BLTextView tvScoring,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull View vv, @NonNull View vvPlaceholder) {
    // No null checks are done here because bind breaks out before construction on the first
    // missing view.
    this.rootView = rootView;
    this.cvBasicInfo = cvBasicInfo;
    this.cvCook = cvCook;
    this.cvIntroduction = cvIntroduction;
    this.cvManifesto1 = cvManifesto1;
    this.cvManifesto2 = cvManifesto2;
    this.cvManifesto3 = cvManifesto3;
    this.cvMbti = cvMbti;
    this.cvTags = cvTags;
    this.flowlayout = flowlayout;
    this.flowlayout1 = flowlayout1;
    this.flowlayout2 = flowlayout2;
    this.flowlayout3 = flowlayout3;
    this.ivOfflineStatus = ivOfflineStatus;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivPhoto = ivPhoto;
    this.ivTanSuoClose = ivTanSuoClose;
    this.ivTanSuoShouc = ivTanSuoShouc;
    this.ivYue = ivYue;
    this.ivYueBottom = ivYueBottom;
    this.ivYueTop = ivYueTop;
    this.layerAuthType = layerAuthType;
    this.llBasicInfo = llBasicInfo;
    this.llHeight = llHeight;
    this.llInfoPhoto1 = llInfoPhoto1;
    this.llInfoPhoto2 = llInfoPhoto2;
    this.llInfoPhoto3 = llInfoPhoto3;
    this.llInfoPhoto4 = llInfoPhoto4;
    this.llInfoPhoto5 = llInfoPhoto5;
    this.llName = llName;
    this.llTags = llTags;
    this.llYue = llYue;
    this.recyclerView = recyclerView;
    this.rlPhoto = rlPhoto;
    this.scrollview = scrollview;
    this.tvActiveState = tvActiveState;
    this.tvAge = tvAge;
    this.tvAuthType = tvAuthType;
    this.tvBlackList = tvBlackList;
    this.tvCity = tvCity;
    this.tvDistance = tvDistance;
    this.tvManifesto1 = tvManifesto1;
    this.tvManifesto2 = tvManifesto2;
    this.tvManifesto3 = tvManifesto3;
    this.tvName = tvName;
    this.tvNewPeople = tvNewPeople;
    this.tvRequest = tvRequest;
    this.tvScoring = tvScoring;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.vv = vv;
    this.vvPlaceholder = vvPlaceholder;
  }

  /**
   * Returns the same view that was passed to bind; when inflate was called with attachToParent
   * false, this is the view the caller must add to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root attributes are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static ItemViewpagerExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ItemViewpagerExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, so bind
    // always receives the item root; parent is still used to build layout params when it is not
    // null.
    View root = inflater.inflate(R.layout.item_viewpager_explore, parent, false);
    if (attachToParent) {
      // Attaching happens only after a successful inflate, and before bind, so a missing view
      // still throws even though the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or of one with the same IDs; if it is not a
   * ConstraintLayout, the cast in the return statement throws a ClassCastException once every
   * lookup has passed.
   */
  @NonNull
  public static ItemViewpagerExploreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, for the error message below.
    int id;
    // Every null check breaks out of this labeled block, so control either returns from inside it
    // with a complete binding or falls through to the throw.
    missingId: {
      id = R.id.cvBasicInfo;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; a view that has the ID but a different class fails at this typed assignment with a
      // ClassCastException, not a break.
      CardView cvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBasicInfo == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If cvBasicInfo is found but cvCook is not, id is left
      // as R.id.cvCook, the error names cvCook, and no later ID is checked.
      id = R.id.cvCook;
      CardView cvCook = ViewBindings.findChildViewById(rootView, id);
      if (cvCook == null) {
        break missingId;
      }

      id = R.id.cvIntroduction;
      CardView cvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (cvIntroduction == null) {
        break missingId;
      }

      id = R.id.cvManifesto1;
      CardView cvManifesto1 = ViewBindings.findChildViewById(rootView, id);
      if (cvManifesto1 == null) {
        break missingId;
      }

      id = R.id.cvManifesto2;
      CardView cvManifesto2 = ViewBindings.findChildViewById(rootView, id);
      if (cvManifesto2 == null) {
        break missingId;
      }

      id = R.id.cvManifesto3;
      CardView cvManifesto3 = ViewBindings.findChildViewById(rootView, id);
      if (cvManifesto3 == null) {
        break missingId;
      }

      id = R.id.cvMbti;
      CardView cvMbti = ViewBindings.findChildViewById(rootView, id);
      if (cvMbti == null) {
        break missingId;
      }

      id = R.id.cvTags;
      CardView cvTags = ViewBindings.findChildViewById(rootView, id);
      if (cvTags == null) {
        break missingId;
      }

      // The flow layouts are checked in numeric order; if both flowlayout1 and flowlayout3 were
      // missing, only flowlayout1 would be reported.
      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.flowlayout1;
      TagFlowLayout flowlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout1 == null) {
        break missingId;
      }

      id = R.id.flowlayout2;
      TagFlowLayout flowlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout2 == null) {
        break missingId;
      }

      id = R.id.flowlayout3;
      TagFlowLayout flowlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout3 == null) {
        break missingId;
      }

      id = R.id.ivOfflineStatus;
      QMUIRadiusImageView ivOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineStatus == null) {
        break missingId;
      }

      id = R.id.ivOnlineStatus;
      QMUIRadiusImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivTanSuoClose;
      ImageView ivTanSuoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTanSuoClose == null) {
        break missingId;
      }

      id = R.id.ivTanSuoShouc;
      ImageView ivTanSuoShouc = ViewBindings.findChildViewById(rootView, id);
      if (ivTanSuoShouc == null) {
        break missingId;
      }

      id = R.id.ivYue;
      ImageView ivYue = ViewBindings.findChildViewById(rootView, id);
      if (ivYue == null) {
        break missingId;
      }

      id = R.id.ivYueBottom;
      ImageView ivYueBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivYueBottom == null) {
        break missingId;
      }

      id = R.id.ivYueTop;
      ImageView ivYueTop = ViewBindings.findChildViewById(rootView, id);
      if (ivYueTop == null) {
        break missingId;
      }

      // The declared type BLLinearLayout must match the view's class in the inflated layout, or
      // the assignment fails as described above.
      id = R.id.layerAuthType;
      BLLinearLayout layerAuthType = ViewBindings.findChildViewById(rootView, id);
      if (layerAuthType == null) {
        break missingId;
      }

      id = R.id.llBasicInfo;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.llHeight;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto1;
      LinearLayout llInfoPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto1 == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto2;
      LinearLayout llInfoPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto2 == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto3;
      LinearLayout llInfoPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto3 == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto4;
      LinearLayout llInfoPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto4 == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto5;
      LinearLayout llInfoPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto5 == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.llYue;
      LinearLayout llYue = ViewBindings.findChildViewById(rootView, id);
      if (llYue == null) {
        break missingId;
      }

      // The recycler view is located through the same null-checked search as the plain views;
      // nothing here sets an adapter or a layout manager on it.
      id = R.id.recyclerView;
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      ConstraintLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The text views declared as BLTextView and those declared as TextView have to match the
      // classes in the layout in the same way; using a plain TextView where BLTextView is declared
      // throws.
      id = R.id.tvActiveState;
      BLTextView tvActiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveState == null) {
        break missingId;
      }

      id = R.id.tvAge;
      BLTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAuthType;
      BLTextView tvAuthType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthType == null) {
        break missingId;
      }

      id = R.id.tvBlackList;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tvCity;
      BLTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      BLTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvManifesto1;
      TextView tvManifesto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvManifesto1 == null) {
        break missingId;
      }

      id = R.id.tvManifesto2;
      TextView tvManifesto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvManifesto2 == null) {
        break missingId;
      }

      id = R.id.tvManifesto3;
      TextView tvManifesto3 = ViewBindings.findChildViewById(rootView, id);
      if (tvManifesto3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewPeople;
      BLTextView tvNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPeople == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      BLTextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvScoring;
      BLTextView tvScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvScoring == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other IDs, these three use underscores (tv_title_1 and so on) while their
      // fields are tvTitle1 to tvTitle3; renaming the ID in the layout changes the R.id constant
      // this line refers to.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // vv and vvPlaceholder are held as plain View, so any view class in the layout passes the
      // type check for these two.
      id = R.id.vv;
      View vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means that all of the required IDs were found.
      id = R.id.vvPlaceholder;
      View vvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vvPlaceholder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; rootView is cast here, after
      // all lookups, so a missing child is reported before a wrong root type.
      return new ItemViewpagerExploreBinding((ConstraintLayout) rootView, cvBasicInfo, cvCook,
          cvIntroduction, cvManifesto1, cvManifesto2, cvManifesto3, cvMbti, cvTags, flowlayout,
          flowlayout1, flowlayout2, flowlayout3, ivOfflineStatus, ivOnlineStatus, ivPhoto,
          ivTanSuoClose, ivTanSuoShouc, ivYue, ivYueBottom, ivYueTop, layerAuthType, llBasicInfo,
          llHeight, llInfoPhoto1, llInfoPhoto2, llInfoPhoto3, llInfoPhoto4, llInfoPhoto5, llName,
          llTags, llYue, recyclerView, rlPhoto, scrollview, tvActiveState, tvAge, tvAuthType,
          tvBlackList, tvCity, tvDistance, tvManifesto1, tvManifesto2, tvManifesto3, tvName,
          tvNewPeople, tvRequest, tvScoring, tvTitle, tvTitle1, tvTitle2, tvTitle3, vv,
          vvPlaceholder);
    }
    // Reached only through a break above, with id holding the failed lookup. getResourceName turns
    // it into package:type/entry form, for example "com.welratec.app:id/cvCook", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding and
    // does not need to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
