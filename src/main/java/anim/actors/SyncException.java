/*
 * Unchecked exception that carries an int, missingTime, in a public field for the catcher to read.
 */
package anim.actors;

public class SyncException extends RuntimeException
{

   public int missingTime;

   public SyncException(int missingTime)
   {
     this.missingTime = missingTime;
   }  
}
