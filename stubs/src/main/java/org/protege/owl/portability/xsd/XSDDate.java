// Stand-in for the OWL portability API: an xsd:date value.
package org.protege.owl.portability.xsd;

import javax.xml.datatype.DatatypeConstants;

import org.protege.owl.portability.exceptions.OWLLiteralException;

public class XSDDate extends XSDType {
    public XSDDate(String content) throws OWLLiteralException {
        super(content, DatatypeConstants.DATE);
    }
}
