package research.ch.cern.unicos.plugins.olproc.specchange.view;

import java.util.Map;

/**
 * View where the user enters the spec change of the old spec.
 */
public interface ISpecChangeView {

  /**
   * Shows the view and waits for the user.
   *
   * @return Old instance name to new instance name, empty when the user cancels
   */
  Map<String, String> askForRenames();
}
