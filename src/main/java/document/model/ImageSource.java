/*
 * Read-only accessors for an image's identity, source, text, link and visibility.
 */
package document.model;

public interface ImageSource {
   String getId();

   String getSource();

   String getPath();

   String getDescription();

   boolean isHidden();

   String getLabel();

   String getUrl();
}
