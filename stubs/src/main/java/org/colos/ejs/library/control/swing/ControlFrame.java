/*
 * Stand-in for the simulation runtime's window element. A frame with waitForReset shows only once
 * the view is reset; with exit, closing it runs onExit and ends the program, otherwise it hides.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waiting, captured, exit;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (!exit) return;
        action("onExit");
        System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(s(value)); break;
      case "size": frame.setSize(dimension(value)); break;
      case "location":
        int[] at = ints(value);
        frame.setLocation(EjsControl.screenOrigin.x + at[0], EjsControl.screenOrigin.y + at[1]);
        break;
      case "layout": frame.getContentPane().setLayout(layout(value)); break;
      case "background": frame.getContentPane().setBackground(color(value)); break;
      case "waitForReset": waiting = b(value); show(); break;
      case "visible": visible = b(value); show(); break;
      case "exit":
        exit = b(value);
        frame.setDefaultCloseOperation(exit ? JFrame.DO_NOTHING_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
        break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void reset() { waiting = false; show(); }

  private void show() { frame.setVisible(visible && !waiting && !captured); }

  /** Takes this window's content away from it, for an applet to show; the window stays hidden. */
  public Container capture() {
    captured = true;
    show();
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }
}
