// Stand-in for the OWL portability API: an XML Schema date, time or duration value, checked
// against its datatype's lexical form when made.
package org.protege.owl.portability.xsd;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;

import org.protege.owl.portability.exceptions.OWLLiteralException;

public abstract class XSDType {
    private final String content;
    private final QName datatype;

    protected XSDType(String content, QName datatype) throws OWLLiteralException {
        try {
            DatatypeFactory factory = DatatypeFactory.newInstance();
            if (datatype.equals(DatatypeConstants.DURATION)) {
                factory.newDuration(content);
            } else if (!factory.newXMLGregorianCalendar(content).getXMLSchemaType().equals(datatype)) {
                throw new IllegalArgumentException("wrong fields for its type");
            }
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException | DatatypeConfigurationException e) {
            throw new OWLLiteralException("invalid xsd:" + datatype.getLocalPart() + " value " + content + ": " + e.getMessage());
        }
        this.content = content;
        this.datatype = datatype;
    }

    /** The datatype's local name in the XML Schema namespace, e.g. "date". */
    public String getDatatypeName() {
        return datatype.getLocalPart();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((XSDType) o).content.equals(content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    /** The lexical form. */
    @Override
    public String toString() {
        return content;
    }
}
