// Stand-in for the OWL portability API: an xsd:dateTime value.
package org.protege.owl.portability.xsd;

import javax.xml.datatype.DatatypeConstants;

import org.protege.owl.portability.exceptions.OWLLiteralException;

public class XSDDateTime extends XSDType {
    public XSDDateTime(String content) throws OWLLiteralException {
        super(content, DatatypeConstants.DATETIME);
    }
}
