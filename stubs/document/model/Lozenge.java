// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Lozenge {
    public static class FirstLine {
        public document.model.Lozenge.FirstLine.SettingsValue getSettings() {
            return null;
        }

        public static class SettingsValue {
            public boolean explicit;

            public document.model.Lozenge.FirstLine.SettingsValue.RunValue getRun() {
                return null;
            }

            public static class RunValue {
                public document.model.Lozenge.FirstLine.SettingsValue.RunValue.ValueValue getValue() {
                    return null;
                }

                public static class ValueValue {
                    public float asDouble() {
                        return 0;
                    }
                }
            }
        }
    }

    public document.model.Lozenge.FirstLine getFirstLine() {
        return null;
    }
}
