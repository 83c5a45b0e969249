// Stands in for the host application's MergerConfiguration.
package research.ch.cern.unicos.reverseengineering.algorithm.configuration;

/**
 * What one merge reads and writes: the left and right source specs, the output spec, the merge
 * type (a MergerType name), the rules file and the differences file with its two value labels.
 */
public class MergerConfiguration {

  private final String name;
  private final String leftSource;
  private final String rightSource;
  private String outputFile;
  private String mergeType;
  private String configFile;
  private boolean useConfigFile;
  private String mergeDifferencesFile;
  private String leftValueLabel;
  private String rightValueLabel;

  public MergerConfiguration(String name, String leftSource, String rightSource) {
    this.name = name;
    this.leftSource = leftSource;
    this.rightSource = rightSource;
  }

  public String getLeftSource() {
    return leftSource;
  }

  public String getRightSource() {
    return rightSource;
  }

  public String getOutputFile() {
    return outputFile;
  }

  public void setOutputFile(String outputFile) {
    this.outputFile = outputFile;
  }

  public String getMergeType() {
    return mergeType;
  }

  public void setMergeType(String mergeType) {
    this.mergeType = mergeType;
  }

  public String getConfigFile() {
    return configFile;
  }

  public void setConfigFile(String configFile) {
    this.configFile = configFile;
  }

  public void setUseConfigFile(boolean useConfigFile) {
    this.useConfigFile = useConfigFile;
  }

  public String getMergeDifferencesFile() {
    return mergeDifferencesFile;
  }

  public void setMergeDifferencesFile(String mergeDifferencesFile) {
    this.mergeDifferencesFile = mergeDifferencesFile;
  }

  public String getLeftValueLabel() {
    return leftValueLabel;
  }

  public void setLeftValueLabel(String leftValueLabel) {
    this.leftValueLabel = leftValueLabel;
  }

  public String getRightValueLabel() {
    return rightValueLabel;
  }

  public void setRightValueLabel(String rightValueLabel) {
    this.rightValueLabel = rightValueLabel;
  }
}
