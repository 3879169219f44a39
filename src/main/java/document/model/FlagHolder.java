/*
 * Mutable holder for a single boolean flag that callers read and set.
 */
package document.model;

/**
 * 标记持有者
 */
public final class FlagHolder {
    public boolean enabled;
}
