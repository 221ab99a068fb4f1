package anim.operations;

import anim.operations.exact.AnimationExAct;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.ListIterator;

/**
    <P>A complex operation is a higher-level operation composed of a list of other operations.</P>
<P>The ExecutionActor belonging to an Animation instance is an AnimationExAct, which keeps the list of operations.</P>
 *
 *  @see Operation
 *  @see Sequential
 *  @see Parallel
 */
public abstract class Animation extends Operation {

  /**
  * Builds a complex operation with a default description, and with the specified actor.
  */
  public Animation(ExecutionActor a) {
    // Every list method below casts actor to AnimationExAct, so a subclass must pass one or those
    // calls throw ClassCastException.
    super(a,"Anonymous Animation");
  }

  /**
    * Builds a complex operation with a description, and with the specified actor.
    */
  public Animation(ExecutionActor a, String s) {
    super(a,s);
  }

  /**
    * Adds an operation to the list of subOperations, the same way as {@link #put(Operation) put}.
    */
  public void add(Operation o) {
    ((AnimationExAct)actor).put(o);
  }

  /**
    * Appends an operation to the list.
    */
  public void append(Operation o) {
    ((AnimationExAct)actor).append(o);
  }

  /**Returns the operation located at the specified index.
     * @param index the index of the operation
     * @return the operation at the specified index.
     */
  public Operation get(int index) {
    // Index 0 is the first operation; range checks are left to the actor's list.
    return ((AnimationExAct)actor).get(index);
  }

  /**Returns the list organized by the Complex operation
     * @return the list used to organize the enclosed operations
     */
  public List getList() {
    // This is the actor's list of enclosed operations.
    return ((AnimationExAct)actor).getList();
  }

  /**
   * Inserts an operation into the list.
   */
  public void insert(Operation o) {
    ((AnimationExAct)actor).insert(o);
  }

  /**Returns a list iterator over the operations in this list, starting at the beginning.
   */
  public ListIterator listIterator() {
    return ((AnimationExAct)actor).listIterator();
  }

  /**Returns a list iterator over the operations in this list, starting at the end.
   * The method allows to iterate elements in reverse order.
   */
  public ListIterator listIteratorBackwards() {
    // Starts past the last element so previous() walks the operations in reverse.
    return ((AnimationExAct)actor).listIteratorBackwards();
  }

  /**
    * Adds an operation to the list, at the beginning.
    */
  public void push(Operation o) {
    ((AnimationExAct)actor).push(o);
  }

  /**
    * Adds an operation to the list, at the end of the list.
    */
  public void put(Operation o) {
    ((AnimationExAct)actor).put(o);
  }

  /**
    * Defines how the operation should be reconstructed after being serialized.
    */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException {
      // Fields are read first, then the actor is pointed back at this newly read instance.
      stream.defaultReadObject();
      ((AnimationExAct)actor).setFather(this);
  }

  /**
   * Removes the specified operation from this list.
   */
  public void remove(Operation o) {
    ((AnimationExAct)actor).remove(o);
  }

  /**
   * Replaces the element at the specified position in this list with the specified element.
   */
  public Operation set(int index, Operation o) {
    return ((AnimationExAct)actor).set(index, o);
  }

  /**
    * Explains the complex operation.
    */
  public String toString() {
    // For example, name "Intro" gives "Animation Intro".
    return new StringBuffer("Animation ").append(name).toString();
  }

}
