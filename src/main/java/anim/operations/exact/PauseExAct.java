package anim.operations.exact;

import anim.actors.Msg;
import anim.glyphs.Theater;
import anim.operations.ExecutionActor;

public class PauseExAct extends ExecutionActor{

    double time;

    transient Theater theater;

    public PauseExAct(Theater th, double secs) {
        super(null, "Pause");
        // secs is converted to milliseconds: 0.5 gives 500.
        time = 1000*secs;
        }

    /**
     * Only the play methods wait; stepping and going back do nothing.
     */
    public void advance() { }

    public void advanceOne() { }

    public void back() { }

    public void backOne() { }

    public void play(){
        // A null result means the full time passed. Any message that arrives first ends the pause
        // early and is requeued for the caller.
        Msg m = accept(time);
            if(m != null)
                requeue(m);
    }

    public void playOne(){
        play();
    }

    public void playRev(){
        play();
    }

    public void playRevOne(){
        play();
    }

    public void resetState() { }
    }
