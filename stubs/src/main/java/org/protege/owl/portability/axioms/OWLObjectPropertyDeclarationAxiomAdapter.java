// Stand-in for the OWL portability API: the declaration of one entity.
package org.protege.owl.portability.axioms;

import org.protege.owl.portability.model.OWLObjectPropertyAdapter;

public interface OWLObjectPropertyDeclarationAxiomAdapter {
    OWLObjectPropertyAdapter getEntity();
}
