/*
 * Stand-in for pager-bottom-tab-strip's NavigationController (not served by the registries): marks
 * one item of the bar as selected.
 */
package me.majiajie.pagerbottomtabstrip;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class NavigationController {
    private final List<BaseTabItem> items;
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
    }

    /** Checks the item at index and unchecks the one selected before. */
    public void setSelect(int index) {
        if (index == selected || index < 0 || index >= items.size()) {
            return;
        }
        if (selected >= 0) {
            items.get(selected).setChecked(false);
        }
        items.get(index).setChecked(true);
        selected = index;
    }
}
