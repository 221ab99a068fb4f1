/*
 * Keeps one paint message per subscribed actor and posts them on delivery. subscribe and cancel
 * act on the actor from Actor.getCurrentActor(), so they must run inside that actor. deliver posts
 * to every subscriber and drops those that subscribed without always.
 */
package anim.actors;

import java.util.Enumeration;
import java.util.Hashtable;

public
class Registry
{
  static class PaintMsg extends Msg
  {
    /**
     * When true the entry survives deliver; when false it is removed after one delivery.
     */
    boolean always;
    
    PaintMsg(Symbol paintSym, boolean always)
    {
      super(paintSym);
      this.always = always;
    }

  }

  /**
   * Maps each subscribed actor to its paint message.
   */
  Hashtable table;

  /**
   * The partmeter for the spawned paint messages.
   */
  Symbol msgSym;


  public
  Registry(Symbol paintSym)
  {
    table = new Hashtable();
    msgSym = paintSym;
  }

  public
  void cancel()
  {
    Actor currentActor = Actor.getCurrentActor();
    table.remove(currentActor);
  }

  public
  void deliver()
  {
    Enumeration iter = table.keys();
    while (iter.hasMoreElements())
      {
	Actor currentActor =  (Actor)iter.nextElement();
	PaintMsg paintMsg = (PaintMsg)table.get(currentActor);
	// One-shot subscribers are removed before posting, so they get this one message and no more
	// until they subscribe again.
	if(!paintMsg.always)
	table.remove(currentActor);
        // A message that is still queued is not posted a second time, so an actor that hasn't
        // handled the last paint gets no duplicate.
        if(paintMsg.isQueued()==false)
        {
          currentActor.post(paintMsg);
        }
      }
  }

  public
  void subscribe(boolean always)
  {
    Actor currentActor = Actor.getCurrentActor();
    Msg paintMsg = (Msg)table.get(currentActor);

    // A second subscribe from the same actor, without a cancel in between, throws Error rather
    // than replacing the entry.
    if (paintMsg != null)
      {
	throw new Error("This actor is already registered");
      }
    paintMsg = new PaintMsg(msgSym,always);
    table.put(currentActor,paintMsg);
  }
}
