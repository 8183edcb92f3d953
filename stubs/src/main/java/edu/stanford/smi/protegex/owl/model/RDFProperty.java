// Stand-in for the host's OWL model: a property.
package edu.stanford.smi.protegex.owl.model;

import java.util.Collection;

public interface RDFProperty extends RDFResource {
    Collection getDomains(boolean transitive);

    Collection getRanges(boolean transitive);

    boolean hasDatatypeRange();

    RDFSDatatype getRangeDatatype();
}
