/*
 * Unchecked error thrown when delete cannot find the link in this ring.
 */
package anim.actors;

public class LinkNotFoundException extends RuntimeException
{
	public LinkNotFoundException()
	{
	}
}
