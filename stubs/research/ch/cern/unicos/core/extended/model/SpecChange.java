// Stands in for the host application's SpecChange.
package research.ch.cern.unicos.core.extended.model;

import java.util.HashMap;
import java.util.Map;

import research.ch.cern.unicos.utilities.ISpecChange;

public class SpecChange implements ISpecChange {

  private final Map<String, String> renames = new HashMap<>();

  public void rename(String from, String to) {
    renames.put(from, to);
  }

  @Override
  public String getNewName(String instanceName) {
    return renames.getOrDefault(instanceName, instanceName);
  }
}
