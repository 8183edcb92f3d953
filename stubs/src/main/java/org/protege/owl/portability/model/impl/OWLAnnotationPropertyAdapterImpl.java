// Stand-in for the OWL portability API: a named annotation property.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.model.OWLAnnotationPropertyAdapter;

public class OWLAnnotationPropertyAdapterImpl extends OWLNamedObjectAdapterImpl implements OWLAnnotationPropertyAdapter {
    public OWLAnnotationPropertyAdapterImpl(URI uri, String prefixedName) {
        super(uri, prefixedName);
    }
}
