package anim.operations;

import anim.glyphs.GPoint;
import anim.glyphs.Glyph;
import anim.glyphs.Theater;
import anim.operations.exact.CreationExAct;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;

/**
   A <B>Creation</B> operation takes a glyph and a theater and places the glyph in the theater at the given
   coordinates.
 *
 *  @see Theater
 *  @see Operation
 *  @see Deletion
 *  @see Animation
 *  
 */
public class Creation extends Operation {

  /**
   * Every ID allocated in this JVM maps here to its Creation, so duplicate IDs can be detected;
   * nothing here removes entries.
   */
  static private transient Hashtable ht=new Hashtable();      // ID
  /**
   * Maps IDs as they were serialized to the Creation rebuilt from the stream; ExecutionActor
   * resolves its creation through this table.
   */
  static private transient Hashtable readHt=new Hashtable();  // ID2Op
  protected String id;

  /**
  * Builds a Creation operation for the glyph to be created, the theater in
  * which the creation will take place, and the coordinates (x,y) where the
  * glyph is to be situated.
  *
  * @param g A glyph to assign to the Creation.
  * @param t A theater associated with the Creation.
  * @param x X-Coordinate in the theater.
  * @param y Y-Coordinate in the theater.
  *
  * @see Glyph
  * @see Theater 
  *
  */
  public Creation(Glyph g, Theater t, double x, double y) {
    super(new CreationExAct(g,t,x,y), "Creation");
    // Registering at construction reserves the ID for later serialization.
    ht.put(creaID(),this);
  }

  /**
  * Creates a new <B>Creation</B> operation, given a glyph and a point in 2 dimensions.
  *
  * @param g A glyph we are about to assign to the Creation
  * @param t The theater in which the creation will take place
  * @param p The point which determines X and Y coordinates
  * @see Glyph
  * @see Theater
  * @see GPoint
  *
  */
  public Creation(Glyph g, Theater t, GPoint p) {
    super(new CreationExAct(g,t,p.x,p.y), "Creation");
    ht.put(creaID(),this);
  }

// ID
/**Returns a String containing the ID of the creation.
 */
  public String creaID() {
    // The ID is the current milliseconds followed by toString(), e.g. "<millis>Operation
    // Creation".
    id=new StringBuffer(String.valueOf(System.currentTimeMillis())).
        append(toString()).toString();
    // On a collision, counters 1 to 999 are inserted after the milliseconds, e.g.
    // "<millis>2Operation Creation".
    for (int i=1; ht.containsKey(id)&i<1000;i++)
      id=new StringBuffer(String.valueOf(System.currentTimeMillis())).
          append(i).append(toString()).toString();
    // Reached only when all 999 variants in the same millisecond are already taken.
    if (ht.containsKey(id))
      throw new RuntimeException("Couldn't allocate ID for Operation! Playing around with dates?");
    // Each call also overwrites the id field.
    return id;
  }

// ID2Op
  public static Creation getCreation(String ID) {
    // A null ID, written for an actor with no creation, resolves to null.
    if (ID==null) return null;
    return (Creation)readHt.get(ID);
  }

  /**Returns the glyph of the creation.
  */
  public Glyph getGlyph() {
    return ((CreationExAct)actor).glyph;
  }

  /**
    * Returns the theater of the creation.
    */
  public Theater getTheater() {
    return ((CreationExAct)actor).theater;
  }

  /**
    * Defines how the operation should be reconstructed after being serialized.
    */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // The old ID must be registered before creaID() replaces it, because ExecutionActor streams
      // hold the old ID.
      readHt.put(id,this);
      ht.put(creaID(),this);
  }

}
