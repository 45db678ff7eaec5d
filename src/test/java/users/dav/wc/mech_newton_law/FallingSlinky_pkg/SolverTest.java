package users.dav.wc.mech_newton_law.FallingSlinky_pkg;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;

class SolverTest extends SlinkyTest {

  /**
   * Resets, chooses the solver by name and steps the held slinky for one unit of time, with no
   * collision events: a gap that a less accurate method takes just below d would end a step early.
   */
  private double[] run(String solver) throws Exception {
    click(model._view.resetButton);
    InterpolatorEventSolver before = model._getEventSolver("ODE evolution");
    assertNotNull(model._setSolverClass("ODE evolution", solver));
    assertNotSame(before, model._getEventSolver("ODE evolution"), solver);
    model._setPageEnabled("Segment Collision", false);
    for (int i = 0; i < 50; i++) click(model._view.stepButton);
    assertEquals(1, model.t, 1e-9, solver);
    return model.y.clone();
  }

  @Test
  void everySolverNameRunsTheSlinkyAsCashKarpDoes() throws Exception {
    start();
    double[] reference = run("Cash-Karp");
    String[] names = {"Euler", "Euler-Richardson", "Velocity Verlet", "Runge-Kutta", "RK4", "Bogacki",
        "Fehlberg 7(8)", "Fehlberg 8", "Dormand-Prince 5", "Dopri853", "Radau"};
    double[] tolerances = {1, 0.05, 0.02, 1e-4, 1e-4, 1e-4, 1e-6, 1e-6, 1e-6, 1e-6, 1e-6};
    for (int s = 0; s < names.length; s++) {
      double[] y = run(names[s]);
      for (int i = 0; i < 20; i++) assertEquals(reference[i], y[i], tolerances[s], names[s]);
    }
  }

  @Test
  void unknownNamesLeaveTheSolverAsItWas() {
    start();
    InterpolatorEventSolver solver = model._getEventSolver("ODE evolution");
    assertNull(model._setSolverClass("ODE evolution", "Leapfrog"));
    assertSame(solver, model._getEventSolver("ODE evolution"));
    assertNull(model._setSolverClass("No such ODE", "RK4"));
    assertNull(model._getEventSolver("No such ODE"));
  }
}
