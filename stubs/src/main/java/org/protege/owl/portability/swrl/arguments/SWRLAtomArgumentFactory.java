// Stand-in for the OWL portability API: makes the arguments of class, property, same and
// different individuals atoms.
package org.protege.owl.portability.swrl.arguments;

import java.net.URI;

import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.impl.Adapters;

public class SWRLAtomArgumentFactory {
    public static SWRLAtomArgumentFactory create() {
        return new SWRLAtomArgumentFactory();
    }

    public SWRLVariableAtomArgument createVariableArgument(String variableName) {
        return Adapters.create(SWRLVariableAtomArgument.class, "?" + variableName, variableName);
    }

    public SWRLIndividualAtomArgument createIndividualArgument(URI uri, String prefixedName) {
        return Adapters.create(SWRLIndividualAtomArgument.class, prefixedName, uri);
    }

    public SWRLLiteralAtomArgument createLiteralArgument(OWLLiteralAdapter literal) {
        return Adapters.create(SWRLLiteralAtomArgument.class, literal.toString(), literal);
    }
}
