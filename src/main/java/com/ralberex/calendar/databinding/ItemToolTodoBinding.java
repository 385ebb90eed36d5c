/*
 * Inflates item_tool_todo detached and binds a check image, expandable content text and time text
 * under a LinearLayout root. It throws with the resource name of the first view it cannot find.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class ItemToolTodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView timeText;

  public ItemToolTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull ExpandableTextView contentText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is not attached to parent; parent, if given, only shapes the layout parameters.
    View rootView = inflater.inflate(R.layout.item_tool_todo, parent, false);
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_todo_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root is cast after the check image is found but before the other two lookups. A root
      // that is not a LinearLayout therefore throws ClassCastException even when tv_todo_content
      // or tv_todo_time is missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_todo_content;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_todo_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemToolTodoBinding(rootLayout, checkImage, contentText, timeText);
    }
    // id holds the id of the failed lookup, for example tv_todo_time when the first two were
    // found, and getResourceName expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
