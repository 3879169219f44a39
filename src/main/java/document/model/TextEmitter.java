package document.model;

import app.io.BlockUtil;
import app.io.CharConverter;
import app.io.ArrayUtils;
import app.io.KeywordMap;
import app.io.NodeStack;
import app.io.ParseContext;
import app.io.RegexMatch;
import app.io.StringEscaper;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public final class TextEmitter extends OutputWriter {
    public final NodeStack stateStack = new NodeStack();
    public final StringBuilder buffer = new StringBuilder();
    public final NodeStack nodeStack = new NodeStack();

    public static final KeywordMap tokenPattern;

    public TextEmitter() {
        this.nodeStack.push(null);
    }

    @Override
    public final void visitTableEnd(TableNode table) {
        Format70Options options = (Format70Options) this.context;
        options.getClass();
        this.stateStack.pop();
    }

    @Override
    public final int visitTableStart(TableNode table) {
        NodeStack states = this.stateStack;
        CacheNode parent;
        if (states.size() > 0) {
            parent = (CacheNode) states.peek();
        } else {
            parent = null;
        }

        Format70Options options = (Format70Options) this.context;
        CacheNode state = new CacheNode();
        HashMap lengthsBySize = new HashMap();
        table.getClass();
        BookmarkTable spans = new BookmarkTable(table, 21, true);

        NodeIterator iterator = new NodeIterator(spans);
        while (iterator.hasNext()) {
            TextSpan span = (TextSpan) iterator.next();
            if (lengthsBySize.containsKey((double) span.font.getSize())) {
                lengthsBySize.put((double) span.font.getSize(), (Long) lengthsBySize.get((double) span.font.getSize()) + span.text.length());
            } else {
                ArrayUtils.put(lengthsBySize, (double) span.font.getSize(), (long) span.text.length());
            }
        }

        if (lengthsBySize.size() != 0) {
            for (Map.Entry entry : (Set<java.util.Map.Entry>) lengthsBySize.entrySet()) {
                ((Long) entry.getValue()).longValue();
                ((Long) entry.getValue()).longValue();
                ((Double) entry.getKey()).doubleValue();
            }
        }

        Math.max(table.getWidth(), 0.0);

        state.parent = parent;
        if (parent != null) {
            int first = state.getOrCreate().value;
            int second = state.getOrCreate().value;
        }

        this.stateStack.push(state);
        return 0;
    }

    public final void emitText(String text) {
        if (!StringUtils.isNullOrEmpty(text)) {
            KeywordMap pattern = tokenPattern;
            pattern.getClass();
            ArrayList matches = KeywordMap.matchAll(pattern, text, 0).matches;
            int count = matches.size();
            for (int index = 0; index < count; ++index) {
                RegexMatch match = (RegexMatch) matches.get(index);
                ParseContext groups = match.groups();
                if (groups != null) {
                    groups.getCount();
                }

                // the last successful group decides how the part is written
                int groupIndex = 0;
                for (int candidate = 1; candidate < groups.getCount(); ++candidate) {
                    if (groups.get(candidate).success) {
                        groupIndex = candidate;
                    }
                }

                if (groupIndex <= 0) {
                    groupIndex = groups.getCount() - 1;
                }

                String part;
                if (groupIndex == groups.getCount() - 1) {
                    part = (String) groups.get(groups.getCount() - 1).value;
                    if (!StringUtils.isNotEmpty(part)) {
                        continue;
                    }

                    Format70Options options = (Format70Options) this.context;
                    options.getClass();
                    if (StringUtils.areEqual(part, ((Format70Options) this.context).paragraphBreak)) {
                        StringBuilder pending = this.buffer;
                        if (pending.length() != 0) {
                            Format70Options pendingOptions = (Format70Options) this.context;
                            pendingOptions.getClass();
                            this.output.append((Object) pending);
                        }

                        StringEscaper.appendEscaped(part, this.output);
                    } else {
                        for (int charIndex = 0; charIndex < part.length(); ++charIndex) {
                            char converted = CharConverter.normalize(part.charAt(charIndex));
                            Format70Options charOptions = (Format70Options) this.context;
                            charOptions.getClass();
                            this.output.append(converted);
                        }
                    }
                    continue;
                }

                part = (String) groups.get(groupIndex).value;
                if (!StringUtils.isNotEmpty(part)) {
                    continue;
                }

                StringBuilder pending = this.buffer;
                if (pending.length() != 0) {
                    Format70Options pendingOptions = (Format70Options) this.context;
                    pendingOptions.getClass();
                    this.output.append((Object) pending);
                }

                char first = part.charAt(0);
                if (first == '\u000b') {
                    String lineBreak = StyleKey.lineBreak;
                    if (!StringUtils.isNotEmpty(lineBreak)) {
                        continue;
                    }

                    Format70Options breakOptions = (Format70Options) this.context;
                    breakOptions.getClass();
                    if (StringUtils.areEqual(lineBreak, ((Format70Options) this.context).paragraphBreak)) {
                        StringBuilder pendingBreak = this.buffer;
                        if (pendingBreak.length() != 0) {
                            ((Format70Options) this.context).getClass();
                            this.output.append((Object) pendingBreak);
                        }

                        StringEscaper.appendEscaped(lineBreak, this.output);
                    } else {
                        for (int charIndex = 0; charIndex < lineBreak.length(); ++charIndex) {
                            char converted = CharConverter.normalize(lineBreak.charAt(charIndex));
                            ((Format70Options) this.context).getClass();
                            this.output.append(converted);
                        }
                    }
                } else {
                    if (first != '\f') {
                        this.document.getClass();
                        continue;
                    }

                    ((Format70Options) this.context).getClass();
                }
            }
        }
    }


    public final String formatLabel(ListLabelFormat listLabelFormat) {
        TokenKind kind = ((Format70Options) this.context).tokens;
        listLabelFormat.paragraph.getParent().getClass();
        kind.getClass();
        ((Format70Options) this.context).getClass();
        return StringUtils.format("{0}{1}", "", BlockUtil.toText(listLabelFormat.primaryNames));
    }

    @Override
    public final void visitWrapperEnd(NodeWrapper wrapper) {
        Format70Options options = (Format70Options) this.context;
        options.getClass();
    }

    @Override
    public final int visitWrapperStart(NodeWrapper wrapper) {
        Format70Options options = (Format70Options) this.context;
        options.getClass();
        return wrapper.node.shouldSkip() ? 1 : 0;
    }

    @Override
    public final int visitFlagNode(FlagNode flagNode) {
        if (!flagNode.flipped && this.isSuppressed()) {
            this.resumeOutput();
        }

        return 0;
    }

    @Override
    public final int visitGroupNode(GroupNode groupNode) {
        if (this.isSuppressed()) {
            this.resumeOutput();
        }

        return 0;
    }

    @Override
    public final int visitFieldBlock(FieldBlock field) {
        if (field.type == 51) {
            FontFaceDecl decl = field.getData();
            decl.update();
            String code = decl.content.getText(1, true, false);
            this.emitText(code);
        }

        this.endField();
        return 0;
    }

    @Override
    public final void visitContainerEnd(ContainerNode container) {
        boolean suppressed = this.isSuppressed();
        Stack labels = this.nodeStack;
        if (!suppressed) {
            ListLabelFormat label = (ListLabelFormat) labels.peek();
            if (label != null) {
                String labelText = this.formatLabel(label);
                this.emitText(labelText);
            }

            String breakText;
            if (container.isRunHost()) {
                Format70Options options = (Format70Options) this.context;
                options.getClass();
                breakText = StyleKey.specialBreak;
            } else {
                breakText = ((Format70Options) this.context).paragraphBreak;
            }
            this.emitText(breakText);
        }

        labels.pop();
    }

    @Override
    public final int visitContainerStart(ContainerNode container) {
        ListLabelFormat label = container.hasListLabel() ? container.getStyleHolder() : null;
        this.nodeStack.push(label);
        Format70Options options = (Format70Options) this.context;
        options.getClass();
        return 0;
    }

    @Override
    public final void visitComputedEnd(ComputedNode computed) {
        Format70Options options = (Format70Options) this.context;
        options.getClass();
    }

    @Override
    public final void visitComputedStart(ComputedNode computed) {
        Format70Options options = (Format70Options) this.context;
        options.getClass();
    }

    @Override
    public final int visitTextSpan(TextSpan span) {
        if (!this.isSuppressed()) {
            Stack labels = this.nodeStack;
            ListLabelFormat label = (ListLabelFormat) labels.peek();
            String text = Visitor.getSpanText(span);
            if (label != null) {
                // leading page and section breaks are written before the list label
                int start;
                for (start = 0; start < text.length(); ++start) {
                    char ch = text.charAt(start);
                    if (ch != '\f' && ch != '\u000e') {
                        break;
                    }
                }

                if (start > 0) {
                    this.emitText(text.substring(0, start));
                }

                if (start < text.length()) {
                    String labelText = this.formatLabel(label);
                    this.emitText(labelText);
                    this.emitText(" ");
                    text = text.substring(start);
                    labels.pop();
                    labels.push(null);
                }
            }

            Format70Options options = (Format70Options) this.context;
            options.getClass();
            this.emitText(text);
        }

        return 0;
    }

    static {
        String breakChars = StyleKey.breakChars;
        String controlChars = StyleKey.controlChars;
        // matches either group of special characters or a run of ordinary text
        tokenPattern = new KeywordMap("(" + breakChars + ")|(" + controlChars + ")|([^" + StringUtils.format("{0}{1}", breakChars, controlChars) + "]*)", 0);
    }
}
