// Stand-in for the OWL portability API: a class atom: the class and its one argument.
package org.protege.owl.portability.swrl.atoms.impl;

import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.swrl.arguments.SWRLAtomArgument;
import org.protege.owl.portability.swrl.atoms.SWRLClassAtomAdapter;

public class SWRLClassAtomAdapterImpl extends AbstractSWRLAtomAdapter implements SWRLClassAtomAdapter {
    public SWRLClassAtomAdapterImpl(OWLClassAdapter cls, SWRLAtomArgument argument) {
        super(cls.getPrefixedName(), cls);
        setArgument(0, argument);
    }
}
