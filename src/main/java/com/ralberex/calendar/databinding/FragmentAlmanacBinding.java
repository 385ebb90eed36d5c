/*
 * Binds the views of fragment_almanac: eighteen TextViews, three ImageViews, a RecyclerView and
 * three containers under a LinearLayout root. inflate() creates the tree under an optional parent
 * and checks the texts first, then the images, then the RecyclerView and the three layouts. It
 * stops at the first view that is absent. The views it finds go to the constructor, which unpacks
 * the two arrays by index into final fields.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 黄历Fragment
 */
public final class FragmentAlmanacBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvAlmanacAd;

  @NonNull
  public final TextView tvAlmanacModern;

  @NonNull
  public final TextView tvCalenderDay;

  @NonNull
  public final TextView tvAlmanac;

  @NonNull
  public final TextView tvCalenderSuitable;

  @NonNull
  public final TextView tvCalenderAvoid;

  @NonNull
  public final TextView tvHuangdi;

  @NonNull
  public final TextView tvWuxing;

  @NonNull
  public final TextView tvZhishen;

  @NonNull
  public final TextView tvChongsha;

  @NonNull
  public final TextView tvXingXiu;

  @NonNull
  public final TextView tvTaishen;

  @NonNull
  public final TextView tvJishen;

  @NonNull
  public final TextView tvShiershen;

  @NonNull
  public final TextView tvYiqu;

  @NonNull
  public final TextView tvPenzu;

  @NonNull
  public final TextView tvXiongshen;

  @NonNull
  public final ImageView ivToLeft;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final ImageView ivCurrentDate;

  @NonNull
  public final RecyclerView rvAlmanacShichen;

  @NonNull
  public final LinearLayout llAlmanacCompass;

  @NonNull
  public final FrameLayout flCompass;

  @NonNull
  public final RelativeLayout rlTool;

  /**
   * The texts and images come in the order of the fields above.
   */
  public FragmentAlmanacBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView[] texts,
      @NonNull ImageView[] images,
      @NonNull RecyclerView rvAlmanacShichen,
      @NonNull LinearLayout llAlmanacCompass,
      @NonNull FrameLayout flCompass,
      @NonNull RelativeLayout rlTool) {
    // texts needs at least 18 entries and images at least 3, each in field order; the constructor
    // reads fixed indexes, so a short array throws ArrayIndexOutOfBoundsException and a misordered
    // one swaps fields without any error.
    this.rootLayout = rootLayout;
    this.tvTitleDate = texts[0];
    this.tvAlmanacAd = texts[1];
    this.tvAlmanacModern = texts[2];
    this.tvCalenderDay = texts[3];
    this.tvAlmanac = texts[4];
    this.tvCalenderSuitable = texts[5];
    this.tvCalenderAvoid = texts[6];
    this.tvHuangdi = texts[7];
    this.tvWuxing = texts[8];
    this.tvZhishen = texts[9];
    this.tvChongsha = texts[10];
    this.tvXingXiu = texts[11];
    this.tvTaishen = texts[12];
    this.tvJishen = texts[13];
    this.tvShiershen = texts[14];
    this.tvYiqu = texts[15];
    this.tvPenzu = texts[16];
    this.tvXiongshen = texts[17];
    this.ivToLeft = images[0];
    this.ivToRight = images[1];
    this.ivCurrentDate = images[2];
    this.rvAlmanacShichen = rvAlmanacShichen;
    this.llAlmanacCompass = llAlmanacCompass;
    this.flCompass = flCompass;
    this.rlTool = rlTool;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates fragment_almanac into parent's layout params; a missing view throws, naming its id.
   */
  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the LayoutParams for the root; attachToParent decides whether the
    // root is also added to it.
    View root = inflater.inflate(R.layout.fragment_almanac, parent, attachToParent);
    // Holds the id of the current lookup, so the message below names the first view found missing.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw.
    missingId: {
      // Index order here sets which field each view lands in; for example the tenth id,
      // tv_zhishen, fills texts[9] and so tvZhishen.
      int[] textIds = {
          R.id.tv_title_date, R.id.tv_almanac_ad, R.id.tv_almanac_modern, R.id.tv_calender_day,
          R.id.tv_almanac, R.id.tv_calender_suitable, R.id.tv_calender_avoid, R.id.tv_huangdi,
          R.id.tv_wuxing, R.id.tv_zhishen, R.id.tv_chongsha, R.id.tv_xing_xiu, R.id.tv_taishen,
          R.id.tv_jishen, R.id.tv_shiershen, R.id.tv_yiqu, R.id.tv_penzu, R.id.tv_xiongshen};
      TextView[] texts = new TextView[textIds.length];
      for (int i = 0; i < textIds.length; i++) {
        id = textIds[i];
        texts[i] = ViewBindings.findChildViewById(root, id);
        if (texts[i] == null) {
          break missingId;
        }
      }
      // Checked only after all eighteen texts were found, so a missing image is reported only when
      // no text is missing.
      int[] imageIds = {R.id.iv_to_left, R.id.iv_to_right, R.id.iv_current_date};
      ImageView[] images = new ImageView[imageIds.length];
      for (int i = 0; i < imageIds.length; i++) {
        id = imageIds[i];
        images[i] = ViewBindings.findChildViewById(root, id);
        if (images[i] == null) {
          break missingId;
        }
      }
      // The single views come last, each with its own id assignment before the lookup.
      id = R.id.rv_almanac_shichen;
      RecyclerView rvAlmanacShichen = ViewBindings.findChildViewById(root, id);
      if (rvAlmanacShichen == null) {
        break missingId;
      }
      id = R.id.ll_almanac_compass;
      LinearLayout llAlmanacCompass = ViewBindings.findChildViewById(root, id);
      if (llAlmanacCompass == null) {
        break missingId;
      }
      id = R.id.fl_compass;
      FrameLayout flCompass = ViewBindings.findChildViewById(root, id);
      if (flCompass == null) {
        break missingId;
      }
      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(root, id);
      if (rlTool == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentAlmanacBinding((LinearLayout) root, texts, images, rvAlmanacShichen, llAlmanacCompass, flCompass, rlTool);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
