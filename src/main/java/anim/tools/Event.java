package anim.tools;

/**
 * The <code>Event</code> class is the generator of discrete-event
 * simulation for the animation system. An Event represents a time-event
 * which should happen at a certain occurence time in the current timeline.
 * It is useful to represent only logical actions, since rendering in
 * animation is managed by the <code>AnimCanvas</code> class and associates.
 * <p>
 * In order to use this class, some of its methods must be redefined
 * (see the example below).
 * <p>
 * Example "kicking a ball after 10 seconds":
 * <pre>
 * class KickBall extends Event
 * {
 *   public void happen()
 *   {
 *     System.out.println("Ball kicked");
 *   }
 * }
 * ...
 * KickBall x = new KickBall(); // prepare event
 * x.program(10); // the ball will be kicked after 10 seconds
 * ...
 * </pre>
 */
public
class Event
implements HeapElement
{
  /**
   * Absolute occurrence time, also used as the heap key. It is set by program and shifted by
   * resetTime.
   */
  double time;

  /**
   * Cancel a programmed event from executing.
   */
  public final
  void cancel()
  {
    // Cancelling an event that is not programmed does nothing.
    if (isProgrammed())
      Agenda.currentAgenda().deleteEvent(this);
  }

  /**
   * Do all the work when the event occurs. Override this method in
   * derived classes.
   */
  public
  void happen()
  {
  }

  /**
   * Check if the current event is already programmed to execute.
   * @return <code>true</code> if <code>this</code> is programmed, <code>false</code> otherwise
   */
  public final
  boolean isProgrammed()
  {
    // Only the current agenda is searched, by linear identity scan.
    return Agenda.currentAgenda().isProgrammed(this);
  }

  /**
   * Return the event's occurence time to keep up with <code>HeapElement</code> interface.
   * @return the event's occurence time
   */
  public
  double key()
  {
    return time;
  }

  /**
   * Program this event into the current agenda.
   * @param t relative time from current to the event's one
   */
  public final
  void program(double t)
  {
    // cancel old event if any
    Agenda ag = Agenda.currentAgenda();
    // Removing the earlier entry keeps each event in the heap at most once.
    if (isProgrammed())
      cancel();
    // t is relative to now. For example, with currTime 5, program(10) sets 15. A negative t makes
    // the event due next.
    time = Agenda.currTime() + t;
    ag.programEvent(this);
  }
}
