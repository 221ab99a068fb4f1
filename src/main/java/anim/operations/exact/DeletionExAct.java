/*
 * Undoes a creation by running it in reverse. Each forward method calls the creation's back, which
 * takes its glyph off the stage. Each backward method calls the creation's advance to put the
 * glyph back, then marks this action as being at its start.
 */
package anim.operations.exact;

import anim.operations.Creation;
import anim.operations.ExecutionActor;

public class DeletionExAct extends ExecutionActor{

    public DeletionExAct(Creation c) {
        super(c, "Deletion");
        }

    public void advance() {
        creation.back();
        }

    public void advanceOne() {
        creation.back();
        }

    public void back() {
        creation.advance();
        atBegin = true;
        }

    public void backOne() {
        creation.advance();
        atBegin = true;
        }

    public void play() {
        creation.back();
        }

    public void playOne() {
        creation.back();
        }

    public void playRev() {
        creation.advance();
        atBegin = true;
        }

    public void playRevOne() {
        creation.advance();
        atBegin = true;
        }

    /**
     * Resetting brings the glyph back if this deletion has run, the same as back.
     */
    public void resetState() {
        if (!atBegin) creation.advance();
        atBegin = true;
        }
    }
