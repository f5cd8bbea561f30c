/*
 * Binds the item_system_messge layout to typed fields so callers can reach its views without
 * looking up ids. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id, throws with the first missing view's resource name, and only then
 * calls the private constructor. The root is cast and stored twice, as rootView and as llSystem.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemSystemMessgeBinding implements ViewBinding {

  private final BLLinearLayout rootView;

  /**
   * 详细信息
   */
  public final LinearLayout llDetail;

  /**
   * Not looked up by id: bind casts the root itself to this type, so this field and getRoot return
   * the same view.
   */
  public final BLLinearLayout llSystem;

  /**
   * 内容
   */
  public final TextView tvContent;

  /**
   * 时间
   */
  public final TextView tvTime;

  /**
   * 标题
   */
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every child view for
   * null.
   */
  private ItemSystemMessgeBinding(BLLinearLayout rootView, LinearLayout llDetail,
      BLLinearLayout llSystem, TextView tvContent, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llSystem = llSystem;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout attributes on the XML root, so a parent
   * set later must supply its own LayoutParams.
   */
  public static ItemSystemMessgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSystemMessgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies
    // LayoutParams; addView then attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_system_messge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSystemMessgeBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Every break jumps past the return to the throw below. id then holds the lookup that failed,
    // so a missing tvContent gives a message naming R.id.tvContent.
    missingId: {
      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is another type.
      BLLinearLayout llSystem = (BLLinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSystemMessgeBinding((BLLinearLayout) rootView, llDetail, llSystem, tvContent,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
