package document.model;

/**
 * A start and an end value.
 */
public final class Range {

  /**
   * The start value.
   */
  public int start;

  /**
   * The end value.
   */
  public int end;
}
