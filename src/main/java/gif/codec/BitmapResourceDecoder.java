package gif.codec;

import load.Options;
import load.ResourceDecoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import engine.Resource;

import bitmap.BitmapResource;
import gifdecoder.GifDecoder;
import pool.BitmapPool;

public final class BitmapResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) {
        GifDecoder resource = (GifDecoder) source;
        // Any GifDecoder is accepted; the cast throws for any other source.
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        Bitmap bitmap = ((GifDecoder) source).getNextFrame();
        // width, height and options are ignored. A null frame yields a null resource rather than
        // an exception, and the frame is wrapped together with bitmapPool.
        return bitmap == null ? null : new BitmapResource(bitmap, this.bitmapPool);
    }
}
