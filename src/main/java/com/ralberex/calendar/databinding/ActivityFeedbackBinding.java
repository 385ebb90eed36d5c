/*
 * Gives typed access to six views of activity_feedback. inflate builds the tree with no parent,
 * checks et_contract_way, et_content, iv_back, tv_content_title, tv_edit_count and tv_submit in
 * that order, and passes them with the root LinearLayout to the constructor, whose order matches;
 * getRoot returns the root. The first id not found ends inflate with a NullPointerException naming
 * it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * 提建议界面
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled with the et_contract_way view, the first one inflate checks.
     */
    @NonNull
    public final EditText titleInput;

    /**
     * Filled with the et_content view.
     */
    @NonNull
    public final ShapeEditText etContent;

    /**
     * Filled with iv_back.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Filled with tv_content_title.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Filled with tv_edit_count.
     */
    @NonNull
    public final TextView countText;

    /**
     * Filled with tv_submit.
     */
    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Inflates activity_feedback with no parent: back, the content title, content, counter,
     * submit and the contact field.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        int id;
        // Leaving this block by break skips the return, so the throw below runs with id on the
        // lookup that failed, e.g. tv_submit when only the submit view is absent.
        missingId: {
            id = R.id.et_contract_way;
            EditText contactInput = ViewBindings.findChildViewById(root, id);
            if (contactInput == null) {
                break missingId;
            }

            id = R.id.et_content;
            ShapeEditText contentInput = ViewBindings.findChildViewById(root, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_edit_count;
            TextView countText = ViewBindings.findChildViewById(root, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            ShapeTextView submitButton = ViewBindings.findChildViewById(root, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast. et_content is taken as ShapeEditText
            // and tv_submit as ShapeTextView, so a view of another class under those ids throws
            // ClassCastException at its assignment above.
            return new ActivityFeedbackBinding((LinearLayout) root, contactInput, contentInput,
                    backImage, titleText, countText, submitButton);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameter names differ from the fields: titleInput holds the contact input, contentInput
     * fills etContent and hintText holds tv_content_title.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText titleInput,
            @NonNull ShapeEditText contentInput,
            @NonNull ImageView imageView,
            @NonNull TextView hintText,
            @NonNull TextView countText,
            @NonNull ShapeTextView submitButton) {
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.etContent = contentInput;
        this.imageView = imageView;
        this.hintText = hintText;
        this.countText = countText;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
