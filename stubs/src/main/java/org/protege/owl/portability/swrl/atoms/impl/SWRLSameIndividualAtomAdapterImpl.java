// Stand-in for the OWL portability API: a same individual atom; its two arguments are set after it is made.
package org.protege.owl.portability.swrl.atoms.impl;

import org.protege.owl.portability.swrl.atoms.SWRLSameIndividualAtomAdapter;

public class SWRLSameIndividualAtomAdapterImpl extends AbstractSWRLAtomAdapter implements SWRLSameIndividualAtomAdapter {
    public SWRLSameIndividualAtomAdapterImpl() {
        super("sameAs");
    }
}
