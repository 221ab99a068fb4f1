/*
 * Carries the Graphics and a running offset while a Struct paints its glyphs. paint(Graphics)
 * stores the Graphics and hands the painter to the struct. paint(glyph, x, y) adds a relative
 * offset for the length of one call. As an ImageObserver it touches the struct as image data
 * arrives.
 */
package anim.glyphs;

import anim.tools.AnimCanvas;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class Painter implements ImageObserver
  {
    Struct struct;
    AnimCanvas canvas;

    /**
     * Accumulated device offset; glyphs draw at this point plus their own coordinates.
     */
    public double x;
    public double y;
    Graphics graphics; 
    
    Painter(AnimCanvas canvas, Struct struct)
    {
      this.canvas = canvas;
      this.struct = struct;
    }

    public final Graphics graphics()
    {
      return graphics;
    }
    
	public boolean imageUpdate(Image img, int infoflags,
				    int x, int y,
				    int width, int height)
    {
		struct.touch();
		// Keeps receiving updates until a full frame or the whole image has arrived, then returns
		// false to stop them.
		return (infoflags & (FRAMEBITS|ALLBITS))==0;
    }

    public void paint(Glyph glyph, double x, double y)
    {
      double ox = this.x;
      double oy = this.y;
      this.x += x;
      this.y += y;
      try
      {
        glyph.paint(this);
      }
      finally
      {
        // The offset is restored even if the glyph throws; with an offset of (10,5), paint(g,3,4)
        // draws at (13,9) and then goes back to (10,5).
        this.x = ox;
        this.y = oy;
      }
    }
    
    void paint(Graphics g)
    {
      graphics = g;
      struct.paint(this);
    }
  }
