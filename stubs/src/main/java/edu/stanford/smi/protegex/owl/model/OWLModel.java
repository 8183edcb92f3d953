// Stand-in for the host's OWL model: the OWL model (a knowledge base of triples). The stand-in is impl.StandInOWLModel.
package edu.stanford.smi.protegex.owl.model;

import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protegex.owl.model.event.ModelListener;
import edu.stanford.smi.protegex.owl.model.event.PropertyValueListener;
import edu.stanford.smi.protegex.owl.model.triplestore.TripleStoreModel;

import java.util.Collection;
import java.util.Iterator;

public interface OWLModel extends KnowledgeBase {
    NamespaceManager getNamespaceManager();

    SystemFrames getSystemFrames();

    TripleStoreModel getTripleStoreModel();

    /** The property with this full URI, or null when the model has none. */
    RDFProperty getRDFProperty(String uri);

    Collection getUserDefinedOWLNamedClasses();

    Collection getUserDefinedOWLObjectProperties();

    Collection getUserDefinedOWLDatatypeProperties();

    /** The resources that have a value for the property. */
    Iterator listSubjects(RDFProperty property);

    OWLNamedClass getOWLThingClass();

    OWLNamedClass getOWLNothing();

    RDFSLiteral asRDFSLiteral(Object value);

    RDFSLiteral createRDFSLiteral(String lexicalForm, RDFSDatatype datatype);

    RDFSDatatype createRDFSDatatype(String name);

    /** The datatype with this prefixed or default-namespace name, or null when the model has none. */
    RDFSDatatype getRDFSDatatypeByName(String name);

    OWLSomeValuesFrom createOWLSomeValuesFrom(RDFProperty property, RDFResource filler);

    OWLAllValuesFrom createOWLAllValuesFrom(RDFProperty property, RDFResource filler);

    OWLHasValue createOWLHasValue(RDFProperty property, Object value);

    OWLCardinality createOWLCardinality(RDFProperty property, int cardinality);

    OWLMinCardinality createOWLMinCardinality(RDFProperty property, int cardinality);

    OWLMaxCardinality createOWLMaxCardinality(RDFProperty property, int cardinality);

    OWLComplementClass createOWLComplementClass(RDFSClass complement);

    OWLEnumeratedClass createOWLEnumeratedClass(Collection individuals);

    OWLIntersectionClass createOWLIntersectionClass(Collection operands);

    OWLUnionClass createOWLUnionClass(Collection operands);

    void addModelListener(ModelListener listener);

    void addPropertyValueListener(PropertyValueListener listener);

    RDFSDatatype getXSDanyURI();

    RDFSDatatype getXSDboolean();

    RDFSDatatype getXSDbyte();

    RDFSDatatype getXSDdate();

    RDFSDatatype getXSDdateTime();

    RDFSDatatype getXSDdouble();

    RDFSDatatype getXSDduration();

    RDFSDatatype getXSDfloat();

    RDFSDatatype getXSDint();

    RDFSDatatype getXSDinteger();

    RDFSDatatype getXSDlong();

    RDFSDatatype getXSDshort();

    RDFSDatatype getXSDstring();

    RDFSDatatype getXSDtime();
}
