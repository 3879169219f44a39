/*
 * Plain settings holder with defaults mode 0, offset 0, scale 1, axes from 0.
 */
package document.model;

public final class GradientParams implements Cloneable {
  
  public int mode = 0;
  
  public double offset = 0;
  
  public double scale = 1;
  
  public Axis start = new Axis(0);
  
  public Axis end = new Axis(0);

}
