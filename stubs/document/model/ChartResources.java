// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartResources {
    public document.model.ChartResources.PageSetup getPageSetup() {
        return null;
    }

    public Object getSectionStyle() {
        return null;
    }

    public static class PageSetup {
        public static class Colors {
        }

        public document.model.ChartResources.PageSetup.Colors colors;

        public Object fonts;

        public document.model.ChartResources.PageSetup.OptionsValue options;

        public static class OptionsValue {
            public boolean oddAndEvenPages;
        }
    }
}
