// Stand-in for the OWL portability API: an object property atom; its two arguments are set after it is made.
package org.protege.owl.portability.swrl.atoms.impl;

import org.protege.owl.portability.model.OWLObjectPropertyAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLObjectPropertyAtomAdapter;

public class SWRLObjectPropertyAtomAdapterImpl extends AbstractSWRLAtomAdapter implements SWRLObjectPropertyAtomAdapter {
    public SWRLObjectPropertyAtomAdapterImpl(OWLObjectPropertyAdapter property) {
        super(property.getPrefixedName(), property);
    }
}
