package gif.codec;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.m_2;

import drawable.DrawableResource;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {
    @Override
    public final int getSize() {
        GifDrawable gifDrawable = (GifDrawable) drawable;
        com.bumptech.glide.load.resource.gif.a_2 state = gifDrawable.a.a;
        // The reported size is this sum, so it changes whenever either part changes.
        return state.a.getByteSize() + state.o;
    }

    @Override
    public final void initialize() {
        GifDrawable gifDrawable = (GifDrawable) drawable;
        com.bumptech.glide.load.resource.gif.a_2 state = gifDrawable.a.a;
        Bitmap firstFrame = state.l;
        // No null check here, unlike recycle, so this must run before recycle sets state.l to
        // null. prepareToDraw lets Android prepare firstFrame ahead of the first draw.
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
        GifDrawable gifDrawable = (GifDrawable) drawable;
        gifDrawable.stop();
        gifDrawable.d = true;
        com.bumptech.glide.load.resource.gif.a_2 gifState = gifDrawable.a.a;
        gifState.c.clear();
        // Return the first frame to the pool and clear every pending frame target
        Bitmap firstFrame = gifState.l;
        // The null check makes a second recycle skip firstFrame instead of putting it into the
        // pool twice.
        if (firstFrame != null) {
            gifState.e.put(firstFrame);
            gifState.l = null;
        }
        gifState.f = false;
        com.bumptech.glide.load.resource.gif.a_2.a_3 target = gifState.i;
        m_2 glide = gifState.d;
        // Each target is released through glide.i and then nulled, so a repeat recycle skips it.
        if (target != null) {
            glide.i(target);
            gifState.i = null;
        }
        com.bumptech.glide.load.resource.gif.a_2.a_3 target2 = gifState.k;
        if (target2 != null) {
            glide.i(target2);
            gifState.k = null;
        }
        com.bumptech.glide.load.resource.gif.a_2.a_3 target3 = gifState.n;
        if (target3 != null) {
            glide.i(target3);
            gifState.n = null;
        }
        gifState.a.clear();
        gifState.j = true;
    }
}
