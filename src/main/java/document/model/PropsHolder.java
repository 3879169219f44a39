package document.model;

public final class PropsHolder implements Cloneable {
  
  public Fill props;


  /**
   * Shallow clone plus a fresh copy of props so the two holders never share a fill.
   */
  public final PropsHolder deepCopy() {
    PropsHolder copy;

    try {
      copy = (PropsHolder) this.clone();
    } catch (CloneNotSupportedException ex) {
      IllegalStateException ex2 = new IllegalStateException(ex);
      throw ex2;
    }

    if (this.props != null) {
      copy.props =  this.props.copy();
    }

    return copy;
  }
}
