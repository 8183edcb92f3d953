// Stand-in for the host's OWL model: a model listener that ignores every event.
package edu.stanford.smi.protegex.owl.model.event;

import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSClass;

public class ModelAdapter implements ModelListener {
    public void classCreated(RDFSClass cls) {
    }

    public void classDeleted(RDFSClass cls) {
    }

    public void individualCreated(RDFResource resource) {
    }

    public void individualDeleted(RDFResource resource) {
    }

    public void propertyCreated(RDFProperty property) {
    }

    public void propertyDeleted(RDFProperty property) {
    }

    public void resourceReplaced(RDFResource oldResource, RDFResource newResource, String oldName) {
    }
}
