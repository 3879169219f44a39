/*
 * Tokenizes a small boolean condition language and parses it into a ConditionNode tree by
 * recursive descent. readToken keeps one token of lookahead in token. Each parse method starts at
 * the current token and leaves token on the first token it did not consume. "|" binds looser than
 * "&", while "!" and parentheses bind tightest. No parse method reads before it looks, so token
 * must already hold the first token when parseOr is called. Syntax errors give null rather than an
 * exception, and the null passes up to the caller.
 */
package document.model;

import app.io.KeywordMap;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.PatternMatch;
import app.io.StringSource;
import app.io.StringUtils;
import common.FormatException;
import docx.writer.NumberParser;

public final class ConditionParser {
   /**
    * In parseTerm, positions 0 to 3 here become comparison ops 1 to 4, and any other result gives
    * op 0, a comparison with no operator word.
    */
   public static final NameIndex OPERATORS = new NameIndex(new String[]{"gt", "gte", "lt", "lte"});
   /**
    * Character source for the tokenizer; peek is used to find where a token ends without consuming
    * the next one.
    */
   public StringSource reader;
   /**
    * The one-token lookahead shared by every parse method.
    */
   public ByteReader token;

   /**
    * Reads one token into token. Types are 0 end of input, 1 any other character, 3 "(", 4 ")", 5
    * "!", 6 "&", 7 "|", 8 word and 9 value; a digit starts a value.
    */
   public final void readToken() {
      int ch = this.reader.read();
      ByteReader next;
      if (ch != -1) {
         if (ch != '!') {
            if (ch != '&') {
               if (ch != '|') {
                  if (ch != '(') {
                     if (ch != ')') {
                        // Digits are tested before letters, so a token that starts with a digit is
                        // always a value, even with letters after it: "2beta" and "1.2.3" are each
                        // one value token.
                        if (StringUtils.isDigit(ch)) {
                           StringBuilder digits = new StringBuilder();
                           digits.append((char)ch);

                           while(true) {
                              // Peeking leaves the first character that is not a letter, digit or
                              // '.' in the reader, so it starts the next token.
                              int peeked = this.reader.peek();
                              if (!StringUtils.isLetterOrDigit(peeked) && peeked != 46) {
                                 next = new ByteReader(9, digits.toString());
                                 break;
                              }

                              digits.append((char)peeked);
                              this.reader.read();
                           }
                        } else if (StringUtils.isLetter(ch)) {
                           char letter = (char)ch;
                           StringBuilder word = new StringBuilder();
                           char lower = letter;
                           if (letter >= 'A') {
                              lower = letter;
                              if (letter <= 'Z') {
                                 lower = (char)(letter + 32);
                              }
                           }

                           word.append(lower);

                           while(true) {
                              ch = this.reader.peek();
                              if (!StringUtils.isLetterOrDigit(ch)) {
                                 next = new ByteReader(8, word.toString());
                                 break;
                              }

                              letter = (char)ch;
                              lower = letter;
                              if (letter >= 'A') {
                                 lower = letter;
                                 if (letter <= 'Z') {
                                    lower = (char)(letter + 32);
                                 }
                              }

                              word.append(lower);
                              this.reader.read();
                           }
                        } else if (StringUtils.isIdentStart(ch)) {
                           StringBuilder value = new StringBuilder();
                           value.append((char)ch);

                           while(true) {
                              ch = this.reader.peek();
                              if (!StringUtils.isLetterOrDigit(ch) && ch != 46) {
                                 next = new ByteReader(9, value.toString());
                                 break;
                              }

                              value.append((char)ch);
                              this.reader.read();
                           }
                        } else {
                           // The unknown character is consumed and becomes type 1. No parse method
                           // accepts that type, so the whole parse returns null once it reaches
                           // one.
                           next = new ByteReader(1, "");
                        }
                     } else {
                        next = new ByteReader(4, ")");
                     }
                  } else {
                     next = new ByteReader(3, "(");
                  }
               } else {
                  next = new ByteReader(7, "|");
               }
            } else {
               next = new ByteReader(6, "&");
            }
         } else {
            next = new ByteReader(5, "!");
         }
      } else {
         next = new ByteReader(0, "");
      }

      this.token = next;
   }

   /**
    * Parses the literal true or false into a BooleanCondition, or else an optional operator word,
    * a name word and an optional value into a ComparisonCondition. For example, the tokens gte,
    * ver and 2.10 give op 2, name "ver" and a VersionNumber with major 2 and minor 10.
    */
   public final ConditionNode parseTerm() {
      // Literals are matched on text before any operator or name check, so true and false can
      // never be used as names.
      if (!"true".equals(this.token.text) && !"false".equals(this.token.text)) {
         String text = this.token.text;
         int index = OPERATORS.indexOf(text);
         int op;
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     op = 0;
                  } else {
                     op = 4;
                  }
               } else {
                  op = 3;
               }
            } else {
               op = 2;
            }
         } else {
            op = 1;
         }

         // An unrecognized word is not consumed here, so it is read again below as the name.
         if (op != 0) {
            this.readToken();
         }

         ByteReader current = this.token;
         ReferenceTable value = null;
         // After an operator a name word must follow; "gt(" returns null.
         if (current.type != 8) {
            return null;
         }

         String name = current.text;
         this.readToken();
         ByteReader valueToken = this.token;
         if (valueToken.type == 9) {
            String valueText = valueToken.text;
            // Leading zeros are dropped from both parts, so "1.05" and "1.5" both give major 1 and
            // minor 5.
            PatternMatch match = (new KeywordMap("^[0]*([0-9]+)(?:\\.[0]*([0-9]+))?$", 32)).match(valueText);
            if (match.matched) {
               match.groups().check();
               String majorText = (String)match.groups().group(1).value;
               int minor = -1;

               int major;
               try {
                  NumberParser format = NumberFormatter.DEFAULT;
                  major = Integer.parseInt(majorText.trim());
                  if (major < 0) {
                     major = -1;
                  }
               } catch (NumberFormatException | FormatException e) {
                  // A major part too large for int, e.g. "99999999999", ends here and leaves the
                  // text to become a StringValue.
                  major = -1;
               }

               if (major >= 0) {
                  String minorText = (String)match.groups().group(2).value;
                  VersionNumber version;
                  if (StringUtils.isDigits(minorText)) {
                     try {
                        NumberParser format = NumberFormatter.DEFAULT;
                        int parsed = Integer.parseInt(minorText.trim());
                        if (parsed >= 0) {
                           minor = parsed;
                        }
                     } catch (NumberFormatException | FormatException e) {
                        // minor stays -1, so no version value is built
                     }

                     if (minor >= 0) {
                        version = new VersionNumber();
                        value = version;
                        version.major = major;
                        version.minor = minor;
                     }
                  } else {
                     version = new VersionNumber();
                     value = version;
                     version.major = major;
                     version.minor = -1;
                  }
               }
            }

            // A value that does not parse as a version, such as "1.2.3" or "2beta", is kept
            // verbatim as text.
            if (value == null) {
               StringValue stringValue = new StringValue();
               stringValue.text = valueText;
               value = stringValue;
            }

            this.readToken();
         } else if (op != 0) {
            return null;
         }

         ComparisonCondition condition = new ComparisonCondition();
         condition.op = op;
         condition.name = name;
         condition.value = value;
         return condition;
      } else {
         boolean isTrue = "true".equals(this.token.text);
         this.readToken();
         BooleanCondition condition = new BooleanCondition();
         condition.value = isTrue;
         return condition;
      }
   }

   /**
    * Handles "(" group ")", a "!" operand and a term. A leading number is a value and fails.
    */
   public final ConditionNode parseUnary() {
      ConditionNode result;
      switch (this.token.type) {
         case 3:
            this.readToken();
            result = this.parseOr();
            // A group must be closed, so "(a" returns null.
            if (result == null || this.token.type != 4) {
               return null;
            }

            this.readToken();
            break;
         case 4:
         case 6:
         case 7:
         default:
            return null;
         case 5:
            this.readToken();
            // Only a group or a term may follow "!", so "!!a" fails; double negation has to be
            // written "!(!a)".
            int innerType = this.token.type;
            ConditionNode operand;
            if (innerType != 3) {
               if (innerType != 8) {
                  operand = null;
               } else {
                  operand = this.parseTerm();
               }
            } else {
               this.readToken();
               ConditionNode grouped = this.parseOr();
               if (grouped != null && this.token.type == 4) {
                  this.readToken();
                  operand = grouped;
               } else {
                  operand = null;
               }
            }

            if (operand == null) {
               return null;
            }

            NotFilter negation = new NotFilter();
            negation.operand = operand;
            result = negation;
            break;
         case 8:
            result = this.parseTerm();
      }

      return result;
   }

   /**
    * Parses unary operands joined by "&" and folds them to the left, so a&b&c becomes (a&b)&c,
    * each step being a BinaryCondition(0). It stops without consuming at end of input, ")" or "|",
    * and leaves that token to the caller. Any other token after an operand, such as "(", fails.
    */
   public final ConditionNode parseAnd() {
      ConditionNode left = this.parseUnary();
      if (left == null) {
         return null;
      } else {
         while(true) {
            int type = this.token.type;
            if (type != 6) {
               if (type != 0 && type != 4 && type != 7) {
                  return null;
               }

               return left;
            }

            this.readToken();
            ConditionNode right = this.parseUnary();
            if (right == null) {
               return null;
            }

            BinaryCondition combined = new BinaryCondition(0);
            combined.left = left;
            combined.right = right;
            left = combined;
         }
      }
   }

   /**
    * Uses the same scheme one level up, with BinaryCondition(1) over parseAnd results, so a|b&c
    * groups as a|(b&c). Ending at ")" counts as success, which lets one method serve both the top
    * level and parenthesized groups.
    */
   public final ConditionNode parseOr() {
      ConditionNode left = this.parseAnd();
      if (left == null) {
         return null;
      } else {
         while(true) {
            int type = this.token.type;
            if (type != 7) {
               if (type != 0 && type != 4) {
                  return null;
               }

               return left;
            }

            this.readToken();
            ConditionNode right = this.parseAnd();
            if (right == null) {
               return null;
            }

            BinaryCondition combined = new BinaryCondition(1);
            combined.left = left;
            combined.right = right;
            left = combined;
         }
      }
   }
}
