/*
 * Gathers the tool screen's views into one object. inflate creates fragment_tool and hands its
 * root to bind. bind looks up nine descendants by id in a fixed order and wraps the three included
 * section roots in their own bindings. Each section binding repeats the same lookup-or-throw
 * pattern under its own root, so a view missing anywhere in the tree fails the whole bind. All
 * fields are final and are set once in the constructor.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * Holds the tool screen's views, including nested bindings for three included sections. inflate
 * and bind look up every view and nested binding.
 */
public final class FragmentToolBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayoutCompat, so the layout's top element must be of that
   * type.
   */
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
    // bind builds the three section bindings before this constructor runs, so their own lookups
    // have already succeeded.
    this.birthdayBinding = birthdayBinding;
    this.bookBinding = bookBinding;
    this.todoBinding = todoBinding;
    // relativeLayout receives rl_tool, and the next three fields receive tv_tool_book,
    // tv_tool_todo and tv_tool_birthday, in the order bind passes them.
    this.relativeLayout = relativeLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_tool into [parent] (attached only when [attachToParent]) and binds it.
   */
  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so parent supplies layout parameters
    // while the attach step stays in this method; the same root is bound either way.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_tool, with its three included sections; a missing view throws,
   * naming its id.
   */
  @NonNull
  public static FragmentToolBinding bind(@NonNull View root) {
    int id;
    // The labeled block lets any failed lookup break out to the throw below while id still holds
    // the id that was not found; reaching the return means all nine views were present.
    missingId: {
      id = R.id.feed_container_tool;
      FrameLayout feedContainer = ViewBindings.findChildViewById(root, id);
      if (feedContainer == null) {
        break missingId;
      }
      id = R.id.iv_pyq_like;
      ImageView pyqLike = ViewBindings.findChildViewById(root, id);
      if (pyqLike == null) {
        break missingId;
      }
      // The three section roots are fetched as plain View and passed to the section bind methods,
      // each of which searches only under the root it is given.
      id = R.id.layout_birthday;
      View birthday = ViewBindings.findChildViewById(root, id);
      if (birthday == null) {
        break missingId;
      }
      id = R.id.layout_book;
      View book = ViewBindings.findChildViewById(root, id);
      if (book == null) {
        break missingId;
      }
      id = R.id.layout_todo;
      View todo = ViewBindings.findChildViewById(root, id);
      if (todo == null) {
        break missingId;
      }
      id = R.id.rl_tool;
      RelativeLayout header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.tv_tool_book;
      TextView toolBook = ViewBindings.findChildViewById(root, id);
      if (toolBook == null) {
        break missingId;
      }
      id = R.id.tv_tool_todo;
      TextView toolTodo = ViewBindings.findChildViewById(root, id);
      if (toolTodo == null) {
        break missingId;
      }
      id = R.id.tv_tool_birthday;
      TextView toolBirthday = ViewBindings.findChildViewById(root, id);
      if (toolBirthday == null) {
        break missingId;
      }
      // Arguments are evaluated left to right, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any section bind runs, not the missing-view error.
      return new FragmentToolBinding((LinearLayoutCompat) root, feedContainer, pyqLike,
          ViewToolBirthdayBinding.bind(birthday), ViewToolBookBinding.bind(book),
          ViewToolTodoBinding.bind(todo), header, toolBook, toolTodo, toolBirthday);
    }
    // getResourceName yields the full package:type/entry name, so a missing tv_tool_todo is
    // reported by a name ending in id/tv_tool_todo.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
