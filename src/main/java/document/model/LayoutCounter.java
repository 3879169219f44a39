/*
 * Mutable holder of a labelled index range under a parent, with row and column spans that start at
 * 1.
 */
package document.model;

public final class LayoutCounter {
    
    public NodeWrapper parent;
    
    public String label;
    
    public int startIndex;
    
    public int endIndex;
    
    public int colSpan = 1;
    
    public int rowSpan = 1;
    
}
