/*
 * Applies a Bitmap transformation to a GIF drawable. It transforms the first frame at once, then
 * registers the same transformation with the drawable together with the transformed frame. Cache
 * keys, equality and hash codes all delegate to the wrapped transformation, so two wrappers around
 * equal transformations count as equal for caching.
 */
package gif.codec;

import com.bumptech.glide.load.Transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;

public final class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> frameTransformation;

    @NonNull
    @Override
    public final Resource transform(@NonNull android.content.Context context, @NonNull Resource resource, int outWidth,
            int outHeight) {
        GifDrawable drawable = (GifDrawable) resource.get();
        // The pool comes from the app's Glide instance, so the temporary first-frame wrapper can
        // give its bitmap back to it.
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        // Transform the first frame, then hand the transformation to the frame loader
        Bitmap firstFrame = drawable.getFirstFrame();
        BitmapResource frameResource = new BitmapResource(firstFrame, bitmapPool);
        Resource transformedResource = frameTransformation.transform(context, frameResource, outWidth, outHeight);
        // BitmapResource equality here is object identity. When the wrapped transformation returns
        // a new resource, the untransformed wrapper is recycled. When it returns the same object,
        // recycling is skipped, because its bitmap is still read below.
        if (!frameResource.equals(transformedResource)) {
            frameResource.recycle();
        }
        Bitmap transformedFrame = (Bitmap) transformedResource.get();
        // The same resource object is returned, now carrying the transformation and the
        // transformed first frame.
        drawable.setFrameTransformation(frameTransformation, transformedFrame);
        return resource;
    }

    public GifFrameTransformation(Transformation<Bitmap> wrapped) {
        // A null wrapped transformation fails here instead of at the first transform.
        Preconditions.checkNotNull(wrapped);
        this.frameTransformation = wrapped;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.frameTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            // Equality depends only on the wrapped transformation, which keeps it consistent with
            // hashCode and updateDiskCacheKey.
            return this.frameTransformation.equals(other.frameTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.frameTransformation.hashCode();
    }
}
