// Stands in for the host application's IInstancesFacade.
package research.ch.cern.unicos.utilities;

import java.util.Map;

import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

/**
 * An opened spec: its resources and its instances.
 */
public interface IInstancesFacade {

  String getSpecsPath();

  String getResourcesName();

  String getResourcesVersion();

  void setResources(String name, String version);

  /**
   * @return Instance name to its values, in file order; changes are saved by saveInstancesAs
   */
  Map<String, Map<String, String>> getInstances();

  void saveInstancesAs(String path) throws CouldNotSaveSpecsException;
}
