/*
 * Injectable session data storage for the merge tool; all of its behaviour comes from the
 * workspace superclass.
 */
package research.ch.cern.unicos.plugins.olproc.merge.session;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.session.WorkspaceSessionDataStorage;

@Named
public class MergeSessionDataStorage extends WorkspaceSessionDataStorage {}
