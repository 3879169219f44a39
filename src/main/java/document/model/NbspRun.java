/*
 * Turns a run of spaces inside a string into HTML text, using &#xa0; entities so the spaces are
 * kept; the last space stays plain only when the run has text on both sides. A run that does not
 * start with a space is returned as its raw substring.
 */
package document.model;

public final class NbspRun
{
    public String text;
    public int length;
    public int offset;

    public NbspRun(String text, int offset, int length) {
        super();
        this.text = text;
        this.offset = offset;
        this.length = length;
    }

    public boolean isSpaceAt(int index) {
        // Only the character at index is compared with the space character 32.
        return this.text.charAt(index) == 32 ? true : false;
    }

    public String toHtmlSpaces() {
        String spaced_run = null;
        int run_length = 0;

        // An empty run yields null, not an empty string.
        if(this.length == 0) {
            return spaced_run;
        }

        int condition = 0;
        // Only the first character of the run is tested; the rest are assumed to be spaces.
        if(this.offset < this.text.length()
                && this.text.length() > 0
                && this.isSpaceAt(this.offset)) {
            condition = 1;
        }

        if(condition == 0) {
            spaced_run = this.text.substring(this.offset, this.length + this.offset);
            return spaced_run;
        }

        // a run with text on both sides may end in a plain space
        condition = 0;
        // The run may end in a plain space only when it has text before and after it, for example
        // length 3 gives "&#xa0;&#xa0; ".
        if(this.offset > 0) {
            if(this.offset + this.length < this.text.length()) {
                condition = 1;
            }
        }

        if(this.length == 1) {
            if(condition != 0) {
                spaced_run = " ";
                return spaced_run;
            }

            spaced_run = "&#xa0;";
            return spaced_run;
        }

        else {
            if(this.length == 2) {
                if(condition != 0) {
                    spaced_run = "&#xa0; ";
                    return spaced_run;
                }

                spaced_run = "&#xa0;&#xa0;";
                return spaced_run;
            }
        }

        // Each entity is six characters, so length * 6 gives enough room. Example: with a text of
        // three spaces, offset 0 and length 3, nothing comes before the run, so the result is
        // three entities.
        StringBuilder run_builder = new StringBuilder(this.length * 6);
        while(run_length < this.length - 1) {
            run_builder.append("&#xa0;");
            run_length = run_length + 1;
        }

        spaced_run = run_builder.append(condition == 0 ? "&#xa0;" : " ").toString();
        return spaced_run;
    }

    public NbspRun() {
    }
}
