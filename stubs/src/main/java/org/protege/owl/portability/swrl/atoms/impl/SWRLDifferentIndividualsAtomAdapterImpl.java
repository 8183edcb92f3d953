// Stand-in for the OWL portability API: a different individuals atom; its two arguments are set after it is made.
package org.protege.owl.portability.swrl.atoms.impl;

import org.protege.owl.portability.swrl.atoms.SWRLDifferentIndividualsAtomAdapter;

public class SWRLDifferentIndividualsAtomAdapterImpl extends AbstractSWRLAtomAdapter implements SWRLDifferentIndividualsAtomAdapter {
    public SWRLDifferentIndividualsAtomAdapterImpl() {
        super("differentFrom");
    }
}
