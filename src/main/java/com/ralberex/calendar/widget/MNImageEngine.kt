/*
 * Loads an image into a PhotoView for the image browser using Coil. loadImage builds a loader that
 * decodes with BitmapFactoryDecoder, makes a request with the url as data and the view as target,
 * and hands it to the loader.
 */
package com.ralberex.calendar.widget

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.request.ImageRequest
import com.maning.imagebrowserlibrary.MNImageBrowserActivity
import com.maning.imagebrowserlibrary.view.photoview.PhotoView
import coil.decode.BitmapFactoryDecoder
import com.maning.imagebrowserlibrary.ImageEngine

/**
 * 介绍：自定义图片加载引擎，内部用的是Coil
 */
class MNImageEngine(context: Context) : ImageEngine {

    override fun loadImage(context: MNImageBrowserActivity, url: String, view: PhotoView) {
        // A new loader with BitmapFactoryDecoder registered is built on every call, so each request made
        // here decodes through it.
        val imageLoader =
            ImageLoader.Builder(context)
                .components(
                    ComponentRegistry.Builder()
                        .add(BitmapFactoryDecoder.Factory()) // 添加解码器
                        .build()
                )
                .build()

        val request =
            ImageRequest.Builder(context)
                .data(url)
                .target(view)
                .build()
        // enqueue returns at once, and the image is set on the view later, so this method never
        // waits for the load or reports whether it failed.
        imageLoader.enqueue(request)
    }

}
