// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library;

import java.util.ResourceBundle;
import javax.swing.Timer;
import org.colos.ejs.library.collaborative.AbstractModelCollaborative;

public abstract class Simulation {
  private AbstractModelCollaborative model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean ended, ticking;
  /**
   * Steps run on a Swing timer every 10 ms, on the event thread; the library instead runs the
   * simulation in a thread of its own, with a delay that can be set.
   */
  private final Timer timer = new Timer(10, e -> {
    if (ticking) return; // a dialog opened by a step lets the timer fire again inside it
    ticking = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      update();
    } finally { ticking = false; }
  });

  public void setModel(AbstractModelCollaborative model) { this.model = model; }
  public AbstractModelCollaborative getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void setEnded() { pause(); ended = true; }

  public void step() {
    model._stepModel();
    update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() { if (!isPlaying()) update(); }

  // Launch arguments and the library path need no effect here.
  public void processArguments(String[] args) { }
  public static void setPathToLibrary(String path) { }

  public static String getEjsString(String key) {
    ResourceBundle bundle = ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res");
    return bundle.containsKey(key) ? bundle.getString(key) : key;
  }
}
