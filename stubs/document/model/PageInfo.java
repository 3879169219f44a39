// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageInfo {
    public document.model.PageInfo.SettingsValue settings;

    public static class SettingsValue {
        public document.model.PageInfo.SettingsValue.Margins getMargins() {
            return null;
        }

        public static class Margins {
            public double getBottomMargin() {
                return 0;
            }

            public double getLeftMargin() {
                return 0;
            }

            public double getRightMargin() {
                return 0;
            }

            public double getTopMargin() {
                return 0;
            }
        }
    }
}
