/*
 * Unchecked exception thrown by the Glyph and PathGlyph defaults for operations a subclass doesn't
 * override.
 */
package anim.glyphs;

public class NotSupportedException extends RuntimeException
{
  public NotSupportedException()
  {
    this("This operation is not supported for this glyph");
  }
  
  public NotSupportedException(String s)
  {
    super(s);
  }
}
