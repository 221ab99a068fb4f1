/*
 * Base class for everything that can be painted. Each Control and path method throws
 * NotSupportedException unless a subclass overrides it, and paint is abstract. The peer field
 * links a glyph to the Struct that holds it, and touch uses that link to report changes.
 */
package anim.glyphs;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;

  public
  abstract
  class Glyph implements Control, Serializable
  {
  	/**
  	 * Set by the Struct.PeerGlyph constructor and cleared by Struct's remove, removeAll and
  	 * replace; a non-null peer makes another structure refuse the glyph.
  	 */
  	Struct.PeerGlyph peer;
  
  	public GColor bgColor() 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	/**
  	 * Always throws GlyphException, so code after a call to it doesn't run.
  	 */
  	public static final void fatalError(String s) 
  	{ 
  		throw new GlyphException(s);
  	}
  	
  	public GColor fgColor() 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public double getX(int i) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public double getY(int i) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	protected boolean hit(Rectangle rect, Theater theater) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void insertBefore(int i, double x, double y) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public abstract void paint(Painter painter);
  
  	public void push(double x, double y) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void put(double x, double y) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void remove(int i) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void removeAll() 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void setBgColor(Color c) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void setFgColor(Color c) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public void setXY(int i, double x, double y) 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	public int size() 
  	{ 
  		throw new NotSupportedException(); 
  	}
  	
  	/**
  	 * Subclasses call this after each change that affects drawing; a glyph outside any structure
  	 * does nothing.
  	 */
  	protected void touch()
  	{
  		if(peer!=null)
  			peer.touch();
  		// Do nothing when the glyph isn't in a structure
  	}
  }
