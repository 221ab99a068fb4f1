package anim.tools;

/** The <code>Sequence</code> class is a linear object representation that
 * can be used freely within any collection of other objects. It has the interesting
 * property of belonging only to one <code>Sequence</code> at a time. Other properties
 * include being unaware of which object it is actually linked to.
 * <p>
 * To create and use a <code>Sequence</code> object, it is commonly supposed that:
 * <ul>
 * <li> the <code>Sequence</code> object is inherited by the objects to be
 * linked (the "glang").
 * <li> other objects (the "message board") access linked glangs through
 * pointers to <code>Sequence.Link</code>, which is a contained class that should
 * be passed from one object to another.
 * <li> when a glang is not linked, it should be put in a special container
 * which is again a particular class of <code>Sequence</code>.
 * </ul>
 */
public class Sequence {
    Link last;  // this way, first.ownerSeq=this= last.ownerSeq
    Link first;

    public Sequence() {
        // first and last are sentinels owned by this sequence. They are never returned by first(),
        // last(), next() or prev().
        last = new Link();
        first = new Link();

        first.next = last;
        last.prev = first;
        // The sentinels' outer pointers stay null. Emptiness is first.next == last.
        last.next = first.prev = null;
        last.ownerSeq = first.ownerSeq = this;
    }

    /**
     * Add a new glang link just after the indicated link.
     * @param in the reference <code>Sequence.Link</code> (the previous element)
     * @param me the <code>Sequence.Link</code> to insert after <code>in</code>
     */
    public final void add(Link in,Link me)
    {
        // The reference may be a sentinel, which push relies on. The new link must be free, so a
        // link belongs to at most one sequence.
        if (in.ownerSeq != this)
            fatalError("Reference glyph doesn't belong to this sequence");
        if (me.ownerSeq != null)
            fatalError("Added glyph belongs to another sequence");

        // The argument order is (new, previous, next).
        insert(me,in,in.next);
    }

    /**
     * Signal fatal error and stop.
     * @param msg error message
     */
    public static void fatalError(String msg)
    {
        // Error is unchecked and not meant to be caught by ordinary handlers.
        throw new Error(msg);
    }

    /**
     * Return the first link in the sequence.
     * @return the first link in the sequence
     */
    public final Link first()
    {
        // Returns null for an empty sequence instead of the sentinel.
        return (first.next == last) ? null : first.next;
    }

    /**
     * Insert a new glang link just before the indicated link.
     * @param in the reference <code>Sequence.Link</code> (the next element)
     * @param me the <code>Sequence.Link</code> to insert before <code>in</code>
     */
    public final void insert(Link in,Link me)
    {

        // put relies on the last sentinel passing this check.
        if (in.ownerSeq != this)
            fatalError("Reference glyph doesn't belong to this sequence");
        if (me.ownerSeq != null)
            fatalError("Added glyph belongs to another sequence");

        insert(me,in.prev,in);
    }

    /**
     * No ownership checks are done here, so callers must validate both links first.
     */
    final void insert(Link me,Link in,Link nxt)
    {
        nxt.prev = me;
        me.next = nxt;
        in.next = me;
        me.prev = in;

        me.ownerSeq = this;
    }

    /**
     * Check if the <code>Sequence</code>is empty.
     * @return <code>true</code> if empty, <code>false</code> otherwise
     */
    public final boolean isEmpty()
    {
        return first.next == last;
    }

    /**
     * Return the last link in the sequence.
     * @return the last link in the sequence
     */
    public final Link last()
    {
        // Returns null for an empty sequence instead of the sentinel.
        return (last.prev == first) ? null : last.prev;
    }

    /**
     * Add a new glyph link at the beginning of the sequence.
     * @param me <code>Sequence.Link</code> to add at the beginning
     */
    public final void push(Link me)
    {
        // Adding after the first sentinel puts the link at the front.
        add(first,me);
    }

    /**
     * Add a new glyph link at the end of the sequence.
     * @param me <code>Sequence.Link</code> to add at the end
     */
    public final void put(Link me)
    {
        // Inserting before the last sentinel puts the link at the end.
        insert(last,me);
    }

    /**
     * Remove a link from the sequence.
     * @param it <code>Sequence.Link</code> to remove from this sequence
     */
    public final void remove(Link it)
    {
        if (it.ownerSeq != this)
            fatalError("Link doesn't belong to this sequence");

        Link in = it.prev;
        Link out = it.next;

        in.next = out;
        out.prev = in;

        // Only ownerSeq is cleared, which frees the link for another sequence. Its prev and next
        // still point into this one.
        it.ownerSeq = null;
    }

    /**
     * A fully embedded class that provides the effect of back sequence interfaces.
     * A <code>Link</code> is an element of a sequential list (see the objects
     * requiring a sequential unfixed number representation, for example text items).
     */
    public static class Link {

        Link prev;
        Link next;
        Sequence ownerSeq = null;

        /**
         * Return the next link after the current or <code>null</code>
         * if this link is the last.
         * @return the next link (or null if last)
         */
        public final Link next()
        {
            // The link must be in a sequence, otherwise ownerSeq is null. The end sentinel is
            // reported as null.
            return (this.next == this.ownerSeq.last) ? null : this.next;
        }

        /**
         * Return the owner sequence of this link.
         * @return the owner of this link.
         */
        public final Sequence owner()
        {
            return this.ownerSeq;
        }

        /**
         * Return the previous link before the current or <code>null</code>
         * if this link is the first.
         * @return the previous link (or null if first)
         */
        public final Link prev()
        {
            // The link must be in a sequence. The front sentinel is reported as null.
            return (this.prev == this.ownerSeq.first) ? null : this.prev;
        }
    }

}
