/*
 * Carries the merge operation names posted by setMergeOps.
 */
package research.ch.cern.unicos.plugins.olproc.merge.view.event;

import java.util.Collections;
import java.util.List;

public class SetMergeTypesEvent {

  private final List<String> mergeTypes;

  public SetMergeTypesEvent(List<String> mergeTypes) {
    // The wrapper is a read-only view and not a copy: later changes to the caller's list still
    // show through, and a null list throws NullPointerException.
    this.mergeTypes = Collections.unmodifiableList(mergeTypes);
  }

  public List<String> getMergeTypes() {
    return mergeTypes;
  }
}
