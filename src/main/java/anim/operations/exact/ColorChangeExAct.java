/*
 * Switches a created glyph's foreground and background colours to a new pair and can switch them
 * back. Every forward method sets the new pair at once, and every backward or reset method
 * restores the old pair, with no timed transition.
 */
package anim.operations.exact;

import anim.glyphs.GColor;
import anim.operations.Creation;
import anim.operations.ExecutionActor;

public class ColorChangeExAct extends ExecutionActor{

    /**
     * Read when the object is built, after the superclass constructor has run, so back restores
     * these colours rather than the ones the glyph had when advance ran.
     */
    GColor oldFgColor = creation.getGlyph().fgColor();
    GColor oldBgColor = creation.getGlyph().bgColor();
    GColor newFgColor;
    GColor newBgColor;

    public ColorChangeExAct(Creation c, GColor fgc, GColor bgc) {
        super(c, "ColorChangeExAct");
        newFgColor = new GColor(fgc);
        newBgColor = new GColor(bgc);
        }

    public void advance() {
        creation.getGlyph().setFgColor(newFgColor);
        creation.getGlyph().setBgColor(newBgColor);
    }

    public void advanceOne() {
        advance();
        }

    public void back() {
        creation.getGlyph().setFgColor(oldFgColor);
        creation.getGlyph().setBgColor(oldBgColor);
        atBegin = true;
        }

    public void backOne(){
        back();
        }

    public void play(){
        advance();
    }

    public void playOne(){
        advance();
    }

    public void playRev(){
        back();
    }

    public void playRevOne(){
        back();
    }

    public void resetState() {
        back();
        }
    }
