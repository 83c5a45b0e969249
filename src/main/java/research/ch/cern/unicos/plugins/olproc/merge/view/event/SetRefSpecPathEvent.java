/*
 * Immutable message that carries the reference spec path posted by setRefSpec.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

public class SetRefSpecPathEvent {

  private final String path;

  public SetRefSpecPathEvent(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
