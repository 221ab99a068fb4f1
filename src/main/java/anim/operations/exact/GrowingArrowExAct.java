/*
 * Animates point 0 of a glyph from a begin point to a finish point over a set time, updating it on
 * each PAINT message. advance and back jump straight to finish or begin. play moves the point in
 * steps sized by the time since the last paint, and the reverse plays run the same loop with begin
 * and finish swapped. PCurrent keeps the position between calls, so a play cut short by another
 * message resumes from where it stopped.
 */
package anim.operations.exact;

import anim.actors.Actor;
import anim.actors.Msg;
import anim.glyphs.GPoint;
import anim.operations.Creation;
import anim.operations.ExecutionActor;

public class GrowingArrowExAct extends ExecutionActor{

    GPoint PBegin, PFinish;
    GPoint PCurrent;

    double length;
    double now;
    double lastPaint;

    public GrowingArrowExAct
        (Creation c, double t, GPoint begin, GPoint finish) {
        super(c, "GrowingArrowExAct");
        // Scaled by 1000 and compared against differences of Actor.time(), so t = 1.5 gives 1500.
        length = 1000*t;
        PCurrent = new GPoint(begin);
        PBegin   = new GPoint(begin);
        PFinish  = new GPoint(finish);
        }

    public void advance() {
        PCurrent.x = PFinish.x;
        PCurrent.y = PFinish.y;
        creation.getGlyph().setXY(0, PCurrent.x, PCurrent.y);
        }

    public void advanceOne(){
        advance();
    }

    public void back(){
        PCurrent.x = (PBegin.x);
        PCurrent.y = (PBegin.y);
        creation.getGlyph().setXY(0, PCurrent.x, PCurrent.y);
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
        // has moved more. With length 1000, begin.x 0, finish.x 100 and current x 40, msecs =
        // 1000*(1-0.4) = 600.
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
                // Any other message halts the animation where it is and is handed back for the
                // caller to handle, while PCurrent keeps the partial position for the next play.
                requeue(msg);
                return;
                }
            now = Actor.time();
            double dt = now - lastPaint;
            // Capping dt at msecs makes the last step cover the whole remaining distance, so the
            // point ends exactly on finish.
            if (dt > msecs) dt = msecs;
            lastPaint = now;

            // Move (incrementally):
            PCurrent.x += ((finish.x - PCurrent.x)*dt)/msecs;
            PCurrent.y += ((finish.y - PCurrent.y)*dt)/msecs;
            creation.getGlyph().setXY(0, PCurrent.x, PCurrent.y);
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
        creation.getGlyph().setXY(0, PCurrent.x, PCurrent.y);
        atBegin = true;
    }

    public void setFinish(GPoint finish){
        }

    /**
     * Index 0 edits begin and 1 edits finish; any other index is ignored, and PCurrent is not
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
