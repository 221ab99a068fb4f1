package anim.glyphs;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

//XXX: Verificar el modo en que se hace la operacion de hit

public class GText extends Glyph
{
  String str;
  Color  fgColor;

  public GText(String str)
  {
    // Defaults to black.
    fgColor = new Color(0,0,0);
    this.str = str;
  }

  public GText(String str, Color fg)
  {
    this.str = str;
    fgColor  = fg;
  }

  protected boolean hit(Rectangle rect, Theater theater)
  {
    Graphics2D g2d = (Graphics2D)theater.canvas.getGraphics();
    Font font = g2d.getFont();
    FontRenderContext frc = g2d.getFontRenderContext();
    Point2D origin = Theater.coordToDevice(this, 0.0, 0.0);
    // Bounds are measured with the canvas Graphics' current font; they start above the baseline,
    // which paint puts at the glyph's device origin.
    Rectangle2D rect2d = font.getStringBounds(str, frc); 
    Rectangle2D shape = new Rectangle2D.Double(origin.getX(),origin.getY()+rect2d.getY(),
                                         rect2d.getWidth(),rect2d.getHeight());
    boolean hit = g2d.hit(rect, shape, false);
    g2d.dispose();
    return hit;
  }

  public void paint(Painter painter)
  {
    Graphics g = painter.graphics;
    g.setColor(fgColor);
    // Rounds to the nearest pixel; drawString places the text baseline at this point.
    g.drawString(str, (int)(painter.x+.5), (int)(painter.y+.5));
  }

  public void setFgColor(Color c)
  {
    fgColor = c;
    touch();
  }
}
