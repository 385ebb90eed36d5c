/*
 * Stand-in for the ad SDK's ValueSets (not served): the empty DEFAULT set, and sets over given
 * values that the ad stand-in passes to the bridges.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSets {
    public static final ValueSet DEFAULT = of();

    private ValueSets() {
    }

    /** A set whose slot i holds values[i]; a missing slot reads as 0 or null. */
    public static ValueSet of(Object... values) {
        return new ValueSet() {
            @Override
            public int intValue(int index) {
                return index < values.length && values[index] instanceof Integer ? (Integer) values[index] : 0;
            }

            @Override
            public <T> T objectValue(int index, Class<T> cls) {
                return index < values.length && cls.isInstance(values[index]) ? cls.cast(values[index]) : null;
            }
        };
    }
}
