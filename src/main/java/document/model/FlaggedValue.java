/*
 * Plain holder that pairs an Invoke settings object with an enabled flag.
 */
package document.model;

import app.io.Invoke;

public final class FlaggedValue {
    public Invoke settings;
    public boolean enabled;
}
