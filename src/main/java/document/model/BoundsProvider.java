/*
 * Exposes a minimum and a maximum Style as a bounds pair, alongside MetricsSource.
 */
package document.model;

public interface BoundsProvider extends MetricsSource
{
	Style getMinBounds();
	Style getMaxBounds();
}
