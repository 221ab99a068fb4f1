/*
 * A circular singly linked ring in which a lone link points to itself; delete and deleteNext reset
 * the removed link to that self-loop.
 */
package anim.actors;

public class Link
{
	private Link nextLink = this;
	
	void delete(Link to_delete)
	{
		Link prev = findPrevious(to_delete);
		
		if (prev == null)
			throw new LinkNotFoundException();
		
		prev.nextLink = to_delete.nextLink;
		to_delete.nextLink = to_delete;
	}
	
	void deleteNext()
	{
		Link to_delete = nextLink;
		
		nextLink = to_delete.nextLink;
		
		to_delete.nextLink = to_delete;		
	}
	
	Link findPrevious(Link target)
	{
		Link cur = this;
		
		do
		{
			Link next = cur.succ();
			
			if (next == target)
				return cur;
				
			cur = next;
		}
		while (cur != this);
		
		return null;		
	}
	
	/**
	 * Splices other's ring in right after this link; a lone link lands immediately after this.
	 * Does nothing if other is already in this ring.
	 */
	void join(Link other)
	{
		if (findPrevious(other) == null)
		{
			Link other_prev = other.nextLink;
			other.nextLink = nextLink;
			nextLink = other_prev;
		}
	}
	
	/**
	 * Counts this link and every other member of its ring, so a lone link gives 1.
	 */
	int length()
	{
		int r = 1;
		Link aux = nextLink;
		
		while (aux != this)
		{
			aux = aux.succ();
			r++;
		}
		
		return r;
	}
	
	Link succ()
	{
		return nextLink;
	}
}
