/*
 * Holds an ordered list of child operations that composite animations build on. Children can be
 * added at the front, at the end or at an index, then read, replaced or removed. Subclasses work
 * on operationList directly, while getList hands out a copy, so edits to the returned list leave
 * the stored order alone. setFather and setTheater pass a value to the children already in the
 * list, so children added later don't receive it from those calls.
 */
package anim.operations.exact;

import anim.actors.Msg;
import anim.glyphs.Theater;
import anim.operations.ExecutionActor;
import anim.operations.Operation;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class AnimationExAct extends ExecutionActor{

    /**
     * Backed by a Vector whose entries are cast to Operation when read, so only Operation objects
     * should go in.
     */
    protected List operationList;

    public transient Operation papa;

    Msg msg = null;

    public  AnimationExAct() {
        super("Anonymous AnimationExAct");
        operationList = new Vector();
        }

    public AnimationExAct(String s) {
        super(s);
        operationList = new Vector();
        }

    public void append(Operation animation) {
        operationList.add(animation);
    }

    public Operation get(int index) {
        return (Operation)operationList.get(index);
    }

    public List getList() {
        return new Vector(operationList);
    }

    public void insert(Operation animation) {
        operationList.add(0, animation);
    }

    public void insert(Operation animation, int n) {
        operationList.add(n, animation);
    }

    public ListIterator listIterator() {
        return operationList.listIterator();
    }

    /**
     * Starts the iterator past the last element, so hasPrevious and previous walk the list from
     * the end toward the front.
     */
    public ListIterator listIteratorBackwards() {
        return operationList.listIterator(operationList.size());
    }

    public void push(Operation animation) {
        insert(animation);
    }

    /**
     * Inserting at index size() appends, so put adds at the end while push adds at the front.
     */
    public void put(Operation animation) {
        insert(animation, operationList.size());
    }

    public void remove(Operation animation) {
        operationList.remove(animation);
    }

    /** Replaces the first operation, or adds it if the list is empty. */
    public void replace(Operation animation) {
        if (operationList.size() == 0) {
            operationList.add(animation);
            }
        else {
            operationList.set(0, animation);
            }
        }

    public void replace(Operation animation, int n) {
        operationList.set(n, animation);
        }

    /**
     * On an empty list the index is ignored, the operation is added and null is returned;
     * otherwise the displaced operation is returned.
     */
    public Operation set(int index, Operation animation) {
        if (operationList.size() == 0) {
            operationList.add(animation);
            return null;
            }
        return (Operation) operationList.set(index, animation);
    }

    public void setFather(Operation f) {
        papa = f;
        for(int i = 0; i < operationList.size(); i++) {
            ((Operation)operationList.get(i)).papa = f;
            }
        }

    public void setTheater(Theater theater) {
        for(int i = 0; i < operationList.size(); i++) {
            ((Operation)operationList.get(i)).setTheater(theater);
            }
        }

}
