// Stand-in for the OWL portability API: a SWRL built in atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLBuiltInAtomAdapter extends SWRLAtomAdapter {
}
