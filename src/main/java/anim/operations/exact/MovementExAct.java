/*
 * Moves a glyph across its theater from a begin point to a finish point over a set time, redrawing
 * on each PAINT message. advance and back jump straight to one end. play steps the glyph by the
 * time passed since the last paint, and the reverse plays run the same loop from finish to begin.
 * PCurrent holds the position between calls, so an interrupted play resumes from there with the
 * remaining time scaled to match.
 */
package anim.operations.exact;

import anim.actors.Actor;
import anim.actors.Msg;
import anim.glyphs.GPoint;
import anim.operations.Creation;
import anim.operations.ExecutionActor;

public class MovementExAct extends ExecutionActor{

    GPoint PBegin, PFinish;
    GPoint PCurrent;

    double length;
    double now;
    double lastPaint;

    public MovementExAct(Creation c, double t, GPoint begin, GPoint finish){
        super(c, "MovementExAct");
        // Scaled by 1000 and compared against differences of Actor.time(), so t = 2 gives 2000.
        length = 1000*t;
        PCurrent = new GPoint(begin);
        PBegin   = new GPoint(begin);
        PFinish  = new GPoint(finish);
        }

    public void advance(){
        PCurrent.x  = PFinish.x;
        PCurrent.y  = PFinish.y;
        creation.getTheater().moveTo
            (creation.getGlyph(), PCurrent.x, PCurrent.y);
    }

    public void advanceOne(){
        advance();
    }

    public void back(){
        PCurrent.x = (PBegin.x);
        PCurrent.y = (PBegin.y);
        creation.getTheater().moveTo
            (creation.getGlyph(), PCurrent.x, PCurrent.y);
        atBegin = true;
    }

    public void backOne(){
        back();
    }

    public void play(){
        play(PBegin, PFinish);
    }

    public void play(GPoint begin, GPoint finish){
        double msecs = length;
        // When resuming, the time left is scaled by the distance still to go along the axis that
        // has moved more. With length 2000, begin.y 0, finish.y 50 and current y 10, msecs =
        // 2000*(1-0.2) = 1600.
        double dx = PCurrent.x - begin.x;
        double dy = PCurrent.y - begin.y;
        if((dx != 0) || (dy != 0)) {
            if (Math.abs(dx) > Math.abs(dy))
                msecs = length*(1 - dx/(finish.x - begin.x));
            else
                msecs = length*(1 - dy/(finish.y - begin.y));
            if(msecs < 0) msecs = -msecs;
            }
        lastPaint = Actor.time();
        // Subscribing and enabling PAINT before the loop lets accept deliver one message per
        // frame; cancel after the loop ends the subscription.
        creation.getTheater().subscribe(true);
        enable(ExecutionActor.PAINT);
        while (msecs > 0) {
            Msg msg = accept();
            if (msg.getSym() != ExecutionActor.PAINT) {
                // Any other message halts the movement where it is and is handed back for the
                // caller to handle, while PCurrent keeps the partial position for the next play.
                requeue(msg);
                return;
                }
            now = Actor.time();
            double dt = now - lastPaint;
            // Capping dt at msecs makes the last step cover the whole remaining distance, so the
            // glyph ends exactly on finish.
            if (dt > msecs) dt = msecs;
            lastPaint = now;

            // Move (incrementally):
            PCurrent.x += ((finish.x - PCurrent.x)*dt)/msecs;
            PCurrent.y += ((finish.y - PCurrent.y)*dt)/msecs;
            creation.getTheater().moveTo
                (creation.getGlyph(), PCurrent.x, PCurrent.y);
            msecs -= dt;
            }
        creation.getTheater().cancel();
    }

    public void playOne(){
        play(PBegin, PFinish);
    }

    public void playRev(){
        play(PFinish, PBegin);
        // Counts as at the start only when the reverse play actually reached begin; an interrupted
        // one leaves atBegin unchanged.
        if((PCurrent.x == PBegin.x) && (PCurrent.y == PBegin.y))
            atBegin = true;
    }

    public void playRevOne(){
        play(PFinish, PBegin);
        if((PCurrent.x == PBegin.x) && (PCurrent.y == PBegin.y))
            atBegin = true;
    }

    public void resetState(){
        PCurrent.x = (PBegin.x);
        PCurrent.y = (PBegin.y);
        creation.getTheater().moveTo
            (creation.getGlyph(), PCurrent.x, PCurrent.y);
        atBegin = true;
    }

    public void setFinish(GPoint o) {
        }

    /**
     * Index 0 edits begin and 1 edits finish; any other index is ignored, and the glyph is not
     * moved.
     */
    public void setXY(int n, double x, double y) {
        if(n == 0) {
            PBegin.x  = x;
            PBegin.y  = y;
            }
        else if(n == 1) {
            PFinish.x = x;
            PFinish.y = y;
            }
        }
    }
