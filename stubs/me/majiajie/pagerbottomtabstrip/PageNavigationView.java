/*
 * Stand-in for pager-bottom-tab-strip's PageNavigationView (me.majiajie:pager-bottom-tab-strip is
 * not served by the registries). The bottom bar: custom() takes the tab item views, build() lays
 * them out in a row of equal widths and selects the first.
 */
package me.majiajie.pagerbottomtabstrip;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /** Collects the items of a bar whose item views the app makes itself. */
    public final class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();
        private boolean animateLayoutChanges;

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public CustomBuilder enableAnimateLayoutChanges() {
            animateLayoutChanges = true;
            return this;
        }

        public NavigationController build() {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (animateLayoutChanges) {
                row.setLayoutTransition(new LayoutTransition());
            }
            for (BaseTabItem item : items) {
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            removeAllViews();
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            NavigationController controller = new NavigationController(items);
            controller.setSelect(0);
            return controller;
        }
    }
}
