package anim.actors;

import java.util.Hashtable;

/** The class Symbol manage symbols. These identifiers can be used as tags to
    distinguish messages or as instance variables names.
    @see        anim.actors.Msg
 */
public class Symbol
{
  /**
   * Interned symbols, keyed by their name.
   */
  private static Hashtable symTable;

  /**
   * String associated to de Symbol.
   */
  String name;

  /**
   * Pre-calculated hashcode.
   */
  int  hashCodeCache;
  
  static 
  {
    symTable=new Hashtable(); 
  }
  
  
  Symbol(String name)
  {
    this.name = name;
    // Computed once from the name; equals is not overridden, so equal symbols must be the same
    // instance.
    hashCodeCache = name.hashCode();  
  }
  
  public int hashCode()
  {
    return hashCodeCache;
  }

  /**
   * Interning: equal tags always return the same Symbol, so symbols can be compared with ==.
   */
  public static Symbol make(String tag)
  {
    Symbol s = (Symbol)symTable.get(tag);
    if(s!=null) 
      {
	return s;
      }
    s = new Symbol(tag);
    symTable.put(tag,s);
    return s;
  }
  
  public String toString()
  {
    return name;
  }  
}
