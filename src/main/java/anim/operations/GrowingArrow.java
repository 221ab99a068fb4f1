package anim.operations;

import anim.glyphs.GPoint;
import anim.operations.exact.GrowingArrowExAct;

/**
    An operation that animates a growing arrow between two points during a
    specific amount of time. The points can be given as coordinates or as
    GPoints, as in this example:
<PRE>
    GrowingArrow g=new GrowingArrow(creacionAltaBaja0, 1000, new GPoint(9,10),
new GPoint(5,6));
</PRE>
    is the same as
<PRE>
    GrowingArrow g=new GrowingArrow(creacionAltaBaja0, 1000, 9,10,5,6);
</PRE>
*
* 
* @see Creation
*/
public class GrowingArrow extends Operation {

  /**
  * A GrowingArrow operation, given an eventual Creation operation, a time of movement, and two 2D points specifying the direction of the
  * arrow.
  * @param cre A Creation to be animated as a growing arrow
  * @param time An amount of ms to apply to the Creation animation
  * @param ox the sourcepoint X
  * @param oy the sourcepoint Y
  * @param dx the destination X
  * @param dy the destination Y
  *
  * @see Creation
  *
  */
  public GrowingArrow(Creation cre, int time, double ox,
                  double oy, double dx, double dy){
     // Coordinates are wrapped into GPoints, so this matches the GPoint constructor.
     super(new GrowingArrowExAct(cre, time, new GPoint(ox,oy),new GPoint(dx,dy)),"Growing Arrow");
  }
/**
  * A GrowingArrow operation given as two GPoints.
  * @param cre A Creation to be animated as a growing arrow
  * @param time An amount of ms to apply to the Creation animation
  * @param p0 the source GPoint
  * @param p1 the destination GPoint
    @see GPoint
  */
   public GrowingArrow(Creation cre, int time, GPoint p0, GPoint p1) {
     // time is in milliseconds; p0 is the start and p1 the end of the arrow.
     super(new GrowingArrowExAct(cre,time,p0,p1),"Growing Arrow");
   }
}
