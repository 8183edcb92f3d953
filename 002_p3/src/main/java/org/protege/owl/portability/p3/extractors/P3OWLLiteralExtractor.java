/*
 * Converts an RDFSLiteral into a portability-API OWLLiteralAdapter by matching a datatype against
 * the model's XSD datatypes. It then reads the value through the matching typed getter, or parses
 * its lexical string. Both public extract methods hand off to internalExtract, which holds all of
 * the conversion logic. The OWL model and data factory given to the constructor are used for the
 * datatype comparisons and for building each literal. Unsupported datatypes and conversion
 * failures both reach the caller as TargetAPIException.
 */
package org.protege.owl.portability.p3.extractors;

import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.model.RDFSLiteral;

import org.protege.owl.portability.exceptions.OWLLiteralException;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.extractors.TargetAPIOWLLiteralExtractor;
import org.protege.owl.portability.model.OWLLiteralAdapter;
import org.protege.owl.portability.model.PortabilityAPIOWLDataFactory;
import org.protege.owl.portability.xsd.XSDDate;
import org.protege.owl.portability.xsd.XSDDateTime;
import org.protege.owl.portability.xsd.XSDDuration;
import org.protege.owl.portability.xsd.XSDTime;

public class P3OWLLiteralExtractor extends P3ExtractorBase implements TargetAPIOWLLiteralExtractor<RDFSLiteral> {

	public P3OWLLiteralExtractor(OWLModel owlModel,
			PortabilityAPIOWLDataFactory factory) {
		// The base class keeps the model and factory, which are read back below through
		// getOWLModel and getOWLLiteralFactory.
		super(owlModel, factory);
	}

	/**
	 * Lets the caller choose the datatype under which the literal's value is read, instead of the
	 * literal's own datatype.
	 */
	public OWLLiteralAdapter extract(RDFSLiteral literal, RDFSDatatype datatype) throws TargetAPIException {
		return internalExtract(literal, datatype);
	} 
	
	@Override
	public OWLLiteralAdapter extract(RDFSLiteral literal) throws TargetAPIException {
		// Uses the datatype recorded on the literal itself, so callers need not look it up.
		return internalExtract(literal, literal.getDatatype());
	}
		
	private OWLLiteralAdapter internalExtract(RDFSLiteral literal, RDFSDatatype datatype) throws TargetAPIException {
		// One try block covers every branch, so any OWLLiteralException or NumberFormatException
		// raised by a getter, parser or factory call is rewrapped in one place.
		try {
            // Each datatype is compared in turn and the first match wins, so xsd:int and
            // xsd:integer both come back as an int value; an xsd:integer too large for int fails
            // with a TargetAPIException.
            if (datatype.equals(getOWLModel().getXSDint()) ||
                datatype.equals(getOWLModel().getXSDinteger())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getInt());
            }
            else if (datatype.equals(getOWLModel().getXSDshort())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getShort());
            }
            else if (datatype.equals(getOWLModel().getXSDlong())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getLong());
            }
            else if (datatype.equals(getOWLModel().getXSDboolean())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getBoolean());
            }
            else if (datatype.equals(getOWLModel().getXSDfloat())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getFloat());
            }
            else if (datatype.equals(getOWLModel().getXSDdouble())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getDouble());
            }
            else if (datatype.equals(getOWLModel().getXSDstring())) {
                return getOWLLiteralFactory().getOWLLiteral(literal.getString());
            }
            else if (datatype.equals(getOWLModel().getXSDanyURI())) {
                // The lexical string is turned into a URI by the base class's createURI before the
                // factory builds the literal.
                return getOWLLiteralFactory().getOWLLiteral(createURI(literal.getString()));
            }
            else if (datatype.equals(getOWLModel().getXSDbyte())) {
                // xsd:byte is parsed from the lexical string rather than read through a typed
                // getter; Byte.valueOf throws NumberFormatException outside -128..127, which the
                // catch below wraps.
                return getOWLLiteralFactory().getOWLLiteral(Byte.valueOf(literal.getString()));
            }
            else if (datatype.equals(getOWLModel().getXSDduration())) {
                // This and the date, time and dateTime branches below build wrapper objects from
                // the raw lexical string; any OWLLiteralException they raise is wrapped by the
                // catch.
                return getOWLLiteralFactory().getOWLLiteral(new XSDDuration(literal.getString()));
            }
            else if (datatype.equals(getOWLModel().getXSDdateTime())) {
                return getOWLLiteralFactory().getOWLLiteral(new XSDDateTime(literal.getString()));
            }
            else if (datatype.equals(getOWLModel().getXSDdate())) {
                return getOWLLiteralFactory().getOWLLiteral(new XSDDate(literal.getString()));
            }
            else if (datatype.equals(getOWLModel().getXSDtime())) {
                return getOWLLiteralFactory().getOWLLiteral(new XSDTime(literal.getString()));
            }
            else {
                // This exception is not caught by the handler below, because that handler catches
                // only OWLLiteralException and NumberFormatException, so it reaches the caller
                // unchanged.
                throw new TargetAPIException("cannot create an OWL literal from RDFS literal " + literal.getString() + " of type " + datatype.getBrowserText());
            }
        }
        catch (OWLLiteralException | NumberFormatException e) {
            // The message gives the raw value and the datatype URI, and the original exception is
            // kept as the cause.
            throw new TargetAPIException("error creating an OWL literal from RDFS literal value " + literal.getString() + " with type " + datatype.getURI() + ": " + e.getMessage(), e);
        }		
		
	}

}
