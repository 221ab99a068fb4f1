/*
 * Unchecked exception built from a Msg; the constructor ignores the Msg and sets no message text.
 */
package anim.actors;

public class ReplyPendingException  extends RuntimeException
{


ReplyPendingException (Msg msg)
{

}

}
