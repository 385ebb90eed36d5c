/*
 * Renders ModernInfo entries in one of two row layouts, chosen by each entry's type field. Type 1
 * gets a title, an optional description and one nested list of suitableBeans. Any other type gets
 * a title and two nested lists, suitableBeans and avoidBeans. getItemViewType picks the layout
 * code, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * recomputes the code to cast and fill the holder, building a new ModernChildAdapter for each
 * nested list on every bind.
 */
package com.ralberex.calendar.ui.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ModernInfo
import com.ralberex.luckcalendar.R

class ModernAdapter(private val context: Context, items: ArrayList<ModernInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a read-only view of the same list that was passed in, so later changes to that list
     * show up once the adapter is notified.
     */
    private val items: List<ModernInfo> = items

    /**
     * This is both the ModernInfo.type value that selects the single layout and the view type code
     * returned for it.
     */
    private val singleViewType = 1
    /**
     * This code is returned for every type other than 1, so types 0, 2 and 7 all get the double
     * layout.
     */
    private val doubleViewType = 2

    /**
     * Example: an item with type 1 returns 1, and an item with type 2 or 5 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.type == singleViewType) {
            singleViewType
        } else {
            doubleViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 1 gets the single layout. Every other value falls to the double layout,
        // matching the fallback in getItemViewType.
        return if (viewType == singleViewType) {
            SingleViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_view_modern_1, parent, false)
            )
        } else {
            DoubleViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_view_modern_2, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modernInfo = items[position]
        // The cast below relies on this recomputed code matching the one the holder was created
        // with at this position.
        val viewType = getItemViewType(position)
        if (viewType == singleViewType) {
            (holder as SingleViewHolder).apply {
                titleView?.text = modernInfo.modernList.title
                // An empty content string hides the description. The other branch sets VISIBLE
                // explicitly because a reused holder may have been hidden for an earlier item.
                if (modernInfo.modernList.content.isEmpty()) {
                    descView?.visibility = View.GONE
                } else {
                    descView?.apply {
                        visibility = View.VISIBLE
                        text = modernInfo.modernList.content
                    }
                }
                // The layout manager and a new child adapter are set on every bind, so a reused
                // holder shows the nested items of the current entry.
                childList?.layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                childList?.adapter = ModernChildAdapter(context, modernInfo.modernList.suitableBeans)
            }
        } else {
            (holder as DoubleViewHolder).apply {
                titleView?.text = modernInfo.modernList.title
                suitableList?.layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                suitableList?.adapter = ModernChildAdapter(context, modernInfo.modernList.suitableBeans)
                avoidList?.layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                avoidList?.adapter = ModernChildAdapter(context, modernInfo.modernList.avoidBeans)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SingleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById returns null when the layout has no view with that id. That is why these
         * fields are nullable and every use goes through a safe call, which skips the missing
         * view.
         */
        val titleView: TextView?
        val descView: TextView?
        val childList: RecyclerView?

        init {
            titleView = view.findViewById(R.id.tv_modern_title)
            descView = view.findViewById(R.id.tv_modern_desc)
            childList = view.findViewById(R.id.rv_modern)
        }
    }

    class DoubleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This holder is built only from item_view_modern_2. It shares the title id with the
         * single layout and looks up two separate list ids.
         */
        val titleView: TextView?
        val suitableList: RecyclerView?
        val avoidList: RecyclerView?

        init {
            titleView = view.findViewById(R.id.tv_modern_title)
            suitableList = view.findViewById(R.id.rv_modern_suitable)
            avoidList = view.findViewById(R.id.rv_modern_avoid)
        }
    }
}
