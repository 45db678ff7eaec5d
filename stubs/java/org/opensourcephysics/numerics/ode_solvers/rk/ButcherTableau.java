// Stand-in for the outside simulation library (org.opensourcephysics).
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

// A Runge-Kutta step (no c column: t is a state entry of rate 1), adaptive when given embedded
// weights bHat. Implicit stages are solved by Gauss-Seidel sweeps.
public abstract class ButcherTableau extends SolverEngine {
  private final double[][] a;
  private final double[] b, e; // e = b - bHat
  private final double expo;
  private double[][] k;
  private double[] y, r;

  protected ButcherTableau(double[][] a, double[] b, double[] bHat, int order) {
    this.a = a;
    this.b = b;
    expo = -1.0 / order;
    e = bHat == null ? null : b.clone();
    for (int j = 0; e != null && j < b.length; j++) e[j] -= bHat[j];
  }

  protected double step(double[] s, double h) {
    int n = s.length, m = a.length;
    y = new double[n];
    r = new double[n];
    k = new double[m][n];
    for (int it = 0; it < (a[0].length > 0 ? 100 : 1); it++) { // many sweeps if implicit
      double change = 0, big = 0;
      for (int i = 0; i < m; i++) {
        combine(s, a[i], h);
        ode.getRate(y, r);
        for (int c = 0; c < n; c++) {
          change = Math.max(change, Math.abs(r[c] - k[i][c]));
          big = Math.max(big, Math.abs(k[i][c] = r[c]));
        }
      }
      if (change <= 1e-14 * big) break;
    }
    combine(s, b, h);
    if (e != null) {
      double err = 0;
      for (int c = 0; c < n; c++) {
        double d = 0, scale = absTol + relTol * Math.max(Math.abs(s[c]), Math.abs(y[c]));
        for (int j = 0; j < m; j++) d += e[j] * k[j][c];
        err = Math.max(err, Math.abs(h * d) / scale);
      }
      next = h * Math.min(5, Math.max(0.2, 0.9 * Math.pow(err, expo)));
      if (!(err <= 1)) return 0;
    }
    System.arraycopy(y, 0, s, 0, n);
    return h;
  }

  private void combine(double[] s, double[] w, double h) {
    for (int c = 0; c < s.length; c++) {
      double d = 0;
      for (int j = 0; j < w.length; j++) d += w[j] * k[j][c];
      y[c] = s[c] + h * d;
    }
  }
}
