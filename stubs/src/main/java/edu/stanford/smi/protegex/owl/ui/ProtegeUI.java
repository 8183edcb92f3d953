// Stand-in for the host's OWL model: the host's dialogs; the error dialog prints to stderr.
package edu.stanford.smi.protegex.owl.ui;

import edu.stanford.smi.protegex.owl.model.OWLModel;

public final class ProtegeUI {
    private static final ModalDialogFactory DIALOGS = new ModalDialogFactory();

    private ProtegeUI() {
    }

    public static ModalDialogFactory getModalDialogFactory() {
        return DIALOGS;
    }

    public static class ModalDialogFactory {
        public void showErrorMessageDialog(OWLModel owlModel, String message) {
            // Unlike Protégé's modal dialog, this never waits for the user.
            System.err.println(message);
        }
    }
}
