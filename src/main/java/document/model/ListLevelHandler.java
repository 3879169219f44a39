/*
 * Builds one list level per group. onOpen appends a new ColumnSpec to listOverride's children,
 * control words then set its level number and flags, and a type 65 child hands the level's
 * properties to a ListLevelHandler2. listOverride must be assigned before onOpen, and onOpen must
 * run before any control word.
 */
package document.model;

public final class ListLevelHandler extends ElementResult {

    public static final Utils.NameIndex levelKeywords =
            new Utils.NameIndex(new String[]{
                "\\listoverridestartat",
                "\\levelstartat",
                "\\listoverrideformat"
            });
    public BodySection listOverride;
    public ColumnSpec currentLevel;

    public ListLevelHandler(ParseContext context, int elementType) {
        super(context, elementType);
    }

    @Override
    public final void onControlWord(AttributeEvent event) {
        // The index follows the order of levelKeywords; words not in it go to
        // onUnknownControlWord.
        switch (levelKeywords.indexOf(event.readText())) {
            case 0:
                currentLevel.isLocked = true; // ignoring property value
                break;
            case 1:
                currentLevel.level = event.readInt();
                break;
            case 2:
                currentLevel.isReadOnly = true; // ignoring property value
                break;
            default:
                onUnknownControlWord(event);
        }
    }

    @Override
    public final void onOpen(AttributeEvent event) {
        var override = listOverride;
        // The index passed is the child count before adding, so the first level gets 0 and the
        // next gets 1.
        currentLevel = new ColumnSpec(context.document,
                override.children.items.size());
        override.children.addProperty(currentLevel);
    }

    @Override
    public final ElementResult createChild(ElementNode element) {
        switch (element.getType()) {
            case 65:
                var handler = new ListLevelHandler2(context);
                // The child writes into the same properties object that currentLevel holds.
                handler.levelState = currentLevel.properties;
                return handler;
        }
        return null;
    }
}
