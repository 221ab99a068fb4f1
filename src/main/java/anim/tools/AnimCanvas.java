package anim.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The <code>AnimCanvas</code> class is the rendering engine of the animation system.
 * Each graphical animation should instantiate a sub-class of this class overidding
 * <code>advance()</code> and <code>draw()</code>.
 * <code>advance()</code> causes the viewing elements of the animation to move
 * or what ever transformation is intended (changing colors for example).
 * <code>draw()</code> draw the viewing elements anew. The canvas should be centered
 * at (0,0) and change coordinates according to preference, see <code>main()</code>
 * method in <code>AnimTest</code> class.
 * <p>
 * Usually, this canvas will be extended by an animator applet.
 */
public abstract
class AnimCanvas
extends java.awt.Canvas
{
  /**
   * Starting at -1 makes the first checkSize always see a change, which creates the buffer and
   * calls init().
   */
  int width = -1;
  int height = -1;
  Image buffImage = null;
  Dimension minSize;
  Dimension prefSize;
  Dimension maxSize;
  int repaintDelay;
  int maxStep; /* the maximum step size in msec */
  long lastPaintTime; /* measured in msecs */
  long frameCount = 0;
  boolean wasTouched = true; // true to force first re-draw
  boolean running = true;
  final static
  int TIMEERROR = 0; /* allowed deviation in time measure in msec */

  /**
   * Create an <code>AnimCanvas</code> with specified parameters.
   * @param delay number of msec to wait between successive repaint requests
   * @param maxstep the maximum time step in msec for <code>advance()</code> method
   * @param minwidth minimum preferred width of the canvas (for layout purposes)
   * @param minheight minimum preferred height of the canvas
   */
  public
  AnimCanvas(int delay,int maxstep,int minwidth,int minheight)
  {
    super();
    repaintDelay = delay;
    maxStep = maxstep;
    // The first advance step is measured from construction, capped at maxStep.
    lastPaintTime = System.currentTimeMillis();
    minSize = new Dimension(minwidth,minheight);
    // Preferred and maximum size share the minimum's Dimension object until a setter replaces
    // them.
    prefSize = minSize;
    maxSize = minSize;
  }

  /**
   * Make the viewing elements move. This method should be redefined by
   * extending classes. It is the means by which the motions of the
   * animation are defined. Real motions appear when the method <code>draw()</code>
   * is called at successive times. Maximum draw step size is given by the
   * <code>maxstep</code> parameter of the the canvas.
   * @param step the elapsed simulation time in msec from the last call
   * @see #draw, #maxStep
   */
  public abstract
  void advance(int step);

  /**
   * Re-check the size of the canvas and if it has changed, re-create
   * the intermediate buffered image
   */
  final
  void checkSize()
  {
    Dimension dim = getSize();
    if (dim.width == width && dim.height == height)
      return;
    // A new buffer starts blank, so the whole scene must be drawn again.
    wasTouched = true;
    width = dim.width;
    height = dim.height;
    // init() runs once, before any buffer exists, when getSize() is already valid.
    if (buffImage == null) // first time
      init();
    else // free previous buffer image
      buffImage.flush();
    buffImage = createImage(width,height);
  }

  /**
   * Draw the animation into the canvas when scene's viewing elements have
   * moved or the viewing area changed (e.g. repainting a window does not need).
   * For each call to this method two major actions should be performed:
   * <ol>
   * <li> erasing the previous drawings
   * <li> drawing (from scratch) the animation elements
   * </ol>
   * A good example of these actions can be found in the <code>Ball</code>
   * class of <code>BallMove</code> class.
   * @param aG a graphics that represent the buffered image to draw upon
   * @see BallMote.Ball
   */
  public abstract
  void draw(Graphics aG);

  /**
   * Return the number of all the frames drawn by this animation canvas
   * @return the number of frames drawn till now
   */
  public
  long frameCount()
  {
    return frameCount;
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public
  Dimension getMaximumSize()
  {
    return maxSize;
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public
  Dimension getMinimumSize()
  {
    return minSize;
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public
  Dimension getPreferredSize()
  {
    return prefSize;
  }

  /**
   * Return the number of milliseconds to wait before each scheduling repaint.
   */
  final public
  int getRepaintDelay()
  {
    return repaintDelay;
  }

  /**
   * Return the visible height of the animation canvas
   */
  public
  int height()
  {
    return height;
  }

  /**
   * Initialize animation. This method is called by <code>AnimCanvas</code>
   * (at the beginning of <code>paint</code>) the first time it detects the
   * canvas size, i.e. before the first buffered image is created.
   * At that time <code>getSize()</code> already returns the canvas size.
   * <p>
   * (See the example applet <code>Adaptable</code>)
   * @see BallMote.Adaptable
   */
  public abstract
  void init();

  /**
   * Redraw the contents of the canvas.
   */
  public final
  void paint(Graphics realg)
  {
    checkSize(); // catch size changes

    // advance motion
    if (running)
    {
      long now = System.currentTimeMillis();
      // This is real elapsed time since the previous paint. The int cast holds for gaps under
      // about 24 days.
      int step = (int)(now - lastPaintTime);
      // The cap slows the motion after a stall instead of letting it jump. For example, with
      // maxStep 100 a 250 ms gap advances only 100.
      if (step > maxStep)
      {
        System.out.println("AnimCanvas.paint: time exceeded= "+step);
        step = maxStep;
      }
      advance(step); // move
      // The clock is set to now even when the step was capped, so the lost time is dropped rather
      // than caught up.
      lastPaintTime = now;
      frameCount++;
    }

    // draw screen image
    if (wasTouched) // might be false even if running
    {
      // Cleared before draw(), so a touch made while drawing makes the next paint draw again.
      wasTouched = false;
      Graphics g = buffImage.getGraphics();
      // The buffer is cleared to the background first, because draw() must paint the scene from
      // scratch.
      g.setColor(getBackground());
      g.fillRect(0,0,width,height);
      g.setColor(Color.black);
      draw(g); // really draw the viewing elements
      g.dispose();
    }

    // The buffer is copied on every paint, even an untouched one, so window exposures are repaired
    // without calling draw().
    realg.drawImage(buffImage,0,0,this);

    // if running, wait for next paint
    if (running)
      repaint(repaintDelay); // don't hurry to repaint :-)
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public
  void setMaximumSize(int width,int height)
  {
    maxSize = new Dimension(width,height);
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public
  void setMinimumSize(int width,int height)
  {
    minSize = new Dimension(width,height);
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public
  void setPreferredSize(int width,int height)
  {
    prefSize = new Dimension(width,height);
  }

  /**
   * Set the number of milliseconds to wait before each successive repaint.
   */
  final public
  void setRepaintDelay(int delay)
  {
    repaintDelay = delay;
    // A repaint is scheduled even when stopped. It then redraws if touched, but neither advances
    // nor reschedules.
    repaint(repaintDelay);
  }

  /**
   * start the animation
   */
  final public
  void start()
  {
    if (running)
      return;
    running = true;
    // Restarting the clock keeps the paused interval from being passed to advance().
    lastPaintTime = System.currentTimeMillis();
    repaint(repaintDelay);
  }

  /**
   * Stop the animation. The advance phase will not be executed until a call
   * to <code>start()</code>
   */
  final public
  void stop()
  {
    // This only clears the flag. A pending repaint still runs once, and after that no further
    // repaint is scheduled.
    running = false;
  }

  /**
   * Notify the viewing engine that the contents of the canvas may have changed.
   * This method must be called by the <code>advance()</code> method each and every time
   * something moves that needs to be redrawn.
   * <p>
   * If overlapping of moving objects is such that any other object might be affected,
   * then it is more secure to call <code>touch()</code> (causing redrawing of the whole canvas).
   * Otherwise, if you are certain that changes affect only separate sectors of the
   * canvas, it is better to request re-execution of <code>draw()</code> only on the areas
   * that are touched (see <code>Ball</code> class). See the source of <code>Ball</code>'s
   * <code>draw()</code> to glimpse the secrets of efficient viewer updates.
   * @see BallMove.Ball#draw
   */
  public final
  void touch()
  {
    // Only the flag is set here, and the redraw happens on the next paint.
    wasTouched = true;
  }

  /**
   * Inhibit AWT to go to the constructor (since we are not a <code>Panel</code>)
   */
  public final
  void update(Graphics g)
  {
    // This skips AWT's default background clear before paint, since the buffer covers the whole
    // area.
    paint(g);
  }

  /**
   * Return the visible width of the animation canvas
   */
  public
  int width()
  {
    return width;
  }

}
