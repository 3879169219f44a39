// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CipherModes {
    public static class FeedbackBlockCipher {
        public Object cipher;

        public document.model.TextAtom.State getState() {
            return null;
        }

        public void loadState() {
        }

        public Object previousBlock;

        public StateHolder register;
    }
}
