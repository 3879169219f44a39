// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HandlerRegistry {
    public static FontsHandler fontsHandler;

    public static ListsHandler listsHandler;

    public static PartHandler partHandler;

    public static SettingsHandler settingsHandler;

    public static StylesHandler stylesHandler;
}
