// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers;

import java.util.ArrayList;

// Steps the ODE's own state array in place, stopping at events.
public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, TOO_MANY_STEPS, ENGINE_EXCEPTION }

  private final SolverEngine engine;
  private final ODE ode;
  private final ArrayList<StateEvent> events = new ArrayList<>();
  private double[] start; // the internal step's start
  private double stepSize, userInternal, internal;
  private int maxSteps = 10000;
  private ERROR error = ERROR.NO_ERROR;
  private String message = "";

  public InterpolatorEventSolver(SolverEngine engine, ODE ode) {
    this.engine = engine;
    this.ode = engine.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = userInternal = internal = stepSize;
    reinitialize();
  }

  // No interpolation, first-step estimate or exceptions: the model only turns them off, so ignored.
  public void setBestInterpolation(boolean on) {}
  public void setEstimateFirstStep(boolean on) {}
  public void setEnableExceptions(boolean on) {}

  public void setMaximumInternalSteps(int n) { maxSteps = n; }
  public void removeAllEvents() { events.clear(); }
  public void addEvent(StateEvent event) { events.add(event); }
  public void setTolerances(double abs, double rel) { engine.absTol = abs; engine.relTol = rel; }
  public void setStepSize(double h) { stepSize = h; }
  public void setInternalStepSize(double h) { userInternal = internal = h; }
  public double getInternalStepSize() { return internal; }
  public double getIndependentVariableValue() { return ode.getState()[ode.getState().length - 1]; }
  public ERROR getErrorCode() { return error; }
  public String getErrorMessage() { return message; }
  // Events are evaluated at each internal step's start, so these only clear the error.
  public void reinitialize() { error = ERROR.NO_ERROR; message = ""; }
  public void userReinitialize() { internal = userInternal; reinitialize(); }
  public double step() { return advance(stepSize, false); }
  public double maxStep() { return advance(internal, true); }

  // Advances by span, or by one taken internal step.
  private double advance(double span, boolean one) {
    double[] s = ode.getState();
    double done = 0;
    reinitialize();
    for (int count = 1;; count++) {
      if (count > maxSteps)
        return fail(ERROR.TOO_MANY_STEPS, "More than " + maxSteps + " internal steps", done);
      double rest = span - done, h = Math.min(internal, rest), t0 = s[s.length - 1];
      start = s.clone();
      engine.next = internal;
      try {
        if (engine.step(s, h) == 0) { internal = engine.next; continue; }
      } catch (RuntimeException ex) {
        System.arraycopy(start, 0, s, 0, s.length);
        return fail(ERROR.ENGINE_EXCEPTION, ex.toString(), done);
      }
      internal = h < internal ? Math.max(internal, engine.next) : engine.next;
      s[s.length - 1] = t0 + h;
      StateEvent found = null;
      for (StateEvent e : events)
        if (e.evaluate(start) > 0 && e.evaluate(s) <= 0) h = locate(found = e, s, t0, h);
      done += h;
      if (found != null) {
        found.evaluate(s); // the last call before the action, which may rely on it
        if (!found.action()) return done;
      }
      if (one || h >= rest) return done;
    }
  }

  // The step's end when within tolerance, else bisects the step from start for where the event
  // turns <= 0, leaving that state in s.
  private double locate(StateEvent event, double[] s, double t0, double h) {
    if (event.evaluate(s) >= -event.getTolerance()) return h;
    double[] hit = s.clone();
    double lo = 0, v;
    for (int i = 0; i < event.getMaxIterations(); i++) {
      double mid = (lo + h) / 2;
      System.arraycopy(start, 0, s, 0, s.length);
      try {
        if (engine.step(s, mid) == 0) break;
      } catch (RuntimeException ex) {
        break;
      }
      s[s.length - 1] = t0 + mid;
      if ((v = event.evaluate(s)) > 0) lo = mid;
      else {
        hit = s.clone();
        h = mid;
        if (v >= -event.getTolerance()) break;
      }
    }
    System.arraycopy(hit, 0, s, 0, s.length);
    return h;
  }

  private double fail(ERROR code, String text, double done) {
    error = code;
    message = text;
    return done;
  }
}
