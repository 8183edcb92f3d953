// Stand-in for the OWL portability API: a named individual.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.model.OWLNamedIndividualAdapter;

public class OWLNamedIndividualAdapterImpl extends OWLNamedObjectAdapterImpl implements OWLNamedIndividualAdapter {
    public OWLNamedIndividualAdapterImpl(URI uri, String prefixedName) {
        super(uri, prefixedName);
    }

    @Override
    public boolean isNamed() {
        return true;
    }

    @Override
    public OWLNamedIndividualAdapter asNamedIndividual() {
        return this;
    }
}
