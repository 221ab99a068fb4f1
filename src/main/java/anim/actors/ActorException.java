/*
 * Unchecked error raised by throwError, carrying the method, actor and message text.
 */
package anim.actors;

public class ActorException extends RuntimeException
{
  public ActorException(String message)
  {
    super(message);
  }
}
