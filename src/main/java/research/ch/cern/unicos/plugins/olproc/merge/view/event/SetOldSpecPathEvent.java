/*
 * Immutable message that carries the old spec path posted by setOldSpec.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

public class SetOldSpecPathEvent {

  private final String path;

  public SetOldSpecPathEvent(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
