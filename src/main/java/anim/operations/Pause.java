package anim.operations;

import anim.glyphs.Theater;
import anim.operations.exact.CreationExAct;
import anim.operations.exact.PauseExAct;

/**    Waits on a theater the amount of time specified as argument in the constructor.
      */
public class Pause extends Operation {

  /**
  * Builds a new pause operation, with a theater and a wait time.
   * @param nt A Theater to perform the pause over
   * @param time The amount of time to wait
  * @see Operation
  *
  */
  public Pause(Theater nt, double time) {
    // The double-time form; the theater is given directly.
    super(new PauseExAct(nt, time),"Pause");
  }

  /**
  * Builds a new pause operation, with a theater and a wait time.
   * @param nt A Theater to perform the pause over
   * @param time The amount of time to wait
  * @see Operation
  *
  */
  public Pause(Theater nt, int time) {
    super(new PauseExAct(nt, time),"Pause");
  }

  /**
  * Builds a new pause operation over the theater of a creation, with a wait time.
   * @param creation The creation operation whose theater the pause is performed over
   * @param time The amount of time to wait
  * @see Creation
  *
  */

  public Pause(Creation creation, int time) {
           // The theater is taken from the creation when the pause is built; creation.actor must
           // be a CreationExAct.
           super(new PauseExAct(((CreationExAct)creation.actor).theater, time),"Pause");
   }

}
