/*
 * A display value of kind 7 whose text, title and name read as empty strings, and whose name,
 * description and summary setters do nothing, unless the inherited owner allows editing. Layout
 * and group owner live in the props slots, and properties are always null. setOwner writes
 * props.ownerSlot, not the owner field that the editing checks consult.
 */
package document.model;

public final class GuardedTextRun extends DisplayValue implements SettingsHolder {
   public TableCell cell;
   public PropertyBag props;
   public TabStops tabs;
   public LayerLookup border;

   @Override
   public final String getText() {
      // Returns the base text only when the owner allows editing; otherwise it returns "".
      return this.owner.allowsEditing()?super.getText():"";
   }

   @Override
   public final boolean isRenderable() {
      // Renderable and editable only when both the owner allows editing and the base class agrees.
      return this.owner.allowsEditing() && super.isRenderable();
   }

   @Override
   public final boolean isEditable() {
      return this.owner.allowsEditing() && super.isEditable();
   }

   @Override
   public final int getKind() {
      return 7;
   }

   @Override
   public final String getTitle() {
      return this.owner.allowsEditing()?super.getTitle():"";
   }

   @Override
   public final PropertySet2 getProperties() {
      return null;
   }

   @Override
   public final void setProperties(PropertySet2 properties) {
   }

   @Override
   public final ShapeStyle getLayout() {
      // The layout is stored in and resolved from props.layoutSlot.
      return this.props.layoutSlot.resolve();
   }

   @Override
   public final void setLayout(ShapeStyle layout) {
      this.props.layoutSlot.value = layout;
   }

   @Override
   public final String getName() {
      return this.owner.allowsEditing()?super.getName():"";
   }

   @Override
   public final void setName(String name) {
      if(this.owner.allowsEditing()) {
         super.setName(name);
      }

   }

   @Override
   public final void setOwner(OwnerNode groupOwner) {
      this.props.ownerSlot.value = groupOwner;
   }

   @Override
   public final void setDescription(boolean description) {
      if(this.owner.allowsEditing()) {
         super.setDescription(description);
      }

   }

   @Override
   public final GroupOwner getOwner() {
      return this.props.ownerSlot.current();
   }

   @Override
   public final void setSummary(String summary) {
      if(this.owner.allowsEditing()) {
         super.setSummary(summary);
      }

   }
}
