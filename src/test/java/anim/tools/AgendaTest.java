/*
 * Tests the event agenda: time order, cancel and reprogram, program counted from the current time,
 * setStop, step and stop, plus Sequence's links. Each test begins with new Agenda(), and the
 * static Agenda calls that follow act on that agenda. Mark records Agenda.currTime() into happened
 * when it runs.
 */
package anim.tools;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class AgendaTest {
  final List<Double> happened = new ArrayList<>();

  class Mark extends Event {
    public void happen() {
      happened.add(Agenda.currTime());
    }
  }

  @Before
  public void newAgenda() {
    new Agenda();
  }

  @Test
  public void eventsHappenInTimeOrderOnceEachAndNotWhenCancelled() {
    // A fixed seed gives the same 250 times on every run.
    Random random = new Random(7);
    List<Double> expected = new ArrayList<>();
    for (int i = 0; i < 250; i++) {
      Mark m = new Mark();
      m.program(random.nextInt(1000));
      // Every third event is cancelled and every third is reprogrammed to a second random time;
      // the rest keep their first time. Only events that are not cancelled are expected, at the
      // time key() gives after their last program call.
      if (i % 3 == 0)
        m.cancel();
      else if (i % 3 == 1)
        m.program(random.nextInt(1000));
      if (i % 3 != 0)
        expected.add(m.key());
    }
    expected.sort(null);
    // run(n) runs exactly as many events as are expected, and the sorted list must match the order
    // they happened in. A further run() on the emptied agenda must throw AgendaException.
    Agenda.run(expected.size());
    assertEquals(expected, happened);
    try {
      Agenda.run();
      fail("an empty agenda ran");
    } catch (AgendaException expectedException) {
    }
  }

  @Test
  public void programIsRelativeToTheEventThatProgramsAndSetStopEndsTheRun() {
    new Event() {
      public void happen() {
        happened.add(Agenda.currTime());
        // program inside happen counts from the current time, so the event recurs at 5, 15, 25 and
        // 35, and setStop(32) ends the run before 35.
        program(10);
      }
    }.program(5);
    Agenda.setStop(32);
    Agenda.run();
    assertEquals(Arrays.asList(5.0, 15.0, 25.0), happened);
    Agenda.resetTime();
    Agenda.run(1);
    assertEquals(3.0, Agenda.currTime(), 0);
    try {
      // stop outside a run must throw AgendaException.
      Agenda.stop();
      fail("stopped an agenda that was not running");
    } catch (AgendaException expectedException) {
    }
  }

  @Test
  public void stepRunsOneInstantCanBeStoppedAndRunsTheLastEvent() {
    new Mark().program(5);
    new Mark().program(5);
    new Mark().program(7);
    // step runs every event of the earliest instant, here both Marks at 5, and leaves the one at
    // 7.
    Agenda.step();
    assertEquals(Arrays.asList(5.0, 5.0), happened);
    new Event() {
      public void happen() {
        Agenda.stop();
      }
    }.program(1);
    // The stopping event falls at 6, one after the current time of 5. The step that runs it stops
    // there, and the next step still runs the Mark at 7.
    Agenda.step();
    Agenda.step();
    assertEquals(Arrays.asList(5.0, 5.0, 7.0), happened);
  }

  @Test
  public void sequenceKeepsEachLinkInOneSequence() {
    Sequence seq = new Sequence(), other = new Sequence();
    Sequence.Link a = new Sequence.Link(), b = new Sequence.Link(), c = new Sequence.Link();
    seq.put(a);
    // put appends and push prepends, giving b, a; add(b, c) then puts c right after b.
    seq.push(b);
    seq.add(b, c);
    assertEquals(Arrays.asList(b, c, a), Arrays.asList(seq.first(), seq.first().next(), seq.last()));
    assertNull(a.next());
    try {
      // a is still in seq, so another sequence must refuse it with an Error. Once removed, c can
      // join other.
      other.put(a);
      fail("a link joined a second sequence");
    } catch (Error expected) {
    }
    seq.remove(c);
    other.put(c);
    assertEquals(Arrays.asList(c, b, a), Arrays.asList(other.first(), seq.first(), seq.last()));
  }
}
