// Stand-in for a renamed internal of okhttp (its HTTP/2 Settings): only what the glue code calls.
package app.netconfig;

/**
 * HTTP/2 settings by id 0 to 9; setMask has a bit for every id that holds a value.
 */
public class FlowSettings {
    public int setMask;
    public final int[] values = new int[10];

    public FlowSettings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            setMask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /**
     * Setting 7, or -1 when the peer has not sent it.
     */
    public int initialWindowSize() {
        // When setting 7 has not been set this stub gives -1, where okhttp's Settings gives its
        // default window of 65535.
        return (setMask & (1 << 7)) != 0 ? values[7] : -1;
    }
}
