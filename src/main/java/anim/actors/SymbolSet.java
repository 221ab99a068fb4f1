package anim.actors;

import java.util.Hashtable;

/**
 * Like Set, but only for Symbol elements; membership is by instance, which make keeps unique per
 * name.
 */
public class SymbolSet
    extends Hashtable
{
    public SymbolSet ()
    {
    }

    /**
     * Constructs a new set and adds <code>obj</code> to it.
     */
    public SymbolSet (Symbol obj)
    {
	// adds obj.
	add (obj);
    }

    /**
     * Adds an object.
     */
    public void add (Symbol obj)
    {
	// Hashtable rejects null keys, so adding null throws NullPointerException.
	put (obj, obj);
    }

    /**
     * Answers whether the set contains an object.
     *
     * @param obj   Object whose containement we want to know.
     * @return      True if <code>obj</code> is in the set.
     */
    public boolean contains (Symbol obj)
    {
	return containsKey (obj);
    }
}
