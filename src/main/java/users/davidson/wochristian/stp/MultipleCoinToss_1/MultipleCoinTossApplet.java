/*
 * Runs the coin-toss model inside an applet: init adds resource search paths, builds the model,
 * copies its simulation and view into the launcher, then calls initEmersion. The reset, initialize
 * and stop methods all forward to the model.
 */
package users.davidson.wochristian.stp.MultipleCoinToss_1;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class MultipleCoinTossApplet extends LauncherApplet {

    @Override
    public void init() {
        super.init();
        ResourceLoader.addSearchPath(this.getCodeBase()+"users/davidson/wochristian/stp/");
        ResourceLoader.addSearchPath("users/davidson/wochristian/stp/");
        // With a parent frame, the model is named particleFrame and given that frame; otherwise it
        // gets neither a name nor a frame.
        if (this.getParentFrame()!=null && this.getParentFrame() instanceof Frame) {
            _model = new MultipleCoinToss("particleFrame",this.getParentFrame(),this.getCodeBase(),this,null,true);
            _simulation = _model.getSimulation();
            _view = _model.getView();
        } else {
            _model = new MultipleCoinToss(null,null,this.getCodeBase(),this,null,true);
            _simulation = _model.getSimulation();
            _view = _model.getView();
        }
        _simulation.initEmersion();
    }

    /**
     * Public method _reset
     */
    @Override
    public void _reset() {
        _model._reset();
    }

    /**
     * Public method initialize
     */
    @Override
    public void _initialize() {
        _model._initialize();
    }

    /**
     * Closes the model and all the windows
     */
    @Override
    public void stop() {
        _model._onExit();
    }


}
