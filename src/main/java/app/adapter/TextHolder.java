/*
 * Mutable holder for one string, null until assigned.
 */
package app.adapter;

/**
 * <p>文本持有者</p>
 *
 */
public final class TextHolder {
    public String text;
}
