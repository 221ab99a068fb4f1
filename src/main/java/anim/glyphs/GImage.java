package anim.glyphs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;

//XXX:
//   Corroborar las coordenadas con las diferentes propiedades relacionadas con la imagen:
//      * ancho
//      * alto
//      * inicioX
//      * inicioY
//      * centroCoordX
//      * centroCoordY
//      * centroPantX
//      * centroPantY
//      * rotacion
//      * escalaX
//      * escalaY
//
// Si hay transformaciones afines como por ejemplo rotacion combinada con escalas,
// puede ser mas realista computar los puntos utilizados en hit.
//
// Para esto se puede utilizar el metodo transform de una matriz de transformacion
// afinante. Este metodo transforma en diferentes arreglos SRC_POINTS los puntos
// que corresponden a una imagen dada y los traslada a otro arreglo DST_POINTS

 
public class GImage extends Glyph implements Control
{
  Image image;

  public GImage(Image image)
  {
    // A null image is refused here, so hit and paint can rely on image being set.
    if(image==null)
    {
      throw new IllegalArgumentException("Image is null");
    }
    else this.image = image;
  }
  
  public GImage(String filename)
  {
   // Toolkit.getImage loads lazily and does not fail on a missing file; the image size reads -1
   // until known.
   image = Toolkit.getDefaultToolkit().getImage(filename);
    System.out.println("Imagen: "+image);
  }
  
  public GImage(URL url)
  {
    image = Toolkit.getDefaultToolkit().getImage(url);
  }
  
  protected boolean hit(Rectangle rect, Theater theater)
  { 
    // The hit box starts at the device point of the glyph's local origin and has the image's width
    // and height.
    Point2D origin = Theater.coordToDevice(this, 0.0, 0.0);
    Rectangle2D.Double shape = new Rectangle2D.Double(origin.getX(),origin.getY(),
           image.getWidth(null),image.getHeight(null));
    Graphics2D g2d = (Graphics2D)theater.canvas.getGraphics();
    // With onStroke false, the rectangle is tested against the shape's interior.
    boolean hit = g2d.hit(rect, shape, false);
    g2d.dispose();
    return hit;
  } 
  
  
  public void paint(Painter painter)
  {
    // Adding .5 before the int cast rounds non-negative coordinates, e.g. 3.6 to 4; painter is the
    // observer, so loading triggers repaints.
    painter.graphics().
          drawImage(image, (int)(painter.x+.5), (int)(painter.y+.5), painter);
  } 
}
