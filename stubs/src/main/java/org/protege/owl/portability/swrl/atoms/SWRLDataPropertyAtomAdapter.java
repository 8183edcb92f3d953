// Stand-in for the OWL portability API: a SWRL data property atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLDataPropertyAtomAdapter extends SWRLAtomAdapter {
}
