/*
 * Stand-in for the simulation runtime's model base class (the runtime itself is not available).
 * It hands the model's calls on to its Simulation and View.
 */
package org.colos.ejs.library;

import java.awt.Window;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  /** No external application is connected to this program. */
  protected ExternalApp _external = new ExternalApp();

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();

  public void _resetSolvers() {}
  public String _externalInitCommand(String ext) { return ""; }
  public void _externalSetValues(boolean includeInputs, ExternalApp ext) {}
  public void _externalGetValues(boolean includeInputs, ExternalApp ext) {}
  public void _freeMemory() {}

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public String _format(double value, String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  public void _setFPS(int fps) { getSimulation().setFPS(fps); }
  public void _setStepsPerDisplay(int steps) { getSimulation().setStepsPerDisplay(steps); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _step() { getSimulation().step(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }

  /** Stops the loop, frees the model's memory and closes the windows of the simulation. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
    for (Object name : getSimulation().getWindowsList()) {
      Object window = getView().getElement((String) name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }
}
