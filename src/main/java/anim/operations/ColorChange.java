package anim.operations;

import anim.glyphs.GColor;
import anim.operations.exact.ColorChangeExAct;

/** A basic operation representing something that will change its color.
 */
public class ColorChange extends Operation {

  /**
  * Builds a new color change, given a creation operation and a resulting
  * color.
  *
  * @see Creation
  * @see GColor 
  *
  */
  public ColorChange(Creation cre, GColor newColor) {
    // Both colors are newColor, so the operation starts and ends on the same color.
    super(new ColorChangeExAct(cre, newColor, newColor), "ColorChange");
  }

  /**
  * Builds a new color change, given a creation operation, an initial color
  * and a final color.
  *
  * @see Creation
  * @see GColor 
  *
  */
  public ColorChange(Creation cre, GColor initialColor, GColor finalColor) {
     // The glyph goes from initialColor to finalColor.
     super(new ColorChangeExAct(cre, initialColor, finalColor), "ColorChange");
  }

} // End of Class ColorChange
