// Stands in for the host application's GenericSpecsMergerService.
package research.ch.cern.unicos.reverseengineering.algorithm;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.MergerConfiguration;
import research.ch.cern.unicos.reverseengineering.algorithm.services.merger.MergerType;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.ISpecChange;
import research.ch.cern.unicos.utilities.SpecFactory;
import research.ch.cern.unicos.utilities.specs.CouldNotOpenSpecsException;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

/**
 * Merges the left spec (Ref) and the right spec (Old) into the output spec, which keeps the left
 * spec's resources, and lists the values that differ between the instances both hold.
 */
@Named
public class GenericSpecsMergerService {

  public void merge(MergerConfiguration configuration, ISpecChange change) throws GenerationException {
    try {
      IInstancesFacade left = SpecFactory.getSpec(configuration.getLeftSource());
      Map<String, Map<String, String>> leftInstances = new LinkedHashMap<>(left.getInstances());
      Map<String, Map<String, String>> rightInstances = new LinkedHashMap<>();
      SpecFactory.getSpec(configuration.getRightSource()).getInstances()
          .forEach((name, values) -> rightInstances.put(change.getNewName(name), values));

      Map<String, Map<String, String>> merged = left.getInstances();
      merged.clear();
      switch (MergerType.valueOf(configuration.getMergeType())) {
        case UnionAlias:
          merged.putAll(leftInstances);
          rightInstances.forEach(merged::putIfAbsent);
          break;
        case Intersection:
          leftInstances.forEach((name, values) -> {
            if (rightInstances.containsKey(name)) {
              merged.put(name, values);
            }
          });
          break;
        case NewInstances:
        default:
          merged.putAll(rightInstances);
          leftInstances.forEach(merged::putIfAbsent);
          break;
      }
      left.saveInstancesAs(configuration.getOutputFile());
      Files.write(Paths.get(configuration.getMergeDifferencesFile()), getDifferences(configuration, leftInstances, rightInstances));
    } catch (CouldNotOpenSpecsException | CouldNotSaveSpecsException | IOException e) {
      throw new GenerationException(e.getMessage(), e);
    }
  }

  private static List<String> getDifferences(MergerConfiguration configuration,
                                             Map<String, Map<String, String>> leftInstances,
                                             Map<String, Map<String, String>> rightInstances) {
    List<String> differences = new ArrayList<>();
    leftInstances.forEach((name, leftValues) -> {
      Map<String, String> rightValues = rightInstances.get(name);
      if (rightValues == null) {
        return;
      }
      Set<String> keys = new LinkedHashSet<>(leftValues.keySet());
      keys.addAll(rightValues.keySet());
      for (String key : keys) {
        String leftValue = leftValues.getOrDefault(key, "");
        String rightValue = rightValues.getOrDefault(key, "");
        if (!leftValue.equals(rightValue)) {
          differences.add(name + "." + key + ": " + configuration.getLeftValueLabel() + "=" + leftValue + ", "
              + configuration.getRightValueLabel() + "=" + rightValue);
        }
      }
    });
    return differences;
  }
}
