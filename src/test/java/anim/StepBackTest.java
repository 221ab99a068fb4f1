/*
 * Builds a six-step Sequential by hand, plays it to the end in a Player, and then presses BackOne
 * six times. After each press it checks that the current index has dropped by one and that the
 * operation at that index is back at its start. At the end the theater must be empty and the
 * square must have the colours it was made with. No thread may have ended with an uncaught
 * exception.
 */
package anim;

import anim.glyphs.GColor;
import anim.glyphs.GPolygon;
import anim.glyphs.GText;
import anim.operations.ColorChange;
import anim.operations.Creation;
import anim.operations.Deletion;
import anim.operations.Movement;
import anim.operations.Pause;
import anim.operations.Sequential;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static anim.Player.waitFor;
import static org.junit.Assert.assertEquals;

/** A played Sequential with a ColorChange, a Pause and a Deletion, stepped back with BackOne. */
public class StepBackTest {

  @Test
  public void backOneStepsEveryOperationBackToTheStart() throws Exception {
    List<Throwable> thrown = new ArrayList<>();
    // The handler is installed before the player starts, so exceptions that end any thread without
    // a handler of its own are collected here for the final check.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
    GPolygon square = new GPolygon(new GColor(0, 0, 255), new GColor(0, 255, 0));
    square.put(0, 0);
    square.put(40, 0);
    square.put(40, 40);
    Sequential seq = new Sequential();
    Creation squareCreation = new Creation(square, null, 50, 50);
    Creation textCreation = new Creation(new GText("deleted"), null, 300, 100);
    seq.add(squareCreation);
    seq.add(new ColorChange(squareCreation, new GColor(255, 0, 0)));
    seq.add(textCreation);
    seq.add(new Movement(squareCreation, 1, 50, 50, 200, 200));
    seq.add(new Pause(squareCreation, 1));
    seq.add(new Deletion(textCreation));
    Player player = new Player(Player.save(seq));
    Sequential played = (Sequential) player.test.animacion;
    // The glyph is taken from the animation the player read back from the file, not from square,
    // because the player works on that copy.
    GPolygon shown = (GPolygon) ((Creation) played.get(0)).getGlyph();

    player.press("Play");
    // 6 is one past the last index; the loop below then expects each press to bring the index down
    // to 5, 4, and so on to 0.
    waitFor(() -> played.getCurrent() == 6, 10000);
    for (int i = 5; i >= 0; i--) {
      int step = i;
      player.press("BackOne");
      waitFor(() -> played.getCurrent() == step && played.get(step).atBegin(), 5000);
    }
    waitFor(() -> player.test.testTheater.first() == null, 3000);
    assertEquals(new GColor(0, 0, 255), shown.fgColor());
    assertEquals(new GColor(0, 255, 0), shown.bgColor());
    assertEquals(new ArrayList<>(), thrown);
  }
}
