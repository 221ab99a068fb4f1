/*
 * Keeps GPoint vertices in a Vector. Every mutator edits pointVec or a color and then calls touch,
 * which drops the cached Polygon and notifies the owning structure. paint rebuilds the cache when
 * it is needed and then either strokes an open polyline or fills with bgColor and outlines with
 * fgColor. hit tests against the shape from the last paint.
 */
package anim.glyphs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Vector;

/**
 * Point coordinates are relative to the painter offset; a rounded device-coordinate Polygon is
 * cached until touch or until the offset changes.
 */
public class GPolygon extends PathGlyph implements PathControl
{
  /**
   * Vertices in drawing order; GArrow fills and edits this vector directly.
   */
  Vector pointVec;

  /**
   * Null means stale: paint sets it and touch clears it.
   */
  transient Polygon polygon;
  /**
   * Painter offset that the cached polygon was built at.
   */
  transient double polygonX, polygonY;
  /**
   * True fills and outlines the shape; false draws only segments between consecutive points, with
   * no closing edge.
   */
  boolean closed;

  Color bgColor;
  Color fgColor;

  /**
   * Points to the same object as polygon after paint, but touch doesn't clear it, so hit uses the
   * last painted shape; before the first paint it is null and nothing is hit.
   */
  transient Shape boundBox;

  public GPolygon()
  {
    this(null, null);
  }

  public GPolygon(Color fg)
  {
    this(fg, null);
  }

  public GPolygon(Color fg, Color bg)
  {
    pointVec  = new Vector();
    polygon   = null;
    closed    = true;
    boundBox  = null;
    
    fgColor = fg;
    bgColor = bg;
  }

  /**
   * The cast throws ClassCastException if setBgColor was given a plain Color; a null color comes
   * back as null.
   */
  public GColor bgColor()
  {
    return (GColor)bgColor;
  }

  public GColor fgColor()
  {
    return (GColor)fgColor;
  }
  
  public double getX(int i)
  {
    return ((GPoint)pointVec.elementAt(i)).x;
  }

  public double getY(int i)
  {
    return ((GPoint)pointVec.elementAt(i)).y;
  }

  protected boolean hit(Rectangle rect, Theater theater)
  {
    Graphics2D g2d = (Graphics2D)theater.canvas.getGraphics();
    boolean hit = boundBox!=null && g2d.hit(rect, boundBox, false);
    g2d.dispose();
    return hit;
  }

  public void insertBefore(int i, double x, double y)
  {
    GPoint gp = new GPoint(x,y);
    pointVec.insertElementAt(gp,i);
    touch();
  }

  public void paint(Painter painter)
  {
    Graphics g = painter.graphics; 
    // Rebuilds when the cache was cleared or the offset moved, because the cached ints already
    // include the offset.
    if(polygon==null || polygonX!=painter.x || polygonY!=painter.y)
    {
      int size = pointVec.size();
      int[] xpoints = new int[size];
      int[] ypoints = new int[size];
      for(int i=0;i<size;i++)
      {
        // Adding 0.5 before truncating rounds non-negative values; with offset 10 and point x 2.6
        // the sum is 13.1, giving 13.
        xpoints[i] = (int)(painter.x + ((GPoint)pointVec.elementAt(i)).x + 0.5);
        ypoints[i] = (int)(painter.y + ((GPoint)pointVec.elementAt(i)).y + 0.5);
      }
      // The cached coordinates include the painter offset, so they are rebuilt when it changes.
      polygon  = new Polygon(xpoints,ypoints,size);
      polygonX = painter.x;
      polygonY = painter.y;
      boundBox = polygon;
    }
    // The open path is stroked in whatever color the Graphics already holds, because neither color
    // is set here.
    if(!closed)
    {
      int[] xpoints = polygon.xpoints;
      int[] ypoints = polygon.ypoints;
      int size  = xpoints.length;

      // n points give n−1 segments, so zero or one point draws nothing.
      for(int i=1;i<size;i++)
         g.drawLine(xpoints[i-1],ypoints[i-1],xpoints[i],ypoints[i]); 
    }
    else 
    { 
      // A null color skips its step, and with both colors null nothing is drawn.
      if(bgColor!=null)
      {
        g.setColor(bgColor);
        g.fillPolygon(polygon);
      }
      if(fgColor!=null)
      {
        g.setColor(fgColor);
        g.drawPolygon(polygon);
      } 
    } 
  }

  public void push(double x, double y)
  {
    GPoint gp = new GPoint(x,y);
    // push adds at index 0, while put appends at the end.
    pointVec.insertElementAt(gp,0);
    touch();
  }

  public void put(double x, double y)
  {
    GPoint gp = new GPoint(x,y);
    pointVec.addElement(gp);
    touch();
  }
  
  public void remove(int i)
  {
    pointVec.removeElementAt(i);
    touch();
  }
  
  public void removeAll()
  {
    pointVec.removeAllElements();
    touch();
  }
  
  public void setBgColor(Color c)
  {
    bgColor = c;
    touch();
  }

  public void setClosed(boolean closed)
  {
    this.closed = closed;
    touch();
  }

  public void setFgColor(Color c)
  {
    fgColor = c;
    touch();
  }

  public void setXY(int i, double x, double y)
  {
    ((GPoint)pointVec.elementAt(i)).x = x;
    ((GPoint)pointVec.elementAt(i)).y = y;
    touch();
  }

  public int size()
  {
    return pointVec.size();
  }

  /**
   * Clears the cache before notifying the structure, so the next paint rebuilds from the current
   * points.
   */
  protected void touch()
  {
    polygon = null;
    super.touch();
  }  
}
