/*
 * Waits for a set time when played in either direction, and does nothing when stepped.
 */
package anim.operations.exact;

import anim.actors.Msg;
import anim.glyphs.Theater;
import anim.operations.ExecutionActor;

public class PauseExAct extends ExecutionActor{

    double time;

    transient Theater theater;

    public PauseExAct(Theater th, double secs) {
        super(null, "Pause");
        // Stored as secs times 1000, so 0.5 becomes 500, and used as the timeout passed to accept.
        time = 1000*secs;
        }

    /**
     * Only the play methods wait; stepping does nothing and going back only marks the start.
     */
    public void advance() { }

    public void advanceOne() { }

    public void back() { atBegin = true; }

    public void backOne() { atBegin = true; }

    public void play(){
        Msg m = accept(time);
            // A non-null message ends the wait early and is requeued so that the caller still
            // receives it.
            if(m != null)
                requeue(m);
    }

    public void playOne(){
        play();
    }

    public void playRev(){
        play();
        atBegin = true;
    }

    public void playRevOne(){
        playRev();
    }

    public void resetState() { atBegin = true; }
    }
