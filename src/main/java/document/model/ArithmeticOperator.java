/*
 * Recognises a one-operand operator token of kind 24 whose characters may be '*', '+' or '-'.
 * getLevel adds the measured lead text, the measured text counted as at least 2, and the first
 * child's size unless that child has kind 22; tryMatch rejects empty text, lead text measuring
 * over 3 and, when input follows, text that does not end on a boundary character.
 */
package document.model;

import app.io.Bits;

public final class ArithmeticOperator extends TextCounterBase
{
    @Override
    public final int getLevel()
    {
        int level = FieldFactory.measure(leadText);
        level += Math.max(2, FieldFactory.measure(text));
        // Example: lead measuring 1, text measuring 1 and a first child of size 5 give 1 + 2 + 5 =
        // 8; with no children the result stays 3.
        return !isEmpty() && getChild(0).getKind() != 22 ? level + getChild(0).getSize() : level;
    }
    
    @Override
    public final byte getKind() { return 24; }
    
    @Override
    public final int getArity() { return 1; }
    
    @Override
    public final boolean isOperator(char p_ch)
    {
        switch(p_ch)
        {
            case '*':
            case '+':
            case '-':
                return true;
            
            default:
                return false;
        }
    }
    
    @Override
    public final boolean tryMatch(int p_formulaPos, String p_text)
    {
        if(!this.matchesAt(p_formulaPos, p_text))
        {
            return false;
        }
        
        if(this.text.length() == 0)
        {
            return false;
        }
        
        if(FieldFactory.measure(this.leadText) > 3)
        {
            return false;
        }
        
        // When more input follows, the match must end on a boundary character.
        if(this.text.length() + p_formulaPos < p_text.length())
        {
            if(!Bits.isBoundary(this.text.charAt(this.text.length() - 1)))
            {
                return false;
            }
        }
        
        // State and start index are written only after every check has passed.
        this.state = 3;
        this.startIndex = FieldFactory.codeOf(this.text.charAt(0));
        return true;
    }
}
