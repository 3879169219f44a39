/*
 * Abstract text style whose text is its label, whatever context is passed.
 */
package document.model;

import java.util.ArrayList;

public abstract class NamedItem2 extends TextStyle {

    public String label;
    public ArrayList children;

    public String getText(ContentContext context) {
        return this.label;
    }
}
