// Stands in for the host application's ISpecChange.
package research.ch.cern.unicos.utilities;

/**
 * The renames of a spec's instances.
 */
public interface ISpecChange {

  /**
   * @return The instance's new name, or the name itself when it was not renamed
   */
  String getNewName(String instanceName);
}
