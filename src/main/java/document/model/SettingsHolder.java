/*
 * Interface for objects whose property set, shape layout and owner node can each be read and
 * replaced.
 */
package document.model;

public abstract interface SettingsHolder
{
  public abstract PropertySet2 getProperties();

  public abstract void setProperties(PropertySet2 properties);

  public abstract ShapeStyle getLayout();

  public abstract void setLayout(ShapeStyle layout);

  public abstract void setOwner(OwnerNode owner);

  public abstract OwnerNode getOwner();
}
