package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralberex.calendar.widget.CounterView;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 朋友圈点赞界面
 */
public final class ActivityPyqLikesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CounterView counterView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ShapeLinearLayout inputLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Twelve arguments bind by position. Two EditText, three ImageView and three TextView
     * arguments each share a type, so an order mistake within a group compiles and exchanges
     * views. The first, second and third names are the only guide.
     */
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
        this.counterView = counterView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.inputLayout = inputLayout;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
