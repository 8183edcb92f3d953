// Stand-in for the OWL portability API: makes the arguments of built-in atoms; Java values become
// typed literal arguments.
package org.protege.owl.portability.swrl.arguments;

import java.net.URI;

import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.OWLLiteralFactory;
import org.protege.owl.portability.model.impl.Adapters;

public class SWRLBuiltInArgumentFactory {
    private final OWLLiteralFactory literals = OWLLiteralFactory.create();

    public static SWRLBuiltInArgumentFactory create() {
        return new SWRLBuiltInArgumentFactory();
    }

    public SWRLVariableBuiltInArgument createVariableArgument(String variableName) {
        return Adapters.create(SWRLVariableBuiltInArgument.class, "?" + variableName, variableName);
    }

    public SWRLIndividualBuiltInArgument createIndividualArgument(URI uri, String prefixedName) {
        return Adapters.create(SWRLIndividualBuiltInArgument.class, prefixedName, uri);
    }

    public SWRLClassBuiltInArgument createClassArgument(URI uri, String prefixedName) {
        return Adapters.create(SWRLClassBuiltInArgument.class, prefixedName, uri);
    }

    public SWRLObjectPropertyBuiltInArgument createObjectPropertyArgument(URI uri, String prefixedName) {
        return Adapters.create(SWRLObjectPropertyBuiltInArgument.class, prefixedName, uri);
    }

    public SWRLDataPropertyBuiltInArgument createDataPropertyArgument(URI uri, String prefixedName) {
        return Adapters.create(SWRLDataPropertyBuiltInArgument.class, prefixedName, uri);
    }

    public SWRLLiteralBuiltInArgument createLiteralArgument(OWLLiteralAdapter literal) {
        return Adapters.create(SWRLLiteralBuiltInArgument.class, literal.toString(), literal);
    }

    public SWRLLiteralBuiltInArgument createLiteralArgument(boolean value) { return createLiteralArgument(literals.getOWLLiteral(value)); }
    public SWRLLiteralBuiltInArgument createLiteralArgument(int value)     { return createLiteralArgument(literals.getOWLLiteral(value)); }
    public SWRLLiteralBuiltInArgument createLiteralArgument(long value)    { return createLiteralArgument(literals.getOWLLiteral(value)); }
    public SWRLLiteralBuiltInArgument createLiteralArgument(float value)   { return createLiteralArgument(literals.getOWLLiteral(value)); }
    public SWRLLiteralBuiltInArgument createLiteralArgument(double value)  { return createLiteralArgument(literals.getOWLLiteral(value)); }
    public SWRLLiteralBuiltInArgument createLiteralArgument(String value)  { return createLiteralArgument(literals.getOWLLiteral(value)); }
}
