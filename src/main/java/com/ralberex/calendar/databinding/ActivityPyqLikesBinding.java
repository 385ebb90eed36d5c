/*
 * Gives typed access to eleven views of activity_pyq_likes. inflate builds the tree without a
 * parent and resolves each id with find inside the constructor call, so the binding is made only
 * if all eleven are found; getRoot returns the root LinearLayout. The constructor's parameter
 * names differ from the fields, but parameters and fields share one order, so each field gets the
 * view at the same position in inflate.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.calendar.widget.CounterView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ralberex.luckcalendar.R;

/**
 * 朋友圈点赞界面
 */
public final class ActivityPyqLikesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From cv_count.
     */
    @NonNull
    public final CounterView cvCount;

    @NonNull
    public final EditText etPyqContent;

    /**
     * From et_pyq_name.
     */
    @NonNull
    public final EditText secondInput;

    /**
     * From iv_back.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPyqHead;

    /**
     * From iv_pyq_ad.
     */
    @NonNull
    public final ImageView ivPyqAd;

    /**
     * From ll_pyq_confirm.
     */
    @NonNull
    public final ShapeLinearLayout llPyqConfirm;

    @NonNull
    public final RecyclerView rvImageList;

    @NonNull
    public final TextView tvConfirm;

    /**
     * From tv_pyq_count.
     */
    @NonNull
    public final TextView secondText;

    /**
     * From tv_pyq_time.
     */
    @NonNull
    public final TextView tvPyqTime;

    public ActivityPyqLikesBinding(@NonNull LinearLayout rootLayout,
            @NonNull CounterView counterView,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull ShapeLinearLayout inputLayout,
            @NonNull RecyclerView listView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootLayout = rootLayout;
        this.cvCount = counterView;
        this.etPyqContent = firstInput;
        this.secondInput = secondInput;
        this.ivBack = firstIcon;
        this.ivPyqHead = secondIcon;
        this.ivPyqAd = thirdIcon;
        this.llPyqConfirm = inputLayout;
        this.rvImageList = listView;
        this.tvConfirm = firstText;
        this.secondText = secondText;
        this.tvPyqTime = thirdText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPyqLikesBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_pyq_likes, null, false);
        // Java evaluates the arguments left to right, so the first absent id in this list is the
        // one find reports; e.g. with cv_count present and et_pyq_content absent, the message
        // names et_pyq_content.
        return new ActivityPyqLikesBinding((LinearLayout) root, find(root, R.id.cv_count),
                find(root, R.id.et_pyq_content), find(root, R.id.et_pyq_name), find(root, R.id.iv_back),
                find(root, R.id.iv_pyq_head), find(root, R.id.iv_pyq_ad), find(root, R.id.ll_pyq_confirm),
                find(root, R.id.rv_image_list), find(root, R.id.tv_confirm), find(root, R.id.tv_pyq_count),
                find(root, R.id.tv_pyq_time));
    }

    /** Throws naming the id when the layout lacks the view. */
    private static <T extends View> T find(View root, int id) {
        // T comes from the matching constructor parameter, so a view of another class throws
        // ClassCastException at the call site.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
