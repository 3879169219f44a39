// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class ListNode {
    public ListNode(Object a0) {
    }

    public ListNode first;

    public OutlineFlag flag;

    public ListNode last;

    public ListNode next;

    public boolean open;

    public ListNode parent;

    public ListNode previous;

    public boolean topLevel;
}
