/*
 * Holds typed references to the views of the activity_compass layout. inflate creates the layout,
 * finds each child by id in turn and hands them to the constructor. getRoot returns the top
 * LinearLayout. The first missing id stops inflation with an exception that names it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralberex.luckcalendar.R;

/**
 * 吉神方位罗盘
 */
public final class ActivityCompassBinding implements ViewBinding {
  /**
   * Filled in inflate by casting the inflated root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final TextView tvCai;

  @NonNull
  public final TextView tvXi;

  @NonNull
  public final TextView tvFu;

  @NonNull
  public final TextView tvYang;

  @NonNull
  public final TextView tvYin;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvDesc;

  /**
   * The first of five AppCompatTextView fields; the other nine child views are typed as ImageView
   * or TextView.
   */
  @NonNull
  public final AppCompatTextView tvCaiMini;

  @NonNull
  public final AppCompatTextView tvXiMini;

  @NonNull
  public final AppCompatTextView tvFuMini;

  @NonNull
  public final AppCompatTextView tvYangMini;

  @NonNull
  public final AppCompatTextView tvYinMini;

  /**
   * The constructor stores each view unchanged and does no lookups of its own.
   */
  public ActivityCompassBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivCompass,
      @NonNull TextView tvCai,
      @NonNull TextView tvXi,
      @NonNull TextView tvFu,
      @NonNull TextView tvYang,
      @NonNull TextView tvYin,
      @NonNull TextView tvPosition,
      @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvCaiMini,
      @NonNull AppCompatTextView tvXiMini,
      @NonNull AppCompatTextView tvFuMini,
      @NonNull AppCompatTextView tvYangMini,
      @NonNull AppCompatTextView tvYinMini) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.tvCai = tvCai;
    this.tvXi = tvXi;
    this.tvFu = tvFu;
    this.tvYang = tvYang;
    this.tvYin = tvYin;
    this.tvPosition = tvPosition;
    this.tvDesc = tvDesc;
    this.tvCaiMini = tvCaiMini;
    this.tvXiMini = tvXiMini;
    this.tvFuMini = tvFuMini;
    this.tvYangMini = tvYangMini;
    this.tvYinMini = tvYinMini;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates activity_compass with no parent; a missing view throws, naming its id.
   */
  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached from any view tree.
    View root = inflater.inflate(R.layout.activity_compass, null, false);
    int id;
    // Any failed lookup breaks out of this block to the throw; id then holds the id that was not
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(root, id);
      if (ivCompass == null) {
        break missingId;
      }
      id = R.id.tv_cai;
      TextView tvCai = ViewBindings.findChildViewById(root, id);
      if (tvCai == null) {
        break missingId;
      }
      id = R.id.tv_xi;
      TextView tvXi = ViewBindings.findChildViewById(root, id);
      if (tvXi == null) {
        break missingId;
      }
      id = R.id.tv_fu;
      TextView tvFu = ViewBindings.findChildViewById(root, id);
      if (tvFu == null) {
        break missingId;
      }
      id = R.id.tv_yang;
      TextView tvYang = ViewBindings.findChildViewById(root, id);
      if (tvYang == null) {
        break missingId;
      }
      id = R.id.tv_yin;
      TextView tvYin = ViewBindings.findChildViewById(root, id);
      if (tvYin == null) {
        break missingId;
      }
      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(root, id);
      if (tvPosition == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(root, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_cai_mini;
      // The generic result is cast on assignment, so the layout view under tv_cai_mini must be an
      // AppCompatTextView or a subclass of it, or ClassCastException is thrown.
      AppCompatTextView tvCaiMini = ViewBindings.findChildViewById(root, id);
      if (tvCaiMini == null) {
        break missingId;
      }
      id = R.id.tv_xi_mini;
      AppCompatTextView tvXiMini = ViewBindings.findChildViewById(root, id);
      if (tvXiMini == null) {
        break missingId;
      }
      id = R.id.tv_fu_mini;
      AppCompatTextView tvFuMini = ViewBindings.findChildViewById(root, id);
      if (tvFuMini == null) {
        break missingId;
      }
      id = R.id.tv_yang_mini;
      AppCompatTextView tvYangMini = ViewBindings.findChildViewById(root, id);
      if (tvYangMini == null) {
        break missingId;
      }
      id = R.id.tv_yin_mini;
      AppCompatTextView tvYinMini = ViewBindings.findChildViewById(root, id);
      if (tvYinMini == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups succeed. The root cast requires activity_compass
      // to have a LinearLayout as its root element.
      return new ActivityCompassBinding((LinearLayout) root, ivBack, ivCompass, tvCai, tvXi, tvFu, tvYang, tvYin, tvPosition, tvDesc, tvCaiMini, tvXiMini, tvFuMini, tvYangMini, tvYinMini);
    }
    // The message carries the full package:type/entry name of the first id that had no matching
    // view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
