/*
 * Chart plugin that reports itself inactive and leaves styles untouched when applied.
 */
package document.model;

public final class NoOpShape extends ChartPluginBase {

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public void applyStyle(final Marker3 from, final Marker3 to,
      final StyleContext style) {
  }
}
