/*
 * Builds one line from runs placed one after another. addRun stamps each run with the current
 * start offset and then moves start and end to the run's far edge, so runs must be added in
 * display order; every run also goes into both runState and runs. buildLayout then turns the runs
 * into a tree with one Path2 per run. Each Path2 holds an Invoke glyph item and, when the run is
 * underlined, a Declaration line. All of them sit under a root whose matrix is translated by
 * baseline. toString writes the runs in order through TextRunWriter.
 */
package app.io;

import model.RunStateImpl;
import java.util.ArrayList;

public abstract class TextLine implements LineElement {
    public final RunStateImpl runState = new RunStateImpl();
    public final ArrayList runs = new ArrayList();
    public double end;
    public double baseline;
    public double start;

    @Override
    public abstract int getType();

    @Override
    public final void setEnd(double end) {
        // Only end changes here. The next addRun sets end from start again, so an override lasts
        // only until another run is added.
        this.end = end;
    }

    @Override
    public final double getEnd() {
        return end;
    }

    @Override
    public final void setBaseline(double baseline) {
        this.baseline = baseline;
    }

    @Override
    public final RunState getRunState() {
        return runState;
    }

    @Override
    public final double getStart() {
        // start is the offset where the next run would go, not the line's origin.
        return start;
    }

    @Override
    public final Path2 buildLayout() {
        Path2 layout = new Path2();
        ArrayList runs = this.runs;
        int size = runs.size();
        for (int i = 0; i < size; i++) {
            Color2 run = (Color2) runs.get(i);
            long runSize = PackedLong.pack((float) run.getWidth(), (float) run.getHeight());
            TextStyle style = run.style;
            final FontInfo info = style.info;
            String text = run.getText();
            double extra;
            if (StringUtils.hasText(text)) {
                double measured = style.measurer.measure(text);
                if (text == null) {
                    text = "";
                }
                // Count code points; a surrogate pair counts once.
                int count = 0;
                int index = 0;
                while (index < text.length()) {
                    char ch = text.charAt(index);
                    int next = index + 1;
                    if (StringUtils.isHighSurrogate(ch) && next < text.length()
                            && StringUtils.isLowSurrogate(text.charAt(next))) {
                        StringUtils.toCodePoint(ch, text.charAt(next));
                        index += 2;
                    } else {
                        index = next;
                    }
                    count++;
                }
                // Worked example: size 1.2, measured width 50 and 4 code points give 0.2 * 50 / 4
                // = 2.5. A size of 1.0 always gives 0.
                extra = (info.size - 1.0) * measured / count;
            } else {
                extra = 0.0d;
            }

            double startWidth = run.start;
            Invoke glyphRun = new Invoke(
                    run.font,
                    style.state instanceof ByteStateAdapter
                    ? ((ByteStateAdapter) style.state).state
                    : ByteState.DEFAULT, ByteState.NORMAL,
                    ArrayUtils.pack((float) startWidth, 0.0f),
                    run.getText(),
                    runSize,
                    (float) extra,
                    false);

            Path2 runLayout = new Path2();
            glyphRun.parent = runLayout;
            ListUtil.add(runLayout.children, glyphRun);

            if (style.underline) {
                // Thickness and offset scale with the font size; at size 20 they are 1.34 and
                // 2.16. The line runs at that fixed y from run.start to run.start plus the run
                // width.
                float width = 0.067f * run.font.size;
                float y = 0.108f * run.font.size;
                long start = ArrayUtils.pack((float) run.start, y);
                double runStart = run.start;
                Declaration underline = Declaration.create(
                        start,
                        ArrayUtils.pack((float) (runStart + run.getWidth()), y));

                ByteState byteState =
                        style.state instanceof ByteStateAdapter
                        ? ((ByteStateAdapter) style.state).state
                        : ByteState.DEFAULT;
                underline.stream =
                        new Stream(byteState, width);
                underline.parent = runLayout;
                ListUtil.add(runLayout.children, underline);
            }

            runLayout.parent = layout;
            ListUtil.add(layout.children, runLayout);
        }

        // The root matrix is created only after all runs are attached. It is shifted by baseline
        // on its first axis and by 0 on the second.
        layout.matrix = new Matrix2();
        layout.matrix.translate((float) baseline, 0);
        return layout;
    }

    public final void addRun(Color2 run) {
        // Each run begins where the previous one ended. Adding widths 30 and 20 to an empty line
        // places the runs at 0 and 30 and leaves start and end at 50.
        run.start = start;
        start = end = start + run.getWidth();
        runState.add(run);
        ListUtil.add(runs, run);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        ArrayList runs = this.runs;
        int size = runs.size();
        for (int i = 0; i < size; i++) {
            TextRunWriter.write((Color2) runs.get(i), builder);
        }
        String result = builder.toString();
        return result;
    }
}
