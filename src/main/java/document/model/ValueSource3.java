package document.model;

public interface ValueSource3 {

  /**
   * Returns the value.
   * 
   * @return Value represented by the subject.
   */
  public ChainableNode get();

}
