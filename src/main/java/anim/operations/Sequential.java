package anim.operations;

import anim.operations.exact.SequentialExAct;

/** <B>Sequential</B> is an animation that runs its operations one after another.
 @see Operation
 @see Animation
 @see Parallel
 
 */

public class Sequential extends Animation {
    
	/**
	* Builds a new sequential operation.
	*
	* @see Operation
	*
	*/
	public Sequential() {
      // Default name, so toString gives "Sequential Anonymous Sequential".
      super(new SequentialExAct(),"Anonymous Sequential");
      ((SequentialExAct)actor).papa=this;
    }

	/**
	* Builds a new sequential operation, with a name as parameter
	*
	* @see Operation
	*
	*/
	public Sequential(String s) {
	  // papa links the actor back to this Sequential, as in the no-argument constructor.
	  super(new SequentialExAct(),s);
	  ((SequentialExAct)actor).papa=this;
	}


  /**
     * Gets the index to the operation that's being executed in the Sequential
     */
    public int getCurrent(){
	// The index into the enclosed list of the operation being executed.
	return ((SequentialExAct)actor).getCurrent();
    }


  /**
     * Gets the current operation being executed in a Sequential
     */
    public Operation getCurrentOp(){
      return ((SequentialExAct)actor).getCurrentOp();
    }

  /**
    * Defines the string method on an operation
    */
    public String toString() {
	    // This overrides Animation's prefix, e.g. name "Intro" gives "Sequential Intro".
	    return  new StringBuffer("Sequential ").append(name).toString();
    }

} // End of Class Sequential
