package anim.actors;

import java.util.Hashtable;

/**
 * A set kept as a Hashtable that maps each element to itself, so adding an element twice leaves
 * one entry.
 */
public class Set extends Hashtable
{

    public Set ()
    {
    }


    /**
     * Constructs a new set and adds <code>obj</code> to it.
     */
    public Set (Object obj)
    {
	// adds obj.
	add (obj);
    }

    /**
     * Adds an object.
     */
    public void add (Object obj)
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
    public boolean contains (Object obj)
    {
	return containsKey (obj);
    }

}
