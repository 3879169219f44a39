/*
 * Frame style data: a border line plus width, height, left and top values.
 */
package document.model;

public class FrameStyle extends StyleContext {
	public BorderLine border;
	public double width;
	public double left;
	public double height;
	public double top;
}
