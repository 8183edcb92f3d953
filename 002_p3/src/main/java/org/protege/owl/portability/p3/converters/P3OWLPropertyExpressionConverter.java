/*
 * Resolves portability-API property expressions to existing Protege-OWL properties in the model
 * given at construction. Only plain named properties are handled. The adapter is cast to its named
 * subtype and looked up by prefixed name through P3OWLUtil, and any P3OWLUtilException is rethrown
 * as a TargetAPIException with the original as its cause. Any other expression is refused with a
 * plain TargetAPIException, not the not-implemented exception used by the data range and
 * individual converters.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.OWLProperty;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtilException;

import org.protege.owl.portability.converters.TargetAPIOWLPropertyExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDataPropertyExpressionAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyExpressionAdapter;

public class P3OWLPropertyExpressionConverter implements TargetAPIOWLPropertyExpressionConverter<OWLProperty> {

	private final OWLModel owlModel;

	public P3OWLPropertyExpressionConverter(OWLModel owlModel) {
		this.owlModel = owlModel;
	}

	@Override
	public OWLObjectProperty convert(OWLObjectPropertyExpressionAdapter adapter) throws TargetAPIException {
		OWLObjectProperty result = null;
		OWLObjectPropertyAdapter opAdapter;
		// The instanceof test decides the branch, so the cast on the next line cannot fail.
		if (adapter instanceof OWLObjectPropertyAdapter) {
			opAdapter = (OWLObjectPropertyAdapter)adapter;
			// P3OWLNamedObjectConverter creates properties by URI, whereas this path looks them up
			// by prefixed name.
			try {
				// TODO - what if the object property is not defined in the model? createOWLObjectProperty?
				result = P3OWLUtil.getOWLObjectPropertyFromName(getOWLModel(), opAdapter.getPrefixedName());
			} catch (P3OWLUtilException e) {
				throw new TargetAPIException("error getting OWL object property " + opAdapter.getPrefixedName() + ": " + e.getMessage(), e);
			}
		} else {
			throw new TargetAPIException("anonymous object property expression " + adapter + " is OWL 2 only " +
					 "and is not supported by Protege-OWL implementation of Portability API");
		}
		return result;
	}

	@Override
	public OWLDatatypeProperty convert(OWLDataPropertyExpressionAdapter adapter) throws TargetAPIException {
		OWLDatatypeProperty result = null;
		OWLDataPropertyAdapter dpAdapter;
		if (adapter instanceof OWLDataPropertyAdapter) {
			dpAdapter = (OWLDataPropertyAdapter)adapter;
			try {
				// This lookup, too, uses the prefixed name, so the returned property is whatever
				// the model already holds under that name.
				result = P3OWLUtil.getOWLDataPropertyFromName(getOWLModel(), dpAdapter.getPrefixedName());
			} catch (P3OWLUtilException e) {
				throw new TargetAPIException("error getting OWL data property " + dpAdapter + ": " + e.getMessage(), e);
			}
		} else {
			throw new TargetAPIException("anonymous data property expression " + adapter + " is OWL 2 only " +
					 "and is not supported by Protege-OWL implementation of Portability API");
		}
		return result;
	}

	private OWLModel getOWLModel() {
		return owlModel;
	}
}
