// Stand-in for the host's OWL model: a typed literal; toString() and the browser text are its lexical form.
package edu.stanford.smi.protegex.owl.model.impl;

import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.vocabulary.XSD;

class LiteralImpl implements RDFSLiteral {
    private final StandInOWLModel model;
    final Literal literal;

    LiteralImpl(StandInOWLModel model, Literal literal) {
        this.model = model;
        this.literal = literal;
    }

    public RDFSDatatype getDatatype() {
        String dt = literal.getDatatypeURI();
        boolean plain = dt == null || !literal.getLanguage().isEmpty();
        return new Resources.DatatypeImpl(model, model.graph.createResource(plain ? XSD.xstring.getURI() : dt));
    }

    public String getString() {
        return literal.getLexicalForm();
    }

    public int getInt() {
        return Integer.parseInt(getString().trim());
    }

    public short getShort() {
        return Short.parseShort(getString().trim());
    }

    public long getLong() {
        return Long.parseLong(getString().trim());
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(getString().trim());
    }

    public float getFloat() {
        return Float.parseFloat(getString().trim());
    }

    public double getDouble() {
        return Double.parseDouble(getString().trim());
    }

    public String getBrowserText() {
        return getString();
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LiteralImpl && ((LiteralImpl) o).literal.equals(literal);
    }

    @Override
    public int hashCode() {
        return literal.hashCode();
    }
}
