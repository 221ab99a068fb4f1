/*
 * Declares PathControl but keeps Glyph's behavior: each point-editing method throws
 * NotSupportedException until a subclass such as GPolygon overrides it.
 */
package anim.glyphs;

public
abstract class PathGlyph extends Glyph implements PathControl
{
  public void insertBefore(int i, double xn, double yn)
  {
    throw new NotSupportedException();
  }

  public void push(double x, double y)
  {
    throw new NotSupportedException();
  }

  public void put(double x, double y)
  {
    throw new NotSupportedException();
  }
  
  public void remove(int i)
  {
    throw new NotSupportedException();
  }
  
  public void removeAll()
  {
    throw new NotSupportedException();
  }
}
