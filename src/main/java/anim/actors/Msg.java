/*
 * A message is itself a ring link, so a queue holds messages directly. msgQueue marks the queue
 * holding it. replyActor, set by call and cleared by post, decides whether reply wakes a waiting
 * caller.
 */
package anim.actors;

public class Msg extends Link
{
	MsgQueue msgQueue = null;        
	Symbol sym;

	Actor senderActor;
	Actor replyActor; // receptor Actor  

	public Msg()
	{
		this(Actor.DEFAULT);
	}

	public Msg(Symbol sym)
	{
		super();
		this.sym = sym;
	}

	public Actor getReplyActor()
	{
		return replyActor;
	}

	public Actor getSenderActor()
	{
		return senderActor;
	}

	public Symbol getSym()
	{
		return sym;
	}

	public boolean isQueued()
	{
		return msgQueue != null;
	}
	
	public void reply()
	{
		Actor reply = getReplyActor();
		
		if (reply != null)
			reply.replyThis();
	}

	public void setReplyActor(Actor ra)
	{
		replyActor = ra;
	}

	public void setSenderActor(Actor sa)
	{
		senderActor = sa;
	}
	
	public void setSym(Symbol s)
	{
		sym = s;
	}
}
