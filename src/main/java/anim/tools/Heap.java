package anim.tools;

/**
 * The <code>Heap</code> class is the low-level representation
 * of the priority queue implemented in the <code>Agenda</code>.
 * A <i>heap</i> is an array implementation of a binary tree
 * satisfying the property: for each node, the descendants have greater
 * value than the node itself. The root is always the minimum of the
 * structure.
 */
public
class Heap {

  // index 0 is not used. The nodes are numbered by levels
  // descendants of node i are 2i and 2i+1
  protected static int initialSize = 100;

  // array[nElements] contains the deepest element at the rightmost
  protected HeapElement[] array = new HeapElement[initialSize + 1];

  /**
   * Live elements occupy array[1..nElements]. Slots above that may hold stale references.
   */
  protected int nElements = 0;

  /**
   * Delete an element from the heap and repair the heap property.
   */
  public
  void delete(HeapElement hel)
  {
    // An element that is absent is ignored.
    int pos = findElement(hel);
    if (pos >= 0)
    {
      // The last element fills the hole and may need to move down (siftup) or up (the loop below).
      array[pos] = array[nElements];
      nElements--;
      // repair consistency downwards
      siftup(pos);
      // repair consistency upwards when the moved element is smaller than its father
      while (pos > 1 && pos <= nElements && array[pos/2].key() > array[pos].key())
      {
        HeapElement swap = array[pos/2];
        array[pos/2] = array[pos];
        array[pos] = swap;
        pos = pos/2;
      }
    }
  }

  /**
   * Delete and return the minimum element.
   * @return the minimal element
   * @exception EmptyHeapException an uncatched empty beap exception
   */
  public
  HeapElement extractMin()
  throws EmptyHeapException
  {
    HeapElement ret = null;
    if (nElements < 1)
      throw new EmptyHeapException();
    ret = array[1];
    array[1] = array[nElements];
    nElements--;
    siftup(1); // repair consistency
    return ret;
  }

  /**
   * Return the index in the array of a given ocurrence of <code>HeapElement</code>
   * @param hel the <code>HeapElement</code> to look for in the beap
   * @return the index or -1 if not found
   */
  public
  int findElement(HeapElement hel)
  {
    // This is a linear scan that compares by identity, not equals().
    for (int i = 1; i <= nElements; i++)
      if (array[i] == hel)
        return i;
    // not found
    return -1;
  }

  /**
   * Insert a new element into the heap. Resize the array if too little.
   * @param hel the element to insert
   */
  public
  void insert(HeapElement hel)
  {
    nElements++;
    // Index 0 is unused, so capacity is length-1. For example, 101 slots grow to 202 on the 101st
    // insert.
    if (nElements == array.length)
    // start enlarge
    {
      HeapElement[] newArray = new HeapElement[2*array.length];
      // Elements 1..length-1 are copied, and index 0 stays null.
      for (int i = 1; i < array.length; i++)
        newArray[i] = array[i];
      array = newArray;
    }
    // find the new position by sifting up
    int npos = nElements;
    int papos = 1;
    while (npos > 1)
    {
      papos = npos/2; // father's pos
      // Equal keys stop the climb, so a newcomer settles below an existing equal parent.
      if (array[papos].key() <= hel.key())
        break;
      // Parents are shifted down rather than swapped, and hel is written once at the end.
      array[npos] = array[papos];
      npos = papos;
    }
    // pos found
    array[npos] = hel;
  }

  /**
   * Return the least element without deleting it.
   * @exception EmptyHeapException
   * @return the least element from the beap
   */
  public
  HeapElement peekMin()
  throws EmptyHeapException
  {
    if (nElements < 1)
      throw new EmptyHeapException();
    return array[1];
  }

  /**
   * Return an enumeration for seeing the Heap's elements.
   * @return an enumeration of <code>HeapElement</code> s contained in in this heap.
   */
  public
  HeapEnumeration seeElements()
  {
    // The enumeration works on a snapshot, so later heap changes do not affect it.
    return new HeapEnumeration(array,nElements);
  }

  /**
   * Repair consistency downwards: the element at the given position is moved
   * down while one of its descendants has a smaller value.
   * @param from position to start passing from
   */
  public
  void siftup(int from)
  {
    // Despite its name, this moves the element down toward the leaves.
    int r = from;
    int path = 0;
    while ((path = 2*r) <= nElements)
    // going down
    {
      // choose the path to go
      if (path < nElements && array[path].key() > array[path+1].key())
        path++;
      // check the heap property
      if (array[r].key() > array[path].key())
      {
        // need to swap
        HeapElement swap = array[path];
        array[path] = array[r];
        array[r] = swap;
        // continue downwards
        r = path;
      }
      else
       break; // it is OK
    }
  }
}
