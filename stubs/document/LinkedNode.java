// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface LinkedNode {
    Object detach();

    LinkedNode getNext();

    int getOrder();

    LinkedNode getPrevious();

    int getSubOrder();

    boolean isDetached();

    Object setNext(LinkedNode a0);

    void setOrder(Object a0);

    void setPrevious(LinkedNode a0);

    Object setSubOrder(int a0);
}
