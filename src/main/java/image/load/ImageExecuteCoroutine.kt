package image.load

import android.graphics.Bitmap
import chain.RequestChain
import coil.RealImageLoader
import coil.b_2
import coil.request.ImageRequest
import coil.size.c_2

/**
 * 协程方式的加载
 */
suspend fun ImageExecuteCoroutine(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    sizeResolver: c_2,
    listener: b_2,
    cachedBitmap: Bitmap?
) = RequestChain(
    request,
    imageLoader.i,
    0,
    request,
    sizeResolver,
    listener,
    cachedBitmap != null
).proceed(request)
