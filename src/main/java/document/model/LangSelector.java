/*
 * The :lang() pseudo-class. An element matches when its language equals the given one, or begins
 * with it followed by a hyphen.
 */
package document.model;

public final class LangSelector extends PseudoClass {
   public String language;

   @Override
   public final String describe() {
      return "lang(" + this.language + ")";
   }

   @Override
   public final String toCss() {
      StringBuilder sb = new StringBuilder(":");
      // The language is escaped here, unlike the plain text from describe.
      sb.append("lang(").append(ChartPluginBase.escape(this.language)).append(")");
      return sb.toString();
   }

   @Override
   public final boolean matches(TreeNode e, int flags) {
      String lang = e.getLanguage();
      if (app.io.StringUtils.isEqual(6, lang, this.language)) {
         return true;
      } else {
         // For example, language "en" against "en-US": "en-" is the first three characters, so it
         // matches, while "english" does not.
         String shorthand = this.language.concat("-");
         // This check also keeps substring from running past the end.
         if (lang.length() < shorthand.length()) {
            return false;
         } else {
            return app.io.StringUtils.isEqual(6, lang.substring(0, shorthand.length()), shorthand);
         }
      }
   }
}
