// Stand-in for the host's OWL model: a class (named or anonymous).
package edu.stanford.smi.protegex.owl.model;

import java.util.Collection;

public interface RDFSClass extends RDFResource {
    /** The resources typed by this class; with transitive, those of its subclasses too. */
    Collection getInstances(boolean transitive);
}
