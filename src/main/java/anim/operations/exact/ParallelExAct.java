/*
 * Runs all child operations at once. action posts the same command to each child's actor, then
 * waits for a DONE reply from every one before returning. notDone tracks the children still
 * running and is shared with pause, which calls PAUSE on each of them. stop instead sends STOP to
 * every child in list order, waiting on each call, and then marks the group as being at its start.
 */
package anim.operations.exact;

import anim.actors.Actor;
import anim.actors.Msg;
import anim.actors.Symbol;
import anim.operations.ExecutionActor;
import anim.operations.Operation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.Vector;

public class ParallelExAct extends AnimationExAct{

    /**
     * Transient, so readObject rebuilds it empty after deserialization; otherwise it would be
     * null.
     */
    private transient Vector notDone = new Vector();

    public ParallelExAct() {
        super("ParallelExAct");
    }

    public void action(Symbol s, boolean backwards) {
        Iterator i = operationList.iterator();
        // Cleared first so that children left over from an interrupted earlier run are not waited
        // on again.
        notDone.clear();
        Operation op;
        while (i.hasNext()) {
            op = (Operation) i.next();
            op.actor.post(new Msg(s));
            notDone.add(op);
            }
        while(!notDone.isEmpty()) {
            Msg msg = accept();
            // A message other than DONE ends the wait and is requeued for the caller; the
            // unfinished children stay in notDone, where pause can still reach them.
            if(msg.getSym() != ExecutionActor.DONE) {
                requeue(msg);
                return;
            }
        boolean found = false;
        Actor sender = msg.getSenderActor();
        // Replies are matched to children by actor; a DONE from an actor not in notDone is only
        // reported on standard output.
        for(int j=0; j < notDone.size(); j++) {
            if (((Operation) notDone.get(j)).actor == sender) {
                notDone.remove(notDone.get(j));
                found = true;
                }
            }
            if (! found)
                System.out.println
                    ("ParallelExAct.action(): unexpected Msg, sender = "
                    +sender);
            }
        // Only backward commands set atBegin; forward ones leave it as it was.
        if(backwards) atBegin = true;
        }

    public void advance() {
        action(ExecutionActor.ADVANCE, false);
        }

    public void advanceOne() {
        action(ExecutionActor.ADVANCE, false);
        }

    public void back() {
        action(ExecutionActor.BACK, true);
        }

    public void backOne() {
        action(ExecutionActor.BACK, true);
        }

    public void pause() {
        Operation op;
        while (!notDone.isEmpty()) {
            op = (Operation) notDone.get(0);
            op.actor.call(new Msg (ExecutionActor.PAUSE));
            notDone.remove(op);
            }
        }

    public void play() {
        action(ExecutionActor.PLAY, false);
        }

    public void playOne() {
        action(ExecutionActor.PLAY, false);
        }

    public void playRev() {
        action(ExecutionActor.PLAYREV, true);
        }

    public void playRevOne() {
        action(ExecutionActor.PLAYREV, true);
        }

    private void readObject(ObjectInputStream s)
        throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        notDone = new Vector();
        }

    public void stop() {
        Operation op;
        notDone = new Vector(operationList);
        while (!notDone.isEmpty()) {
            op = (Operation) notDone.get(0);
            op.actor.call(new Msg (ExecutionActor.STOP));
            notDone.remove(op);
            }
        atBegin = true;
        }
    }
