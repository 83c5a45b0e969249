// Stands in for the host application's implementation of IInstancesFacadeFactory.
package research.ch.cern.unicos.core.extended.model.factory;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.exception.CouldNotOpenSpecsException;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.SpecFactory;

@Named
public class InstancesFacadeFactory implements IInstancesFacadeFactory {

  @Override
  public IInstancesFacade openSpecs(String path) throws CouldNotOpenSpecsException {
    try {
      return SpecFactory.getSpec(path);
    } catch (research.ch.cern.unicos.utilities.specs.CouldNotOpenSpecsException e) {
      throw new CouldNotOpenSpecsException(e.getMessage(), e);
    }
  }
}
