// Stand-in for the outside simulation library (org.colos.ejs.library).
package org.colos.ejs.library.collaborative;

/** No collaboration is rebuilt. */
public abstract class SimulationCollaborative extends org.colos.ejs.library.Simulation { }
