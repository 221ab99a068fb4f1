package anim.glyphs;

import anim.actors.Actor;
import anim.actors.Registry;
import anim.actors.Symbol;
import anim.actors.SymbolSet;
import anim.tools.AnimCanvas;

import java.awt.Graphics;
import java.awt.Rectangle;

/** A Theater is the coordinate space for glyphs. It also groups several
 * manipulation methods to simplify animating glyphs.
 */
public abstract class Theater extends Actor {

// ------- Messages

  /** The symbol for paint messages.
   */
  public static final Symbol PAINT = Symbol.make("PAINT");

/** The set containing the symbol: "PAINT"
 */
  public static final SymbolSet PAINTSET = new SymbolSet(PAINT);

// ------- Data Members

  /** The canvas in which the theater is animated. */
  AnimCanvas canvas;

  /** The current structure. */
  XYStruct struct = new XYStruct();

  /** The current painter. */
  Painter painter;

  /** The event subscription registry. */
  Registry registry = new Registry(PAINT);

// ------ Constructors

  /** Creates a new theater animated in a new displayed canvas. Do not
   * forget to invoke {@link #start() start()} to get the canvas displayed. */
  public Theater() {
    // Default canvas: a repaint every 40 ms, advance steps of at most 250 ms, 640 by 480 pixels.
    this(40, 250, 640, 480);
  }

  /** Creates a new theater animated in a new displayed canvas. Do not
   * forget to invoke {@link #start() start()} to get the canvas displayed. */
  public Theater(int delay, int maxStep, int width, int height) {
    // The struct field is already set by its initializer here, so the painter built next is bound
    // to this theater's structure and canvas.
    canvas = new ActorAnimCanvas(this, delay, maxStep, width, height);
    painter = new Painter(canvas, struct);
  }

// -------- Methods

/** Cancel any delayed action in the theater.
 */
public final void cancel() {
  // Cancels what was queued through this theater's registry; Pause and Stop messages in
  // ExecutionActor rely on this.
  registry.cancel();
}

/** Returns the canvas the theater animates. */
public final AnimCanvas canvas() {
  return canvas;
}

/** Maps a point in a glyph's local coordinate space to device coordinates.
 */
public static GPoint coordToDevice(Glyph g) {
  return coordToDevice(g, 0, 0);
}

/** Maps a point in a glyph's local coordinate space to device coordinates.
 */
public static GPoint coordToDevice(Glyph g, double x, double y) {
  // A glyph not placed in any structure gives null instead of a point. A glyph placed in a
  // structure whose peers are not XYPeerGlyph fails on the cast.
  if (g == null || g.peer == null) return null;
  // The peer holds the glyph's translation, e.g. a peer at (100, 50) with local (5, 5) maps to
  // (105, 55).
  return new GPoint(((XYStruct.XYPeerGlyph)g.peer).x + x, ((XYStruct.XYPeerGlyph)g.peer).y + y);
}

/** Maps a point in device coordinates to a glyph's local coordinate space.
 */
public static GPoint coordToLocal(Glyph g, double x, double y) {
  // Same null rule as coordToDevice: a glyph with no peer yields null.
  if (g == null || g.peer == null) return null;
  return new GPoint(x - ((XYStruct.XYPeerGlyph)g.peer).x, y - ((XYStruct.XYPeerGlyph)g.peer).y);
}

/** Returns the top element of the structure or null if the structure is
 * empty. */
public final Glyph first() {
  return struct.seq.isEmpty() ? null : struct.first();
}

/** Returns the height of the theater.
 */
public final int height() {
  return canvas.height();
}

/** Searches the first glyph hit by the given rectangle.
 * @return null if no glyph is hit
 */
public Glyph hit(Rectangle pointerRect) {
  // Search starts at the first element, which XYStruct.paint draws last, so the topmost glyph
  // under the rectangle wins over glyphs drawn beneath it.
  Glyph g = first();
  // Empty structure: nothing can be hit.
  if (g == null) return null;
  Struct.PeerGlyph peer = g.peer;
  while (peer != null) {
      if(peer.glyph.hit(pointerRect,this))
	  return peer.glyph;  // a hit
      // next() returns the base link type, so the cast is needed to reach the glyph.
      peer = (Struct.PeerGlyph)peer.next();
  }
  return null; // no hit
}

/** Returns the bottom element of the structure or null if the structure is
 * empty. */
public final Glyph last() {
  return struct.seq.isEmpty() ? null : struct.last();
}

/** Lowers the glyph to the bottom of the display list. */
public final void lower(Glyph g) {
  struct.lower(g);
}

/** Moves the glyph.
 * @param x the delta for the horizontal coordinate.
 * @param y the delta for the vertical coordinate.
 */
public final void move(Glyph g, double x, double y){
  // x and y are added to the current position; use moveTo for absolute placement.
  struct.move(g, x, y);
}

/** Moves a glyph after another one in the display list. */
public final void moveAfter(Glyph glyToMove, Glyph glyBefore) {
  struct.moveAfter(glyToMove, glyBefore);
}

/** Moves a glyph before another one in the display list. */
public final void moveBefore(Glyph glyToMove, Glyph glyAfter) {
  struct.moveBefore(glyToMove, glyAfter);
}

/** Moves the glyph to the new location.
 * @param x the new horizontal coordinate.
 * @param y the new vertical coordinate.
 */
public final void moveTo(Glyph g, double x, double y){
  struct.moveTo(g, x, y);
}

/** Adds a glyph at the beginning of the display list, at the given location.
 * @param x the horizontal coordinate.
 * @param y the vertical coordinate.
 */
public final void push(Glyph g, double x, double y) {
  // The first element is painted last, so a pushed glyph appears above all others.
  struct.push(g, x, y);
}

/** Adds a glyph at the end of the display list, at the given location.
 * @param x the horizontal coordinate.
 * @param y the vertical coordinate.
 */
public final void put(Glyph g, double x, double y) {
  // The last element is painted first, so a put glyph appears beneath all others.
  struct.put(g, x, y);
}

/** Raises the glyph to the top of the display list.
 */
public final void raise(Glyph g) {
  struct.raise(g);
}

/** Returns the subscription registry of the theater.
 */
public final Registry registry() {
  return registry;
}

/** Removes a glyph from the structure.
 */
public final void remove(Glyph g) {
  struct.remove(g);
}

/** Removes all the glyphs from the structure.
 */
public final void removeAll() {
  struct.removeAll();
}

/** Replaces old glyph with new glyph in the display list.
 */
public final void replace(Glyph gOld, Glyph gNew) {
  struct.replace(gOld, gNew);
}

/** Shows the canvas for the theater.
 */
public final void start() {
  canvas.start();
}

/** Hides the canvas associated to the theater. */
public final void stop() {
  canvas.stop();
}

/** Returns the structure associated to the canvas.
 */
public final XYStruct struct() {
  return struct;
}

/** Adds an actor to the subscription registry.
 */
public final void subscribe(boolean always) {
  // The flag is passed to the registry unchanged.
  registry.subscribe(always);
}

/** Returns the width of the theater.
 */
public final int width() {
  return canvas.width();
}

// ------- Implementation

  static class ActorAnimCanvas extends AnimCanvas {
    private final Theater theater;

    public ActorAnimCanvas(Theater t, int delay, int maxStep, int w, int h) {
      super(delay, maxStep, w, h);
      theater = t;
    }

    public void advance(int msec) {
      // Pending registry deliveries run before the delay, so each animation step delivers once and
      // then waits msec milliseconds.
      theater.registry.deliver();
      Actor.delay(msec);
    }

    public void draw(Graphics g) {
      // Drawing goes through the theater's painter, which XYStruct.paint records so later changes
      // can request a repaint.
      theater.painter.paint(g);
    }

    public void init() {
      // The root actor is named when the canvas initializes, not in the Theater constructor.
      Actor.setRootActor("AWT actor");
    }

  } // -------- End of ActorAnimCanvas

} // ------------ End of Class Theater
