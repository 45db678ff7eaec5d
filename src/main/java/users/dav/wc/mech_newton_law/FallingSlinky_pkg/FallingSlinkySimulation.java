/*
 * Joins a FallingSlinky model to a new FallingSlinkyView, takes the model's preferred steps per
 * display, and resets once so both start from the initial state.
 */
package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import org.colos.ejs.library.collaborative.SimulationCollaborative;

class FallingSlinkySimulation extends SimulationCollaborative {

  public FallingSlinkySimulation (FallingSlinky _model, String _replaceName, java.awt.Frame _replaceOwnerFrame, java.net.URL _codebase, boolean _currentLaunching) {
    setModel (_model);
    setView (new FallingSlinkyView (this,_replaceName,_replaceOwnerFrame));
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
    reset();
  }

  public String getMainWindow () { return "mainFrame"; }

}
