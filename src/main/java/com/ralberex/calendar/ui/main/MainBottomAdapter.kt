/*
 * Supplies the main pager's tab fragments by position 0 to 3, building a new instance each time
 * the pager asks; any other position gets an empty Fragment. The count of 4 must stay in step with
 * the tabs added in MainActivity.
 */
package com.ralberex.calendar.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tab.IndexFragment
import com.ralberex.calendar.ui.tab.MineFragment
import com.ralberex.calendar.ui.tab.ToolFragment

class MainBottomAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> IndexFragment()
            1 -> AlmanacFragment()
            2 -> ToolFragment()
            3 -> MineFragment()
            else -> Fragment()
        }
    }
}
