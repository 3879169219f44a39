/*
 * Turns a list of CSS tokens into selector objects by recursive descent over a one-token lookahead
 * cursor. The fields position, current and next form that cursor. The caller sets tokens,
 * position, current, next and namespaces before calling a parse method, and every move of the
 * cursor goes through advance. parseComplexSelector reads one compound selector, dispatching to
 * the type, simple-part, attribute, pseudo-class and pseudo-element parsers, and stops before any
 * combinator or whitespace. Each parse method returns null on malformed input and leaves the
 * cursor wherever it stopped.
 */
package document.model;

import app.io.FloatMath;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;
import lexer.FontSpec;

/**
 * Parses CSS selectors from a token list.
 * Token types: 0 word, 1 function, 3 hash, 4 string, 8 delimiter, 15 colon,
 * 19 closing parenthesis, 22 opening bracket, 23 closing bracket.
 */
public final class SelectorParser {
  /**
   * Index positions serve as codes throughout: 0 to 3 are pseudo-elements, 4 is lang, 5 to 8 are
   * the nth functions, and 9 onward are plain pseudo-classes. Inserting or reordering names shifts
   * every switch below.
   */
  public static final NameIndex PSEUDO_CLASSES =
          new NameIndex(
                  new String[]{
                          "before", "after", "first-line", "first-letter", "lang",
                          "nth-child", "nth-last-child",
                          "nth-of-type", "nth-last-of-type",
                          "root", "empty",
                          "first-child", "last-child", "first-of-type", "last-of-type", "only-child", "only-of-type",
                          "link", "active", "visited", "hover"
                  }
          );

  /**
   * Index of current within tokens.
   */
  public int position;
  /**
   * Token at position; next holds the one after it, or EOF_TOKEN past the end.
   */
  public PropertyNode current;
  public PropertyNode next;
  public ArrayList tokens;
  /**
   * Prefix-to-namespace map; the empty prefix holds the default namespace.
   */
  public NamespaceContext namespaces;

  /**
   * Once position has reached the size of tokens this returns without change. Otherwise it shifts
   * next into current and loads the following token. E.g. with three tokens and position 1,
   * advancing gives position 2, current set to the third token and next set to EOF_TOKEN.
   */
  public final void advance() {
    if ( position >= tokens.size() ) {
      return;
    }
    position += 1;
    this.current = this.next;
    int i = position + 1;
    if ( i >= tokens.size() ) {
      this.next = PropertyNode.EOF_TOKEN;
    }
    else {
      this.next = (PropertyNode)tokens.get( i );
    }
  }

  public final boolean isDotClass() {
    return this.current.isDelim( '.' ) && this.next.getType() == 0;
  }

  /**
   * Skips a single whitespace token, not a run.
   */
  public final void skipWhitespace() {
    if ( this.current.isWhitespace() ) {
      advance();
    }
  }

  /**
   * An explicit prefix wins; without one, the default namespace registered under "" applies, or
   * any namespace if none is registered. A word becomes a TextRun2 with the unescaped name and '*'
   * becomes an AnySelector; an unknown prefix or any other token gives null.
   */
  public final Selector parseTypeSelector() {
    boolean nonEmptyNs = false;
    AttributeTest namespace = null;
    if ( namespaces.prefixes.containsKey( "" ) ) {
      namespace = (AttributeTest)namespaces.prefixes.get( "" );
      nonEmptyNs = true;
    }
    namespace = parseNamespacePrefix( nonEmptyNs ? namespace : AttributeTest.ANY_NAMESPACE );
    if ( namespace == null ) {
      return null;
    }
    if ( this.current.isDelim( '*' ) ) {
      advance();
      final AnySelector sel = new AnySelector();
      sel.typeFilter = namespace;
      return sel;
    }
    if ( this.current.getType() == 0 ) {
      final WordToken token = (WordToken)this.current;
      advance();

      final String tokenValue = StringUtils.unescape( token.text );

      final TextRun2 tc = new TextRun2( namespace, tokenValue );
      return tc;
    }
    else {
      return null;
    }
  }

  /**
   * Expects '[' and returns null without consuming anything otherwise. Attribute names default to
   * no namespace rather than the default namespace.
   */
  public final SimpleSelector parseAttribute() {
    SimpleSelector result = null;
    if ( consume( 22 ) == null ) {
      return result;
    }
    skipWhitespace();
    AttributeTest namespace = parseNamespacePrefix( AttributeTest.NO_NAMESPACE );
    if ( namespace == null ) {
      return result;
    }
    final WordToken nameToken = (WordToken)consume( 0 );
    if ( nameToken == null ) {
      return result;
    }
    skipWhitespace();

    final String tokenValue = StringUtils.unescape( nameToken.text );

    // For two-character operators the first delimiter is consumed and '=' must follow, else the
    // closing bracket is consumed and null is returned. A plain '=' goes straight to the advance
    // below.
    if ( this.current.getType() == 8 ) {
      final char operator = ( (DelimToken)this.current ).value;
      if ( operator == '^' || operator == '$' || operator == '*' || operator == '~' || operator == '|' ) {
        advance();
        if ( !this.current.isDelim( '=' ) ) {
          consume( 23 );
          return null;
        }
      }
      // Steps past '='. The value may be a word or a string token, and a missing value leaves
      // result null.
      advance();
      skipWhitespace();
      final PropertyNode loc_eq = this.current;
      String attributeValue = null;
      if ( loc_eq.getType() == 0 || loc_eq.getType() == 4 ) {
        attributeValue = ( (WordToken)loc_eq ).text;
        advance();
      }
      if ( attributeValue != null ) {
        skipWhitespace();
        if ( operator == '$' ) {
          result = new AttributeEndsWith( namespace, tokenValue, "$=", attributeValue );
        }
        else if ( operator == '*' ) {
          result = new AttributeSelector( namespace, tokenValue, "*=", attributeValue );
        }
        else if ( operator == '=' ) {
          result = new AttributeEquals( namespace, tokenValue, "=", attributeValue );
        }
        else if ( operator == '^' ) {
          result = new AttributeStartsWith( namespace, tokenValue, "^=", attributeValue );
        }
        else if ( operator == '|' ) {
          result = new AttributeDashMatch( namespace, tokenValue, "|=", attributeValue );
        }
        else if ( operator == '~' ) {
          result = new AttributeIncludes( namespace, tokenValue, "~=", attributeValue );
        }
      }
    }
    else if ( this.current.getType() == 23 ) {
      // A bare name followed directly by ']' tests presence only.
      result = new AttributePresence( namespace, tokenValue, null, null );
    }
    // Every form must end with ']'.
    if ( consume( 23 ) == null ) {
      return null;
    }
    return result;
  }

  /**
   * Dispatches on the current token: '.' plus a word gives a class, a hash counts only when it is
   * an id hash, '[' gives an attribute test and ':' a pseudo-class or pseudo-element. Anything
   * else gives null.
   */
  public final Selector parseSimpleSelectorPart() {
    if ( this.isDotClass() ) {
      advance();
      WordToken value = (WordToken)consume( 0 );
      if ( value != null ) {
        return new ClassSelector( value.text );
      }
      return null;
    }
    switch ( this.current.getType() ) {
      case 3: {
        final HashToken token = (HashToken)consume( 3 );
        if ( token != null && token.isId ) {
          return new IdSelector( token.text );
        }
        return null;
      }
      case 22: {
        return parseAttribute();
      }
      case 15: {
        return parseSimpleSelector();
      }
    }
    return null;
  }

  /**
   * Consumes the leading ':'; a second ':' marks a pseudo-element.
   */
  public final Selector parseSimpleSelector() {
    Selector selector;
    if ( consume( 15 ) == null ) {
      return null;
    }
    switch ( this.current.getType() ) {
      case 15: {
        advance();
        return parsePseudoElement();
      }
      case 1: {
        final WordToken token = (WordToken)this.current;
        final String tokenValue = StringUtils.unescape( token.text );
        // The :not argument is one simple selector. Nested :not and pseudo-elements are rejected,
        // and ')' must close it after optional whitespace.
        if ( "not".equals( tokenValue ) ) {
          if ( consume( 1 ) == null ) {
            return null;
          }
          skipWhitespace();
          if ( isDotClass() ) {
            advance();
            final WordToken b = (WordToken)consume( 0 );
            if ( b == null ) {
              return null;
            }
            selector = new ClassSelector( b.text );
          }
          else if ( this.current.isDelim( '*' ) || this.current.isDelim( '|' ) ) {
            selector = parseTypeSelector();
          }
          else {
            switch ( this.current.getType() ) {
              case 3: {
                final HashToken hash = (HashToken)consume( 3 );
                if ( hash != null && hash.isId ) {
                  selector = new IdSelector( hash.text );
                }
                else {
                  return null;
                }
                break;
              }
              case 0: {
                selector = parseTypeSelector();
                break;
              }
              case 22: {
                selector = parseAttribute();
                break;
              }
              case 15: {
                selector = parseSimpleSelector();
                break;
              }
              default: {
                return null;
              }
            }
          }
          if ( selector == null ) {
            return null;
          }
          if ( selector instanceof PseudoElementSelector || selector instanceof NotSelector ) {
            return null;
          }
          skipWhitespace();
          if ( consume( 19 ) != null ) {
            final NotSelector notSelector = new NotSelector();
            notSelector.inner = selector;
            return notSelector;
          }
          return null;
        }
        else {
          final WordToken function = (WordToken)consume( 1 );
          if ( function == null ) {
            return null;
          }
          skipWhitespace();
          // Collects raw argument tokens until ')' or the end. A whitespace token is kept only
          // right after a non-whitespace one, so word, space, word passes while word, space, space
          // rejects the selector.
          boolean hasValidParameter = false;
          final ArrayList params = new ArrayList();
          while ( true ) {
            if ( this.current.getType() == 19 || this.current.isEnd() ) {
              break;
            }
            if ( this.current.isWhitespace() ) {
              if ( hasValidParameter ) {
                ListUtil.append( params, this.current );
                advance();
                hasValidParameter = false;
              }
              else {
                return null;
              }
            }
            else {
              ListUtil.append( params, this.current );
              advance();
              hasValidParameter = true;
            }
          }
          if ( consume( 19 ) == null ) {
            return null;
          }
          // Only lang and the four nth functions are accepted; a range that buildRange cannot
          // build, or any other function name, gives null.
          final int number = PSEUDO_CLASSES.indexOf( StringUtils.unescape( function.text ) );
          switch ( number ) {
            case 5: {
              final PageRange range = StyleUtil.buildRange( params );
              if ( range != null ) {
                return new NthChildSelector( range );
              }
              break;
            }
            case 6: {
              final PageRange range = StyleUtil.buildRange( params );
              if ( range != null ) {
                return new NthLastChildSelector( range );
              }
              break;
            }
            case 7: {
              final PageRange range = StyleUtil.buildRange( params );
              if ( range != null ) {
                return new NthOfTypeSelector( range );
              }
              break;
            }
            case 8: {
              final PageRange range = StyleUtil.buildRange( params );
              if ( range != null ) {
                return new NthLastOfTypeSelector( range );
              }
              break;
            }
            case 4: {
              // The FontSpec is reused as a cursor over params, and its current is primed by hand
              // from the first parameter.
              final FontSpec spec = new FontSpec( 6, (byte)0 );
              spec.tokens = params;
              spec.position = 0;
              // the argument is a single non-empty word, optionally surrounded by whitespace
              String lang = null;
              if ( params.size() > 0 ) {
                final PropertyNode first;
                if ( spec.position < params.size() ) {
                  first = (PropertyNode)params.get( spec.position );
                }
                else {
                  first = PropertyNode.EOF_TOKEN;
                }
                spec.current = first;
                if ( first.isWhitespace() ) {
                  spec.advance();
                }
                if ( ( (PropertyNode)spec.current ).getType() == 0 ) {
                  lang = ( (WordToken)spec.current ).text;
                  if ( lang.length() != 0 ) {
                    spec.advance();
                    if ( ( (PropertyNode)spec.current ).isWhitespace() ) {
                      spec.advance();
                    }
                    if ( !( (PropertyNode)spec.current ).isEnd() ) {
                      lang = null;
                    }
                  }
                  else {
                    lang = null;
                  }
                }
              }
              if ( lang != null ) {
                final LangSelector shortSelector = new LangSelector();
                shortSelector.language = lang;
                return shortSelector;
              }
              break;
            }
          }
          return null;
        }
      }
      case 0: {
        // Looks the name up without consuming it, because parsePseudoElement consumes the word
        // itself. This lets before, after, first-line and first-letter work with a single colon.
        final int pseudoIndex = PSEUDO_CLASSES.indexOf( StringUtils.unescape( ( (WordToken)this.current ).text ) );
        if ( pseudoIndex == 0 || pseudoIndex == 1 || pseudoIndex == 2 || pseudoIndex == 3 ) {
          return parsePseudoElement();
        }
        final WordToken word = (WordToken)consume( 0 );
        if ( word == null ) {
          return null;
        }
        final String tokenValue = StringUtils.unescape( word.text );
        // first-child, last-child, first-of-type and last-of-type become nth selectors over a
        // fixed PageRange(0, 1, 5). active, visited and hover keep their name in a
        // UserActionSelector. lang and nth names without arguments, and unknown names, fall
        // through to null.
        switch ( PSEUDO_CLASSES.indexOf( tokenValue ) ) {
          case 16: {
            return new OnlyOfTypeSelector();
          }
          case 15: {
            return new OnlyChildPseudoClass();
          }
          case 9: {
            return new RootSelector();
          }
          case 14: {
            return new NthLastOfTypeSelector( new PageRange( 0, 1, 5 ) );
          }
          case 13: {
            return new NthOfTypeSelector( new PageRange( 0, 1, 5 ) );
          }
          case 12: {
            return new NthLastChildSelector( new PageRange( 0, 1, 5 ) );
          }
          case 10: {
            return new EmptySelector();
          }
          case 11: {
            return new NthChildSelector( new PageRange( 0, 1, 5 ) );
          }
          case 17: {
            return new LinkSelector();
          }
          case 18: {
            final UserActionSelector shortSelector = new UserActionSelector();
            shortSelector.name = tokenValue;
            return shortSelector;
          }
          case 20:
          case 19: {
            final UserActionSelector shortSelector = new UserActionSelector();
            shortSelector.name = tokenValue;
            return shortSelector;
          }
        }
        break;
      }
    }
    return null;
  }

  /**
   * Maps the four pseudo-element names, in list order, to type codes 1, 2, 4 and 3, storing the
   * token text as written rather than unescaped; any other name gives null.
   */
  public final PseudoElementSelector parsePseudoElement() {
    final WordToken token = (WordToken)consume( 0 );
    if ( token != null ) {
      final String tokenValue = StringUtils.unescape( token.text );
      final int type;
      switch ( PSEUDO_CLASSES.indexOf( tokenValue ) ) {
        case 0:
          type = 1;
          break;
        case 1:
          type = 2;
          break;
        case 2:
          type = 4;
          break;
        case 3:
          type = 3;
          break;
        default:
          return null;
      }
      return new PseudoElementSelector( type, token.text );
    }
    return null;
  }

  /**
   * Reads a type selector or simple part, then further class, id, attribute and pseudo parts until
   * a combinator, whitespace or the end, which is left unconsumed. Any other token, or a failed
   * part, rejects the whole compound.
   */
  public final SelectorNode parseComplexSelector() {
    Selector sel;
    if ( ( this.current.getType() == 0 ||
            this.current.isDelim( '*' ) || this.current.isDelim( '|' ) ) ) {
      sel = parseTypeSelector();
    }
    else {
      sel = parseSimpleSelectorPart();
    }
    if ( sel == null ) {
      return null;
    }
    ArrayList lhs = new ArrayList();
    while ( true ) {
      if ( ( this.current.isDelim( '>' ) ||
              this.current.isDelim( '+' ) ||
              this.current.isDelim( '~' ) ||
              this.current.isWhitespace() || this.current.isEnd() ) ) {
        break;
      }
      Selector sub = null;
      if ( this.isDotClass() ||
              this.current.getType() == 3 ||
              this.current.getType() == 22 ||
              this.current.getType() == 15 ) {
        sub = parseSimpleSelectorPart();
      }
      if ( sub == null ) {
        lhs = null;
        break;
      }
      else {
        ListUtil.append( lhs, sub );
      }
    }
    if ( lhs == null ) {
      return null;
    }
    else if ( lhs.size() == 0 ) {
      // A lone selector is cast directly to SelectorNode.
      return (SelectorNode)sel;
    }
    else {
      // Parts are nested from the right: for a, b, c the result is WrapperNode(a, WrapperNode(b,
      // c)). A pseudo-element anywhere but last gives null.
      lhs.add( 0, sel );
      SelectorNode result = (SelectorNode)lhs.get( lhs.size() - 1 );
      for ( int i = lhs.size() - 2; i >= 0; i-- ) {
        final Selector left = (Selector)lhs.get( i );
        if ( left instanceof PseudoElementSelector ) {
          return null;
        }
        final WrapperNode p = new WrapperNode( left, result );
        result = p;
      }
      return result;
    }
  }

  /**
   * On a type mismatch this returns null and leaves the cursor unmoved, which lets callers probe
   * for optional tokens.
   */
  public final PropertyNode consume( final int type ) {
    final PropertyNode s = current;
    if ( s.getType() != type ) {
      return null;
    }
    advance();
    return s;
  }

  /**
   * '*|' gives any namespace, 'name|' looks the prefix up (an unknown prefix gives null), and a
   * leading '|' gives no namespace. With no prefix the given default comes back and nothing is
   * consumed; any other token gives null.
   */
  public final AttributeTest parseNamespacePrefix( AttributeTest allowedNamespace ) {
    AttributeTest namespace = null;
    if ( ( this.current.isDelim( '*' ) || this.current.getType() == 0 ) ) {
      // a prefix is followed by '|' that does not start a '|=' operator
      final boolean hasPrefix = next.isDelim( '|' )
              && ( position + 2 >= tokens.size() || !( (PropertyNode)tokens.get( position + 2 ) ).isDelim( '=' ) );
      // E.g. in [lang|=en] the '|' is followed by '=', so lang stays the attribute name rather
      // than becoming a prefix.
      if ( !hasPrefix ) {
        return allowedNamespace;
      }
      if ( this.current.getType() == 0 ) {
        final String tokenValue = ( (WordToken)this.current ).text;
        namespace = (AttributeTest)FloatMath.lookup( namespaces.prefixes, tokenValue );
        if ( namespace == null ) {
          return null;
        }
      }
      else {
        namespace = AttributeTest.ANY_NAMESPACE;
      }
      // Consumes the prefix and the '|'.
      advance();
      advance();
      return namespace;
    }
    else if ( this.current.isDelim( '|' ) ) {
      advance();
      return AttributeTest.NO_NAMESPACE;
    }
    return null;
  }
}
