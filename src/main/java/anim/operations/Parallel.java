package anim.operations;

import anim.operations.exact.ParallelExAct;

/**Runs concurrently every operation contained by it.
 * For example:
<PRE>
   Parallel paralela=new Parallel();
   paralela.add(c2);
   paralela.add(new Movement(c2, 1000, 120, 5, 120, 335));
   paralela.add(c1);
   paralela.add(new Movement(c1, 5000, 10, 10, 120, 200));
   paralela.play();
</PRE>
* @see Operation
* @see Animation
 */
public class Parallel extends Animation {

  /**
  * Builds a new parallel operation.
  *
  * @see Operation
  *
  */
  public Parallel() {
    // papa is set after super() because the actor is created as an argument to that call.
    super(new ParallelExAct(), "Parallel");
    ((ParallelExAct)this.actor).papa=this;
  }

}
