/*
 * A mutable holder for a Context, shared by the identifier queries.
 */
package app.oaid;

import android.content.Context;

/**
 * The application context the identifier queries run with.
 */
public final class ContextHolder {
    public Context context;
}
