/*
 * A single-method callback, so a lambda or method reference can implement it.
 */
package flc.ast;

/**
 * An action posted to run later; ui.dispatch.RunnableDispatcher calls handle() when it runs.
 */
public interface ActionHandler {
    void handle();
}
