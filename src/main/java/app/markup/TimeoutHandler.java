/*
 * An Okio async timeout whose kind picks the behavior. Kind 1 raises a SocketTimeoutException
 * carrying the cause, and other kinds use Okio's default exception. On expiry, kind 0 notifies a
 * CellNode target and every other kind closes a SaveImgTask target with code 6. throwIfTimedOut
 * checks for expiry after the timed section ends.
 */
package app.markup;

import imagetasks.SaveImgTask;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

public final class TimeoutHandler extends AsyncTimeout {
    public final int kind;
    public final Object target;

    public TimeoutHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // okio.AsyncTimeout
    public IOException newTimeoutException(IOException cause) {
        // A non-null cause is attached with initCause; a null cause yields a plain "timeout"
        // exception.
        switch (this.kind) {
            case 1:
                SocketTimeoutException timeout = new SocketTimeoutException("timeout");
                if (cause != null) {
                    timeout.initCause(cause);
                    return timeout;
                }
                return timeout;
            default:
                return super.newTimeoutException(cause);
        }
    }

    @Override // okio.AsyncTimeout
    public final void timedOut() {
        switch (this.kind) {
            case 0:
                ((CellNode) this.target).handleTimeout();
                return;
            default:
                ((SaveImgTask) this.target).closeWithError(6);
                return;
        }
    }

    // Throws the timeout exception without declaring it.
    public void throwIfTimedOut() {
        // exit() reports whether the timeout fired since the matching enter(), so it must follow a
        // call to enter().
        try {
            if (exit()) {
                throw newTimeoutException((IOException) null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, including a checked IOException, propagates
     * unchanged; the RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
