// Stand-in for the OWL portability API: a named or anonymous individual.
package org.protege.owl.portability.model;

public interface OWLIndividualAdapter {
    boolean isNamed();

    OWLNamedIndividualAdapter asNamedIndividual();
}
