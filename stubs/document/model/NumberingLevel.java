// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberingLevel {
    public Object bold;

    public NumberingLevel delegate;

    public int getAlignment() {
        return 0;
    }

    public TableCellStyle getAttributes() {
        return null;
    }

    public int getFollowChar() {
        return 0;
    }

    public int getFormat() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getIndent() {
        return 0;
    }

    public Object getLegacyIndent() {
        return null;
    }

    public Object getLegacySpace() {
        return null;
    }

    public int getLevel() {
        return 0;
    }

    public int getLevelIndex() {
        return 0;
    }

    public int getMask() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public int getNumberFormat() {
        return 0;
    }

    public int getOutlineLevel() {
        return 0;
    }

    public Object getParagraphFormat() {
        return null;
    }

    public ParagraphProperties getParagraphProperties() {
        return null;
    }

    public PictureShape getPictureBullet() {
        return null;
    }

    public int getPictureId() {
        return 0;
    }

    public int getPrefix() {
        return 0;
    }

    public ChartProperties getProperties() {
        return null;
    }

    public int getRank() {
        return 0;
    }

    public int getRepeat() {
        return 0;
    }

    public RunProperties getRunProperties() {
        return null;
    }

    public int getStartValue() {
        return 0;
    }

    public int getStyleIndex() {
        return 0;
    }

    public BlockNode getTarget() {
        return null;
    }

    public String getText() {
        return null;
    }

    public int getTrailingCharacter() {
        return 0;
    }

    public boolean hasTarget() {
        return false;
    }

    public static boolean isControlChar(char a0) {
        return false;
    }

    public boolean isCustomFormat() {
        return false;
    }

    public boolean isLegacy() {
        return false;
    }

    public boolean isNotLastLevel() {
        return false;
    }

    public boolean isPictureBullet() {
        return false;
    }

    public NumberingLevel linked;

    public NumberingLevel(Object a0, int a1) {
    }

    public NumberingLevel() {
    }

    public Object prevSpace;

    public void setAlignment(int a0) {
    }

    public void setAmount(Object a0) {
    }

    public void setBulletId(Integer a0) {
    }

    public void setEnd(Object a0) {
    }

    public int setFlag(Object a0) {
        return 0;
    }

    public void setFollowChar(int a0) {
    }

    public void setHidden(boolean a0) {
    }

    public void setHeight(int a0) {
    }

    public void setIndent(int a0) {
    }

    public void setIndentSpace(int a0) {
    }

    public void setIndex(Object a0) {
    }

    public void setLegal(boolean a0) {
    }

    public void setLevel(int a0) {
    }

    public void setLocked(Object a0) {
    }

    public void setMask(Object a0) {
    }

    public void setName(String a0) {
    }

    public void setNameChecked(String a0) {
    }

    public void setNumberFormat(int a0) {
    }

    public void setOutlineLevelChecked(int a0) {
    }

    public void setRepeat(Object a0) {
    }

    public void setRepeatChecked(int a0) {
    }

    public void setRestartAfter(int a0) {
    }

    public void setSpace(int a0) {
    }

    public void setStart(Object a0) {
    }

    public void setStartAt(int a0) {
    }

    public void setText(String a0) {
    }

    public void setType(Object a0) {
    }

    public void setUsePrevious(boolean a0) {
    }

    public void setWord6(boolean a0) {
    }

    public static class Target {
        public document.model.ElementManipulator.Props props;
    }

    public Object tentative;

    public Object unused;

    public boolean useIndent;
}
