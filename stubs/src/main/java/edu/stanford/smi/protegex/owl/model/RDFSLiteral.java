// Stand-in for the host's OWL model: a typed literal; toString() is its lexical form.
package edu.stanford.smi.protegex.owl.model;

public interface RDFSLiteral extends RDFObject {
    RDFSDatatype getDatatype();

    String getString();

    int getInt();

    short getShort();

    long getLong();

    boolean getBoolean();

    float getFloat();

    double getDouble();
}
