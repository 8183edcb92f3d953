/*
 * Converts a portability-API individual adapter into a Protege-OWL OWLIndividual in the model
 * given at construction. A named individual is passed by URI to P3OWLUtil, and any
 * P3OWLUtilException is rethrown as a TargetAPIException with the original as its cause. Anonymous
 * individuals are rejected with TargetAPINotImplementedFeatureException.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtilException;

import org.protege.owl.portability.converters.TargetAPIOWLIndividualConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.exceptions.TargetAPINotImplementedFeatureException;
import org.protege.owl.portability.model.OWLIndividualAdapter;

public class P3OWLIndividualConverter implements TargetAPIOWLIndividualConverter<OWLIndividual> {

	private OWLModel owlModel;

	public P3OWLIndividualConverter(OWLModel owlModel) {
		this.owlModel = owlModel;
	}

	@Override
	public OWLIndividual convert(OWLIndividualAdapter adapter) throws TargetAPIException {
		// The null initial value is never returned: either the P3OWLUtil call assigns result, or
		// an exception leaves the method.
		OWLIndividual result = null;
		// asNamedIndividual is reached only after isNamed has returned true.
		if (adapter.isNamed()) {
			try {
				result = P3OWLUtil.createOWLIndividual(getOWLModel(), adapter.asNamedIndividual().getURI());
			} catch (P3OWLUtilException e) {
				throw new TargetAPIException("error creating OWL named individual " + adapter + ": " + e.getMessage(), e);
			}
		} else throw new TargetAPINotImplementedFeatureException("Protege-OWL does not support OWL 2 anonymous individuals");
		return result;
	}

	private OWLModel getOWLModel() {
		return owlModel;
	}
}
