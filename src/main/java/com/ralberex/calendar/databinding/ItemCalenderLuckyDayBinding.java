/*
 * Binds one row of item_calender_lucky_day, five TextViews under a LinearLayout. inflate() creates
 * the row, looks up the five in a fixed order and passes them to the constructor in that same
 * order. A missing one throws a NullPointerException naming its id.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 吉日列表项
 */
public final class ItemCalenderLuckyDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView soonText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final TextView constellationText;

  /**
   * Every argument is stored as given in a final field; the binding never swaps or re-finds views
   * later.
   */
  public ItemCalenderLuckyDayBinding(@NonNull LinearLayout rootLayout, @NonNull TextView soonText,
      @NonNull TextView dateText, @NonNull TextView lunarText, @NonNull TextView dutyText,
      @NonNull TextView constellationText) {
    this.rootLayout = rootLayout;
    this.soonText = soonText;
    this.dateText = dateText;
    this.lunarText = lunarText;
    this.dutyText = dutyText;
    this.constellationText = constellationText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates item_calender_lucky_day into parent's layout params; a missing view throws, naming its
   * id.
   */
  @NonNull
  public static ItemCalenderLuckyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's layout_width and layout_height take effect; with null they
    // get no LayoutParams.
    View root = inflater.inflate(R.layout.item_calender_lucky_day, parent, attachToParent);
    int id;
    missingId: {
      // Positions here map to constructor arguments: ids[2], lunar_text, becomes texts[2] and so
      // lunarText.
      int[] ids = {R.id.soon_text, R.id.date_text, R.id.lunar_text, R.id.duty_text,
          R.id.constellation_text};
      TextView[] texts = new TextView[ids.length];
      for (int i = 0; i < ids.length; i++) {
        id = ids[i];
        texts[i] = ViewBindings.findChildViewById(root, id);
        if (texts[i] == null) {
          break missingId;
        }
      }
      // The cast throws ClassCastException unless the row's top element is a LinearLayout.
      return new ItemCalenderLuckyDayBinding((LinearLayout) root, texts[0], texts[1], texts[2],
          texts[3], texts[4]);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
