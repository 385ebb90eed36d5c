/*
 * Maps a triple of classes to a Glide LoadPath, guarded by a lock on the map. register stores each
 * entry under a MultiClassKey built from the three classes. It puts the shared EMPTY path in place
 * of null.
 */
package cache;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    // Stored in place of a missing path
    public static final LoadPath<?, ?, ?> EMPTY;

    public final void register(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, @Nullable LoadPath<?, ?, ?> path) {
        // ArrayMap is not thread-safe, so writes are serialized on this lock.
        synchronized (this.entries) {
            MultiClassKey key = new MultiClassKey(firstClass, secondClass, thirdClass);
            if (path == null) {
                path = EMPTY;
            }
            entries.put(key, path);
        }
    }

    static {
        // One DecodePath from Object to Object with no decoders and a UnitTranscoder. This makes
        // EMPTY a valid LoadPath that performs no real decoding.
        List singletonList = Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null));
        EMPTY = new LoadPath<>(Object.class, Object.class, Object.class, singletonList, null);
    }
}
