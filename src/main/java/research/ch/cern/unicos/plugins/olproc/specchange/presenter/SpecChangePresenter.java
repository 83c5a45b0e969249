package research.ch.cern.unicos.plugins.olproc.specchange.presenter;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.model.SpecChange;
import research.ch.cern.unicos.plugins.olproc.specchange.view.ISpecChangeView;
import research.ch.cern.unicos.plugins.olproc.specchange.view.SpecChangeView;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.ISpecChange;

/**
 * Presenter of the spec change the user enters before an interactive merge.
 */
@Named
public class SpecChangePresenter {

  /**
   * Builds the spec change view of the old spec, without showing it.
   */
  public ISpecChangeView present(IInstancesFacade oldSpec) {
    return new SpecChangeView(oldSpec);
  }

  /**
   * Shows the view and returns the renames the user entered there.
   */
  public ISpecChange getSpecChangeFromUser(ISpecChangeView view) {
    SpecChange specChange = new SpecChange();
    view.askForRenames().forEach(specChange::rename);
    return specChange;
  }
}
