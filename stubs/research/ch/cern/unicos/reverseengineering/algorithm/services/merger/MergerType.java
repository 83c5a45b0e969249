// Stands in for the host application's MergerType.
package research.ch.cern.unicos.reverseengineering.algorithm.services.merger;

public enum MergerType {
  UnionAlias,
  Intersection,
  NewInstances
}
