// Stand-in for the host's OWL model: told when a property value of a resource changes.
package edu.stanford.smi.protegex.owl.model.event;

import edu.stanford.smi.protege.event.FrameEvent;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;

import java.util.Collection;

public interface PropertyValueListener {
    /** oldValues are the values before the change. */
    void propertyValueChanged(RDFResource resource, RDFProperty property, Collection oldValues, FrameEvent event);
}
