/*
 * A callback that computes a value between start and end for parameter t.
 */
package document.model;

public interface Interpolator {
	double interpolate(double start, double end, double t);
}
