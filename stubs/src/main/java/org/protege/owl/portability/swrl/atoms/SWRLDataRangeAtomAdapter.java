// Stand-in for the OWL portability API: a SWRL data range atom.
package org.protege.owl.portability.swrl.atoms;

public interface SWRLDataRangeAtomAdapter extends SWRLAtomAdapter {
}
