/*
 * Nested empty Slot type; the constructor creates two Slot objects and keeps neither.
 */
package callback;

public final class ResultHolder {
    public static final class Slot {
    }

    public ResultHolder() {
        new Slot();
        new Slot();
    }
}
