/*
 * Tests serialization of the demo animation and the behaviour of Sequential, Deletion and playOne.
 * reread copies an object through Java serialization in memory, so identity checks after it show
 * which shared references survived the round trip. Tests that play operations build a Theater
 * whose actor body does nothing but accept.
 */
package anim.operations;

import anim.CreaTest;
import anim.actors.Actor;
import anim.glyphs.GText;
import anim.glyphs.Theater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class OperationsTest {
  @Rule
  public Timeout timeout = Timeout.seconds(10);

  static Object reread(Object o) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(o);
    return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
  }

  @Test
  public void crearAnimacionIsReadBackWithItsMovementsOnTheirCreations() throws Exception {
    // After the round trip, each step of the two Parallels must point at the same Creation object
    // as the sequence's own entries, not at a copy.
    Sequential demo = (Sequential) reread(CreaTest.crearAnimacion());
    assertEquals(5, demo.getList().size());
    Creation arrow = (Creation) demo.get(0);
    Creation text = (Creation) demo.get(1);
    assertTrue(demo.get(3) instanceof Pause);
    Parallel first = (Parallel) demo.get(2);
    Parallel second = (Parallel) demo.get(4);
    assertSame(arrow, first.get(0).actor.creation);
    assertSame(text, first.get(1).actor.creation);
    assertSame(text, second.get(0).actor.creation);
    assertSame(arrow, second.get(1).actor.creation);
  }

  @Test
  public void sequentialKeepsItsOrderAndRefusesANestedOperation() {
    Sequential seq = new Sequential();
    Theater none = null;
    // The Theater-typed local chooses the Pause constructor that takes a Theater, which a bare
    // null could not do, since another Pause constructor takes a Creation.
    Pause a = new Pause(none, 1), b = new Pause(none, 1), c = new Pause(none, 1), d = new Pause(none, 1);
    seq.put(a);
    seq.put(b);
    seq.push(c);
    // put appends and push prepends, giving c, a, b; insert also puts d at the front, giving d, c,
    // a, b.
    seq.insert(d);
    assertEquals(Arrays.asList(d, c, a, b), seq.getList());
    try {
      // a already belongs to seq, so adding it to a second Sequential must throw
      // OperationException.
      new Sequential().put(a);
      fail("an operation in a sequential was nested again");
    } catch (OperationException expected) {
    }
  }

  /** A theater that is not shown, made before this test's thread becomes the root actor. */
  static Theater theater() {
    Theater theater = new Theater() {
      public void body() {
        while (true) accept();
      }
    };
    Actor.setRootActor("test");
    return theater;
  }

  @Test
  public void stoppingAPlayedDeletionBringsItsGlyphBack() {
    Theater theater = theater();
    GText glyph = new GText("deleted");
    Creation creation = new Creation(glyph, theater, 10, 10);
    Deletion deletion = new Deletion(creation);
    // The Creation is advanced first so that its glyph is on stage for the Deletion to take away;
    // stop must then bring it back.
    creation.advance();
    deletion.play();
    assertEquals(null, theater.first());
    deletion.stop();
    assertSame(glyph, theater.first());
  }

  @Test
  public void pushingBeforeAPlayedOperationKeepsTheNextOneCurrent() {
    Theater theater = theater();
    Sequential seq = new Sequential();
    Creation first = new Creation(new GText("first"), theater, 0, 0);
    Creation second = new Creation(new GText("second"), theater, 0, 0);
    seq.put(first);
    seq.put(second);
    // playOne plays first, so second is current. Pushing a new operation at the front shifts the
    // indices, yet the current operation must still be second.
    seq.playOne();
    seq.push(new Creation(new GText("pushed"), theater, 0, 0));
    assertSame(second, seq.getCurrentOp());
  }
}
