// Stand-in for MNImageBrowser's browser screen (com.maning.imagebrowserlibrary): not served by the
// reachable registries. Pages through the configured images, each loaded by the config's engine;
// a tap closes it.
package com.maning.imagebrowserlibrary

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.maning.imagebrowserlibrary.view.photoview.PhotoView

class MNImageBrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = imageBrowserConfig ?: return finish()
        val urls = config.imageUrls ?: arrayListOf()
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = PhotoView(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.setOnClickListener { finish() }
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                config.imageEngine?.loadImage(this@MNImageBrowserActivity, urls[position], holder.itemView as PhotoView)
            }

            override fun getItemCount() = urls.size
        }
        pager.setCurrentItem(config.position, false)
        setContentView(pager)
    }

    companion object {
        /** Set by the caller just before starting this screen. */
        @JvmField
        var imageBrowserConfig: ImageBrowserConfig? = null
    }
}
