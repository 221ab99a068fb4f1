package anim.glyphs;

import java.awt.Color;

public interface Control
{
  public GColor bgColor();
  public void   setBgColor(Color c);

  public GColor fgColor();
  public void   setFgColor(Color c);

  /**
   * Point i runs from 0 to size()-1; an implementation may accept fewer indexes.
   */
  public void   setXY(int i, double x, double y);
  public double getX(int i);
  public double getY(int i);
  
  /**
   * Return the number of control points of the path.
   */
  public int    size();  
}
