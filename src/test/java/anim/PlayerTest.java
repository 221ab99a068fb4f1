/*
 * Plays the demo animation from CreaTest.crearAnimacion in one Player opened once for the class.
 * Each test presses buttons and polls through waitFor until the theater reaches an expected state.
 * atEnd checks the final positions of the arrow and text glyphs taken from the first two
 * Creations, and empty checks that the theater holds no glyph. Each test that plays forward ends
 * by reversing, stopping or going Back until the theater is empty, because the next test starts
 * from the same player. The Salir test instead starts its own child JVMs and checks their exit
 * codes.
 */
package anim;

import anim.glyphs.GPoint;
import anim.glyphs.Glyph;
import anim.glyphs.Theater;
import anim.operations.Creation;
import anim.operations.Sequential;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static anim.Player.near;
import static anim.Player.on;
import static anim.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The player, anim.Test, on the demo of CreaTest, driven through its buttons. */
public class PlayerTest {
  static Player player;
  static Sequential demo;
  static Glyph arrow, text;

  @BeforeClass
  public static void open() throws Exception {
    player = new Player(Player.save(CreaTest.crearAnimacion()));
    demo = (Sequential) player.test.animacion;
    arrow = ((Creation) demo.get(0)).getGlyph();
    text = ((Creation) demo.get(1)).getGlyph();
  }

  static boolean atEnd() {
    // Point 1 of the arrow is read in the glyph's own coordinates, unlike the two device positions
    // checked around it.
    return near(Theater.coordToDevice(arrow), 140, 280)
        && near(new GPoint(arrow.getX(1), arrow.getY(1)), 300, -130)
        && near(Theater.coordToDevice(text), 400, 140);
  }

  static boolean empty() {
    // This checks the theater's first glyph, which is null once nothing is left on its display
    // list.
    return player.test.testTheater.first() == null;
  }

  @Test
  public void playGoesToTheEndAndPlayRevBackToEmpty() throws Exception {
    player.press("Play");
    // Playing takes longer than jumping, so these waits allow 20 s against the 3 s given to
    // Advance and Back below.
    waitFor(PlayerTest::atEnd, 20000);
    player.press("PlayRev");
    waitFor(PlayerTest::empty, 20000);
  }

  @Test
  public void advanceGoesToTheEndAtOnceAndBackToEmpty() throws Exception {
    player.press("Advance");
    waitFor(PlayerTest::atEnd, 3000);
    player.press("Back");
    waitFor(PlayerTest::empty, 3000);
  }

  @Test
  public void playOneRunsOneOperationAPressAndPlayRevOneStepsBackPastThePause() throws Exception {
    for (int i = 1; i <= 4; i++) {
      // i is copied into a final local for the lambda. After the i-th press the current index
      // should be i, so four presses reach index 4, past the first Parallel and the Pause.
      int next = i;
      player.press("PlayOne");
      waitFor(() -> demo.getCurrent() == next, 10000);
    }
    assertTrue(on(() -> near(Theater.coordToDevice(text), 200, 140)));
    // The first PlayRevOne only takes the Pause at index 3 back to its start. The second reverses
    // the Parallel before it, so the index ends at 2, with the text at (150,30) and the arrow at
    // (90,170).
    player.press("PlayRevOne");
    waitFor(() -> demo.get(3).atBegin(), 10000);
    player.press("PlayRevOne");
    waitFor(() -> near(Theater.coordToDevice(text), 150, 30)
        && near(Theater.coordToDevice(arrow), 90, 170), 10000);
    assertEquals(2, demo.getCurrent());
    // Stop takes the whole sequence back, and the wait below expects the theater to be empty
    // again.
    player.press("Stop");
    waitFor(PlayerTest::empty, 3000);
  }

  @Test
  public void pauseFreezesPlayAndPlayGoesOnToTheEnd() throws Exception {
    player.press("Play");
    // coordToDevice can give null, so that is checked before y is read; a y above 60 shows the
    // text has started to move.
    waitFor(() -> Theater.coordToDevice(text) != null && Theater.coordToDevice(text).y > 60, 10000);
    player.press("Pause");
    // The position is read on the AWT thread right after Pause and read again half a second later.
    // Any change would mean the play had gone on.
    GPoint paused = on(() -> Theater.coordToDevice(text));
    Thread.sleep(500);
    assertEquals(paused, on(() -> Theater.coordToDevice(text)));
    player.press("Play");
    waitFor(PlayerTest::atEnd, 20000);
    player.press("Back");
    waitFor(PlayerTest::empty, 3000);
  }

  @Test
  public void stopDuringPlayReturnsToEmpty() throws Exception {
    player.press("Play");
    waitFor(() -> Theater.coordToDevice(text) != null && Theater.coordToDevice(text).y > 60, 10000);
    player.press("Stop");
    waitFor(PlayerTest::empty, 3000);
  }

  @Test
  public void salirEndsTheProgram() throws Exception {
    File demoFile = File.createTempFile("demo", ".anim");
    demoFile.deleteOnExit();
    String java = System.getProperty("java.home") + "/bin/java";
    String cp = System.getProperty("java.class.path");
    // Run as a program, CreaTest writes the demo to the given file and must exit with 0. A path
    // under a plain file can't be created, so the second run must exit with 1.
    assertEquals(0, new ProcessBuilder(java, "-cp", cp, "anim.CreaTest", demoFile.getPath())
        .inheritIO().start().waitFor());
    assertTrue(demoFile.length() > 0);
    // A file that can't be written is an error.
    assertEquals(1, new ProcessBuilder(java, "-cp", cp, "anim.CreaTest", demoFile.getPath() + "/no")
        .inheritIO().start().waitFor());
    // The $ is the JVM's binary name for the nested class Salir.
    Process p = new ProcessBuilder(java, "-cp", cp, "anim.PlayerTest$Salir", demoFile.getPath())
        .inheritIO().start();
    try {
      // waitFor with a timeout returns false if the child is still running after 30 s, which fails
      // the assertion. The finally block kills the child either way, so no JVM outlives the test.
      assertTrue(p.waitFor(30, TimeUnit.SECONDS));
      assertEquals(0, p.exitValue());
    } finally {
      p.destroyForcibly();
    }
  }

  /** Opens the player on a file and presses Salir, in a JVM of its own. */
  public static class Salir {
    public static void main(String[] args) throws Exception {
      new Player(args[0]).press("Salir");
    }
  }
}
