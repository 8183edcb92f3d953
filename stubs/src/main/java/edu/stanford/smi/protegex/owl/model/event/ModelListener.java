// Stand-in for the host's OWL model: told when the model creates or deletes a class, individual or property.
package edu.stanford.smi.protegex.owl.model.event;

import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSClass;

public interface ModelListener {
    void classCreated(RDFSClass cls);

    void classDeleted(RDFSClass cls);

    void individualCreated(RDFResource resource);

    void individualDeleted(RDFResource resource);

    void propertyCreated(RDFProperty property);

    void propertyDeleted(RDFProperty property);

    void resourceReplaced(RDFResource oldResource, RDFResource newResource, String oldName);
}
