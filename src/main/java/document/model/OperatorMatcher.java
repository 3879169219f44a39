/*
 * Matches input text against a keyword map and reports success only when the match differs from
 * the previous one, raising priority each time. From the matched text it records a count from
 * CommentScanner.countClosing and an operator. The operator is the first '*', '-' or '+', or '1'
 * when none appears. The changed flag resets when the context's id set is null or empty, so the
 * next match counts again.
 */
package document.model;

import app.io.IdSet;
import app.io.KeywordMap;
import app.io.ParseResult;
import app.io.StringUtils;
import matching.PatternContext;

public final class OperatorMatcher extends ElementMatcher {
    public KeywordMap resolver;
    public boolean changed;
    public char operator;
    public int value;

    @Override
    public final boolean matches(final PatternContext matcherContext) {
        final IdSet set = (IdSet) matcherContext.ids;
        if (set == null || PatternContext.isEmptySet(set)) {
            this.changed = false;
        }
        final String text = matcherContext.input;
        final ParseResult lookup = this.resolver.lookup(text);
        if (!lookup.found) {
            return false;
        }
        final int previousValue = this.value;
        this.value = CommentScanner.countClosing(lookup.text());
        final char previousOperator = this.operator;
        final String matched = lookup.text();
        final int indexOfAny = StringUtils.indexOfAny(matched, new char[]{'*', '-', '+'}, 0);
        char newOperator;
        if (indexOfAny == -1) {
            newOperator = '1';
        } else {
            newOperator = matched.charAt(indexOfAny);
        }
        this.operator = newOperator;
        // Value and operator are stored even when false is returned, so each call compares against
        // the latest match.
        if (!this.changed) {
            ++this.priority;
            this.changed = true;
            return true;
        }
        if (previousValue != this.value) {
            ++this.priority;
            return true;
        }
        if (previousOperator != newOperator) {
            ++this.priority;
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return 2;
    }

    @Override
    public final int getType() {
        return 5;
    }
}
