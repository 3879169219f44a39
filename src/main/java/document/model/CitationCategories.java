/*
 * Builds one shared table of seven citation category names, numbered 1 to 7, in the static
 * initializer and exposes it through INSTANCE.
 */
package document.model;

import app.io.StateFactory;

public final class CitationCategories {
    public static final CitationCategories INSTANCE;
    public StateFactory categoryNames;

    static {
        CitationCategories categories = new CitationCategories();
        StateFactory factory = new StateFactory(0);
        categories.categoryNames = factory;
        factory.addState(false, "Cases", 1);
        factory.addState(false, "Statutes", 2);
        factory.addState(false, "Other Authorities", 3);
        factory.addState(false, "Rules", 4);
        factory.addState(false, "Treatises", 5);
        factory.addState(false, "Regulations", 6);
        factory.addState(false, "Constitutional Provisions", 7);
        // INSTANCE is assigned last, after all seven names are in the table.
        INSTANCE = categories;
    }
}
