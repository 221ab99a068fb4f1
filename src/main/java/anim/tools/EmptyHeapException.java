/*
 * Checked exception Heap throws when extractMin or peekMin finds no elements.
 */
package anim.tools;

public
class EmptyHeapException
extends Exception
{
}
