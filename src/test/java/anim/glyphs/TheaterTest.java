/*
 * Shows one Theater for all tests in an AWT Frame; its actor body does nothing but accept. The
 * tests check display-list order, coordinate mapping, hit testing and repainting. Changes and
 * queries go through on, so they run on the AWT thread. painted waits until the canvas's frame
 * count has grown by more than two, so at least one frame has been drawn after the change. After
 * each test the display list is emptied.
 */
package anim.glyphs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static anim.Player.on;
import static anim.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A theater shown in a window; its display list is changed on the AWT thread, which paints it. */
public class TheaterTest {
  static Theater theater;

  @BeforeClass
  public static void show() throws Exception {
    theater = new Theater() {
      public void body() {
        while (true) accept();
      }
    };
    Frame frame = new Frame();
    frame.add(theater.canvas());
    frame.pack();
    frame.setVisible(true);
    painted();
  }

  static void painted() throws Exception {
    long frames = theater.canvas().frameCount();
    // Three new frames are awaited rather than one, to leave room for a frame that was already
    // being drawn when frames was read.
    waitFor(() -> theater.canvas().frameCount() > frames + 2, 5000);
  }

  @After
  public void clear() throws Exception {
    on(() -> { theater.removeAll(); return null; });
  }

  static void assertOrder(Glyph... glyphs) {
    List<Glyph> painted = new ArrayList<>();
    // The checks below show the struct paints from last() to first(). Adding each glyph at index 0
    // reverses that, so the list runs from first() to last().
    theater.struct().paint(new Painter(theater.canvas(), theater.struct()) {
      public void paint(Glyph g, double x, double y) {
        painted.add(0, g);
      }
    });
    assertEquals(Arrays.asList(glyphs), painted);
    assertSame(glyphs[0], theater.first());
    assertSame(glyphs[glyphs.length - 1], theater.last());
  }

  @Test
  public void displayListOrderFollowsPutPushRaiseLowerAndMoves() throws Exception {
    GText g1 = new GText("one"), g2 = new GText("two"), g3 = new GText("three");
    on(() -> {
      // put adds at the end and push at the front, so the order from first is g3, g1, g2.
      theater.put(g1, 100, 50);
      theater.put(g2, 0, 0);
      theater.push(g3, 0, 0);
      assertOrder(g3, g1, g2);
      // raise moves g2 to first and lower moves g3 to last, giving g2, g1, g3. moveAfter(g2, g3)
      // then places g2 right after g3, and moveBefore(g2, g1) puts it back before g1.
      theater.raise(g2);
      theater.lower(g3);
      assertOrder(g2, g1, g3);
      theater.moveAfter(g2, g3);
      assertOrder(g1, g3, g2);
      theater.moveBefore(g2, g1);
      assertOrder(g2, g1, g3);
      return null;
    });
  }

  @Test
  public void coordToLocalUndoesCoordToDevice() throws Exception {
    GText g = new GText("here");
    on(() -> {
      theater.put(g, 100, 50);
      theater.move(g, 10, 10);
      // Put at (100,50) and moved by (10,10), the glyph's origin is at (110,60), so device
      // (115,65) is local (5,5) and the other way round.
      assertEquals(new GPoint(5, 5), Theater.coordToLocal(g, 115, 65));
      assertEquals(new GPoint(115, 65), Theater.coordToDevice(g, 5, 5));
      return null;
    });
  }

  @Test
  public void hitFindsThePaintedGlyphUnderTheRectangle() throws Exception {
    // Before anything is put, hit finds nothing and the theater has no first glyph.
    assertNull(on(() -> theater.hit(new Rectangle(120, 120, 2, 2))));
    assertNull(on(theater::first));
    GPolygon square = new GPolygon(Color.BLUE, Color.GREEN);
    square.put(0, 0);
    square.put(40, 0);
    square.put(40, 40);
    square.put(0, 40);
    GText text = new GText("a text");
    on(() -> {
      theater.put(square, 100, 100);
      theater.put(text, 300, 60);
      return null;
    });
    // New frames are waited for before any hit is tried.
    painted();
    // (120,120) lies inside the square, which was put at (100,100) with sides of 40.
    assertSame(square, on(() -> theater.hit(new Rectangle(120, 120, 2, 2))));
    // The text stands above its baseline, which is at its origin.
    assertSame(text, on(() -> theater.hit(new Rectangle(302, 52, 2, 2))));
    // (302,66) is six below the text's baseline at 60, and (10,10) is away from both glyphs, so
    // neither point hits.
    assertNull(on(() -> theater.hit(new Rectangle(302, 66, 2, 2))));
    assertNull(on(() -> theater.hit(new Rectangle(10, 10, 2, 2))));
  }

  @Test
  public void textIsDrawnAgainInTheColourSetAfterItWasPainted() throws Exception {
    GText text = new GText("RED RED RED");
    on(() -> {
      theater.put(text, 50, 200);
      return null;
    });
    painted();
    Point at = on(() -> theater.canvas().getLocationOnScreen());
    // The captured area is 100 by 20, starting 15 above the text's origin at y 200, measured from
    // the canvas's place on screen.
    Rectangle area = new Rectangle(at.x + 50, at.y + 185, 100, 20);
    Robot robot = new Robot();
    // In its default colour the text leaves no pure red pixel. After setFgColor(RED) and new
    // frames, some red pixels must appear, so changing the colour alone gets the text drawn again.
    assertEquals(0, redPixels(robot.createScreenCapture(area)));
    on(() -> {
      text.setFgColor(Color.RED);
      return null;
    });
    painted();
    assertTrue(redPixels(robot.createScreenCapture(area)) > 0);
  }

  @Test
  public void aTouchMadeWhileTheCanvasDrawsIsDrawnByTheNextPaint() throws Exception {
    int[] paints = {0};
    // The glyph's first paint calls touch from inside paint, which is while the canvas is drawing.
    GText text = new GText("touched") {
      public void paint(Painter painter) {
        super.paint(painter);
        if (paints[0]++ == 0)
          touch();
      }
    };
    Graphics g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();
    on(() -> {
      theater.put(text, 0, 0);
      // paints[0] counts the glyph's paint calls. A count of 2 means the second canvas paint drew
      // it again after the touch made during the first.
      theater.canvas().paint(g);
      theater.canvas().paint(g);
      return null;
    });
    assertEquals(2, paints[0]);
  }

  static int redPixels(BufferedImage image) {
    int red = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if ((image.getRGB(x, y) & 0xffffff) == 0xff0000)
          red++;
    return red;
  }
}
