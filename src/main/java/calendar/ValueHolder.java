/*
 * Immutable wrapper holding one int, fixed at construction.
 */
package calendar;

public final class ValueHolder {

    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
