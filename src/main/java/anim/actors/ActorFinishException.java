/*
 * Unchecked signal that unwinds an actor's body so its thread can finish.
 */
package anim.actors;

public class ActorFinishException extends RuntimeException
{
  public ActorFinishException()
  {
  }
}
