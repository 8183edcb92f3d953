// Stand-in for the OWL portability API: a SWRL object property atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLObjectPropertyAtomAdapter extends SWRLAtomAdapter {
}
