/*
 * Runs actors as coroutines on separate threads that pass control explicitly through resume, which
 * notifies the target's monitor and waits on the caller's; the static current field names the
 * actor holding control. A scheduler actor runs the Agenda. An actor that waits for time or a
 * message programs its DelayEvent and yields to the scheduler, which resumes it when the event
 * happens. Messages reach each actor's MsgQueue through post, forward, call and requeue.
 */
package anim.actors;

import anim.tools.Agenda;
import anim.tools.Event;

public class Actor {
static final Symbol
  RUNNING = Symbol.make("RUNNING"),
  READY = Symbol.make("READY"),
  WAIT_MSG = Symbol.make("WAIT_MSG"),
  WAIT_MSG_DELAY = Symbol.make("WAIT_MSG_DELAY"),
  WAIT_REPLY = Symbol.make("WAIT_REPLY"),
  WAIT_DELAY = Symbol.make("WAIT_DELAY"),
  CONCURRENT = Symbol.make("CONCURRENT"),
  STARTING = Symbol.make("STARTING"),
  FINISHING = Symbol.make("FINISHING"),
  ZOMBIE = Symbol.make("ZOMBIE");


String name;
Symbol status = STARTING;
Thread thread;
SymbolSet acceptSet = null;
Event ev = new DelayEvent();
MsgQueue msgQueue = new MsgQueue();

static Agenda agenda = new Agenda();
static Actor scheduler = null;
static Actor current = null;
static boolean debug = false;

boolean childArrived=false, fatherArrived=false; 

    public static Symbol DEFAULT = Symbol.make("DEFAULT");

/**
 * The symbol set used by the accept overloads that take no set. It starts with DEFAULT only and is
 * changed by enable, disable and clear.
 */
SymbolSet set = new SymbolSet(DEFAULT);

public Actor() {
    this("unnamed");
}

/**
 * If setRootActor was never called, the first actor built this way also creates the scheduler and
 * makes it current. The new actor's thread is started before the constructor returns.
 */
public Actor(String name) {
  this(name, READY);
  if (current == null) {
    current = scheduler = new SchedulerActor();
  }

  bootStrap(new Actor.Bootstrapper());
}

Actor(String name, Symbol status) {
  this.name = name;
  this.status = status;
}

public final Msg accept() {
  return accept(set, Double.MAX_VALUE);
}

public final Msg accept(double timeOut) {
  return accept(set, timeOut);
}

public final Msg accept(SymbolSet acceptSet) {
  return accept(acceptSet, Double.MAX_VALUE);
}

/**
 * Returns the first matching message already queued. Only when none is queued and timeOut is
 * positive does the current actor suspend; a null set matches any symbol. A finite timeout
 * programs the delay event. On waking, the event is cancelled if it is still pending and the queue
 * is read again, so the result is null after a timeout.
 */
public static Msg accept(SymbolSet acceptSet, double timeOut) {

  Msg msg = current.msgQueue.get(acceptSet);

  if (msg == null && timeOut > 0) {
    current.acceptSet = acceptSet;
    if (timeOut != Double.MAX_VALUE) {
      current.program(timeOut);
      scheduler.resume(WAIT_MSG_DELAY);
      if (current.ev.isProgrammed())
        current.ev.cancel();
      msg = current.msgQueue.get(acceptSet);
    }
    else {
      scheduler.resume(WAIT_MSG);
      msg = current.msgQueue.get(acceptSet);
    }
  }

  return msg;
}

public final Msg acceptAny() {
  return accept(null, Double.MAX_VALUE);
}

public Msg acceptAny(double timeOut) {
  return accept(null, timeOut);
}

public static Actor actor() {
  return current;
}

public void body() {
  throwError("body", this, "method body should be redefined");
}

void bootStrap(Runnable runnable) {
  if (debug) {
    try {
      throw new Exception();
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println(Actor.getCurrentTime() + 
          ": creating " + name);
    }
  }

  thread = new Thread(runnable);

  thread.start();
  waitChild();
}

/**
 * A synchronous send that leaves the caller in WAIT_REPLY until Msg.reply. If the receiver is
 * already waiting for this symbol, control passes straight to it; otherwise control goes to the
 * scheduler.
 */
public void call(Msg msg) {
  msg.setReplyActor(current);
  msg.setSenderActor(current);
  msgQueue.put(msg);

  if (isAccepting(msg)) {
    resume(WAIT_REPLY);
  }

  else
    scheduler.resume(WAIT_REPLY);
}

public void clear() {
  set.clear();
}

public static void delay(double time) {

  if (time <= 0) return;

  current.program(time);
  scheduler.resume(WAIT_DELAY);
}

public void disable(Symbol sym) {
  set.remove(sym);
}

public void enable(Symbol sym) {
  set.add(sym);
}

public static void exit() {
  throw new ActorFinishException();
}

public void flush(Symbol sym) {
  flush(new SymbolSet(sym));
} 

/**
 * Removes each queued message whose symbol is in the set, where null means any. It stops with
 * ReplyPendingException at the first message still awaiting a reply, and that message has already
 * left the queue.
 */
public void flush(SymbolSet symSet) throws ReplyPendingException {
  Msg msg;
  do {
    msg = msgQueue.get(symSet);
    if ((msg != null) && (msg.getReplyActor() != null))
      throw new ReplyPendingException(msg);
  }
  while (msg != null);
} 

public void flushAll() {
  flush((SymbolSet)null);
} 

/**
 * The sender keeps control. A receiver waiting for this symbol is only marked READY and scheduled
 * at zero delay.
 */
public void forward(Msg msg) {
  msgQueue.put(msg);

  if (isAccepting(msg)) {
    status = READY;
    program();
  }
}

public static Actor getCurrentActor() {
  return current;
}

public static double getCurrentTime() {
  return Agenda.currTime();
}

public static String getName() {
  return name();
}

boolean isAccepting(Msg msg) {
  return (status == WAIT_MSG || status == WAIT_MSG_DELAY) &&
    (acceptSet == null || acceptSet.contains(msg.getSym()));
}

/**
 * Resumes this actor as FINISHING. Its own resume then throws ActorFinishException, its body
 * unwinds, and it ends as a zombie.
 */
public void kill() {

  if (current == this)
    throwError("kill", this, 
        "can't kill the current actor (use exit)");
  ev.cancel();
  current.program();
  resume(READY, FINISHING);
}

public static String name() {
  return current.name;
}

/**
 * The child side of the start-up handshake with waitChild, with both methods synchronized on this
 * actor. It records arrival, wakes the parent if it is already waiting, then sleeps until first
 * resumed.
 */
synchronized void notifyFather() {
  try {
    childArrived = true;
    if (fatherArrived) {
      notify();
    }
    wait();
  }
  catch (InterruptedException e) {
    throwError("Actor.notifyFather", this, "unexpected interruption");
  }
}

public void post(Msg msg) {
  msg.setReplyActor(null); // no reply actor...
  msg.setSenderActor(current);
  forward(msg);
}

final void program() {
  ev.program(0.0);
} 
void program(double t) {
  ev.program(t);
} 

void replyThis() {
  if (status != WAIT_REPLY)
    throwError("replyThis", this, "was not sending a message");
  current.program();
  resume(READY);
} 

public void requeue(Msg msg) {
  msgQueue.push(msg);

  if (isAccepting(msg)) {
    status = READY;
    program();
  }
}

final void resume(Symbol myNewStatus) {
  resume(myNewStatus, RUNNING);
}

// Hands control from the current actor's thread to this actor's thread
// and blocks the caller until it is resumed again (unless it became a zombie).
void resume(Symbol myNewStatus, Symbol newStatus) {

  Actor myThis = Actor.current;
  Actor newThis = this;

  if (myThis.status != RUNNING)
    throwError("resume", myThis, "should be running");
  if (myThis.thread != Thread.currentThread() )
    throwError("resume", myThis, "is not the current thread");
  if (newThis.status  == RUNNING)
    throwError("resume", newThis, "should be suspended");

  myThis.status = myNewStatus;
  newThis.status = newStatus;
  Actor.current = newThis;

  if (debug) {
    System.out.println(Actor.getCurrentTime() + ": " + 
        myThis + " -> " + newThis);
  }

  // The caller's monitor is held while notifying, so the woken actor cannot resume the caller
  // until the caller is inside wait, and that notify is not lost. A ZOMBIE hands over without
  // waiting, which lets its thread end.
  synchronized (myThis) {
    synchronized (newThis) {
      newThis.notify(); 
    }
    if (myNewStatus != ZOMBIE) {
      try {
        myThis.wait();
      }
      catch (InterruptedException e) {
        throwError("resume", myThis, "unexpected interruption");
      }
      if (myThis.status == FINISHING) {
        myThis.status = RUNNING;
        throw new ActorFinishException();
      }
    }
  }
}

public static void setDebug(boolean d) {
  debug = d;
}

public static Actor setRootActor(String name) {
  current = new Actor(name, RUNNING);
  current.thread = Thread.currentThread();
  return current;
}

public static void throwError(String method, 
    Actor actor, String message) {
  throw new ActorException(method + ": " + actor + " " + message);
}

public static double time() {
  return Agenda.currTime();
}

public String toString() {
  return new StringBuffer().append("Actor(").append(name)
    .append(",").append(status).append(")").toString();
}

synchronized void waitChild() {
  try {
    fatherArrived = true;
    if (!childArrived)
      wait();                          
  }
  catch (InterruptedException e) {
    throwError("Actor.waitChild", this, "unexpected interruption");
  }
}

/**
 * Schedules the new actor at zero delay and completes the handshake, then runs body. After body
 * returns or exits, it hands control to the scheduler for good as a ZOMBIE.
 */
class Bootstrapper implements Runnable {
  public void run() {
    Thread.currentThread().setName(name);
    program();
    notifyFather();
    try {
      body();
    }
    catch (ActorFinishException e) {}; 
    scheduler.resume(ZOMBIE);
  }
}
class DelayEvent extends Event {
  public void happen() {
    if (current != scheduler)
      throwError("DelayEvent.happen", current, "should be the scheduler");
    resume(READY);
  }
}

static class SchedulerActor extends Actor {
  class Bootstrapper implements Runnable {
    public void run() {
      if (debug)
        System.out.println("<empty>: scheduler started");

      System.out.flush();
      Thread.currentThread().setName(name);
      notifyFather();
      Agenda.run(-1);
    } 
  } // end class SchedulerActor.Bootstrapper

  SchedulerActor() {
    super("Scheduler", READY);
    bootStrap(new Bootstrapper());
  } 
} 
}
