package anim.glyphs;

/** Glyphs are placed in the coordinate space. <B>x</B>, <B>y</B> are the
 * translation values for each glyph.
 */
public class XYStruct extends Struct {

// ------- Data Members

    /** The painter for the structure. */
   Painter painter = null;

// ------- Constructors

    /** Construct an empty structure. */
    public XYStruct() {
	super();
    }

// -------- Methods

  /** Moves the glyph.
   * @param x the delta for x coordinate.
   * @param y the delta for y coordinate.
   */
  public void move(Glyph g, double x, double y) {
      XYPeerGlyph peer = (XYPeerGlyph)g.peer;
      // Only glyphs whose peer belongs to this structure's sequence may be moved; a glyph with no
      // peer or placed elsewhere is rejected.
      if (peer == null || peer.owner() != seq)
          Glyph.fatalError("The glyph doesn't belong to this structure");
      peer.x += x;
      peer.y += y;
      // Marks the glyph changed so the canvas gets a repaint request.
      g.touch();
  }

  /** Moves the glyph to the new location.
   * @param x the new x coordinate for the glyph.
   * @param y the new y coordinate for the glyph.
   */
  public void moveTo(Glyph g, double x, double y) {
      XYPeerGlyph peer = (XYPeerGlyph)g.peer;
      if (peer == null || peer.owner() != seq)
          Glyph.fatalError("The glyph doesn't belong to this structure");
      peer.x = x;
      peer.y = y;
      g.touch();
  }

  /** Paints the whole structure using the painter.
   */
  public void paint(Painter p) {
      // Remembered so the next touch() can ask this painter's canvas to repaint.
      painter = p; // store the last painter used

      // Drawn from last to first, so the first element ends up on top.
      for (XYPeerGlyph peer = (XYPeerGlyph)seq.last();
           peer != null; peer = (XYPeerGlyph)peer.prev()) {
          p.paint(peer.glyph, peer.x, peer.y);
      }
  }

  /** Adds a glyph at the beginning of the display list, at the given location.
   * @param x the horizontal coordinate.
   * @param y the vertical coordinate.
   */
  public void push(Glyph g, double x, double y) {
      // A glyph can sit in at most one structure at a time.
      if (g.peer != null) {
          Glyph.fatalError("The glyph belong to another structure");
      }
      // The position lives in the new peer, not in the glyph.
      seq.push(new XYPeerGlyph(this, g, x, y));
      touch();
      g.touch();
  }

  /** Adds a glyph at the end of the display list, at the given location.
      @param x the horizontal coordinate.
      @param y the vertical coordinate.
  */
  public void put(Glyph g, double x, double y) {
      if (g.peer != null) {
          Glyph.fatalError("The glyph belong to another structure");
      }
      seq.put(new XYPeerGlyph(this, g, x, y));
      touch();
      g.touch();
  }

// ------ Implementation

  /** Notify to the canvas that it should repaint the glyphs.
  */
  protected void touch() {
      // The painter is cleared after one request, so several changes between two paints ask for a
      // single repaint; before the first paint no request is made.
      if (painter != null) {
         painter.canvas.touch();
         painter = null;
      }
  }

// ------ Implementation

    static class XYPeerGlyph extends PeerGlyph {
        private final XYStruct struct;
        double x, y;

        XYPeerGlyph(XYStruct s, Glyph g, double px, double py) {
            super(g);
            struct = s;
            x = px;
            y = py;
        }

        /**
         * Same single-request rule as XYStruct.touch, reached through the peer's owning structure.
         */
        void touch() {
            if (struct.painter != null) {
                struct.painter.canvas.touch();
                struct.painter = null;
            }
        }

    } // -------- End of Class XYPeerGlyph

} // ------------ End of Class XYStruct
