/*
 * Point2D.Double that can be serialized and writes its coordinates as boxed Double objects through
 * custom writeObject and readObject hooks.
 */
package anim.glyphs;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GPoint extends Point2D.Double implements Serializable
{
  public GPoint()
  {
    super(0.0,0.0);
  }
  
  public GPoint(double x, double y)
  {
    super(x,y);
  }
  
  public GPoint(GPoint p)
  {
    super(p.x,p.y);
  }
  
   private void readObject(ObjectInputStream in)
             throws IOException, ClassNotFoundException
   {
    // Reads x and then y, the same order in which writeObject writes them, so changing either
    // method means changing both.
    super.x = (java.lang.Double)in.readObject();
    super.y = (java.lang.Double)in.readObject();
   }

   private void writeObject(ObjectOutputStream out)
             throws IOException, ClassNotFoundException
   {
    out.writeObject(new java.lang.Double(super.x));
    out.writeObject(new java.lang.Double(super.y));
   }
}
