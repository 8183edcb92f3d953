// Stand-in for the OWL portability API: makes typed literals from Java and XML Schema values.
package org.protege.owl.portability.model;

import java.net.URI;

import org.protege.owl.portability.model.impl.OWLLiteralAdapterImpl;
import org.protege.owl.portability.xsd.XSDType;

public class OWLLiteralFactory {
    private static final String XSD = "http://www.w3.org/2001/XMLSchema#";

    public static OWLLiteralFactory create() {
        return new OWLLiteralFactory();
    }

    public OWLLiteralAdapter getOWLLiteral(byte value)    { return literal(value, "byte"); }
    public OWLLiteralAdapter getOWLLiteral(short value)   { return literal(value, "short"); }
    public OWLLiteralAdapter getOWLLiteral(int value)     { return literal(value, "int"); }
    public OWLLiteralAdapter getOWLLiteral(long value)    { return literal(value, "long"); }
    public OWLLiteralAdapter getOWLLiteral(float value)   { return literal(value, "float"); }
    public OWLLiteralAdapter getOWLLiteral(double value)  { return literal(value, "double"); }
    public OWLLiteralAdapter getOWLLiteral(boolean value) { return literal(value, "boolean"); }
    public OWLLiteralAdapter getOWLLiteral(String value)  { return literal(value, "string"); }
    public OWLLiteralAdapter getOWLLiteral(URI value)     { return literal(value, "anyURI"); }
    public OWLLiteralAdapter getOWLLiteral(XSDType value) { return literal(value, value.getDatatypeName()); }

    private OWLLiteralAdapter literal(Object value, String datatype) {
        return new OWLLiteralAdapterImpl(String.valueOf(value), URI.create(XSD + datatype));
    }
}
