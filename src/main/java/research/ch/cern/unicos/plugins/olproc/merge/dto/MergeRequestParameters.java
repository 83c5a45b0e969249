package research.ch.cern.unicos.plugins.olproc.merge.dto;

/**
 * Holder for merge request parameters
 */
public class MergeRequestParameters {

  /**
   * Immutable holder: every field is final and set once. The three spec paths and the rules path
   * may be relative, because OlprocMergeService resolves them against the workspace. mergeType may
   * be a display label or a MergerType constant name.
   */
  private final String oldSpecsPath;
  private final String refSpecsPath;
  private final String outSpecsPath;
  private final String mergeType;
  private final String rulesPath;
  private final boolean skipResourceCheck;

  /**
   * Constructor
   *
   * @param oldSpecsPath SpecGeneratedWithProCK and stored in the repository
   * @param refSpecsPath SpecGenerated last generation
   * @param outSpecsPath Output Spec file
   * @param mergeType    Type of merge, union, intersect, rename
   * @param rulesPath    Optional merge rules definition
   */
  public MergeRequestParameters(String oldSpecsPath,
                                String refSpecsPath,
                                String outSpecsPath,
                                String mergeType,
                                String rulesPath) {
    // Defaults skipResourceCheck to false, so the resource check and the offered upgrade still
    // run.
    this(oldSpecsPath, refSpecsPath, outSpecsPath, mergeType, rulesPath, false);
  }

  /**
   * Constructor
   *
   * @param oldSpecsPath      SpecGeneratedWithProCK and stored in the repository
   * @param refSpecsPath      SpecGenerated last generation
   * @param outSpecsPath      Output Spec file
   * @param mergeType         Type of merge, union, intersect, rename
   * @param rulesPath         Optional merge rules definition
   * @param skipResourceCheck Whether the resource verification/upgrade should be skipped or not
   */
  public MergeRequestParameters(String oldSpecsPath,
                                String refSpecsPath,
                                String outSpecsPath,
                                String mergeType,
                                String rulesPath,
                                boolean skipResourceCheck) {
    this.oldSpecsPath = oldSpecsPath;
    this.refSpecsPath = refSpecsPath;
    this.outSpecsPath = outSpecsPath;
    this.mergeType = mergeType;
    this.rulesPath = rulesPath;
    this.skipResourceCheck = skipResourceCheck;
  }

  public String getOldSpecsPath() {
    return oldSpecsPath;
  }

  public String getRefSpecsPath() {
    return refSpecsPath;
  }

  public String getOutSpecsPath() {
    return outSpecsPath;
  }

  public String getMergeType() {
    return mergeType;
  }

  public String getRulesPath() {
    return rulesPath;
  }

  public boolean isSkipResourceCheck() {
    return skipResourceCheck;
  }
}
