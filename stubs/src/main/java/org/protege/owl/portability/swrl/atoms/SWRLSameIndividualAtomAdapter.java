// Stand-in for the OWL portability API: a SWRL same individual atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLSameIndividualAtomAdapter extends SWRLAtomAdapter {
}
