/*
 * Decodes a GIF from an InputStream by reading the whole stream into a byte array and passing it,
 * wrapped as a ByteBuffer, to the given ByteBuffer GIF decoder. handles accepts a stream only when
 * animation is not disabled in the options and the header parsers identify it as a GIF. A read
 * error during decoding is logged and yields null rather than an exception.
 */
package gif.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // With disableAnimation set, the header is never read and the stream is refused.
        if (!options.get(GifOptions.disableAnimation).booleanValue()) {
            // Any type other than GIF, including an unknown type, makes handles return false.
            if (com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, stream, arrayPool) == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options)
            throws IOException {
        InputStream nonNullStream = (InputStream) source;
        // Read the whole stream into memory, then decode it as a byte buffer
        ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream(16384);
        Resource resourceBuffer;
        try {
            // Reads in 16384-byte chunks until read returns -1. For example, if each read fills
            // the buffer, a 40,000-byte stream arrives as 16384, 16384 and 7232 bytes, then -1.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = nonNullStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the count just read is written, so stale bytes left in buffer from an
                // earlier chunk are never copied.
                dataBuffer.write(buffer, 0, read);
            }
            dataBuffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure returns null, and any bytes read before the failure are dropped.
            resourceBuffer = null;
            return resourceBuffer;
        }
        byte[] dataBytes = dataBuffer.toByteArray();
        // The collected bytes are copied out once, and the decoder receives the width, height and
        // options unchanged.
        resourceBuffer = dataBytes == null ? null
                : this.byteBufferDecoder.decode(ByteBuffer.wrap(dataBytes), width, height, options);
        return resourceBuffer;
    }
}
