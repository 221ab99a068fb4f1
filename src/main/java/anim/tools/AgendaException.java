package anim.tools;

/**
 * This is unchecked. It is raised when run or step finds no event, or when stop is called outside
 * run or step.
 */
public
class AgendaException
extends RuntimeException
{
  public
  AgendaException(String message)
  {
    super(message);
  }
}
