package anim.tools;

/**
 * This interface defines for an object its importance
 * in a heap through the <code>key()</code> function.
 * The root of the heap contains the lowest key.
 */
public
interface HeapElement
{
  /**
   * Lower keys come out first. A key must not change relative to others while its element is in a
   * heap.
   */
  public
  double key();
}
