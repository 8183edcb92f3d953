// Stand-in for the host desktop's API: the event behind a change of a frame's values.
package edu.stanford.smi.protege.event;

public class FrameEvent {
    private final Object frame;

    public FrameEvent(Object frame) {
        this.frame = frame;
    }

    public Object getFrame() {
        return frame;
    }
}
