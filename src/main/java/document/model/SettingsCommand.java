/*
 * Rule that, when executed, sets its target's opacity from the rule weight, refreshes it, then
 * applies the enabled flag.
 */
package document.model;

public final class SettingsCommand extends Rule {
   public boolean enabled;

   @Override
   public final void execute() {
      Drawable drawable = this.target;
      drawable.setOpacity(this.weight);
      drawable.refresh();
      drawable.setEnabled(this.enabled);
   }

   public SettingsCommand(float weight, Drawable target) {
      super(weight, target);
   }
}
