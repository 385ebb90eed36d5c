package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the tool screen's views, including nested bindings for three included sections. There is
 * no inflate method, so the caller must supply every view and nested binding.
 */
public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewToolBirthdayBinding birthdayBinding;

  @NonNull
  public final ViewToolBookBinding bookBinding;

  @NonNull
  public final ViewToolTodoBinding todoBinding;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tipView;

  public FragmentToolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
      @NonNull ViewToolBirthdayBinding birthdayBinding, @NonNull ViewToolBookBinding bookBinding,
      @NonNull ViewToolTodoBinding todoBinding, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.birthdayBinding = birthdayBinding;
    this.bookBinding = bookBinding;
    this.todoBinding = todoBinding;
    this.relativeLayout = relativeLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tipView = tipView;
  }

  /**
   * Returns the outer LinearLayoutCompat, never the root of a nested binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
