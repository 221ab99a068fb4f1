package anim.operations;

import anim.actors.Actor;
import anim.actors.Msg;
import anim.actors.Symbol;
import anim.glyphs.Theater;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>Actor in charge of executing the behavior of Operations</p>
 */
public class ExecutionActor extends Actor implements Serializable{

  /**
   * Message symbols handled by the actor
   */
  protected static Symbol PLAY = Symbol.make("PLAY");
  protected static Symbol PLAYREV = Symbol.make("PLAYREV");
  protected static Symbol ADVANCE = Symbol.make("ADVANCE");
  protected static Symbol ADVANCEONE = Symbol.make("ADVANCEONE");
  protected static Symbol BACK = Symbol.make("BACK");
  protected static Symbol BACKONE = Symbol.make("BACKONE");
  protected static Symbol PLAYONE = Symbol.make("PLAYONE");
  protected static Symbol PLAYREVONE = Symbol.make("PLAYREVONE");
  protected static Symbol STOP = Symbol.make("STOP");
  protected static Symbol PAUSE = Symbol.make("PAUSE");
  protected static Symbol PAINT = Symbol.make("PAINT");
  protected static Symbol DONE = Symbol.make("DONE");
  /**
   * The Creation operation linked to the actor, if any
   */
  protected transient Creation creation;
  /**
   * Whether the operation has not yet been played forward.
   */
  protected boolean atBegin = true;
/**
 * Controlled Constructor. Requires two arguments.
 * @param creation A Creation operation linked to the actor
 * @param name an string ID for the object
 *
 *
 */
  protected ExecutionActor(Creation creation, String name) {
    super(name);
    this.creation = creation;
    // Constructors are where the handled symbols get enabled; readObject repeats it.
    enableMsg();
  }
  /**
   * Controlled Constructor without a linked Creation.
   * @param name an string ID for the Execution Actor
   *
   *
   */
  protected ExecutionActor(String name) {
    super(name);
    creation = null;
    enableMsg();
  }

  public void advance() {
  }

  public void advanceOne(){
  }

  public void back(){
  }

  public void backOne() {
  }
/**
 * Dispatches each accepted message, then replies to it or notifies the
 * sender with a DONE message.
 */
  public void body() {
    // The loop never ends: each accepted message is dispatched, then answered.
    for (; ; ) {
      Msg next = accept();
      if (next.getSym() == PLAY) {
        // Only forward-moving messages clear atBegin; backward ones leave it unchanged.
        atBegin = false;
        play();
      } else if (next.getSym() == PLAYREV)
        playRev();
      else if (next.getSym() == ADVANCE) {
        atBegin = false;
        advance();
      }
      else if (next.getSym() == BACK)
        back();
      else if (next.getSym() == STOP)
        stop();
      else if (next.getSym() == PAUSE)
        pause();
      else if (next.getSym() == ADVANCEONE) {
        atBegin = false;
        advanceOne();
      }
      else if (next.getSym() == BACKONE)
        backOne();
      else if (next.getSym() == PLAYONE) {
        atBegin = false;
        playOne();
      }
      else if (next.getSym() == PLAYREVONE)
        playRevOne();

      // A message with a reply actor gets a reply. A DONE is also just replied to, so two actors
      // never post DONE back and forth.
      if (next.getReplyActor() != null || next.getSym() == DONE) {
        next.reply();
      } else {
        // Without a reply actor, the sender is notified by a separately posted DONE.
        next.getSenderActor().post(new Msg(DONE));
      }
    }
  }
  /**
   * Must list every symbol body() dispatches, plus DONE.
   */
  protected void enableMsg() {
    enable(PLAY);
    enable(PLAYREV);
    enable(ADVANCE);
    enable(ADVANCEONE);
    enable(BACK);
    enable(BACKONE);
    enable(PLAYONE);
    enable(PLAYREVONE);
    enable(STOP);
    enable(PAUSE);
    enable(DONE);
  }

  public void hideCPoints() {

  }
/**
 * Cancels the delayed actions of the creation's theater.
 */

  public void pause() {
    // Pause only cancels the theater's pending actions; unlike stop(), the state is not reset.
    if (creation != null)
      creation.getTheater().cancel();
  }

  public void play(){
  }

  public void playOne(){
  }

  public void playRev(){
  }

  public void playRevOne(){
  }
/**
 * Restores the creation from its id and enables the messages again.
 */
  private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // Resolves only if the Creation with this ID was already read, since it registers itself in
    // readObject; otherwise creation stays null.
    creation = Creation.getCreation((String) stream.readObject());
    // Constructors do not run on deserialization, so the symbols are enabled again here.
    enableMsg();
  }

  public void resetState() {

  }
  /**
   * assign a theater to actor
   * @param nt a Theater parameter
   */

  public void setTheater(Theater nt) {
  }

  public void showCPoints() {

  }
/**
 * Cancels the delayed actions of the creation's theater and resets the state.
 */
  public void stop() {
    if (creation != null)
      creation.getTheater().cancel();
    // Cancel first, so no delayed action runs after the state is reset.
    resetState();
  }
/**
 * Writes the id of the creation instead of the creation itself.
 */
  private void writeObject(ObjectOutputStream stream) throws IOException,
      ClassNotFoundException {
    stream.defaultWriteObject();
    // A null is still written so readObject always has exactly one object to read.
    if (creation == null)
      stream.writeObject(null);
    else
      stream.writeObject(creation.id);
  }
}
