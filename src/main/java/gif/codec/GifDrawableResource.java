package gif.codec;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {
    @Override
    public final int getSize() {
        // The decoder's buffer plus the first frame, as GifDrawable reports it.
        return drawable.getSize();
    }

    @Override
    public final void initialize() {
        Bitmap firstFrame = drawable.getFirstFrame();
        // No null check here, so this must run before recycle. prepareToDraw lets Android prepare firstFrame ahead of the first draw.
        firstFrame.prepareToDraw();
    }

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final void recycle() {
        drawable.stop();
        // Clears the frame targets and gives the first frame back to the pool.
        drawable.recycle();
    }
}
