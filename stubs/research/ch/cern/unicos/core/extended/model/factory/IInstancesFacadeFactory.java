// Stands in for the host application's IInstancesFacadeFactory.
package research.ch.cern.unicos.core.extended.model.factory;

import research.ch.cern.unicos.core.extended.exception.CouldNotOpenSpecsException;
import research.ch.cern.unicos.utilities.IInstancesFacade;

public interface IInstancesFacadeFactory {

  IInstancesFacade openSpecs(String path) throws CouldNotOpenSpecsException;
}
