/*
 * A FIFO of messages kept in a Link ring around a sentinel whose symbol is null. lastMsg is the
 * tail and equals the sentinel when the queue is empty. put appends after the tail and push
 * inserts at the front. get removes the first message, or the first whose symbol is in a set, and
 * keeps lastMsg and each message's msgQueue marker in step.
 */
package anim.actors;

public class MsgQueue
{
	private Msg firstMsg = new Msg(null);
	private Msg lastMsg = firstMsg;
	
	public Msg get()
	{
		Msg r = (Msg)firstMsg.succ();
		
		if (r == firstMsg)
			return null;
			
		firstMsg.deleteNext();
			
		if (r == lastMsg)
			lastMsg = firstMsg;

		r.msgQueue = null;
		return r;
	}
	
	public Msg get(SymbolSet symSet)
	{
		if (symSet == null)
			return get();
			
		Msg cur = firstMsg;
		Msg r = (Msg)firstMsg.succ();
		
		// cur trails r so the match can be unlinked with deleteNext and the tail moved back to
		// cur.
		while (r != firstMsg && !symSet.contains(r.getSym()))
		{
			cur = r;
			r = (Msg)r.succ();
		}
		
		if (r == firstMsg)
			return null;
			
		cur.deleteNext();
			
		if (r == lastMsg)
			lastMsg = cur;

		r.msgQueue = null;
		return r;
	}
	
	public boolean isEmpty()
	{
		return lastMsg == firstMsg;	
	}
	
	public int length()
	{
		// Subtracts the sentinel, so an empty queue gives 0.
		return firstMsg.length() - 1;
	}
	
	public void push(Msg msg)
	{
	if (msg.msgQueue != null)
		Actor.throwError("MsgQueue.put", Actor.getCurrentActor(),
			"msg already queued");

        firstMsg.join(msg);
		if (lastMsg == firstMsg)
			lastMsg = msg;
		msg.msgQueue = this;
	}
	
	public void put(Msg msg)
	{
		if (msg.msgQueue != null)
			Actor.throwError("MsgQueue.put", Actor.getCurrentActor(),
				"msg already queued");
		
		lastMsg.join(msg);
		lastMsg = (Msg)lastMsg.succ();
		msg.msgQueue = this;
	}
}
