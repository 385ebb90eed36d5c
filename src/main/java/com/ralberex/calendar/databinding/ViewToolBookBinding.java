/*
 * Binds the book section from the layout_book view that FragmentToolBinding.bind passes in. It
 * checks six views in order: cl_empty, ll_book_data, rv_tool_type, stv_tool_event, stv_tool_add
 * and tv_tool_more. The first one absent stops the lookups and is named in the thrown message.
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

import com.hjq.shape.view.ShapeTextView;

public final class ViewToolBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView firstShapeText;

  @NonNull
  public final ShapeTextView secondShapeText;

  @NonNull
  public final TextView titleText;

  public ViewToolBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView firstShapeText,
      @NonNull ShapeTextView secondShapeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.firstShapeText = firstShapeText;
    this.secondShapeText = secondShapeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated view_tool_book (included in fragment_tool); a missing view throws,
   * naming its id.
   */
  @NonNull
  public static ViewToolBookBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(root, id);
      if (empty == null) {
        break missingId;
      }
      // Only this data layout id differs from the other two section bindings.
      id = R.id.ll_book_data;
      LinearLayout data = ViewBindings.findChildViewById(root, id);
      if (data == null) {
        break missingId;
      }
      id = R.id.rv_tool_type;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.stv_tool_event;
      ShapeTextView event = ViewBindings.findChildViewById(root, id);
      if (event == null) {
        break missingId;
      }
      id = R.id.stv_tool_add;
      ShapeTextView add = ViewBindings.findChildViewById(root, id);
      if (add == null) {
        break missingId;
      }
      id = R.id.tv_tool_more;
      TextView more = ViewBindings.findChildViewById(root, id);
      if (more == null) {
        break missingId;
      }
      // Field order follows the lookups: constraintLayout gets cl_empty, listLayout ll_book_data,
      // recyclerView rv_tool_type, firstShapeText stv_tool_event, secondShapeText stv_tool_add,
      // and titleText tv_tool_more. A root other than LinearLayout throws ClassCastException here.
      return new ViewToolBookBinding((LinearLayout) root, empty, data, list, event, add, more);
    }
    // id still holds the failed lookup's id, which getResourceName expands to package:type/entry
    // form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
