/*
 * Color with constructors that take 0–1 doubles, 0–255 ints, or another GColor's RGB value.
 */
package anim.glyphs;

import java.awt.Color;

public class GColor extends Color
{
  public GColor(double r, double g, double b)
  {
    super((float)r,(float)g,(float)b);
  }
  
  public GColor(int r, int g, int b)
  {
    super(r,g,b);
  }

  public GColor(GColor c)
  {
    super(c.getRGB());
  }  
}
