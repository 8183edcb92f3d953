// Stand-in for the host's OWL model: a property value listener that ignores every event.
package edu.stanford.smi.protegex.owl.model.event;

import edu.stanford.smi.protege.event.FrameEvent;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;

import java.util.Collection;

public class PropertyValueAdapter implements PropertyValueListener {
    public void propertyValueChanged(RDFResource resource, RDFProperty property, Collection oldValues, FrameEvent event) {
    }
}
