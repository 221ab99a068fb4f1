/*
 * Control extended with operations that add points by index or at either end, and that remove
 * points.
 */
package anim.glyphs;

public
interface PathControl extends Control
{
  public void insertBefore(int i, double xn, double yn);
  public void push(double x, double y);
  public void put(double x, double y); 
  public void remove(int i);
  public void removeAll();  
}
