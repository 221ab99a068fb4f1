/*
 * Writes an Operation to a temporary file with Java serialization, opens that file in anim.Test,
 * and lets tests press the control-panel buttons and read state on the AWT event thread. The
 * constructor blocks until the theater's canvas has counted a frame, so no press comes before the
 * first paint. on runs a Callable through EventQueue.invokeAndWait and returns its value. waitFor
 * polls such a Callable every 50 ms until it holds or its time runs out.
 */
package anim;

import anim.glyphs.GPoint;
import anim.operations.Operation;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/**
 * Saves an animation, opens it in anim.Test and drives the player through its own buttons, on the
 * AWT thread, which is the root actor once the canvas has painted.
 */
public class Player {
  final Test test;

  Player(String file) throws Exception {
    test = new Test(file);
    // Allows up to 10 s; if no frame has been counted by then, waitFor fails the test.
    waitFor(() -> test.testTheater.canvas().frameCount() > 0, 10000);
  }

  static String save(Operation animation) throws Exception {
    File file = File.createTempFile("anim", ".anim");
    // The file is removed when the JVM exits, so a run leaves none of these files behind.
    file.deleteOnExit();
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(animation);
    }
    return file.getPath();
  }

  void press(String label) throws Exception {
    EventQueue.invokeAndWait(() -> {
      for (Component c : test.miControlPanel.getComponents()) {
        // The cast assumes every component of the panel is a Button; any other kind would throw
        // ClassCastException.
        Button b = (Button) c;
        // The listeners are called directly with a made-up ACTION_PERFORMED event rather than a
        // real click. Every button with a matching label is fired, and a label with no match does
        // nothing.
        if (b.getLabel().equals(label))
          for (ActionListener l : b.getActionListeners())
            l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
      }
    });
  }

  @SuppressWarnings("unchecked")
  public static <T> T on(Callable<T> task) throws Exception {
    // A one-element array lets the lambda pass its result out, because a lambda can't assign a
    // local. invokeAndWait returns only after the task has run, so the read below sees the value.
    Object[] result = new Object[1];
    EventQueue.invokeAndWait(() -> {
      try {
        result[0] = task.call();
      } catch (Exception e) {
        // A checked exception is wrapped here, and invokeAndWait then rethrows it to the caller
        // inside an InvocationTargetException.
        throw new RuntimeException(e);
      }
    });
    return (T) result[0];
  }

  public static void waitFor(Callable<Boolean> state, long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (!on(state)) {
      // The deadline is checked only after a false result, so a state that already holds passes
      // even when millis is zero.
      if (System.currentTimeMillis() > end)
        fail("state not reached in " + millis + " ms");
      Thread.sleep(50);
    }
  }

  static boolean near(GPoint p, double x, double y) {
    // A null point counts as not near; any other point counts as near when it lies within 0.01 of
    // (x, y).
    return p != null && p.distance(x, y) < 0.01;
  }
}
