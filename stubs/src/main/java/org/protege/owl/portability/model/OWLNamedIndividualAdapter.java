// Stand-in for the OWL portability API: a named individual.
package org.protege.owl.portability.model;

public interface OWLNamedIndividualAdapter extends OWLIndividualAdapter, OWLNamedObjectAdapter {
}
