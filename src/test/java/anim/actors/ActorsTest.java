/*
 * Tests the actor library: the message queue's order, call against post, accept with a timeout,
 * kill, and a Registry's paint messages. One echo actor, started once for the class, logs each
 * message's symbol into the shared log and replies. Before each test the test thread is made the
 * root actor, named main, and tests that read the log clear it first. Times such as the 50 in
 * acceptAny(50) are in the same units as delay, so the logged durations are exact.
 */
package anim.actors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Each test's thread is the root actor, so that a test whose actors hang fails on its timeout; time
 * is the agenda's, not the clock's.
 */
public class ActorsTest {
  @Rule
  public Timeout timeout = Timeout.seconds(10);

  static final Symbol A = Symbol.make("A"), B = Symbol.make("B"), P = Symbol.make("P");
  static final List<String> log = new ArrayList<>();
  static Actor echo;

  @BeforeClass
  public static void startActors() {
    echo = new Actor("echo") {
      public void body() {
        while (true) {
          Msg m = acceptAny();
          log.add("echo " + m.getSym());
          // The reply is what call waits for, which is why the log already holds the entry when
          // call returns.
          m.reply();
        }
      }
    };
  }

  @Before
  public void root() {
    // This runs before each test rather than once, so whichever thread runs the test is the root.
    Actor.setRootActor("main");
  }

  @Test
  public void msgQueueKeepsPushedMessagesBeforePutOnes() {
    MsgQueue q = new MsgQueue();
    Msg a = new Msg(A), b = new Msg(B), c = new Msg(A);
    q.push(a);
    assertFalse(q.isEmpty());
    q.put(b);
    // get with a SymbolSet takes the first message whose symbol is in the set, so b is taken even
    // though a was queued before it.
    assertSame(b, q.get(new SymbolSet(B)));
    q.put(b);
    // The queue is now a, b, and push puts c in front, so plain get returns c, a, b and then null
    // once the queue is empty.
    q.push(c);
    assertSame(c, q.get());
    assertSame(a, q.get());
    assertSame(b, q.get());
    assertTrue(q.isEmpty());
    assertNull(q.get());
  }

  @Test
  public void callWaitsForTheReplyAndPostDoesNot() {
    log.clear();
    echo.call(new Msg(A));
    assertEquals(Arrays.asList("echo A"), log);
    // post returns without waiting, so the log still has one entry until the root delays one unit
    // and echo gets to run.
    echo.post(new Msg(B));
    assertEquals(1, log.size());
    Actor.delay(1);
    assertEquals(Arrays.asList("echo A", "echo B"), log);
  }

  @Test
  public void acceptGivesNullWhenTheTimeoutPassesAndTheMessageThatComesFirst() {
    log.clear();
    Actor waiter = new Actor("waiter") {
      public void body() {
        double start = time();
        // The first accept gets nothing within 50 units and gives null. The second starts at 50,
        // and the root posts B at 60, so it logs B after 10.0.
        log.add(acceptAny(50) + " after " + (time() - start));
        start = time();
        log.add(acceptAny(50).getSym() + " after " + (time() - start));
      }
    };
    Actor.delay(60);
    waiter.post(new Msg(B));
    Actor.delay(1);
    assertEquals(Arrays.asList("null after 50.0", "B after 10.0"), log);
  }

  @Test
  public void killEndsAnActorWaitingInAcceptAndOneAsleepInDelay() throws Exception {
    log.clear();
    Actor waiting = new Actor("waiting") {
      public void body() {
        acceptAny();
        log.add("waiting woke");
      }
    };
    Actor sleeping = new Actor("sleeping") {
      public void body() {
        delay(50);
        log.add("sleeping woke");
      }
    };
    Actor.delay(10);
    // Both actors are killed at time 10, one waiting for any message and the other asleep until
    // 50. The delay of 100 passes that point, and the empty log shows that neither body went on.
    waiting.kill();
    sleeping.kill();
    Actor.delay(100);
    assertEquals(new ArrayList<>(), log);
    // Joining the actors' threads checks that kill ends the threads themselves.
    waiting.thread.join(5000);
    sleeping.thread.join(5000);
    assertFalse(waiting.thread.isAlive() || sleeping.thread.isAlive());
  }

  @Test
  public void registryPostsOnePaintMessageAtATimeAndKeepsOnlyLastingSubscriptions() {
    Registry registry = new Registry(P);
    SymbolSet paint = new SymbolSet(P);
    // With false, two delivers put only one P message in the root's queue; accept with timeout 0
    // then finds none left.
    registry.subscribe(false);
    registry.deliver();
    registry.deliver();
    assertNotNull(Actor.accept(paint, 0));
    assertNull(Actor.accept(paint, 0));
    registry.subscribe(true);
    // With true, two delivers while a P message waits still leave only one. Once it is accepted,
    // the next deliver sends another, and after cancel none is sent.
    registry.deliver();
    registry.deliver();
    assertNotNull(Actor.accept(paint, 0));
    assertNull(Actor.accept(paint, 0));
    registry.deliver();
    assertNotNull(Actor.accept(paint, 0));
    registry.cancel();
    registry.deliver();
    assertNull(Actor.accept(paint, 0));
  }
}
