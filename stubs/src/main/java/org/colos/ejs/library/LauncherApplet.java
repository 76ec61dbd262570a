/*
 * Stand-in for the simulation runtime's applet launcher (the runtime itself is not available).
 * An applet subclass builds the model in init(); captureWindow shows a window's content inside the
 * applet instead of in its own window.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends java.applet.Applet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  @Override
  public void init() { setLayout(new BorderLayout()); }

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    Component parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  public void captureWindow(AbstractModel model, String windowName) {
    add(((ControlFrame) model.getView().getElement(windowName)).capture(), BorderLayout.CENTER);
    validate();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
}
