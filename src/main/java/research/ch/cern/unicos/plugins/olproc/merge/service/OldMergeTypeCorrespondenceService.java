/*
 * Maps merge types to and from the three legacy labels shown to users. A label's index in
 * getOldLabels is its numeric id: 0 is UnionAlias, 1 is Intersection and 2 is NewInstances.
 * getType and getIdStatic are inverse mappings over those three ids. Any other id or type falls
 * into the NewInstances case.
 */
package research.ch.cern.unicos.plugins.olproc.merge.service;

import java.util.Arrays;
import java.util.Optional;

import javax.inject.Named;

import research.ch.cern.unicos.reverseengineering.algorithm.services.merger.MergerType;

@Named
public class OldMergeTypeCorrespondenceService {

  public static String[] getOldLabels() {
    return new String[]{
            "Union of SPEC generated with SPEC old",
            "Intersection of SPEC generated with SPEC old",
            "Gas Control System (GCS)"};
  }

  public MergerType getTypeFromInstance(Integer id) {
    return getType(id);
  }

  private static MergerType getType(Integer id) {
    // The switch unboxes id, so a null id throws NullPointerException.
    switch (id) {
      case 0:
        return MergerType.UnionAlias;
      case 1:
        return MergerType.Intersection;
      case 2:
      default:
        return MergerType.NewInstances;
    }
  }

  public Optional<Integer> getId(MergerType type){
    return getIdStatic(type);
  }

  private static Optional<Integer> getIdStatic(MergerType type) {
    if (type == null){
      return Optional.empty();
    }
    switch (type) {
      case UnionAlias:
        return Optional.of(0);
      case Intersection:
        return Optional.of(1);
      case NewInstances:
      default:
        return Optional.of(2);
    }
  }

  MergerType parseType(String mergeType) {
    return parseTypeStatic(mergeType);
  }

  public static MergerType parseTypeStatic(String mergeType) {
    int id = Arrays.asList(getOldLabels()).indexOf(mergeType);
    // The string is not a legacy label, so it is read as an enum constant name; for example,
    // "Intersection" gives MergerType.Intersection. Unknown names make valueOf throw.
    if (id == -1) {
      return MergerType.valueOf(mergeType);
    } else {
      return getType(id);
    }
  }

  public static String getOldLabel(MergerType mergeType) {
    Optional<Integer> id = getIdStatic(mergeType);
    if(id.isPresent()){
      return getOldLabels()[id.get()];
    } else {
      // An id is empty only for a null type, which therefore gets the GCS label.
      return getOldLabels()[2];
    }
  }
}
