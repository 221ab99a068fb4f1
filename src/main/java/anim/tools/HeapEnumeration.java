package anim.tools;

import java.util.Enumeration;

/**
 * This is the build-in enumeration type for the <code>Heap</code> class.
 * Use a copy of <code>Heap</code>'s elements and is so remain unaffected
 * by the comportament towards the heap.
 */
public
class HeapEnumeration
implements Enumeration
{
  HeapElement[] arrayOfHE;
  int nElements;
  int current = 1; // skip heap[0]
  HeapEnumeration(HeapElement[] h, int n)
  {
    // make a copy of the heap elements
    arrayOfHE = new HeapElement[n+1];
    // Copying the slots lets callers extract or delete while enumerating. The elements themselves
    // are shared.
    for (int i = 1; i <= n; i++)
      arrayOfHE[i] = h[i];
    nElements = n;
  }

  public
  boolean hasMoreElements()
  {
    return this.current <= this.nElements;
  }

  public
  Object nextElement()
  {
    // Calling this past the end throws ArrayIndexOutOfBoundsException.
    return arrayOfHE[current++];
  }
}
