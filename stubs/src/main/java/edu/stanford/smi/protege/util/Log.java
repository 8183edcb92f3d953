// Stand-in for the host desktop's API: the desktop's logger.
package edu.stanford.smi.protege.util;

import java.util.logging.Logger;

public class Log {
    public static Logger getLogger() {
        return Logger.getLogger(Log.class.getName());
    }
}
