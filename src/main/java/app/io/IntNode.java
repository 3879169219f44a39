/*
 * Singly linked list node holding one int and a link.
 */
package app.io;

public final class IntNode {
    public int value;
    public IntNode next;
}
