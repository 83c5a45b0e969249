/*
 * Immutable message that carries the merge rules path posted by the view's setMergeRules.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

public class SetMergeRulesPathEvent {

  private final String path;

  public SetMergeRulesPathEvent(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
