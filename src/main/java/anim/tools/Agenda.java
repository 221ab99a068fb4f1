package anim.tools;

/**
 * The <code>Agenda</code> is the core class of the animation system.
 * During each simulation run, the events attached to the agenda are executed
 * in order of occurence time. The simulation continues while the agenda is not empty.
 * Agendas are organised as priority queues.
 * <p>
 * Simulations run one single agenda at a time,
 * which is referenced by the static variable
 * <code>curragen</code>. Programming events preferentially addresses
 * <code>curragen</code>. If a programming attempt occurs during an
 * ongoing simulation (e.g. from within an event occurence routine),
 * it is normally done on the same agenda that the event belongs to
 * (i.e. on the simulated one) thus leading to well-defined, manageable
 * simulation evolution (no unexpected "interactions" between several
 * seemingly unconnected sub-simulations).
 */
public
final class Agenda
{
  /**
   * Time of the event most recently taken from the heap. Event times are absolute on this clock,
   * and resetTime shifts them together.
   */
  private
  double currtime = 0;

  /*
   * the agenda's heap
   */
  Heap heap = new Heap();

  /*
   * a private StopException will be thrown to cause stopping a running
   * simulation when this variable is non-null
   */
  private
  StopException stopexc = null;

  /**
   * The current active agenda
   */
  static
  Agenda curragen = null;

  /**
   * Create a new agenda and set it as current.
   */
  public
  Agenda()
  {
    // Each new agenda replaces the current one. The static methods and Event.program reach only
    // curragen.
    curragen = this;
  }

  /**
   * Return the occurence time of the current event
   * @return occurence time of the current event
   */
  static
  public final
  double currTime()
  {
    // An agenda must already exist, because curragen is dereferenced without a null check.
    return curragen.currtime;
  }

  /**
   * Return the active agenda
   * @return the active agenda
   */
  static
  Agenda currentAgenda()
  {
    return curragen;
  }

  /**
   * Delete an event from the agenda.
   */
  public
  void deleteEvent(Event event)
  {
    heap.delete(event);
  }

  /**
   * Dump all events that are programmed to execute from the current
   * event's time to the last event's one.
   * Use: (probably debugging only) <code>Agenda.dump("debugging message")</code>
   */
  static
  public final
  void dump(String msg)
  {
    System.out.print(currTime() + ": " + msg);
    Event ev = null;
    for ( HeapEnumeration evE = curragen.heap.seeElements(); evE.hasMoreElements(); )
    {
      ev = (Event)evE.nextElement();
      System.out.print(" " + ev. time);
    }
    System.out.println("");
  }

  /**
   * Check if the indicated event is programmed.
   * @param ev the event to be checked
   * @return <code>true</code> if the event is programmed <code>false</code> otherwise
   */
  public
  boolean isProgrammed(Event ev)
  {
    return heap.findElement(ev) >= 0;
  }

  /**
   * Check if the current agenda is running.
   */
  static
  public final
  boolean isRunning()
  {
    // stopexc is set only for the duration of run() or step(), so this is true only inside them.
    return curragen != null && curragen.stopexc != null;
  }

  /**
   * Program an event into the agenda. Events are recommended to not call
   * this method directly.
   * Use <code>Event.program</code> instead.
   */

  public
  void programEvent(Event ev)
  {
    heap.insert(ev);
  }

  /**
   *Reset the agenda's time to zero and shift all programmed events accordingly.
   */
  static
  public final
  void resetTime()
  {
    Event ev = null;
    for ( HeapEnumeration evE = curragen.heap.seeElements(); evE.hasMoreElements(); )
    {
      ev = (Event)evE.nextElement();
      // Events keep absolute times, so subtracting the clock keeps each one's delay from now. For
      // example, with the clock at 12 an event at 15 becomes 3. Every key shifts by the same
      // amount, so the heap order stays valid.
      ev. time -= curragen.currtime;
    }
    curragen.currtime = 0;
  }

  /**
   * Run the current agenda, i.e. the current event's are iteratively
   * executed until the current agenda's <code>stop</code> method is called.
   * An <code>AgendaException</code> is thrown if the agenda is found empty.
   */
  static
  public final
  void run()
  {
    run(-1);
  }

  /**
   * Same as <code>Agenda.run</code> but a maximum number of event steps
   * is specified.
   */
  static
  public final
  void run(int steps /* negative for indefinite run */)
  {
    // The finally clause clears stopexc on every exit, including an AgendaException or an
    // exception thrown by happen().
    try
    {
      // mark the agenda as running so that stop() can interrupt it
      curragen.stopexc = new StopException();
      // Post-decrement makes run(3) execute exactly three events. A negative count never reaches
      // the limit.
      while (steps < 0 || steps-- > 0) // normal run
      try
      {
        Event ev = (Event)curragen.heap.extractMin();
        // The clock advances before happen(), so currTime() and program(t) inside the event are
        // measured from its own occurrence time.
        curragen.currtime = ev.time;
        ev.happen();
      }
      catch (EmptyHeapException eh)
      {throw new AgendaException("The agenda was found empty");}
    }
    catch (StopException stop)
    {/* stop catched normally */}
    finally
    {curragen.stopexc = null;}
  }

  /**
   * Change the current agenda. Usually not called by user.
   */
  static
  public final
  void setCurrent(Agenda a)
  {
    curragen = a;
  }

  /**
   * Force the current agenda to stop at the indicated simulation time.
   * The call is implemented as creation and programming of a virtual
   * <code>StopEvent</code> to stop the agenda.
   * @see StopEvent
   */
  static
  public final
  void setStop(double t)
  {
    // The StopEvent programs itself in its constructor, and t is relative to the current time.
    new StopEvent (t);
  }

  /**
   * Execute all events that happen at the same instant of the active agenda
   */
  static
  public final
  void step ()
  {
    try
    {
      // mark the agenda as running so that stop() can interrupt it
      curragen.stopexc = new StopException();
      do
      {
        // Events run until the next one has a different time, compared with exact double equality.
        Event ev = (Event)curragen.heap.extractMin();
        curragen.currtime = ev.time;
        ev.happen();
      }
      while (curragen.heap.nElements > 0 &&
             ((Event)curragen.heap.peekMin()).time == curragen.currtime);
    }
    catch (EmptyHeapException eh)
    {throw new AgendaException("The agenda was found empty");}
    catch (StopException stop)
    {}
    finally
    {curragen.stopexc = null;}
  }

  /**
   * Cause the current agenda to stop at the current time.
   */
  static
  public final
  void stop()
  {
    // stop only running agenda
    if (!isRunning())
      throw new AgendaException("Current agenda is not running:" + curragen);

    // cause the stop to happen
    throw curragen.stopexc;
  }

} // end of Agenda
