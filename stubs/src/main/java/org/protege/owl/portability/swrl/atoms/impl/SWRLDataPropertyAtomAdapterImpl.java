// Stand-in for the OWL portability API: a data property atom; its two arguments are set after it is made.
package org.protege.owl.portability.swrl.atoms.impl;

import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDataPropertyAtomAdapter;

public class SWRLDataPropertyAtomAdapterImpl extends AbstractSWRLAtomAdapter implements SWRLDataPropertyAtomAdapter {
    public SWRLDataPropertyAtomAdapterImpl(OWLDataPropertyAdapter property) {
        super(property.getPrefixedName(), property);
    }
}
