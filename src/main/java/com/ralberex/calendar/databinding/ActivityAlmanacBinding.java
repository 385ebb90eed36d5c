/*
 * Holds typed references to the views of the activity_almanac layout. inflate creates the layout,
 * looks up each required child by id in a fixed order and passes all of them to the constructor.
 * getRoot hands back the top LinearLayout. The binding only stores references and applies no view
 * logic. If the layout lacks any looked-up id, inflate throws rather than returning a partial
 * binding.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralberex.luckcalendar.R;

/**
 * 黄历详情
 */
public final class ActivityAlmanacBinding implements ViewBinding {
  /**
   * Top-level view of the layout; inflate fills it by casting the inflated root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleName;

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

  /**
   * The layout's only list view; the binding stores it as found, with no adapter or layout manager
   * set.
   */
  @NonNull
  public final RecyclerView rvAlmanacShichen;

  @NonNull
  public final LinearLayout llAlmanacCompass;

  @NonNull
  public final FrameLayout flCompass;

  /**
   * The constructor only assigns the given views. It is inflate that ensures they all come from
   * one inflated layout.
   */
  public ActivityAlmanacBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitleName,
      @NonNull TextView tvAlmanacAd,
      @NonNull TextView tvAlmanacModern,
      @NonNull TextView tvCalenderDay,
      @NonNull TextView tvAlmanac,
      @NonNull TextView tvCalenderSuitable,
      @NonNull TextView tvCalenderAvoid,
      @NonNull TextView tvHuangdi,
      @NonNull TextView tvWuxing,
      @NonNull TextView tvZhishen,
      @NonNull TextView tvChongsha,
      @NonNull TextView tvXingXiu,
      @NonNull TextView tvTaishen,
      @NonNull TextView tvJishen,
      @NonNull TextView tvShiershen,
      @NonNull TextView tvYiqu,
      @NonNull TextView tvPenzu,
      @NonNull TextView tvXiongshen,
      @NonNull RecyclerView rvAlmanacShichen,
      @NonNull LinearLayout llAlmanacCompass,
      @NonNull FrameLayout flCompass) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.tvTitleName = tvTitleName;
    this.tvAlmanacAd = tvAlmanacAd;
    this.tvAlmanacModern = tvAlmanacModern;
    this.tvCalenderDay = tvCalenderDay;
    this.tvAlmanac = tvAlmanac;
    this.tvCalenderSuitable = tvCalenderSuitable;
    this.tvCalenderAvoid = tvCalenderAvoid;
    this.tvHuangdi = tvHuangdi;
    this.tvWuxing = tvWuxing;
    this.tvZhishen = tvZhishen;
    this.tvChongsha = tvChongsha;
    this.tvXingXiu = tvXingXiu;
    this.tvTaishen = tvTaishen;
    this.tvJishen = tvJishen;
    this.tvShiershen = tvShiershen;
    this.tvYiqu = tvYiqu;
    this.tvPenzu = tvPenzu;
    this.tvXiongshen = tvXiongshen;
    this.rvAlmanacShichen = rvAlmanacShichen;
    this.llAlmanacCompass = llAlmanacCompass;
    this.flCompass = flCompass;
  }

  /**
   * Returns the same LinearLayout that was passed in as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates activity_almanac with no parent; a missing view throws, naming its id.
   */
  @NonNull
  public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives back the layout's own root, detached. Layout
    // params on the root element are then not resolved against any parent.
    View root = inflater.inflate(R.layout.activity_almanac, null, false);
    // Each lookup sets id before it runs, so after a break id still names the view that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it. Only a run through every
    // lookup reaches the return.
    missingId: {
      // findChildViewById searches the root's children for the id and returns null when none
      // matches.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      // Lookups run in field order and stop at the first miss, so only the first absent id in that
      // order is reported.
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(root, id);
      if (tvTitleName == null) {
        break missingId;
      }
      id = R.id.tv_almanac_ad;
      TextView tvAlmanacAd = ViewBindings.findChildViewById(root, id);
      if (tvAlmanacAd == null) {
        break missingId;
      }
      id = R.id.tv_almanac_modern;
      TextView tvAlmanacModern = ViewBindings.findChildViewById(root, id);
      if (tvAlmanacModern == null) {
        break missingId;
      }
      id = R.id.tv_calender_day;
      TextView tvCalenderDay = ViewBindings.findChildViewById(root, id);
      if (tvCalenderDay == null) {
        break missingId;
      }
      id = R.id.tv_almanac;
      TextView tvAlmanac = ViewBindings.findChildViewById(root, id);
      if (tvAlmanac == null) {
        break missingId;
      }
      id = R.id.tv_calender_suitable;
      TextView tvCalenderSuitable = ViewBindings.findChildViewById(root, id);
      if (tvCalenderSuitable == null) {
        break missingId;
      }
      id = R.id.tv_calender_avoid;
      TextView tvCalenderAvoid = ViewBindings.findChildViewById(root, id);
      if (tvCalenderAvoid == null) {
        break missingId;
      }
      id = R.id.tv_huangdi;
      TextView tvHuangdi = ViewBindings.findChildViewById(root, id);
      if (tvHuangdi == null) {
        break missingId;
      }
      id = R.id.tv_wuxing;
      TextView tvWuxing = ViewBindings.findChildViewById(root, id);
      if (tvWuxing == null) {
        break missingId;
      }
      id = R.id.tv_zhishen;
      TextView tvZhishen = ViewBindings.findChildViewById(root, id);
      if (tvZhishen == null) {
        break missingId;
      }
      id = R.id.tv_chongsha;
      TextView tvChongsha = ViewBindings.findChildViewById(root, id);
      if (tvChongsha == null) {
        break missingId;
      }
      id = R.id.tv_xing_xiu;
      TextView tvXingXiu = ViewBindings.findChildViewById(root, id);
      if (tvXingXiu == null) {
        break missingId;
      }
      id = R.id.tv_taishen;
      TextView tvTaishen = ViewBindings.findChildViewById(root, id);
      if (tvTaishen == null) {
        break missingId;
      }
      id = R.id.tv_jishen;
      TextView tvJishen = ViewBindings.findChildViewById(root, id);
      if (tvJishen == null) {
        break missingId;
      }
      id = R.id.tv_shiershen;
      TextView tvShiershen = ViewBindings.findChildViewById(root, id);
      if (tvShiershen == null) {
        break missingId;
      }
      id = R.id.tv_yiqu;
      TextView tvYiqu = ViewBindings.findChildViewById(root, id);
      if (tvYiqu == null) {
        break missingId;
      }
      id = R.id.tv_penzu;
      TextView tvPenzu = ViewBindings.findChildViewById(root, id);
      if (tvPenzu == null) {
        break missingId;
      }
      id = R.id.tv_xiongshen;
      TextView tvXiongshen = ViewBindings.findChildViewById(root, id);
      if (tvXiongshen == null) {
        break missingId;
      }
      // The result is cast to RecyclerView by the generic assignment; a view of another class
      // under this id fails with ClassCastException.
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
      // The cast requires activity_almanac's root element to be a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityAlmanacBinding((LinearLayout) root, ivBack, tvTitleName, tvAlmanacAd, tvAlmanacModern, tvCalenderDay, tvAlmanac, tvCalenderSuitable, tvCalenderAvoid, tvHuangdi, tvWuxing, tvZhishen, tvChongsha, tvXingXiu, tvTaishen, tvJishen, tvShiershen, tvYiqu, tvPenzu, tvXiongshen, rvAlmanacShichen, llAlmanacCompass, flCompass);
    }
    // getResourceName returns the full resource name in package:type/entry form, so the message
    // points to the exact id.
    String missingId = root.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
