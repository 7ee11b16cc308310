/*
 * Wraps a compiled Pattern and replaces every match in a string with one space, so the effect
 * depends on the pattern given. With the pattern \s+, for example, "a \t\n b" becomes "a b".
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class WhitespaceNormalizer implements Serializable {
    public final Pattern pattern;

    public WhitespaceNormalizer(String regularExpression, int options) {
        // 66 = CASE_INSENSITIVE | UNICODE_CASE; the options argument is not used.
        Pattern patternCompile = Pattern.compile(regularExpression, 66);
        patternCompile.getClass();
        this.pattern = patternCompile;
    }

    public WhitespaceNormalizer(String regularExpression) {
        // This constructor compiles with no flags, so matching is case-sensitive.
        Pattern input = Pattern.compile(regularExpression);
        input.getClass();
        this.pattern = input;
    }

    public final String collapseWhitespace(String string) {
        string.getClass();
        String expansion = this.pattern.matcher(string).replaceAll(" ");
        expansion.getClass();
        return expansion;
    }

    @Override
    public final String toString() {
        // Returns the source expression the pattern was compiled from.
        String string = this.pattern.toString();
        string.getClass();
        return string;
    }
}
