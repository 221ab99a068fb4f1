/*
 * Loads a serialized animation from the file named on the command line and plays it interactively
 * in an AWT window. The constructor reads the Operation, builds a TestTheater and a row of
 * buttons. The direction and stepping buttons post a Symbol message to the theater, whose body
 * loop accepts each one and calls the matching method on the shared animacion field. Pause and
 * Stop call the animation directly from their listeners. The inner listeners and the theater all
 * reach the enclosing Test's animacion and testTheater fields.
 */
package anim;

import anim.actors.Msg;
import anim.actors.Symbol;
import anim.glyphs.Theater;
import anim.operations.Animation;
import anim.operations.Operation;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

public class Test {
Frame ventana;
Label statusbar;
Theater testTheater;
ControlPanel miControlPanel;

public class miWindowListener extends WindowAdapter {
 public void windowClosing(WindowEvent e) {
  System.exit(0);
 }
}

/**
 * Buttons appear in the order they are added. Each listener is an inner instance bound to the
 * given Test, so it acts on that Test's theater and animation. A null theater raises
 * NullPointerException, so the Test constructor must create testTheater before building this
 * panel.
 */
static class ControlPanel extends Panel {
 Button BotonSalir;

 Button BotonPlay, BotonPlayRev, BotonAdvance, BotonBack, BotonStop,
  BotonPause, BotonPlayOne, BotonPlayRevOne, BotonAdvanceOne, 
  BotonBackOne;
 Theater testTheater;

 ControlPanel(Test test, Theater testTheater) {
  this.testTheater = testTheater;

        if (this.testTheater == null)
            throw new NullPointerException();

  BotonBack = new Button("Back");
  BotonBack.addActionListener(
   test.new MiActionListener(BACK));
  add(BotonBack);

  BotonPlayRev = new Button("PlayRev");
  BotonPlayRev.addActionListener(
   test.new MiActionListener(PLAYREV));
  add(BotonPlayRev);

  BotonPlay = new Button("Play");
  BotonPlay.addActionListener(
   test.new MiActionListener(PLAY));
  add(BotonPlay);


  BotonAdvance = new Button("Advance");
  BotonAdvance.addActionListener(
   test.new MiActionListener(ADVANCE));
  add(BotonAdvance);


  BotonPause = new Button("Pause");
  BotonPause.addActionListener(test.new PauseListener());
  add(BotonPause);

  BotonStop = new Button("Stop");
  BotonStop.addActionListener(test.new StopListener());
  add(BotonStop);

  BotonSalir = new Button("Salir");
  BotonSalir.addActionListener(test.new SalirActionListener());
  add(BotonSalir);
  /* One steps */


  BotonPlayOne = new Button("PlayOne");
  BotonPlayOne.addActionListener(
   test.new MiActionListener(PLAYONE));
  add(BotonPlayOne);

  BotonPlayRevOne = new Button("PlayRevOne");
  BotonPlayRevOne.addActionListener(
   test.new MiActionListener(PLAYREVONE));
  add(BotonPlayRevOne);

  BotonAdvanceOne = new Button("AdvanceOne");
  BotonAdvanceOne.addActionListener(
   test.new MiActionListener(ADVANCEONE));
  add(BotonAdvanceOne);

  BotonBackOne = new Button("BackOne");
  BotonBackOne.addActionListener(
   test.new MiActionListener(BACKONE));
  add(BotonBackOne);

 }
} 


class StopListener implements ActionListener {
 public void actionPerformed(ActionEvent e) {
  System.out.println("Stopping animation...");
  ((TestTheater)testTheater).stopAnimation();
 }
}

class PauseListener implements ActionListener {
 public void actionPerformed(ActionEvent e) {
  ((TestTheater)testTheater).pauseAnimation();
 }
}

class MiActionListener implements ActionListener {
 Symbol mi_simbolo;

 MiActionListener(Symbol simbolo) {
  mi_simbolo = simbolo;
 }

 /**
  * Pauses whatever is playing, then queues the button's symbol for the theater's body loop to pick
  * up with accept.
  */
 public void actionPerformed(ActionEvent e) {
  ((TestTheater)testTheater).pauseAnimation();
  testTheater.post(new Msg(mi_simbolo));
 }
}

class SalirActionListener implements ActionListener {
 public void actionPerformed(ActionEvent e) {
  String com = e.getActionCommand();
  // An AWT button's action command defaults to its label, so only the Salir button matches; any
  // other source is just reported.
  if (com.equals("Salir")) {
   System.exit(0);
  } else {
   System.out.println(
    "ControlPanel.SalirActionListener: " +
    "Unknown action ocurred: " +
    e.getActionCommand());
  }
 }
}


class TestTheater extends Theater {

 public TestTheater() {

  super();
 }

 /**
  * Only the eight enabled symbols are returned by accept(). The animation was deserialized without
  * a theater, so it is bound to this one before the loop starts. Symbols are compared by identity,
  * which matches because the listeners post the same static instances declared below. The loop
  * never ends.
  */
 public void body() {
  System.out.println("TestTheater.body()");

  enable(PLAY);
  enable(PLAYREV);
  enable(ADVANCE);
  enable(BACK);
  enable(ADVANCEONE);
  enable(BACKONE);
  enable(PLAYONE);
  enable(PLAYREVONE);

  animacion.setTheater(this);

  while (true) {
   Msg msg = accept();
   if (msg.getSym() == PLAY)
    animacion.play();
   else if (msg.getSym() == PLAYREV)
    animacion.playRev();
   else if (msg.getSym() == ADVANCE)
    animacion.advance();
   else if (msg.getSym() == BACK)
    animacion.back();
   else if (msg.getSym() == PLAYONE)
    animacion.playOne();
   else if (msg.getSym() == PLAYREVONE)
    animacion.playRevOne();
   else if (msg.getSym() == ADVANCEONE)
    animacion.advanceOne();
   else if (msg.getSym() == BACKONE)
    animacion.backOne();
  }
 }

 public void pauseAnimation() {
  animacion.pause();
 }
 public void stopAnimation() {
  animacion.stop();
 }

}

static Symbol
  PLAY = Symbol.make("PLAY"), 
  PLAYREV = Symbol.make("PLAYREV"),
  ADVANCE = Symbol.make("ADVANCE"), 
  BACK = Symbol.make("BACK"),

  BACKONE = Symbol.make("BACKONE"),
  ADVANCEONE = Symbol.make("ADVANCEONE"),
  PLAYONE = Symbol.make("PLAYONE"),
  PLAYREVONE = Symbol.make("PLAYREVONE");

Operation animacion;


public Test(String fileName) {


 System.out.print("Leyendo archivo... ");

 try {
  FileInputStream st = new FileInputStream(fileName);
  ObjectInputStream ist = new ObjectInputStream(st);
  animacion = (Operation)(ist.readObject());
  ist.close();
  // readObject returns null if a null reference was stored. That case, a missing file, an I/O
  // error and a class missing from the classpath all print a message and exit with status 1.
  if (animacion == null ) {
   System.out.println("animacion == null?");
   System.exit(1);
  }
  else {
   int numOperations;
   // For an Animation, the reported count is the size of its list; any other single operation
   // counts as 1.
   if (animacion instanceof Animation) {
    Animation ani = (Animation)animacion;
    numOperations= ani.getList().size();
   }
   else
    numOperations= 1;

   System.out.println("Leido:");
   System.out.println(numOperations+" operaciones");
  }
 } catch (FileNotFoundException f) {
  System.out.println("\n\nFile not found: " + fileName);
  System.exit(1);
 } catch (IOException i) {
  System.out.println("\n\n" + i);
  System.exit(1);
 } catch (ClassNotFoundException i) {
  System.out.println("\n\n" + i.getMessage());
  System.exit(1);
 }


 testTheater = new TestTheater();

 ventana = new Frame("Operation Testing");
 ventana.setSize(new Dimension(800,600));
 ventana.addWindowListener(new miWindowListener());

 statusbar = new Label();

 Panel panel = new Panel(new BorderLayout());
 panel.add(testTheater.canvas(),BorderLayout.CENTER);

 ventana.add(panel);
 miControlPanel=new ControlPanel(this,testTheater);
 panel.add(miControlPanel,BorderLayout.NORTH);
 panel.add(statusbar,BorderLayout.SOUTH);
 panel.setVisible(true);
 ventana.show();

}

/**
 * With no argument, prints usage and exits with 0. Otherwise the constructor opens the window and
 * main returns, and the AWT window keeps the process alive until it is closed or Salir calls
 * System.exit.
 */
public static void main(String args[]) {
 if (args.length<1) {
  System.out.println("Uso: Test <archivo_animacion>");
  System.exit(0);
 }
 new Test(args[0]);
}

}
