/*
 * Abstract glyph that holds child glyphs in a Sequence. Each child is wrapped in a PeerGlyph link,
 * and the child's peer field points back at that link. Membership is checked by comparing
 * pg.owner() with this seq, so a glyph belongs to at most one structure. Every reordering, removal
 * or replacement ends with touch, and subclasses decide how paint walks the children.
 */
package anim.glyphs;

import anim.tools.Sequence;

  public
  abstract
  class Struct extends Glyph
  {
  	/**
  	 * Sequence link for one child; its constructor refuses a glyph that already has a peer and
  	 * otherwise claims the glyph.
  	 */
  	static
  	class PeerGlyph extends Sequence.Link
    {
      Glyph glyph;
      PeerGlyph(Glyph glyph)
      {
        this.glyph = glyph;
        if(glyph.peer!=null)
  			Glyph.fatalError("The glyph belong to another structure");      
        glyph.peer = this;	  
  	  }
      
      /**
       * Does nothing in this class, so a child's touch stops at its link.
       */
      void touch()
      { 
      }
    }

  	static
  	class StructSequence extends Sequence
    { 
      /**
       * Lets code that holds only the sequence reach the Struct that owns it.
       */
      private final Struct owner;
      StructSequence(Struct owner)
      {
        this.owner = owner; 
      }

      final Struct structOwner()
      {
      	return owner;
      }
    }

  	StructSequence seq;
  
    public
    Struct()
  	{
  		seq = new StructSequence(this);  	
  	}
  
    public Glyph first()
  	{
  	  if(seq.isEmpty())
  	    Glyph.fatalError("The structure is empty");
  	  return ((PeerGlyph)seq.first()).glyph;    
  	}
  
    public Glyph last()
  	{
  	  if(seq.isEmpty())
  		Glyph.fatalError("The structure is empty");
  	  return ((PeerGlyph)seq.last()).glyph;
  	}
  
  	public void lower(Glyph glyph)
  	{
   	  PeerGlyph pg = glyph.peer;
  	  // The peer must be linked into this seq; a glyph with no peer, or one held by another
  	  // structure, is a fatal error.
  	  if(pg == null || pg.owner() != seq)
  		Glyph.fatalError("The glyph doesn't belong to this structure");
  	  // Removing and then putting the link moves the glyph to the end of the sequence; raise uses
  	  // push to move it the other way.
  	  seq.remove(pg);
  	  seq.put(pg);
  	  touch();
  	}
  
  	public void moveAfter(Glyph glyph, Glyph left)
  	{
  	  PeerGlyph pg = glyph.peer;
  	  if(pg == null || pg.owner() != seq)
  		Glyph.fatalError("The glyph doesn't belong to this structure");
  	  PeerGlyph lf = left.peer;
  	  if(lf == null || lf.owner() != seq)
  		Glyph.fatalError("The reference glyph doesn't belong to this structure");
  	  // pg is unlinked before it is re-linked, so it sits in the sequence only once.
  	  seq.remove(pg);
  	  seq.add(lf,pg);
  	  touch();
  	}
  
  	public void moveBefore(Glyph glyph, Glyph right)
  	{
      PeerGlyph pg = glyph.peer;
      if(pg == null || pg.owner() != seq)
  		Glyph.fatalError("The glyph doesn't belong to this structure");
  	  PeerGlyph rt = right.peer;
  	  if(rt == null || rt.owner() != seq)
        Glyph.fatalError("The reference glyph doesn't belong to this structure");
  	  seq.remove(pg);
  	  seq.insert(rt,pg);
  	  touch();
  	}
  
  	public abstract
  	void paint(Painter painter);
  
  	public void raise(Glyph glyph)
  	{
  	  PeerGlyph pg = glyph.peer;
  	  if(pg == null || pg.owner() != seq)
  		Glyph.fatalError("The glyph doesn't belong to this structure");
  	  seq.remove(pg);
  	  seq.push(pg);
  	  touch();
  	}
  
  	public void remove(Glyph glyph)
  	{
  	  PeerGlyph pg = glyph.peer;
  	  if(pg == null || pg.owner() != seq)
  		Glyph.fatalError("The glyph doesn't belong to this structure");
  	  seq.remove(pg);
  	  // Clearing peer lets the glyph join another structure later.
  	  glyph.peer = null;
  	  touch();
  	}
  
  	public void removeAll()
  	{
  	  PeerGlyph pg = (PeerGlyph) seq.first();  
  	  while(pg!=null)
  	  {
        // The next link is read before pg is removed, so the walk doesn't depend on pg's links
        // after removal.
        PeerGlyph npg = (PeerGlyph) pg.next();
		seq.remove(pg);
		// Each child is released, just as remove releases one, so each can be added elsewhere.
		pg.glyph.peer = null;
		pg = npg;  	    
  	  }
  	  touch();
  	}
  
  	public void replace(Glyph old, Glyph replace)
  	{
  	  PeerGlyph pg = old.peer;
  	  if(pg == null || pg.owner() != seq)
  		Glyph.fatalError("The glyph doesn't belong to this structure");
  	  if(replace.peer!=null)
  		Glyph.fatalError("The added glyph belong to another structure");
			
  	  // The existing link is reused, so the new glyph takes the old one's place in the order, and
  	  // the old glyph leaves with a null peer.
  	  pg.glyph     = replace;
  	  replace.peer = pg;
  	  old.peer     = null;
  
  	  touch();
  	  // The replacement is touched too, reporting its change through the link it now shares.
  	  replace.touch();
  	}
  
  }
