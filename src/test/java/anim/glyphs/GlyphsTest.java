/*
 * Tests GPolygon's point edits, how it paints when closed and when open, and where GArrow puts its
 * barb points. points copies a glyph's points through size, getX and getY into GPoints, so lists
 * can be compared with equals. draw paints a glyph into a 40 by 40 RGB image, using a Painter
 * built with two nulls whose graphics is set to the image's. pixels samples three points of the
 * result.
 */
package anim.glyphs;

import org.junit.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class GlyphsTest {

  static List<GPoint> points(Glyph g) {
    List<GPoint> points = new ArrayList<>();
    for (int i = 0; i < g.size(); i++)
      points.add(new GPoint(g.getX(i), g.getY(i)));
    return points;
  }

  @Test
  public void polygonPointEditsTouchTheRightIndex() {
    GPolygon p = new GPolygon();
    // Trace: put adds at the end and push at the front, giving (0,0),(10,0),(0,0). insertBefore(2,
    // ...) gives (0,0),(10,0),(10,10),(0,0). remove(3) drops the last point, and setXY(2, 0, 10)
    // turns (10,10) into (0,10).
    p.put(10, 0);
    p.push(0, 0);
    p.put(0, 0);
    p.insertBefore(2, 10, 10);
    p.remove(3);
    p.setXY(2, 0, 10);
    assertEquals(Arrays.asList(new GPoint(0, 0), new GPoint(10, 0), new GPoint(0, 10)), points(p));
  }

  @Test
  public void closedPolygonIsFilledAndOutlinedAndOpenOneIsOnlyItsSegments() {
    GPolygon p = new GPolygon(Color.BLUE, Color.GREEN);
    p.put(0, 0);
    p.put(20, 0);
    p.put(20, 20);
    p.put(0, 20);
    draw(p, 0); // a paint at another offset first: the next one must not reuse its points
    // Drawn at 10, the square spans 10 to 30 on each axis. (20,20) is inside and gets green, the
    // second colour; (20,10) on the top edge and (10,20) on the closing left edge get blue, the
    // first.
    BufferedImage closed = draw(p, 10);
    assertEquals(Arrays.asList(Color.GREEN, Color.BLUE, Color.BLUE), pixels(closed));
    p.setClosed(false);
    BufferedImage open = draw(p, 10);
    // Open, the inside stays black and the top segment is drawn in the painter's red. The left
    // edge, which only closing would draw, stays black.
    assertEquals(Arrays.asList(Color.BLACK, Color.RED, Color.BLACK), pixels(open));
  }

  /** Paints the glyph at (at,at) in red on black. */
  static BufferedImage draw(Glyph g, double at) {
    BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
    Painter painter = new Painter(null, null);
    painter.graphics = image.getGraphics();
    painter.graphics.setColor(Color.RED);
    painter.paint(g, at, at);
    return image;
  }

  /** The inside, the top edge and the closing left edge. */
  static List<Color> pixels(BufferedImage image) {
    return Arrays.asList(new Color(image.getRGB(20, 20)), new Color(image.getRGB(20, 10)),
        new Color(image.getRGB(10, 20)));
  }

  @Test
  public void arrowBarbsFollowTheTip() {
    GArrow arrow = new GArrow(30, 40);
    // For the tip (30,40) the barbs come out at (28,29) and (20,35), and the list goes back
    // through the tip to the origin.
    assertEquals(Arrays.asList(new GPoint(0, 0), new GPoint(30, 40), new GPoint(28, 29),
        new GPoint(20, 35), new GPoint(30, 40), new GPoint(0, 0)), points(arrow));
    arrow.setXY(0, 0, 40);
    assertEquals(Arrays.asList(new GPoint(0, 0), new GPoint(0, 40), new GPoint(-5, 30),
        new GPoint(5, 30), new GPoint(0, 40), new GPoint(0, 0)), points(arrow));
    try {
      // Index 0 set the tip, which is list position 1; setting any other index must throw a
      // RuntimeException.
      arrow.setXY(1, 0, 0);
      fail("a point other than the tip was set");
    } catch (RuntimeException expected) {
    }
  }
}
