// Stand-in for the OWL portability API: a SWRL different individuals atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLDifferentIndividualsAtomAdapter extends SWRLAtomAdapter {
}
