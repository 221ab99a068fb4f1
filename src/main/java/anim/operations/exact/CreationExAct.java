/*
 * Places a glyph on a theater at fixed coordinates when run forward, and takes it off when run
 * back. Each forward entry point goes through advance, and each backward one, plus resetState and
 * stop, goes through back. Both throw NotDefinedException if no theater is set, which is the case
 * after deserialization because the field is transient.
 */
package anim.operations.exact;

import anim.glyphs.Glyph;
import anim.glyphs.Theater;
import anim.operations.ExecutionActor;
import anim.operations.NotDefinedException;

public class CreationExAct extends ExecutionActor{

    public Glyph glyph;

    public transient Theater theater;

    double X, Y;

    public CreationExAct(Glyph g, Theater th, double x, double y) {
        super(null, "CreationExAct");
        glyph = g;
        theater = th;
        X = x;
        Y = y;
        atBegin = true;
        }

    public void advance(){
        if (theater == null) {
            throw new NotDefinedException(
                "anim.operations.exact.CreationExAct.theater");
            }
        theater.put(glyph, X, Y);
        }

    public void advanceOne(){
        advance();
    }

    public void back(){
        if (theater == null) {
            throw new NotDefinedException(
                "anim.operations.exact.CreationExAct.theater");
            }
        // Removal is skipped while atBegin is true, and the constructor sets it true, so a fresh
        // action does not remove a glyph it has not placed.
        if(! atBegin) theater.remove(glyph);
        atBegin = true;
    }

    public void backOne(){
        back();
    }

    public void play() {
        advance();
    }

    public void playOne(){
        advance();
    }

    public void playRev() {
        back();
    }

    public void playRevOne(){
        back();
    }

    public void resetState() {
        back();
        }

    public void setTheater(Theater th) {
        theater = th;
        }

    public void stop(){
        back();
        }
    }
