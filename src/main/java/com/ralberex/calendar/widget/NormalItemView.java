/*
 * A bottom-tab item built from an inflated layout with an icon, a title and a message badge. The
 * checked state chooses which of two drawables and two text colours is shown. The drawable setters
 * redraw the icon only when it matches the current state, so drawables and checked state can be
 * set in any order.
 */
package com.ralberex.calendar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ralberex.luckcalendar.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class NormalItemView extends BaseTabItem {
    /**
     * Both colours default to the ARGB value 0x56000000, a translucent black, until the setters
     * change them.
     */
    public int checkedTextColor = 1442840576;
    public boolean checked;
    public int defaultTextColor = 1442840576;
    public Drawable defaultDrawable;
    public final ImageView iconView;
    public final RoundMessageView messageView;
    public final View itemLayout;
    public Drawable selectedDrawable;
    public final TextView titleView;

    @Override
    public CharSequence getAccessibilityClassName() {
        return NormalItemView.class.getName();
    }

    @Override
    public String getTitle() {
        return this.titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        // checked is recorded after the redraw so that the drawable setters know which icon is on
        // screen.
        int textColor;
        if (checked) {
            this.iconView.setImageDrawable(this.selectedDrawable);
            textColor = this.checkedTextColor;
        } else {
            this.iconView.setImageDrawable(this.defaultDrawable);
            textColor = this.defaultTextColor;
        }
        this.titleView.setTextColor(textColor);
        this.checked = checked;
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
        // Only the unchecked icon is replaced here. A checked item keeps its selected drawable
        // until setChecked(false) is called.
        if (!this.checked) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // All badge handling is passed on to the message view.
        this.messageView.setHasMessage(hasMessage);
    }

    @Override
    public void setMessageNumber(int number) {
        this.messageView.setMessageNumber(number);
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
        if (this.checked) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    /**
     * Only stores the colour; the title picks it up at the next setChecked call.
     */
    public void setTextCheckedColor(@ColorInt int color) {
        this.checkedTextColor = color;
    }

    public void setTextDefaultColor(@ColorInt int color) {
        this.defaultTextColor = color;
    }

    @Override
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public NormalItemView(Context context) {
        super(context, 0);
        LayoutInflater.from(context).inflate(R.layout.item_normal, this, true);
        this.iconView = findViewById(R.id.icon);
        this.titleView = findViewById(R.id.title);
        this.messageView = findViewById(R.id.messages);
        this.itemLayout = findViewById(R.id.layout_item_root);
    }
}
