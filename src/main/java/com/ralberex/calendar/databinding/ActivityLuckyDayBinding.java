/*
 * Gives typed, final references to the views of activity_lucky_day. inflate() builds the tree
 * without a parent and looks up each required child by id in a fixed order. It passes the views to
 * the constructor, which spreads the text array over nine fields by index. If any lookup comes
 * back empty, no binding is made and a NullPointerException names that view's id.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 良辰吉日
 */
public final class ActivityLuckyDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout clStartDate;

  @NonNull
  public final ConstraintLayout clEndDate;

  @NonNull
  public final TextView tvLuckyDay;

  @NonNull
  public final TextView tvLuckyType;

  @NonNull
  public final TextView tvLuckyDesc;

  @NonNull
  public final TextView tvStartSolar;

  @NonNull
  public final TextView tvStartLunar;

  @NonNull
  public final TextView tvEndSolar;

  @NonNull
  public final TextView tvEndLunar;

  @NonNull
  public final TextView tvLuckyCount;

  @NonNull
  public final TextView tvSelectHandle;

  @NonNull
  public final RecyclerView rvLuckyDay;

  /**
   * The texts come in the order of the fields above (tvLuckyDay to tvSelectHandle).
   */
  public ActivityLuckyDayBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout clStartDate, @NonNull ConstraintLayout clEndDate,
      @NonNull TextView[] texts, @NonNull RecyclerView rvLuckyDay) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.clStartDate = clStartDate;
    this.clEndDate = clEndDate;
    // texts must follow the field order and hold at least nine views; a shorter array throws
    // ArrayIndexOutOfBoundsException, and entries past index 8 are ignored.
    this.tvLuckyDay = texts[0];
    this.tvLuckyType = texts[1];
    this.tvLuckyDesc = texts[2];
    this.tvStartSolar = texts[3];
    this.tvStartLunar = texts[4];
    this.tvEndSolar = texts[5];
    this.tvEndLunar = texts[6];
    this.tvLuckyCount = texts[7];
    this.tvSelectHandle = texts[8];
    this.rvLuckyDay = rvLuckyDay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates activity_lucky_day with no parent; a missing view throws, naming its id.
   */
  @NonNull
  public static ActivityLuckyDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout_ attributes, and
    // nothing is attached.
    View root = inflater.inflate(R.layout.activity_lucky_day, null, false);
    // Set before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches the children under root and returns null when no
      // view has the id.
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.cl_start_date;
      ConstraintLayout clStartDate = ViewBindings.findChildViewById(root, id);
      if (clStartDate == null) {
        break missingId;
      }
      id = R.id.cl_end_date;
      ConstraintLayout clEndDate = ViewBindings.findChildViewById(root, id);
      if (clEndDate == null) {
        break missingId;
      }
      // This order must match the indexes the constructor reads; swapping two ids wires each field
      // to the other's view with no error.
      int[] textIds = {R.id.tv_lucky_day, R.id.tv_lucky_type, R.id.tv_lucky_desc,
          R.id.tv_start_solar, R.id.tv_start_lunar, R.id.tv_end_solar, R.id.tv_end_lunar,
          R.id.tv_lucky_count, R.id.tv_select_handle};
      TextView[] texts = new TextView[textIds.length];
      for (int i = 0; i < textIds.length; i++) {
        id = textIds[i];
        texts[i] = ViewBindings.findChildViewById(root, id);
        if (texts[i] == null) {
          break missingId;
        }
      }
      id = R.id.rv_lucky_day;
      RecyclerView rvLuckyDay = ViewBindings.findChildViewById(root, id);
      if (rvLuckyDay == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityLuckyDayBinding((LinearLayout) root, ivBack, clStartDate, clEndDate,
          texts, rvLuckyDay);
    }
    // Reached only through a break; the name comes back in package:type/entry form, for example
    // ending in id/iv_back when that view is the first one missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
