package anim.operations;

import anim.operations.exact.DeletionExAct;

/** A <B>Deletion</B> operation deletes the glyph of a Creation operation.
*
*  @see Theater
*  @see Creation
*   
*/
public class Deletion extends Operation {

  /**
   * Builds a new deletion operation for the glyph of the given creation.
   * @param creation the operation who created the glyph wanted to be deleted
   *
   *  @see Creation
   *  
   */
  public Deletion(Creation creation) {
    // toString reports this operation as "Operation Deletion".
    super(new DeletionExAct(creation),"Deletion");
  }

}
