/*
 * Implemented by elements that expose a fill element along with enabled and visible states.
 */
package document.model;

public interface Fillable
{
    boolean isEnabled();

    ElementBase getFill();

    boolean isVisible();
}
