package gif.codec;

import load.DecodeFormat;
import load.Option;

public final class GifOptions {
    /**
     * Defaults apply when unset. Setting disableAnimation to true makes StreamGifDecoder decline
     * every stream.
     */
    public static final Option<DecodeFormat> decodeFormat = Option.create(DecodeFormat.PREFER_ARGB_8888,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option<Boolean> disableAnimation = Option.create(Boolean.FALSE,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
