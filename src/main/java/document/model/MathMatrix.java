package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public class MathMatrix extends BarLayout {
    /**
     * Width the two spans are stretched toward; finalizeChildren leaves them alone while it is
     * below padding[0] + padding[1].
     */
    public float targetWidth = 0.0f;
    /**
     * Two entries, one per side; only their sum is used, as the lower bound for targetWidth.
     */
    public final float[] padding = {0.0f, 0.0f};

    public MathMatrix(RecordStream recordStream, TreeElement structoidLabel, int i) {
        super(recordStream, structoidLabel, i);
    }

    @Override
    public void addChild(LayoutPane entry) {
        addRow(0, entry);
    }

    @Override
    public final void finalizeChildren() {
        super.finalizeChildren();
        float f = this.targetWidth;
        float[] padding = this.padding;
        // A single series has no second length to read, so lengths[1] is only used when
        // seriesCount is not 1.
        if (this.seriesCount == 1 || f < padding[0] + padding[1]) {
            return;
        }
        float[] fArr = this.lengths;
        float f3 = fArr[0];
        float f4 = fArr[1];
        // spread the spare width evenly over both spans
        float f5 = ((f - f3) - f4) / 2.0f;
        if (f5 > 0.0f) {
            updateSpan(f3 + f5, Float.NaN, 0);
            updateSpan(f4 + f5, Float.NaN, 1);
        }
    }

    public final void addRow(int i, LayoutPane entry) {
        MatrixRow row = (MatrixRow) (MatrixRow.class.isInstance(entry) ? entry : null);
        if (row == null) {
            row = new MatrixRow(this.recordStream, this, entry.element);
            row.addChild(entry);
        }
        row.alignment = i;
        super.addChild(row);
    }

    @Override
    public final void layoutPositions() {
        if (this.seriesCount == 1 && this.element.rules.getKind() == 9) {
            ArrayList arrayList2 = this.children;
            Object[] objArr = new Object[arrayList2.size()];
            int i = 0;
            int i2 = 1;
            RecordStream recordStream;
            // split every row at its "&" markers into cells
            while (true) {
                recordStream = this.recordStream;
                if (i >= arrayList2.size()) {
                    break;
                }
                // Reads only the row's first child, so this step expects every row to hold at
                // least one child.
                LayoutPane entry = (LayoutPane) ((MatrixRow) arrayList2.get(i)).children.get(0);
                ArrayList arrayList3 = new ArrayList();
                LayoutPane entry2 = new LayoutPane(recordStream, entry.element);
                ArrayList arrayList4 = entry.children;
                int size = arrayList4.size();
                int i3 = 0;
                while (i3 < size) {
                    Object obj = arrayList4.get(i3);
                    i3++;
                    Class<TextPane> cls2 = TextPane.class;
                    LayoutPane entry3 = (LayoutPane) obj;
                    TextPane textPane = (TextPane) (cls2.isInstance(entry3) ? entry3 : null);
                    if (textPane != null && "&".equals(textPane.text)) {
                        // The "&" marker itself is dropped: it closes the current cell and is not
                        // added to either side.
                        ListUtil.add(arrayList3, entry2);
                        entry2 = new LayoutPane(recordStream, entry.element);
                    } else {
                        entry2.addChild(entry3);
                    }
                }
                ListUtil.add(arrayList3, entry2);
                objArr[i] = arrayList3;
                i2 = Math.max(arrayList3.size(), i2);
                i++;
            }
            // No row had an "&", so the rows are kept; the children just get their parent pointer
            // set back to the row's content pane, since adding them to the throwaway cells above
            // changed it.
            if (i2 == 1) {
                int size2 = arrayList2.size();
                int i4 = 0;
                while (i4 < size2) {
                    Object obj2 = arrayList2.get(i4);
                    i4++;
                    LayoutPane entry4 = (LayoutPane) obj2;
                    ArrayList arrayList5 = ((LayoutPane) entry4.children.get(0)).children;
                    int size3 = arrayList5.size();
                    int i5 = 0;
                    while (i5 < size3) {
                        Object obj3 = arrayList5.get(i5);
                        i5++;
                        ((LayoutPane) obj3).parent = (LayoutPane) entry4.children.get(0);
                    }
                }
            } else {
                // rebuild the rows as a nested grid with one column per cell
                MathMatrix mathMatrix = new MathMatrix(recordStream, this.element, i2);
                mathMatrix.startOffset = 0.0f;
                int i6 = 0;
                while (i6 < arrayList2.size()) {
                    MatrixRow row = (MatrixRow) arrayList2.get(i6);
                    MatrixRow gridRow = new MatrixGridRow(recordStream, mathMatrix, row.element);
                    int i7 = row.alignment;
                    if (i7 == 0) {
                        i7 = 3;
                    }
                    ArrayList arrayList6 = (ArrayList) objArr[i6];
                    int size4 = arrayList6.size();
                    int i8 = 0;
                    while (i8 < size4) {
                        Object obj4 = arrayList6.get(i8);
                        i8++;
                        gridRow.addChild((LayoutPane) obj4);
                    }
                    mathMatrix.addRow(i7, gridRow);
                    i6++;
                }
                arrayList2.clear();
                MatrixRow wrapper = new MatrixRow(recordStream, this, this.element);
                wrapper.addChild(mathMatrix);
                super.addChild(wrapper);
            }
        }
        // Runs on every path, after any rebuild, so the base layout sees the final set of rows.
        super.layoutPositions();
    }
}
