/*
 * Inflates item_tool_book detached and binds its expandable content text plus hour-minute and
 * moon-day TextViews under a LinearLayout root. Each lookup checks for null before the next, so a
 * binding exists only when all three views were found.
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
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class ItemToolBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView hourMinuteText;

  @NonNull
  public final TextView moonDayText;

  public ItemToolBookBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView contentText, @NonNull TextView hourMinuteText,
      @NonNull TextView moonDayText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.hourMinuteText = hourMinuteText;
    this.moonDayText = moonDayText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Because attach is always false, the returned root is the inflated layout itself, and the
    // caller adds it to parent if needed.
    View rootView = inflater.inflate(R.layout.item_tool_book, parent, false);
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_book_content;
      // findChildViewById returns the view as the assigned type, so the layout's tv_book_content
      // must really be an ExpandableTextView or a ClassCastException follows.
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_hour_minute;
      TextView hourMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (hourMinuteText == null) {
        break missingId;
      }

      id = R.id.tv_moon_day;
      TextView moonDayText = ViewBindings.findChildViewById(rootView, id);
      if (moonDayText == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. It happens only after every view was found, so a
      // missing view is always reported before a wrong root type.
      return new ItemToolBookBinding((LinearLayout) rootView, contentText, hourMinuteText,
          moonDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
