/*
 * Stand-in for the simulation runtime's link to an external application. This program connects
 * none, so there are no initial conditions to reset.
 */
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() {}
}
