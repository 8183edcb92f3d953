// Stand-in for the OWL portability API: an enumeration of individuals.
package org.protege.owl.portability.model;

import java.util.Set;

public interface OWLObjectOneOfAdapter extends OWLClassExpressionAdapter {
    Set<OWLIndividualAdapter> getIndividuals();
}
