// Stand-in for the OWL portability API: a built-in atom of one rule, its arguments in order.
package org.protege.owl.portability.swrl.atoms.impl;

import java.net.URI;
import java.util.List;

import org.protege.owl.portability.swrl.atoms.SWRLBuiltInAtomAdapter;

public class SWRLBuiltInAtomAdapterImpl extends AbstractSWRLAtomAdapter implements SWRLBuiltInAtomAdapter {
    public SWRLBuiltInAtomAdapterImpl(String ruleName, URI builtInURI, String builtInPrefixedName) {
        super(builtInPrefixedName, ruleName, builtInURI);
    }

    public void setBuiltInArguments(List<?> arguments) {
        setArguments(arguments);
    }
}
