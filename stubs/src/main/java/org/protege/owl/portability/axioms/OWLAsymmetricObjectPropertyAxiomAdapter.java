// Stand-in for the OWL portability API: an axiom (a value made by the data factory).
package org.protege.owl.portability.axioms;

public interface OWLAsymmetricObjectPropertyAxiomAdapter {
}
