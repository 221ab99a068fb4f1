/*
 * Draws an arrow as a closed six-point polygon running from the origin to the tip To and back. The
 * points are stored in the order origin, tip, barb, barb, tip, origin. recalculate places the two
 * barbs from To and the two barb lengths, and setXY is the only public way to move the tip.
 */
package anim.glyphs;

import java.awt.Color;

public class GArrow extends GPolygon
{
  /**
   * Arrow tip relative to the glyph origin; points 1 and 4 are copies of it.
   */
  GPoint To;
  Color bgColor;
  Color fgColor;

  /**
   * Distance each barb reaches back along the shaft from the tip.
   */
  double cachoLengthL;
  /**
   * Sideways offset of each barb from the shaft.
   */
  double cachoLengthA;
  
  public GArrow(double x, double y)
  {
    super(null, null);
    cachoLengthL = 10;
    cachoLengthA = 5;
    init(x, y);
  }
  
  public GArrow(double x, double y, Color bg)
  {
    super(bg, bg);
    cachoLengthL = 10;
    cachoLengthA = 5;
    init(x, y);
  }

  public GArrow(double x, double y, Color fg, Color bg)
  {
    super(fg, bg);
    cachoLengthL = 10;
    cachoLengthA = 5;
    init(x, y);
  }

  /**
   * Appends six points to pointVec, which the constructor leaves empty, so it must run once per
   * instance; the barb entries are placeholders that recalculate overwrites.
   */
  public void init(double x, double y)
  {
    To = new GPoint(x,y);
    pointVec.addElement(new GPoint( 0.0  , 0.0));
    pointVec.addElement(new GPoint(To.x,To.y));
    pointVec.addElement(new GPoint(To.x,To.y));
    pointVec.addElement(new GPoint(To.x,To.y));
    pointVec.addElement(new GPoint(To.x,To.y));
    pointVec.addElement(new GPoint( 0.0  , 0.0));
    recalculate();
  }
  
  /**
   * Moves point i without calling touch, so several points can change before a single touch.
   */
  public void polSetXY(int i, double x, double y)
  {
    ((GPoint)pointVec.elementAt(i)).x = x;
    ((GPoint)pointVec.elementAt(i)).y = y;
  }

  public void recalculate()
  {
    // Point 1
    //  see init

    // Point 2
    if(To.x == 0.0 && To.y == 0.0)
    {
      polSetXY(2,0.0,0.0);
      polSetXY(3,0.0,0.0);
      System.out.println("Flecha de largo 0!");
      touch();
      return;
    }

    // The barbs go back from the tip, against the arrow's direction
    if(To.x == 0.0)
    {
      // Axis-aligned arrows use signum to step back from the tip; To=(0,20) gives barbs (-5,10)
      // and (5,10).
      polSetXY(2,To.x- cachoLengthA,To.y-cachoLengthL*Math.signum(To.y));
      polSetXY(3,To.x+ cachoLengthA,To.y-cachoLengthL*Math.signum(To.y));
    }
    else if(To.y == 0.0)
    {
      polSetXY(2,To.x-cachoLengthL*Math.signum(To.x),To.y-cachoLengthA);
      polSetXY(3,To.x-cachoLengthL*Math.signum(To.x),To.y+cachoLengthA);
    }
    else
    {
      // Unit direction from the tip's length; To=(30,40) gives opo 50, cos 0.6, sen 0.8, so the
      // barbs land at (28,29) and (20,35).
      double opo = Math.sqrt(To.x*To.x+To.y*To.y);      
      double cos = To.x/opo;
      double sen = To.y/opo;
   
      polSetXY(2,To.x-cachoLengthL*cos+cachoLengthA*sen,
              To.y-cachoLengthL*sen-cachoLengthA*cos);
      polSetXY(3,To.x-cachoLengthL*cos-cachoLengthA*sen,
              To.y-cachoLengthL*sen+cachoLengthA*cos);
    }
    // Point 4
    //  see init

    touch();
  }

  public void setXY(int i, double x, double y)
  {
    // Only index 0, the tip, can be set: both tip copies are updated, then the barbs are
    // recomputed; any other index throws.
    if(i==0)
    {
      To.x = x;
      To.y = y;
      polSetXY(1,To.x,To.y);
      polSetXY(4,To.x,To.y);
      recalculate();
    }
    else throw new RuntimeException("Index out of range");
  }  
}
