/*
 * Holds the parts of one registration; nothing here sets or reads them.
 */
package app.io;

import document.model.Rule;

public final class Registration {
    public String name;
    public Handler handler;
    public Rule rule;
    public Action action;
    public boolean enabled;
    public Listener listener;
}
