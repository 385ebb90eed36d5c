/*
 * Writes a GIF drawable's raw encoded bytes to a cache file for Glide. The bytes come straight
 * from the drawable's buffer, so no frame is re-encoded. A failed write is logged and reported as
 * false.
 */
package gif.codec;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;

public final class GifDrawableEncoder implements ResourceEncoder {
    @Override
    public final boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        boolean result = true;
        try {
            ByteBuffer gifData = drawable.getBuffer();
            // asReadOnlyBuffer gives a view with its own position, so writing it out neither moves
            // the drawable's buffer position nor allows writes to it.
            ByteBufferUtil.toFile(gifData.asReadOnlyBuffer(), file);
        } catch (IOException e) {
            // The warning is printed only when the GifEncoder tag is loggable at WARN, but false
            // is returned either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            result = false;
        }
        return result;
    }

    @Override
    @NonNull
    public final EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // SOURCE marks the written bytes as the original data, not a transformed result.
        return EncodeStrategy.SOURCE;
    }
}
