/*
 * Glide decoder that turns a GifDecoder into its next frame. It accepts every GifDecoder source,
 * advances the decoder by one frame and wraps the resulting Bitmap in a BitmapResource tied to the
 * given pool.
 */
package gif.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) {
        // The cast throws ClassCastException for a source that is not a GifDecoder; any GifDecoder
        // is accepted.
        GifDecoder resource = (GifDecoder) source;
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        // Each call consumes the decoder's next frame, and the requested width and height are not
        // used.
        Bitmap bitmap = ((GifDecoder) source).getNextFrame();
        // A null frame yields a null resource rather than an exception.
        return bitmap == null ? null : new BitmapResource(bitmap, this.bitmapPool);
    }
}
