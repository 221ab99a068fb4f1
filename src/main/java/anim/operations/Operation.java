package anim.operations;

import anim.actors.Msg;
import anim.glyphs.Theater;

import java.io.Serializable;

/** <B>Operation</B> is the abstract class that represents all the operations that could be made over a theater in order to get animations. */
public abstract class Operation implements Serializable {

  String name;
  public ExecutionActor actor;

  /**
  * Builds a simple (not composed) anonymous operation with the actor parameter.
  */
  public Operation(ExecutionActor a) {
    // Default name, shown by toString as "Operation Anonymous Operation".
    name="Anonymous Operation";
    actor=a;
  }


  /**
  * Builds a simple (not composed) operation with name parameter, and the actor parameter.
  */
  public Operation(ExecutionActor a, String s) {
    name=s;
    actor=a;
  }


  /**
     * Executes the advance() method in the actor.
    */
  public void advance() {
    if (debug)
      System.out.println("Operation.advance()");
    // Every playback control goes to the actor as a message; the actor's body() handles it.
    actor.call(new Msg(ExecutionActor.ADVANCE));
  }


  /**
     * Executes the advanceOne() method in the actor.
    */
  public void advanceOne() {
    if (debug)
      System.out.println("Operation.advanceOne()");
    actor.call(new Msg(ExecutionActor.ADVANCEONE));
  }


  /**
     * Returns whether the actor is still at its beginning.
    */
  public boolean atBegin() {
    // Read directly from the actor's field, without sending a message.
    return actor.atBegin;
  }


  /**
     * Executes the back() method in the actor.
    */
  public void back() {
    if (debug)
      System.out.println("Operation.back()");
    actor.call(new Msg(ExecutionActor.BACK));
  }


  /**
     * Executes the backOne() method in the actor.
    */
  public void backOne() {
    if (debug)
      System.out.println("Operation.backOne()");
    actor.call(new Msg(ExecutionActor.BACKONE));
  }


  /**
    Defines the hiding of the anchor points.
    */
  public void hideCPoints() {
  }


  /**
     * Executes the pause() method in the actor.
    */
  public void pause() {
    if (debug) {
      System.out.println(new StringBuffer("operacion: ")
                         .append(name).toString());
      System.out.println("anim.operations.Operation.pause(): comenzando...");
    }
    // Pause only cancels the theater's pending actions; the actor's position is kept.
    actor.call(new Msg(ExecutionActor.PAUSE));
    if (debug)
      System.out.println("anim.operations.Operation.pause(): terminado!");
  }


  /**
     * Executes the play() method in the actor.
    */
  public void play() {
    // play and playRev print nothing, even with debug on.
    actor.call(new Msg(ExecutionActor.PLAY));
  }


  /**
     * Executes the playOne() method in the actor.
    */
  public void playOne() {
    if (debug)
      System.out.println("Operation.playOne()");
    actor.call(new Msg(ExecutionActor.PLAYONE));
  }


  /**
     * Executes the playRev() method in the actor.
    */
  public void playRev() {
    actor.call(new Msg(ExecutionActor.PLAYREV));
  }


  /**
     * Executes the playRevOne() method in the actor.
    */
  public void playRevOne() {
    if (debug)
      System.out.println("Operation.playRevOne()");
    actor.call(new Msg(ExecutionActor.PLAYREVONE));
  }


  /**
     * Executes the setTheater(Theater t) method in the actor.
     *@param  t The theater.
    */
  public void setTheater(Theater t) {
    // Called directly, not by message; the base ExecutionActor ignores it.
    actor.setTheater(t);
  }


  /**
    Makes the anchor points visible.
    */
  public void showCPoints() {
  }


  /**
     * Executes the stop() method in the actor.
    */
  public void stop() {
    if (debug)
      System.out.println("Operation.stop()");
    actor.call(new Msg(ExecutionActor.STOP));
  }


  /**
  * Explains the simple operation.
  */
  public String toString() {
    return new StringBuffer("Operation ").append(name).toString();
  }


  /**
   * Transient, so it is null after deserialization.
   */
  public transient Operation papa=null;
  /**
   * Not transient, so the debug setting is serialized with the operation.
   */
  boolean debug=false;

}
