package gif.codec;

import androidx.annotation.Nullable;

import gifdecoder.GifDecoder;
import pool.ArrayPool;
import pool.BitmapPool;

/**
 * Pools handed to a GifDecoder as its bitmap provider; arrayPool may be null, so every user must
 * check.
 */
public final class ResourcePair implements GifDecoder.BitmapProvider {
    public final BitmapPool bitmapPool;
    @Nullable
    public final ArrayPool arrayPool;

    public ResourcePair(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
