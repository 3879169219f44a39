/*
 * Copies itself through the inherited shallow clone, then swaps in props.copy() when props is set.
 * The checked clone exception is rethrown unchecked.
 */
package document.model;

public final class PropsHolder implements Cloneable {
  
  public Fill props;


  public final PropsHolder deepCopy() {
    PropsHolder copy;

    try {
      copy = (PropsHolder) this.clone();
    } catch (CloneNotSupportedException ex) {
      IllegalStateException wrapped = new IllegalStateException(ex);
      throw wrapped;
    }

    if (this.props != null) {
      copy.props =  this.props.copy();
    }

    return copy;
  }
}
