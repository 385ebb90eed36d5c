/*
 * Binds item_tab_tool_book from a view the caller has already inflated, looking up its content,
 * title and time views under that root. The content id tv_book_content is the same one
 * ItemToolBookBinding looks up.
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

/**
 * contentText is a library ExpandableTextView, not a plain TextView. bind looks up the root's
 * three views.
 */
public final class ItemTabToolBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  public ItemTabToolBookBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView contentText, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated item_tab_tool_book; a view missing from it throws, naming its id.
   */
  @NonNull
  public static ItemTabToolBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, then title, then time. The first null breaks out while id still names
    // that view, so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.tv_book_content;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_book_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemTabToolBookBinding((LinearLayout) rootView, contentText, titleText, timeText);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
