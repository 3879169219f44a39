/*
 * Holds an int value and a fixed mode, with a lazily created shared instance built with mode 0.
 * The other constructors set mode 5, or a caller-given mode, with various starting values.
 * toString prints only the value in mode 3.
 */
package model.counter;

import app.io.DataSource;

public final class CounterState implements DataSource {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    public static volatile CounterState instance;
    public int value;
    public final int mode;

    public CounterState(int mode) {
        this.mode = mode;
    }

    public static CounterState getInstance() {
        if (instance == null) {
            synchronized (CounterState.class) {
                if (instance == null) {
                    // The shared instance has mode 0, so its toString falls back to Object's form.
                    instance = new CounterState(0);
                }
            }
        }
        return instance;
    }

    @Override
    public byte[] getBytes() {
        // A new two-byte array on each call, independent of value and mode.
        return new byte[2];
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 3:
                return Integer.toString(value);
            default:
                return super.toString();
        }
    }

    /**
     * The byte parameter only tells this overload apart from the two-int one.
     */
    public CounterState(int value, int mode, byte ignored) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * The throwable does not affect the state: the value is always 207, in mode 5.
     */
    public CounterState(Throwable e) {
        mode = 5;
        value = 207;
        e.getMessage();
    }

    /**
     * The second int only selects this overload; the mode is always 5.
     */
    public CounterState(int value, int ignored) {
        mode = 5;
        this.value = value;
    }

    public CounterState() {
        mode = 5;
        value = 0;
    }
}
