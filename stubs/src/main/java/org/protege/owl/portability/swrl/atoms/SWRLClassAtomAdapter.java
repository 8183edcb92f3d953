// Stand-in for the OWL portability API: a SWRL class atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLClassAtomAdapter extends SWRLAtomAdapter {
}
