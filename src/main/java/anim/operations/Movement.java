package anim.operations;

import anim.glyphs.GPoint;
import anim.operations.exact.MovementExAct;

/**
    An operation that makes a glyph to be displaced in a line to a specific destination
    according to a specific amount of time.
    To specify the points you can use coordinates or GPoints, as in this example:
<PRE>
    Movement g=new Movement(creacionAltaBaja0, 1000, new GPoint(9,10),
new GPoint(5,6));
</PRE>
    is the same as
<PRE>
    Movement g=new Movement(creacionAltaBaja0, 1000, 9,10,5,6);
</PRE>
*
* 
* @see Creation
*/


public class Movement extends Operation {

  /**
  * A Movement operation, given an eventual Creation operation, a time of movement, and two 2D points specifying the direction of the
  * movement.
  * @param cre A Creation to be moved
  * @param time A milliseconds value to apply to the Creation animation
  * @param ox the sourcepoint X
  * @param oy the sourcepoint Y
  * @param dx the destination X
  * @param dy the destination Y
  *
  * @see Creation
  *
  */
  public Movement(Creation cre, double time, double ox,
                  double oy, double dx, double dy){
     // Double-time overload; coordinates become source and destination GPoints.
     super(new MovementExAct(cre, time, new GPoint(ox,oy),new GPoint(dx,dy)),"Movement");
  }
/**
  * A Movement operation given as two GPoints.
  * @param cre A Creation to be moved
  * @param time An amount of ms to apply to the Creation animation
  * @param p0 the source GPoint
  * @param p1 the destination GPoint
    @see GPoint
  */
   public Movement(Creation cre, double time, GPoint p0, GPoint p1) {
     // Same as the coordinate form with the points given directly.
     super(new MovementExAct(cre,time,p0,p1),"Movement");
   }

  /**
  * A Movement operation, given an eventual Creation operation, an integer time of movement, and two 2D points specifying the direction of the
  * movement.
  * @param cre A Creation to be moved
  * @param time A milliseconds value to apply to the Creation animation
  * @param x0 the sourcepoint X
  * @param y0 the sourcepoint Y
  * @param x1 the destination X
  * @param y1 the destination Y
  *
  * @see Creation
  *
  */
  public Movement(Creation cre, int time, double x0, double y0, double x1, double y1) {
   // An int time literal such as 1000 picks this overload, because Java prefers an exact match
   // over widening to double.
   super(new MovementExAct(cre, time, new GPoint(x0, y0), new GPoint(x1, y1)),"Movement");
  }

  /**
  * A Movement operation, given an eventual Creation operation, an integer time of movement, and two GPoints specifying the direction of the
  * movement.
  * @param cre A Creation to be moved
  * @param time A milliseconds value to apply to the Creation animation
  * @param p0 the source GPoint
  * @param p1 the destination GPoint
    @see GPoint
  */
  public Movement(Creation cre, int time, GPoint p0, GPoint p1) {
    // Int-time variant of the GPoint constructor.
    super(new MovementExAct(cre, time, p0, p1), "Movement");
  }
}
