/*
 * Handles the pay result of a click without acting on it.
 */
package pay;

import stark.common.basic.event.usersys.IPayEventCallback;

/**
 * The result side of a pay event started from a click; kind 0 is the plain pay button.
 */
public final class PayCallback implements IPayEventCallback {
    /**
     * The click that started the pay event is recorded here; onPayOk does not read it.
     */
    public final int kind;

    public PayCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The pay button has no follow-up: the pay screen itself tells the user how it went.
     */
    @Override
    public void onPayOk(boolean success) {
    }
}
