/*
 * Builds a fixed demo animation in memory and writes it with Java object serialization to the file
 * named on the command line. crearAnimacion assembles a Sequential of two Creation steps, a
 * Parallel pair of movements, a Pause and a second Parallel step. main then stores the root
 * Animation with a single writeObject call.
 */
package anim;

import anim.glyphs.GColor;
import anim.glyphs.GText;
import anim.glyphs.Theater;
import anim.operations.Animation;
import anim.operations.Creation;
import anim.operations.GrowingArrow;
import anim.operations.Movement;
import anim.operations.Parallel;
import anim.operations.Pause;
import anim.operations.Sequential;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class CreaTest {
	public static Animation crearAnimacion(){
	    GColor color = new GColor(255, 0, 0);

		// The theater stays null when the animation is built; Test binds the deserialized
		// animation to a live theater with setTheater.
		Theater thTest = null;
		Animation animationLeft = new Sequential();
		Animation animationRight;

		Creation creation = new Creation(new anim.glyphs.GArrow(0+100, 0-130,color),thTest,90,170);
		animationLeft.add(creation);

		Creation creation1 = new Creation(new GText("Texto a seguir"),thTest,150,30);
		animationLeft.add(creation1);

		animationRight = new Parallel();
		// The coordinate pairs chain together. For example, the text is created at 150,30, moved
		// from 150,30 to 200,140 here, then from 200,140 to 400,140 in the second Parallel.
		animationRight.add(new Movement(creation,3,90,170,140,280));
		animationRight.add(new Movement(creation1,3,150,30,200,140));
		animationLeft.add(animationRight);
		animationLeft.add(new Pause(thTest,2));
		
		animationRight = new Parallel();
		animationRight.add(new Movement(creation1,3,200,140,400,140));
		animationRight.add(new GrowingArrow(creation,3,0+100, 0-130,0+300,0-130));
		animationLeft.add(animationRight);
		
		return animationLeft;
	}
public static void main(String args[])  {
		String fileName=null;
		Animation animacion;


		// With no argument, only the usage line is printed and the process exits with status 0.
		// Any failure while writing exits with status 1.
		if (args.length<1) {
			System.out.println("Uso: CreaAnim2 <archivo_animacion>");
			System.exit(0);
		} else {
			fileName = args[0];
		}

		animacion =crearAnimacion();
		

		System.out.print("Writing file... ");
		try {
			FileOutputStream st = new FileOutputStream(fileName);
			ObjectOutputStream ost = new ObjectOutputStream(st);
			ost.writeObject(animacion);
			ost.close();
		} catch (FileNotFoundException f) {
			System.out.println("\n\nFile not found: " + fileName);
			System.exit(1);
		} catch (IOException i) {
			System.out.println("\n\n" + i);
			System.exit(1);
		}
		finally {
			System.out.println();
		}

		System.exit(0);
	}

}
