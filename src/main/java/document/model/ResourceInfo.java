/*
 * Carries formatting details: style flags, label, index, type, raw data and stops. When written,
 * it installs itself as the format of the output's target, which must be a LayoutNode4.
 */
package document.model;

public final class ResourceInfo extends CloneableElement {

  
  public boolean bold;

  
  public boolean italic;

  
  public String label;

  
  public int index;

  
  public String type;

  
  public boolean underlined;

  
  public byte[] data;

  
  public StopValue[] stops;

  public ResourceRef source;

  @Override
  public final void writeTo(ContentContext out) {
    LayoutNode4 target = (LayoutNode4) out.target;
    target.format = this;
  }


  @Override
  public final int getSize() {
    return 4;
  }


  public final String getType() {
    return type;
  }

}
