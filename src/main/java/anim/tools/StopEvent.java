package anim.tools;

/**
 * This virtual event causes the current agenda to stop at the indicated
 * simulation time. Unexpected behavior might occur if another event
 * is programmed at the same time with the <code>StopEvent</code>.
 * @see Agenda#setStop(double)
 */
class StopEvent extends Event {

    /**
     * Program a <code>StopEvent</code> to stop the current agenda at the specified time.
     */
    public StopEvent (double t)
    {
        // The stop is programmed t after the current time.
        program (t);
    }

    /**
     * Force the current agenda to stop
     */
    public void happen()
    {
        // Inside run() or step() this throws the agenda's StopException, which they catch. Outside
        // them it raises AgendaException.
        Agenda.stop();
    }
}
