/*
 * Unchecked exception for glyph misuse, thrown through Glyph.fatalError; the no-argument form
 * supplies a default message.
 */
package anim.glyphs;

public
class GlyphException
  extends RuntimeException
{
  public
  GlyphException()
  {
    this("Unknown glyph exception") ;
  }

  public
  GlyphException(String s)
  {
    super(s);
  }
}
