/*
 * Defines the top-level window of the merge form, which holds a single MergeMainPanel and
 * registers with the view to receive three kinds of events. A working-status event switches
 * between the wait cursor and the default cursor. A merge-types event fills the operation combo
 * box. A button-state event enables the process button only when the reference, old and output
 * paths are all non-empty.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.main;

import com.google.common.eventbus.Subscribe;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JFrame;

import research.ch.cern.unicos.plugins.olproc.merge.presenter.IMergePresenter;
import research.ch.cern.unicos.plugins.olproc.merge.view.IMergeView;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetMergeTypesEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.SetWorkingStatusEvent;
import research.ch.cern.unicos.plugins.olproc.merge.view.event.UpdateButtonStateEvent;
import research.ch.cern.unicos.ui.central.CentralizedFrame;

/**
 * The {@link JFrame} which contains the view of the Merge module. 
 */
public class ProcessMergeWindow extends CentralizedFrame
{
  private final MergeMainPanel mergeMainPanel;
  
  /**
   * Constructor
   * @param presenter The presenter of the module 
   * @param view The view that listens to events
   */
  public ProcessMergeWindow(IMergePresenter presenter, IMergeView view)
  {
    // The panel must exist before initComponents, because layoutComponents adds it to the frame.
    mergeMainPanel = new MergeMainPanel(presenter, view);

    initComponents();
    
    // Registered after layout, so the event handlers always find a built panel.
    view.register(this);
  }

  /**
   * Initialize the components of this window.
   */
  private void initComponents()
  {
    // Closing disposes only this window.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setMinimumSize(new Dimension(400, 400));
    setPreferredSize(new Dimension(700, 500));
    setTitle("Process merge");

    layoutComponents();
  }

  /**
   * Set the layout of the components of this window.
   */
  @SuppressWarnings("checkstyle:MagicNumber")
  private void layoutComponents()
  {
    add(mergeMainPanel);

    // pack sizes the frame from its preferred 700x500 size, and it cannot be shrunk below 400x400.
    pack();
  }
  
  private String getRefSpecPath()
  {
    return mergeMainPanel.getRefSpecPath();
  }
  
  private String getOldSpecPath()
  {
    return mergeMainPanel.getOldSpecPath();
  }
  
  private String getOutSpecPath()
  {
    return mergeMainPanel.getOutSpecPath();
  }
  
  @Subscribe
  public void setWorking(SetWorkingStatusEvent event)
  {
    if (event.isWorking())
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    else
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }
  
  @Subscribe
  public void setMergeTypes(SetMergeTypesEvent event)
  {
    mergeMainPanel.setMergeOps(event.getMergeTypes());
  }

  @Subscribe
  public void updateButtonState(UpdateButtonStateEvent event)
  {
    boolean enable = false;
    
    String refPath = getRefSpecPath();
    String oldPath = getOldSpecPath();
    String outPath = getOutSpecPath();
    
    // For example, with reference and old paths set but an empty output path, enable stays false
    // and the button is disabled.
    if (! refPath.isEmpty() && ! oldPath.isEmpty() && ! outPath.isEmpty())
    {
      enable = true;
    }
    
    mergeMainPanel.setButtonEnabled(enable);
  }
}
