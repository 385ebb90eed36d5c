package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

public final class ViewToolBirthdayBinding implements ViewBinding {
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

  public ViewToolBirthdayBinding(@NonNull LinearLayout rootView,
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

}
